package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for the Umeng share panel settings: no sign-in runs here, so no request code has a handler. */
public class SocializeConfig {

	public void removePlatform(SHARE_MEDIA... platforms) {
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
	}

	public void closeToast() {
	}

	/**
	 * The handler is dropped here; Umeng keeps it for getSsoHandler.
	 */
	public void setSsoHandler(UMSsoHandler handler) {
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
