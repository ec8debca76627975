/*
 * Reads online parameters through MobclickAgent.getConfigParams and converts them, returning
 * false, "" or 0 when the value is empty.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmengTools {

	public static boolean getBoolean(Context context, String key) {
		String value = MobclickAgent.getConfigParams(context, key);
		// Only the trimmed text "1" counts as true; " 1 " gives true, while "true" or "yes" give
		// false.
		if (CommonUtils.isNotEmptyString(value) && value.trim().equals("1")) {
			return true;
		} else {
			return false;
		}

	}

	public static String getString(Context context, String key) {
		String value = MobclickAgent.getConfigParams(context, key);
		if (CommonUtils.isNotEmptyString(value)) {
			return value.trim();
		} else {
			return "";
		}

	}

	public static int getInt(Context context, String key) {
		String value = MobclickAgent.getConfigParams(context, key);
		// Values that CommonUtils.isNumber rejects after trimming give 0.
		if (CommonUtils.isNotEmptyString(value) && CommonUtils.isNumber(value.trim())) {
			return Integer.parseInt(value.trim());
		} else {
			return 0;
		}
	}

}
