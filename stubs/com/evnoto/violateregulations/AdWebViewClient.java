package com.evnoto.violateregulations;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for the Waps ad page client: links tapped on the ad go to the layout's own handling. */
class AdWebViewClient extends WebViewClient {

	final OffersAdLayout layout;

	AdWebViewClient(OffersAdLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		OffersAdLayout.handleAdUrl(layout, url);
		return true;
	}
}
