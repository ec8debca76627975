package com.beldanix.ycm.android.ads.views;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the Mogo ad SDK rich-ad web view: the sensor readings its page script receives. */
public class AdWebView extends WebView {

	final Object magneticObject = new Object();
	final float[] magnetic_field_values = new float[3];
	int magneticLevel;
	String devicemagneticfieldJs = "javascript:onMagneticField(%d,%f,%f,%f)";
	boolean magneticSensorSupport = true;

	public AdWebView(Context context) {
		super(context);
	}

	void loadSensorJS(boolean support, String js) {
		if (support) {
			loadUrl(js);
		}
	}
}
