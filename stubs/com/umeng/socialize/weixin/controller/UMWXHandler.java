package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for the Umeng WeChat share handler. */
public class UMWXHandler extends UMSsoHandler {

	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	/**
	 * Ignored; Umeng targets WeChat Moments.
	 */
	public void setToCircle(boolean toCircle) {
	}
}
