/*
 * When the timer fires, it calls the adapter's onStaleDatedTimeOut on the timer's thread rather
 * than on the caller's thread.
 */
package com.beldanix.adp;

import java.util.TimerTask;

final class StaleDatedTimeOutTask extends TimerTask {
	
	private BeldanixAdapter adapter;
	
	StaleDatedTimeOutTask(BeldanixAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public final void run() {
		adapter.onStaleDatedTimeOut();
	}
}
