package com.evnoto.violateregulations;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Stand-in for the Waps SDK page helper (the ad page's script interface): the ad takes the screen width. */
class SDKUtils {

	final Context context;

	SDKUtils(Context context) {
		this.context = context;
	}

	SDKUtils(Context context, Handler handler, WebView webView, RelativeLayout container, LinearLayout layout, AppListener listener) {
		this.context = context;
	}

	int initAdWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
