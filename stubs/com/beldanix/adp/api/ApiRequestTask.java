package com.beldanix.adp.api;

import com.beldanix.model.obj.Ration;

/** Stand-in for the Mogo ad SDK API request: there is no ad server, so the request fails. */
class ApiRequestTask implements Runnable {

	final APIAdapter adapter;

	ApiRequestTask(APIAdapter adapter, APIAdapter listener, Ration ration) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		APIAdapter.sendRequestResult(adapter, false, null);
	}
}
