package com.umeng.message;

import android.content.Context;

/** Stand-in for the Umeng push service: nothing is registered and no message arrives. */
public class PushAgent {

	private static final PushAgent instance = new PushAgent();

	public static PushAgent getInstance(Context context) {
		return instance;
	}

	public void enable() {
	}

	public void setDebugMode(boolean debug) {
	}

	public void setMergeNotificaiton(boolean merge) {
	}
}
