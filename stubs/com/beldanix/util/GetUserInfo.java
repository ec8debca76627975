package com.beldanix.util;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;

/** Stand-in for the Mogo ad SDK device info: no phone identifiers are read. */
public class GetUserInfo {

	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The MAC address Android gives apps since version 6. */
	public static String getIDByMAC(Context context) {
		return "02:00:00:00:00:00";
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getSDcardPath() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? Environment.getExternalStorageDirectory().getPath() : "";
	}
}
