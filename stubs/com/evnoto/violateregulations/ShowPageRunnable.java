package com.evnoto.violateregulations;

/** Stand-in for the Waps SDK page opener: the page is not shown; its address goes to AppConnect.lastCall. */
class ShowPageRunnable implements Runnable {

	final WebRequestParams params;

	ShowPageRunnable(OffersAdLayout layout, WebRequestParams params) {
		this.params = params;
	}

	@Override
	public void run() {
		AppConnect.lastCall = "showPage:" + params.url;
	}
}
