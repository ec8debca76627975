package com.beldanix.util;

import android.util.Log;

/** Stand-in for the Mogo ad SDK log: writes to the Android log when debug is on. */
public class L {

	public static boolean debug = false;

	public static void d(String tag, String msg) {
		if (debug) Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (debug) Log.i(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (debug) Log.v(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (debug) Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (debug) Log.e(tag, msg);
	}
}
