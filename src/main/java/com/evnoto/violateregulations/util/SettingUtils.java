/*
 * Reads and writes boolean settings in the app's default SharedPreferences, under the key
 * constants declared here or any other key; get returns defValue when the key has never been
 * stored.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 设置相关的工具类
 */
public class SettingUtils {

	
	public static final String IS_AUTO_START = "is_auto_start";
	public static final String AUTO_PLAY = "auto_play";

	
	public static boolean get(Context context, String key, boolean defValue) {
		SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		return mySharedPreferences.getBoolean(key, defValue);
	}

	public static boolean set(Context context, String key, boolean value) {
		SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor ed = mySharedPreferences.edit();
		ed.putBoolean(key, value);
		// commit writes synchronously and returns true only if the new value was saved.
		return ed.commit();
	}

}
