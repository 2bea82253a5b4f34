/*
 * Reports "jpg" or "png" by checking the file's first bytes against the JPEG and PNG signatures,
 * reading at most four bytes. Files that are short, empty (read returns -1) or of another type
 * give null.
 */
package com.alvaza.mania;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileType {

	/**
	 * "jpg" or "png" from the file's leading bytes, else null.
	 */
	public static String getFileType(File file) throws IOException {
		byte[] head = new byte[4];
		int length;
		try (FileInputStream in = new FileInputStream(file)) {
			length = in.read(head);
		}
		// Masking with 0xff turns a signed byte such as -1 into 255, so it can be compared with
		// 0xff.
		if (length >= 3 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 && (head[2] & 0xff) == 0xff)
			return "jpg";
		if (length == 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G')
			return "png";
		return null;
	}
}
