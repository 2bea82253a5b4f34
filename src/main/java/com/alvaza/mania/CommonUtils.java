package com.alvaza.mania;

import java.security.MessageDigest;

public class CommonUtils {

	/**
	 * Lower-case hex MD5 of the text; the cache key of an image URL.
	 */
	public static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Scales a value laid out for a design size of design to the actual size: 96 at 800 gives 120 at 1000.
	 */
	public static int transformValue(int value, int design, int actual) {
		return value * actual / design;
	}
}
