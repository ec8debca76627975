/*
 * Shows a confirmation dialog titled with the app name, where OK finishes the given activity and
 * Cancel only dismisses the dialog. The single shared instance holds no state, so every call
 * builds a new dialog.
 */
package com.evnoto.violateregulations.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.evnoto.violateregulations.R;

/**
 * 退出确认框：确定时结束传入的界面
 */
public class QuitPopAd {

	private static QuitPopAd instance = new QuitPopAd();

	public static QuitPopAd getInstance() {
		return instance;
	}

	public void show(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_name)
				.setMessage("确定要退出吗？").setIcon(R.drawable.info)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
