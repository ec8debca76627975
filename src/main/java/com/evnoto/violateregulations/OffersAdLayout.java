/*
 * Shows an ad page in a WebView placed inside a LinearLayout. init resolves the channel id and
 * builds the request URL, and it loads shared configuration text once per process. showAd replaces
 * any previous container with a new RelativeLayout holding a fresh WebView. createWebView wires
 * the WebView to AdWebViewClient and an SDKUtils bridge and starts a RefreshThread for it. Links
 * passed to handleUrl either start an app download or post a ShowPageRunnable to show the page.
 */
package com.evnoto.violateregulations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.net.URLDecoder;
import java.util.Map;

public class OffersAdLayout {
	/**
	 * Static, so every instance shares it; it is loaded once and reloaded only while null or
	 * empty.
	 */
	private static Map configParams;
	Context context;
	private LinearLayout layout;
	RelativeLayout adContainer = null;
	int adType = 1;
	boolean loaded = false;
	final Handler mainHandler = new Handler();
	protected boolean autoRefresh = true;
	boolean visible = true;
	int refreshCount = 0;
	private float adWidthRatio = 6.4F;
	/**
	 * Completed in init by appending the channel id.
	 */
	String requestUrl = ServerUrls.getServerUrl() + ServerUrls.getAdPagePath();
	private String channelId = "";
	private final Handler uiHandler = new Handler();
	protected Thread refreshThread = null;
	private AppListener listener;
	private WebView webView;
	long startTime;

	/**
	 * Passes a null listener, so listener stays null for layouts built through this constructor.
	 */
	public OffersAdLayout(Context context, LinearLayout layout) {
		init(context, layout, null);
	}

	private void init(Context context,
			LinearLayout layout,
			AppListener listener) {
		this.context = context;
		this.layout = layout;
		channelId = AppConnect.channelId;
		// Uses the static AppConnect.channelId when set and only otherwise asks a new AppConnect,
		// so repeated layouts skip that lookup.
		if (StringUtil2.isEmpty(channelId)) {
			channelId = new AppConnect()
					.getChannelId(context);
		}
		requestUrl = requestUrl + channelId;

		if (configParams == null || configParams.size() == 0) {
			configParams = AppConnect.getConfigParams(context);
		}

		if (listener != null)
			this.listener = listener;
		// Gives a thread with no looper one, so the Handler fields above were not the only
		// looper-dependent setup on that thread.
		if (Looper.myLooper() == null)
			Looper.prepare();
	}

	final void postLoadUrl(WebView webView, String url) {
		if (uiHandler != null) {
			uiHandler.post(new LoadUrlRunnable(this, url, webView));
		}
	}

	/**
	 * Static entry point that lets other classes route a link through the private handleUrl.
	 */
	static void handleAdUrl(OffersAdLayout adLayout, String url) {
		adLayout.handleUrl(url);
	}

	private void handleUrl(String url) {
		// A link containing "down?" is downloaded instead of displayed. The app name is taken from
		// "&name=" up to the next "&", or is "App" plus the current millis when that parameter is
		// absent.
		if (url.contains("down?")) {
			String appName;
			if (url.contains("&name=")) {
				appName = url.substring(url.indexOf("&name=")
						+ "&name=".length());
				if (appName.contains("&"))
					appName = appName.substring(0, appName.indexOf("&"));
			} else {
				appName = "App" + System.currentTimeMillis();
			}
			try {
				// An "app_name=" parameter overrides that name and is URL-decoded. For
				// "…down?id=5&app_name=My%20App&k=2" the name becomes "My App". A decoding failure
				// keeps the earlier name.
				if (url.contains("app_name")) {
					appName = url.substring(url.indexOf("app_name=")
							+ "app_name=".length());
					if (!StringUtil2.isEmpty(appName)) {
						if (appName.contains("&"))
							appName = appName.substring(0, appName.indexOf("&"));
						appName = URLDecoder.decode(appName, "UTF8");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			new AppDownloader().download(context, url,
					appName);
			// The toast text comes from the shared configParams under "prepare_to_download".
			Toast.makeText(context,
					(CharSequence) configParams.get("prepare_to_download"),
					Toast.LENGTH_LONG).show();
		} else {
			WebRequestParams requestParams = new WebRequestParams();
			requestParams.setUrl(url);
			requestParams.setSourceName("OffersWebView");
			if (url.contains("down?")) {
				requestParams.setDownloadFlag("true");
			}
			// Posted to mainHandler, so the page opens on the thread that created this layout.
			mainHandler.post(new ShowPageRunnable(this, requestParams));
		}
	}

	private WebView createWebView() {
		WebView adWebView = new WebView(context);
		WebSettings settings = adWebView.getSettings();
		adWebView.setLayoutParams(new ViewGroup.LayoutParams(
				new SDKUtils(context).initAdWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		adWebView.setWebChromeClient(new WebChromeClient());
		adWebView.setWebViewClient(new AdWebViewClient(this));
		SDKUtils sdkUtils = new SDKUtils(context, mainHandler,
				adWebView, this.adContainer, this.layout,
				this.listener);
		try {
			// Below API 17 every public method of a bridge object is open to the page's script.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				adWebView.addJavascriptInterface(sdkUtils, "SDKUtils");
			settings.setJavaScriptEnabled(true);
		} catch (Exception e) {
		}
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		try {
			adWebView.getClass()
					.getMethod("enablePlatformNotifications")
					.invoke(adWebView);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			adWebView.getClass()
					.getMethod("setLayerType", Integer.TYPE, Paint.class)
					.invoke(adWebView, View.LAYER_TYPE_SOFTWARE, null);
		} catch (Exception e) {
		}
		adWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		adWebView.setHorizontalScrollBarEnabled(false);
		adWebView.setVerticalScrollBarEnabled(false);
		adWebView.setBackgroundColor(Color.TRANSPARENT);
		// Each new WebView resets startTime and gets its own RefreshThread, so every showAd call
		// starts one more thread.
		this.startTime = System.currentTimeMillis();
		this.refreshThread = new RefreshThread(this, adWebView);
		this.refreshThread.start();
		return adWebView;
	}

	public void refresh() {
		showAd(adType);
	}

	/**
	 * Ads are shown only while the "show_ad_flag" preference is true, and it defaults to true when
	 * unset. When the flag is false, this method does nothing.
	 */
	public void showAd(int showState) {
		if (context
				.getSharedPreferences("ShowAdFlag", Context.MODE_PRIVATE)
				.getBoolean("show_ad_flag", true)) {
			try {
				// Removes the previous container first, so only one ad container is ever in the
				// layout.
				if (adContainer != null)
					layout.removeView(adContainer);
				adContainer = new RelativeLayout(context);
				adContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0));
				webView = createWebView();
				adContainer.addView(webView);
				layout.addView(adContainer);
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
