package com.beldanix.util;

import android.content.DialogInterface;

/** Stand-in for the Mogo ad SDK dialog button: closes the dialog. */
class PositiveClickListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
