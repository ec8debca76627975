package com.beldanix.util;

import android.app.Activity;

/** Stand-in for the Mogo ad SDK screen helper. */
public class BeldanixScreenCalc {

	public static double getDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}

	public static int convertToScreenPixels(int dip, double density) {
		return (int) (dip * density);
	}
}
