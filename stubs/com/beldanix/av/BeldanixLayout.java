package com.beldanix.av;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beldanix.controller.listener.BeldanixListener;

/**
 * Stand-in for the Mogo ad SDK banner: no ad server, so it shows only a plain close control,
 * whose click asks the listener's onCloseAd as the SDK's close button would; disabling hides it.
 */
public class BeldanixLayout extends FrameLayout {

	private BeldanixListener listener;

	public BeldanixLayout(Activity activity, String appId) {
		super(activity);
		TextView close = new TextView(activity);
		close.setText("关闭");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(Color.DKGRAY);
		close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onCloseAd();
				}
			}
		});
		addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
	}

	public void setBeldanixListener(BeldanixListener listener) {
		this.listener = listener;
	}

	public void setADEnable(boolean enable) {
		setVisibility(enable ? VISIBLE : GONE);
	}
}
