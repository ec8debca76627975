package com.beldanix.av;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Stand-in for the Mogo ad SDK in-app browser: shows the "link" extra. */
public class BeldanixWebView extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("link"));
	}
}
