package com.umeng.socialize.sso;

import android.app.Activity;

/** Stand-in for the Umeng QQ sign-in handler. */
public class QZoneSsoHandler extends UMSsoHandler {

	public QZoneSsoHandler(Activity activity, String appId, String appKey) {
	}
}
