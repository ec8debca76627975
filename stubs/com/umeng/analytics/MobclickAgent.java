package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng analytics service: events go nowhere; online settings answer "" unless a test set them. */
public class MobclickAgent {

	/**
	 * Online settings come only from setConfigParam here; Umeng's agent fills them from its server
	 * after updateOnlineConfig.
	 */
	private static final Map<String, String> configParams = new HashMap<String, String>();

	/** Test hook: the online setting the next getConfigParams(ctx, key) answers. */
	public static void setConfigParam(String key, String value) {
		configParams.put(key, value);
	}

	/** Test hook: back to no online settings. */
	public static void clearConfigParams() {
		configParams.clear();
	}

	public static String getConfigParams(Context context, String key) {
		String value = configParams.get(key);
		return value == null ? "" : value;
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void onPageStart(String pageName) {
	}

	public static void onPageEnd(String pageName) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onEvent(Context context, String eventId, Map<String, String> map) {
	}
}
