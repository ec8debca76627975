package com.beldanix.adp.api;

import com.beldanix.controller.BeldanixNetWorkHelper;

/** Stand-in for the Mogo ad SDK event report: the event address goes to the HTTP helper stand-in. */
class EventReportTask implements Runnable {

	final String url;

	EventReportTask(APIAdapter adapter, String type, String appId, String sessionId) {
		url = String.format(APIAdapter.eventUrl, type, appId, sessionId);
	}

	@Override
	public void run() {
		new BeldanixNetWorkHelper().getStatusCodeByGetType(url);
	}
}
