/*
 * A timer task armed after an interstitial is shown. If no close arrives in time, it clears the
 * adapter's close timer and reports the close on the adapter's behalf.
 */
package com.beldanix.adp;

import com.beldanix.util.L;

import java.util.TimerTask;

final class CloseTimeOutTask extends TimerTask {
	
	private BeldanixInterstitialCustomEventPlatformAdapter adapter;
	
	CloseTimeOutTask(BeldanixInterstitialCustomEventPlatformAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform colseedTimeOut");
		adapter.cancelCloseTimer();
		adapter.sendInterstitialCloseed(false);
	}

}
