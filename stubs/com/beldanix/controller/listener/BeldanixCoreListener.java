package com.beldanix.controller.listener;

import android.view.ViewGroup;

/** Stand-in for the Mogo ad SDK core's answer to an adapter's request. */
public interface BeldanixCoreListener {

	void requestAdSuccess(ViewGroup adView, int type, int width, int height);

	void requestAdFail(ViewGroup adView);
}
