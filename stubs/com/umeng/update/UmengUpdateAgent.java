package com.umeng.update;

import android.content.Context;

/** Stand-in for the Umeng update service: no newer version is ever offered. */
public class UmengUpdateAgent {

	/**
	 * Empty here; Umeng checks for updates.
	 */
	public static void update(Context context) {
	}

	public static void setUpdateCheckConfig(boolean check) {
	}
}
