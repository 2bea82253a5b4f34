/*
 * Wraps android.util.Log so that every level, with or without a Throwable, prints only while a
 * static debug flag is on. The flag starts false, so nothing is logged until setDebug(true) is
 * called.
 */
package com.alvaza.mania;

import android.util.Log;

public class LogEx {
	
	private static boolean isDebug = false;
	
	/**
	 * Takes effect for every later call from any class in the process; messages dropped while the
	 * flag is off are not kept.
	 */
	public static void setDebug(boolean debug){
		isDebug = debug;
	}

	public static void v(String tag, String msg){
		if(isDebug){
			Log.v(tag, msg);
		}
	}
	
	public static void v(String tag, String msg, Throwable tr){
		if(isDebug){
			Log.v(tag, msg, tr);
		}
	}
	
	public static void d(String tag, String msg){
		if(isDebug){
			Log.d(tag, msg);
		}
	}
	
	public static void d(String tag, String msg, Throwable tr){
		if(isDebug){
			Log.d(tag, msg, tr);
		}
	}
	
	public static void i(String tag, String msg){
		if(isDebug){
			Log.i(tag, msg);
		}
	}
	
	public static void i(String tag, String msg, Throwable tr){
		if(isDebug){
			Log.i(tag, msg, tr);
		}
	}
	
	public static void w(String tag, String msg){
		if(isDebug){
			Log.w(tag, msg);
		}
	}
	
	public static void w(String tag, String msg, Throwable tr){
		if(isDebug){
			Log.w(tag, msg, tr);
		}
	}
	
	public static void e(String tag, String msg){
		if(isDebug){
			Log.e(tag, msg);
		}
	}
	
	public static void e(String tag, String msg, Throwable tr){
		if(isDebug){
			Log.e(tag, msg, tr);
		}
	}
}
