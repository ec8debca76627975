package com.beldanix.adp.api;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for the Mogo ad SDK banner page client: a tapped link opens through the adapter. */
class BannerWebViewClient extends WebViewClient {

	final APIAdapter adapter;

	BannerWebViewClient(APIAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		APIAdapter.openLink(adapter, view.getContext(), url);
		return true;
	}
}
