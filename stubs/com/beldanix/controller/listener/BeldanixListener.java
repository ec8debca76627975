package com.beldanix.controller.listener;

import android.view.ViewGroup;

import com.beldanix.adp.BeldanixCustomEventPlatformEnum;

/** Stand-in for the Mogo ad SDK banner callbacks. */
public interface BeldanixListener {

	Class getCustomEvemtPlatformAdapterClass(BeldanixCustomEventPlatformEnum platform);

	void onClickAd(String adName);

	boolean onCloseAd();

	void onCloseMogoDialog();

	void onFailedReceiveAd();

	void onInitFinish();

	void onRealClickAd();

	void onReceiveAd(ViewGroup adView, String adName);

	void onRequestAd(String runType);
}
