/*
 * Builds the request URLs for the promotion endpoints from fixed base addresses plus three query
 * values: the app's package name, a version code and a device id. init must run before the
 * getters, or the p value stays empty. setDeviceUUID may be called at any time and changes every
 * URL built afterwards. All state is static and shared by every caller.
 */
package com.alvaza.mania;

import android.content.Context;

public class AdConfig {

	/**
	 * Kept from init; only its package name is read here.
	 */
	private static Context mContext;
	
	private static final String MOREGAMEWEBURL = "http://api.promo.example/MoreGame/";
	private static final String URL_POPWINDOW = "http://api.promo.example/api/popwindow.php";
	private static final String URL_POPBLOCK = "http://api.promo.example/api/popblock.php";
	private static final String ADDATAURL = "http://api.promo.example/";
	private static final String POSTCLICKURL = "http://api.promo.example/api/clickpost.php";

	private static String AppPackageName = "";
	private static String DeviceUUID = "";
	private static int VerCode = 7; 

	public AdConfig() {
		super();
	}

	public static void init(Context context) {
		mContext = context;
		AppPackageName = mContext.getPackageName();
	}

	public static void setDeviceUUID(String DUUID) {
		DeviceUUID = DUUID;
	}

	/**
	 * Values are joined without URL encoding; with package "a.b", version 7 and id "x" the URL
	 * ends in ?p=a.b&v=7&deviceid=x. The three getters below build their query the same way.
	 */
	public static String getPopWindowUrl(){
		return URL_POPWINDOW + "?p=" + AppPackageName + "&v=" + VerCode + "&deviceid=" + DeviceUUID;
	}

	public static String getPopBlockUrl(){
		return URL_POPBLOCK + "?p=" + AppPackageName + "&v=" + VerCode + "&deviceid=" + DeviceUUID;
	}

	public static String getExitCPDataUrl() {
		return ADDATAURL + "?p=" + AppPackageName + "&v=" + VerCode + "&deviceid=" + DeviceUUID;
	}

	public static String getMorePageDataURL() {
		return MOREGAMEWEBURL + "?p=" + AppPackageName + "&v=" + VerCode + "&deviceid=" + DeviceUUID;
	}

	/**
	 * Unlike the other getters, returns the bare address with no query values.
	 */
	public static String getPostClickUrl() {
		return POSTCLICKURL;
	}
	

}
