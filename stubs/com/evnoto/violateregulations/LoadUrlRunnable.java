package com.evnoto.violateregulations;

import android.webkit.WebView;

/** Stand-in for the Waps SDK page loader. */
class LoadUrlRunnable implements Runnable {

	final String url;
	final WebView webView;

	LoadUrlRunnable(OffersAdLayout layout, String url, WebView webView) {
		this.url = url;
		this.webView = webView;
	}

	@Override
	public void run() {
		webView.loadUrl(url);
	}
}
