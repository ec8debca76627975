package com.beldanix.av;

import android.app.Activity;
import android.widget.FrameLayout;

import com.beldanix.controller.listener.BeldanixListener;

/** Stand-in for the Mogo ad SDK banner: no ad server, so it stays empty; disabling hides it. */
public class BeldanixLayout extends FrameLayout {

	public BeldanixLayout(Activity activity, String appId) {
		super(activity);
	}

	public void setBeldanixListener(BeldanixListener listener) {
	}

	public void setADEnable(boolean enable) {
		setVisibility(enable ? VISIBLE : GONE);
	}
}
