package com.beldanix.adp.api;

import android.content.DialogInterface;

/** Stand-in for the Mogo ad SDK download dialog's cancel button. */
class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(ApiActionListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
