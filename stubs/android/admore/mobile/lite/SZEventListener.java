package android.admore.mobile.lite;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the rich-ad action bridge: the ad page's actions arrive as these calls. */
public abstract class SZEventListener {

	public SZEventListener(Context context, WebView webView) {
	}

	/** No ad page runs here, so there is nothing to tell when an action is done. */
	public void completeAction() {
	}

	public abstract void downloadApp(String url, String postEvents, String type);

	public abstract void launchApp(String link, String clickUrl);

	public abstract void launchWeiboApp(boolean isInstall, String url);

	public abstract void makeCall(String number);

	public abstract void openExternalBrowser(String url);

	public abstract void openInnerBrowser(String url);

	public abstract void sendMail(String address, String title, String message);

	public abstract void sendSMS(String number, String message);
}
