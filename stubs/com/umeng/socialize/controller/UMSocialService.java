package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

/** Stand-in for the Umeng share service: the share panel is never shown; the last activity that asked for it is kept. */
public class UMSocialService {

	/** The activity of the last openShare call, for tests. */
	public static Activity lastShareActivity;

	private final SocializeConfig config = new SocializeConfig();

	public SocializeConfig getConfig() {
		return config;
	}

	/**
	 * The content is dropped here; Umeng's service keeps it for the share panel.
	 */
	public void setShareContent(String content) {
	}

	public void setShareMedia(UMediaObject media) {
	}

	public void setAppWebSite(String url) {
	}

	public void openShare(Activity activity, boolean forceLogin) {
		lastShareActivity = activity;
	}
}
