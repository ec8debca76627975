package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for the Umeng share image. */
public class UMImage implements UMediaObject {

	/**
	 * Umeng's UMImage keeps the image to share; this one drops it.
	 */
	public UMImage(Context context, int resId) {
	}
}
