/*
 * Handles actions raised from the ad's web view, such as downloads, app launches, dialing,
 * browsers, mail and SMS, by starting the matching intent from the adapter's activity. Most
 * handlers report the click through adapter.reportClick only after the intent has started, and
 * then call completeAction. On failure they log, or fall back to viewing the URL in a browser.
 * These handlers rely on activity, configInterface and configCenter having been set by
 * APIAdapter.handle.
 */
package com.beldanix.adp.api;

import android.admore.mobile.lite.SZEventListener;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.beldanix.av.BeldanixWebView;
import com.beldanix.controller.ClickSingleton;
import com.beldanix.controller.service.UpdateService;
import com.beldanix.util.L;

final class ApiActionListener extends SZEventListener {
	
	final APIAdapter adapter;

	public ApiActionListener(APIAdapter adapter, Context context,
			WebView view) {
		super(context, view);
		this.adapter = adapter;
	}

	@Override
	public final void downloadApp(String url, String postEvents, String type) {
		
		L.d("AdsMOGO SDK", "downloadApp:>" + url);
		if (TextUtils.isEmpty(url)) {
			L.e("AdsMOGO SDK", "downloadApp url is null");
			return;
		}
		// completeAction runs before the dialog appears, so it has already been called even if the
		// user cancels the dialog.
		this.completeAction();

		if (this.adapter.configInterface.getDownloadIsShowDialog()) {

			String title = "", message = "",positive = "", negative = "";
			String countryCode = this.adapter.configCenter.getCountryCode();
			// A country code of "cn", in any letter case, selects the Chinese texts, and every
			// other code selects English. A null code would throw here.
			if(countryCode.equalsIgnoreCase("cn")){
				title = "提示";
				message = "确定要下载吗?";
				negative = "取消";
				positive = "确认";
				
			}else{
				title = "Message";
				message = "Are you sure you want to download?";
				negative = "Cancel";
				positive = "OK";
			}
			AlertDialog.Builder dlg = new AlertDialog.Builder(this.adapter.activity);
			dlg.setMessage(message)
					.setTitle(title)
					.setPositiveButton(positive,new DownloadConfirmListener(this, url))
					.setNegativeButton(negative, new DownloadCancelListener(this));
			dlg.create();
			dlg.show();

		} else {
			try {
				// The download is handed to UpdateService with a title, the link and the flag "3".
				// If starting the service throws, the URL opens in a browser instead, and the
				// click is reported on both paths.
				Intent intent = new Intent(adapter.activity, UpdateService.class);
				intent.putExtra("mogo_title", "APK");
				intent.putExtra("mogo_link", url);
				intent.putExtra("aduuValidaction", "3");
				adapter.activity.startService(intent);
				adapter.reportClick();
			} catch (Exception e) {
				L.e("AdsMOGO SDK", "adsmogo not UpdateService");
				Intent broswer = new Intent();
				broswer.setAction(Intent.ACTION_VIEW);
				Uri netUrl = Uri.parse(url);
				broswer.setData(netUrl);
				adapter.activity.startActivity(broswer);
				adapter.reportClick();
			}
			
		}
	}

	@Override
	public final void launchApp(String link, String clickUrl) {
		L.d("AdsMOGO SDK", "launchApp:" + clickUrl);
		// Tries the deep link first and then clickUrl. completeAction runs only if the deep link
		// works. If both fail, the method returns without reporting a click.
		try {
			Uri uri = Uri.parse(link);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			adapter.activity.startActivity(intent);
			this.completeAction();
		} catch (Exception e) {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(clickUrl);
				intent.setData(content_url);
				adapter.activity.startActivity(intent);
			} catch (Exception e1) {
				return;
			}
		}

		adapter.reportClick();
	}

	@Override
	public final void launchWeiboApp(boolean isInstall, String url) {
		L.d("AdsMOGO SDK", "launchWeiboApp");

		// If the app is installed, the method only completes the action; otherwise it opens the
		// URL. Either way the click is reported, unless opening the URL fails.
		if (isInstall) {
			this.completeAction();
		} else {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				adapter.activity.startActivity(intent);

			} catch (Exception e) {
				return;
			}
		}

		adapter.reportClick();
	}

	@Override
	public final void makeCall(String number) {
		L.d("AdsMOGO SDK", "makeCall");
		try {
			// ACTION_DIAL only opens the dialer with the number filled in. The new-task flag lets
			// the dialer start in its own task.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ number));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adapter.activity.startActivity(intent);
			adapter.reportClick();
			this.completeAction();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Can't call");
		}
	}

	@Override
	public final void openExternalBrowser(String url) {
		L.d("AdsMOGO SDK", "openExternalBrowser:" + url);
		try {
			Intent broswer = new Intent();
			broswer.setAction(Intent.ACTION_VIEW);
			Uri netUrl = Uri.parse(url);
			broswer.setData(netUrl);
			adapter.activity.startActivity(broswer);
			adapter.reportClick();
			this.completeAction();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Cannot  openExternalBrowser");
		}
	}

	@Override
	public final void openInnerBrowser(String openUrl) {
		L.d("AdsMOGO SDK", "openInnerBrowser");
		if (TextUtils.isEmpty(openUrl)) {
			L.e("AdsMOGO SDK", "downloadApp url is null");
			return;
		}
		this.completeAction();

		ClickSingleton.init();
		// The key is this listener's toString, while the map value is the adapter. openLink, by
		// contrast, uses the adapter's own toString.
		String clickKey = this.toString();

		try {
			Intent intent = new Intent(adapter.activity, BeldanixWebView.class);
			Bundle bundle = new Bundle();
			bundle.putString("link", openUrl);

			ClickSingleton.getClickMap().put(clickKey, adapter);
			bundle.putString("sendClickSingleton", clickKey);
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);

		} catch (Exception e) {
			ClickSingleton.getClickMap().remove(clickKey);
			Intent broswer = new Intent();
			broswer.setAction(Intent.ACTION_VIEW);
			Uri netUrl = Uri.parse(openUrl);
			broswer.setData(netUrl);
			adapter.activity.startActivity(broswer);

			adapter.reportClick();
		}
	}

	@Override
	public final void sendMail(String address, String title, String message) {
		L.d("AdsMOGO SDK", "sendMail");
		try {
			Intent i = new Intent(Intent.ACTION_SEND);
			String[] tos = { address };
			i.putExtra(Intent.EXTRA_SUBJECT, title);
			i.putExtra(Intent.EXTRA_TEXT, message);
			i.putExtra(Intent.EXTRA_EMAIL, tos);

			// The message/rfc822 type narrows the chooser to mail apps.
			i.setType("message/rfc822");
			adapter.activity.startActivity(i);
			adapter.reportClick();
			this.completeAction();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Cannot  sendMail");
		}
	}

	@Override
	public final void sendSMS(String number, String message) {
		L.d("AdsMOGO SDK", "sendSMS");
		try {
			// The smsto: URI sets the recipient, and the sms_body extra fills in the message text.
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri
					.parse("smsto:" + number));
			sendIntent.putExtra("sms_body", message);
			adapter.activity.startActivity(sendIntent);
			adapter.reportClick();
			this.completeAction();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Cannot send a message");
		}
	}

}
