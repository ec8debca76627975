/*
 * Copies each magnetic sensor reading into the shared AdWebView state, buckets the field magnitude
 * into a level from 1 to 4, and hands JavaScript built from the view's format template to
 * loadSensorJS.
 */
package com.beldanix.ycm.android.ads.views;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class MagneticSensorListener implements SensorEventListener {

	private AdWebView webView;

	MagneticSensorListener(AdWebView adWebView) {
		this.webView = adWebView;
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		// Locking magneticObject keeps the three components and level written together.
		synchronized (webView.magneticObject) {
			webView.magnetic_field_values[0] = event.values[0];
			webView.magnetic_field_values[1] = event.values[1];
			webView.magnetic_field_values[2] = event.values[2];
			double vector = Math.sqrt(webView.magnetic_field_values[0]
					* webView.magnetic_field_values[0]
					+ webView.magnetic_field_values[1]
					* webView.magnetic_field_values[1]
					+ webView.magnetic_field_values[2]
					* webView.magnetic_field_values[2]);
			int v = (int) vector;
			// The cast truncates, so 149.9 counts as level 1; for example, components (0, 300,
			// 400) give magnitude 500, level 4.
			if (v < 150) {
				webView.magneticLevel = 1;
			} else if (v >= 150 && v < 300) {
				webView.magneticLevel = 2;
			} else if (v >= 300 && v < 500) {
				webView.magneticLevel = 3;
			} else if (v >= 500) {
				webView.magneticLevel = 4;
			}
		}
		// Fills the template with the level, then x, y and z, after the lock is released.
		String js = String.format(
				webView.devicemagneticfieldJs,
				webView.magneticLevel,
				webView.magnetic_field_values[0],
				webView.magnetic_field_values[1],
				webView.magnetic_field_values[2]);
		webView.loadSensorJS(webView.magneticSensorSupport, js);
	}
	
}
