package com.umeng.socialize.media;

/** Stand-in for the Umeng per-platform share content. */
public class BaseShareContent implements UMediaObject {

	/**
	 * These setters keep nothing, unlike Umeng's.
	 */
	public void setTitle(String title) {
	}

	public void setShareContent(String content) {
	}

	public void setShareMedia(UMediaObject media) {
	}

	public void setShareImage(UMImage image) {
	}

	public void setTargetUrl(String url) {
	}
}
