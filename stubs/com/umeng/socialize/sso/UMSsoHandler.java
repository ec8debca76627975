package com.umeng.socialize.sso;

import android.content.Intent;

/** Stand-in for the Umeng sign-in handlers: no sign-in ever runs. */
public class UMSsoHandler {

	public void addToSocialSDK() {
	}

	/**
	 * Empty here; Umeng completes sign-in.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
