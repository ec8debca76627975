package com.evnoto.violateregulations;

import android.webkit.WebView;

/** Stand-in for the Waps ad refresh thread: it loads the ad page once; nothing refreshes it. */
class RefreshThread extends Thread {

	final OffersAdLayout layout;
	final WebView webView;

	RefreshThread(OffersAdLayout layout, WebView webView) {
		this.layout = layout;
		this.webView = webView;
	}

	@Override
	public void run() {
		layout.postLoadUrl(webView, layout.requestUrl);
	}
}
