/*
 * Turns a dp value into whole pixels using the display density.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;

public class DisplayUtils {

	/**
	 * dp 转 px
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding ±0.5 before truncation rounds half away from zero.
		return (int) (dpValue * scale + (dpValue < 0 ? -0.5f : 0.5f));
	}
}
