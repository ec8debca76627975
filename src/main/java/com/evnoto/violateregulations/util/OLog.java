/*
 * Gates Android Log output behind two bit masks: an app-wide level fixed in this class and a
 * per-instance level given to the constructor. A message prints only when its level bit is set in
 * both masks. Each instance uses its class tag in 【】 brackets as the log tag and puts the per-call
 * tag in parentheses in front of the message.
 */
package com.evnoto.violateregulations.util;

import android.util.Log;

public class OLog {

	/**
	 * Levels are single-bit flags so they can be combined with |; ALLLOG is all four bits (1|2|4|8
	 * = 15).
	 */
	public static final int NOLOG = 0x00000000;
	public static final int DEBUG = 0x00000001;
	public static final int INFO = 0x00000002;
	public static final int WARN = 0x00000004;
	public static final int ERROR = 0x00000008;
	public static final int ALLLOG = 0x0000000F;

	/**
	 * 整个应用的日志级别设置，如果应用不需要日志了，改变此值即可
	 */
	private static final int APP_LOG_LEVEL = NOLOG;

	/**
	 * 本地Log
	 */
	private static final String APP_LOG_TAG = "ViolateQueryApp";

	/**
	 * 当前类中日志的级别
	 */
	private int CLASS_LOG_LEVEL = NOLOG;

	/**
	 * 当前类中日志的tag, 每个类差别
	 */
	private String CLASS_LOG_TAG = "";

	public OLog(int classLogLevel, String classLogTag) {
		CLASS_LOG_LEVEL = classLogLevel;
		CLASS_LOG_TAG = classLogTag;
	}

	private String genMsg(String tag, String msg) {
		return "(" + tag + ")" + msg;
	}

	/**
	 * Only the class tag is used here; for an instance tagged "TimePickerUtil", d("x", "y") logs
	 * tag "【TimePickerUtil】" with message "(x)y" from genMsg.
	 */
	private String genTag(String tag, String msg) {
		return "【" + CLASS_LOG_TAG + "】";
	}

	/**
	 * e.g. class level ALLLOG (15) and WARN (4): 15 & 4 == 4 passes, but with the app level NOLOG,
	 * 0 & 4 == 0, so nothing is shown.
	 */
	private boolean isShow(int level) {
		return ((APP_LOG_LEVEL & level) == level && (CLASS_LOG_LEVEL & level) == level);
	}

	public void d(String tag, String msg) {
		if (isShow(DEBUG))
			Log.d(genTag(tag, msg), genMsg(tag, msg));
	}

	public void i(String tag, String msg) {
		if (isShow(INFO))
			Log.i(genTag(tag, msg), genMsg(tag, msg));
	}

	public void w(String tag, String msg) {
		if (isShow(WARN)) {
			Log.w(genTag(tag, msg), genMsg(tag, msg));
		}
	}

	public void w(String tag, String msg, Throwable t) {
		if (isShow(WARN))
			Log.w(genTag(tag, msg), genMsg(tag, msg), t);
	}

	public void e(String tag, String msg) {
		if (isShow(ERROR))
			Log.e(genTag(tag, msg), genMsg(tag, msg));
	}

	public void e(String tag, String msg, Throwable t) {
		if (isShow(ERROR))
			Log.e(genTag(tag, msg), genMsg(tag, msg), t);
	}

}
