package com.beldanix.adp.api;

import android.content.DialogInterface;

import com.beldanix.util.BeldanixUtilTool;

/** Stand-in for the Mogo ad SDK download dialog's confirm button: starts the download. */
class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final ApiActionListener listener;
	final String url;

	DownloadConfirmListener(ApiActionListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BeldanixUtilTool.downloadAPK(0, "", url, "APK", listener.adapter.activity);
		listener.adapter.reportClick();
	}
}
