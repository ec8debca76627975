/*
 * When the timer fires, it calls the adapter's requestTimeOut on the timer's thread rather than on
 * the caller's thread.
 */
package com.beldanix.adp;

import java.util.TimerTask;

final class RequestTimeOutTask extends TimerTask {
	
	private BeldanixAdapter adapter;

	RequestTimeOutTask(BeldanixAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public final void run() {
		adapter.requestTimeOut();
	}

}
