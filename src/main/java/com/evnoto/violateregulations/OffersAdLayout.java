package com.evnoto.violateregulations;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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
	String requestUrl = ServerUrls.getServerUrl() + ServerUrls.getAdPagePath();
	private String channelId = "";
	private final Handler uiHandler = new Handler();
	protected Thread refreshThread = null;
	private AppListener listener;
	private WebView webView;
	long startTime;

	public OffersAdLayout(Context paramContext, LinearLayout paramLinearLayout) {
		init(paramContext, paramLinearLayout, null);
	}

	private void init(Context paramContext,
			LinearLayout paramLinearLayout,
			AppListener paramAppListener) {
		context = paramContext;
		layout = paramLinearLayout;
		channelId = AppConnect.channelId;
		if (StringUtil2.isEmpty(channelId)) {
			channelId = new AppConnect()
					.getChannelId(paramContext);
		}
		requestUrl = requestUrl + channelId;

		if (configParams == null || configParams.size() == 0) {
			configParams = AppConnect.getConfigParams(paramContext);
		}

		if (paramAppListener != null)
			listener = paramAppListener;
		if (Looper.myLooper() == null)
			Looper.prepare();
	}

	final void postLoadUrl(WebView webView, String paramString) {
		if (uiHandler != null) {
			uiHandler.post(new LoadUrlRunnable(this, paramString, webView));
		}
	}

	static void access$3600(OffersAdLayout adLayout, String paramString) {
		adLayout.handleUrl(paramString);
	}

	private void handleUrl(String paramString) {
		if (paramString.contains("down?")) {
			String str2;
			if (paramString.contains("&name=")) {
				str2 = paramString.substring(paramString.indexOf("&name=")
						+ "&name=".length());
				if (str2.contains("&"))
					str2 = str2.substring(0, str2.indexOf("&"));
			} else {
				str2 = "App" + System.currentTimeMillis();
			}
			try {
				if (paramString.contains("app_name")) {
					str2 = paramString.substring(paramString.indexOf("app_name=")
							+ "app_name=".length());
					if (!StringUtil2.isEmpty(str2)) {
						if (str2.contains("&"))
							str2 = str2.substring(0, str2.indexOf("&"));
						str2 = URLDecoder.decode(str2, "UTF8");
					}
				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			new AppDownloader().download(context, paramString,
					str2);
			Toast.makeText(context,
					(CharSequence) configParams.get("prepare_to_download"),
					Toast.LENGTH_LONG).show();
		} else {
			WebRequestParams localWebRequestParams = new WebRequestParams();
			localWebRequestParams.setUrl(paramString);
			localWebRequestParams.setSourceName("OffersWebView");
			if (paramString.contains("down?")) {
				localWebRequestParams.setDownloadFlag("true");
			}
			mainHandler.post(new ShowPageRunnable(this, localWebRequestParams));
		}
	}

	private WebView createWebView() {
		WebView localWebView = new WebView(context);
		WebSettings localWebSettings = localWebView.getSettings();
		localWebView.setLayoutParams(new ViewGroup.LayoutParams(
				new SDKUtils(context).initAdWidth(), -2));
		localWebView.setWebChromeClient(new WebChromeClient());
		localWebView.setWebViewClient(new AdWebViewClient(this));
		SDKUtils localSDKUtils = new SDKUtils(context, mainHandler,
				localWebView, this.adContainer, this.layout,
				this.listener);
		try {
			// Below API 17 every public method of a bridge object is open to the page's script.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
				localWebView.addJavascriptInterface(localSDKUtils, "SDKUtils");
			localWebSettings.setJavaScriptEnabled(true);
		} catch (Exception localException1) {
		}
		localWebSettings.setCacheMode(2);
		try {
			localWebView.getClass()
					.getMethod("enablePlatformNotifications")
					.invoke(localWebView);
		} catch (Exception localException2) {
			localException2.printStackTrace();
		}
		try {
			localWebView.getClass()
					.getMethod("setLayerType", Integer.TYPE, Paint.class)
					.invoke(localWebView, 1, null);
		} catch (Exception localException3) {
		}
		localWebView.setScrollBarStyle(0);
		localWebView.setHorizontalScrollBarEnabled(false);
		localWebView.setVerticalScrollBarEnabled(false);
		localWebView.setBackgroundColor(0);
		this.startTime = System.currentTimeMillis();
		this.refreshThread = new RefreshThread(this, localWebView);
		this.refreshThread.start();
		return localWebView;
	}

	public void refresh() {
		showAd(adType);
	}

	public void showAd(int showState) {
		if (context
				.getSharedPreferences("ShowAdFlag", Context.MODE_PRIVATE)
				.getBoolean("show_ad_flag", true)) {
			try {
				if (adContainer != null)
					layout.removeView(adContainer);
				adContainer = new RelativeLayout(context);
				LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, 0);
				adContainer.setLayoutParams(localLayoutParams);
				webView = createWebView();
				adContainer.addView(webView);
				layout.addView(adContainer);
				return;
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}
}
