/*
 * Provides two static dialog helpers: one forces a dialog's visible flag through reflection so
 * that a button press can leave it open or let it close, and one shows a non-cancelable
 * information alert.
 */
package com.evnoto.violateregulations.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import com.evnoto.violateregulations.R;

import java.lang.reflect.Field;

public class DialogTools {
	/**
	 * 禁止对话框的自动消失
	 * @param dialog
	 * @param isAllowAutoDismiss
	 */
	public static void setAollowAutoDismiss(DialogInterface dialog,boolean isAllowAutoDismiss) {
		Field field = null;
		try {
			// The field is looked up only on the direct superclass of the dialog's class; if it is
			// not declared there, the stack trace is printed and dismiss() is never called.
			field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			// The flag is written before dismiss() so that the dismiss call acts on the value just
			// set: false keeps the dialog open, and true lets it close.
			field.set(dialog, isAllowAutoDismiss);
			dialog.dismiss();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 显示信息提示框
	 * @param context
	 * @param dialogTitle
	 * @param dialogMessage
	 * @param positiveButtonText
	 */
	public static void showDialog(Context context, String dialogTitle,
			String dialogMessage, String positiveButtonText) {
		AlertDialog ad = new AlertDialog.Builder(context).setTitle(dialogTitle)
				.setMessage(Html.fromHtml(dialogMessage)).setIcon(R.drawable.info)
				.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create();
		// Back and outside touches cannot close it, so the positive button, whose empty listener
		// only lets the default close happen, is the sole way out.
		ad.setCancelable(false);
		ad.show();
	}
}
