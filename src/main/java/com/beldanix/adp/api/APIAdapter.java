/*
 * Serves a banner from an ad-server API. handle() resolves the activity, scheduler and config
 * center, rejects every ad type except 2, and starts a timeout. It also computes the banner size
 * in pixels, captures the WebView user agent and schedules ApiRequestTask. parseAd fills adData
 * from the JSON reply and createBannerWebView renders the HTML. notifyResult reports to the core
 * listener only once, because it clears the listener. Clicks are counted on every call, but the
 * click event is sent at most once per adapter.
 */
package com.beldanix.adp.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldanix.adp.BeldanixAdapter;
import com.beldanix.av.BeldanixWebView;
import com.beldanix.controller.ClickSingleton;
import com.beldanix.controller.BeldanixCore;
import com.beldanix.controller.adsmogoconfigsource.BeldanixConfigCenter;
import com.beldanix.itl.BeldanixConfigInterface;
import com.beldanix.model.obj.AxPxIxAxD;
import com.beldanix.model.obj.Ration;
import com.beldanix.util.L;
import com.beldanix.util.BeldanixScreenCalc;
import com.beldanix.util.Scheduler;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class APIAdapter extends BeldanixAdapter {
	
	/**
	 * A single-thread pool shared by all instances; here it sends click event reports.
	 */
	public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

	/**
	 * The template has 23 %s slots, and the values must be supplied in exactly this order.
	 */
	static String adRequestUrl = "https://api.adserver.example/ad.mh?appid=%s&width=%s&height=%s&imei=%s&mac=%s&v=%s&imsi=%s&net=%s&mno=%s&manu=%s&device=%s&os=%s&screen_w=%s&screen_h=%s&la=%s&ua=%s&cell=%s&lac=%s&sd=%s&desity=%s&pkg=%s&pn=%s&androidid=%s";
	
	static String eventUrl = "http://api.adserver.example/Event.mh?type=%s&appid=%s&sessionid=%s";
	
	private static WebView sharedWebView;
	
	WebView webView;
	
	BeldanixConfigCenter configCenter;
	
	BeldanixConfigInterface configInterface;
	
	Activity activity;
	
	private double density;
	
	private double bannerHeight;
	
	private double bannerWidth;
	
	/**
	 * This field is static, so the user agent captured by the latest handle() call is shared by
	 * all instances.
	 */
	static String userAgent = "";
	
	AxPxIxAxD adData;
	
	String appId;
	
	/**
	 * Limits the click event report to one per adapter instance.
	 */
	private boolean clickReported = false;
	
	String sdkVersion = "1.0.1";
	
	public APIAdapter(BeldanixConfigInterface adsMogoConfigInterface, Ration ration) {
		super(adsMogoConfigInterface, ration);
	}

	@Override
	public void handle() {
		configInterface = this.adsMogoConfigInterfaceReference.get();
		// Each missing link in this chain returns without reporting any result. Only an
		// unsupported type or a scheduling failure reports a failure.
		if (configInterface == null) {
			return;
		}
		
		WeakReference<Activity> mogoActivityReference = configInterface.getActivityReference();
		if (mogoActivityReference == null) {
			return;
		}
		activity = mogoActivityReference.get();
		if (activity == null) {
			return;
		}
		
		Scheduler scheduler = configInterface.getScheduler();
		if (scheduler == null) {
			return;
		}

		configCenter = configInterface.getBeldanixConfigCenter();
		if (configCenter == null) {
			return;
		}
		
		if (configCenter.getAdType() != 2) {
			L.e("AdsMOGO SDK", "nonsupport type");
			notifyResult(false, null);
			return;
		}
		
		// The request gets 8000 ms more than the base TIMEOUT_TIME.
		startTimer(TIMEOUT_TIME + 8000);
		
		density = BeldanixScreenCalc.getDensity(activity);
		
		// Both sizes are computed from the density; notifyResult truncates them to int when it
		// reports success.
		bannerHeight = BeldanixScreenCalc.convertToScreenPixels(50, density);
		
		bannerWidth = BeldanixScreenCalc.convertToScreenPixels(320, density);
		
		configCenter.adsMogoConfigDataList.getCurConfigData().getExtra();
		
		// This WebView exists only to read the default user agent and is dropped right away.
		sharedWebView = new WebView(activity);
		userAgent = activity == null ? "" : sharedWebView.getSettings()
				.getUserAgentString();
		sharedWebView = null;
		
		boolean scheduleFailed = scheduler.schedule(new ApiRequestTask(this, this, getRation()), 0, TimeUnit.SECONDS);
		// The scheduler's true return is treated as failure and reported at once.
		if (scheduleFailed) {
			notifyResult(false, null);
			return;
		}
		
	}

	
	/**
	 * A missing key gives "" (getJsonInt gives 0), and a JSONException is printed and swallowed,
	 * so parseAd still fills every field.
	 */
	private static String getJsonString(JSONObject json, String key) {
		String cont = "";
		try {
			if (json.has(key)) {
				cont = json.getString(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cont;
	}

	static int getJsonInt(JSONObject json, String key) {
		int cont = 0;
		try {
			if (json.has(key)) {
				cont = json.getInt(key);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cont;
	}

	// Opens the link in the in-app web view, falling back to the system browser.
	static void openLink(APIAdapter adapter, Context context, String link) {
		// The adapter is registered in the click map under its toString key, and the web view
		// receives that key. If anything fails, the entry is removed, the link opens in a browser,
		// and the click is reported here instead.
		ClickSingleton.init();
		String clickKey = adapter.toString();
		try {
			ClickSingleton.getClickMap().put(clickKey, adapter);
			Intent intent = new Intent(context, BeldanixWebView.class);
			Bundle bundle = new Bundle();
			bundle.putString("link", link);
			bundle.putString("sendClickSingleton", clickKey);
			intent.putExtras(bundle);
			context.startActivity(intent);
		} catch (Exception e) {
			ClickSingleton.getClickMap().remove(clickKey);
			Intent broswer = new Intent();
			broswer.setAction(Intent.ACTION_VIEW);
			broswer.setData(Uri.parse(link));
			context.startActivity(broswer);
			adapter.reportClick();
		}
	}

	// Fills the adapter's ad data from the server's JSON answer.
	static void parseAd(APIAdapter adapter, String json) {
		// Only failures are reported here; on success the fields are filled and reporting the
		// result is left to the caller.
		if (TextUtils.isEmpty(json)) {
			L.w("AdsMOGO SDK", "API request Fail at json is null");
			adapter.notifyResult(false, null);
		} else {
			try {
				JSONObject object = new JSONObject(json);
				adapter.adData = new AxPxIxAxD();
				adapter.adData.setId(getJsonString(object, "sid"));
				adapter.adData.setText(getJsonString(object, "ad_text"));
				adapter.adData.setImg(getJsonString(object, "ad_img"));
				adapter.adData.setLink_Url(getJsonString(object, "link_url"));
				adapter.adData.setApk(getJsonString(object, "apk"));
				adapter.adData.setType(getJsonInt(object, "ad_type"));
				adapter.adData.setLink_Type(getJsonInt(object, "link_type"));
			} catch (JSONException e) {
				L.w("AdsMOGO SDK", "API analysis json Fail :" + e);
				adapter.notifyResult(false, null);
			}
		}
	}

	static void sendRequestResult(APIAdapter adapter, boolean completed, ViewGroup adView) {
		adapter.notifyResult(completed, adView);
	}

	static void createBannerWebView(APIAdapter adapter, String html) {
		if (adapter.activity != null) {
			L.d("AdsMOGO SDK", "Serving API type: banner");
			adapter.webView = new WebView(adapter.activity);
			adapter.webView.getSettings().setJavaScriptEnabled(true);
			adapter.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			adapter.webView.setHorizontalScrollBarEnabled(false);
			adapter.webView.setVerticalScrollBarEnabled(false);
			adapter.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
			adapter.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			adapter.webView.setWebViewClient(new BannerWebViewClient(adapter));
		}
	}
	
	/**
	 * The timer is stopped first. The result is dropped if the activity is gone or the listener
	 * was already cleared. Clearing the listener afterwards makes reporting one-shot, so a timeout
	 * that arrives after a success is ignored.
	 */
	private void notifyResult(boolean completed, ViewGroup adView) {
		shoutdownTimer();
		if(this.activity==null || activity.isFinishing()) {
			return;
		}
		if (adsMogoCoreListener == null) {
			return;
		}
		if (!completed) {
			adsMogoCoreListener.requestAdFail(adView);
		} else {
			adsMogoCoreListener.requestAdSuccess(adView, 66, (int)bannerWidth, (int)bannerHeight);
		}
		adsMogoCoreListener = null;
	}
	
	/**
	 * Requires adData to be set, because the event report reads adData.id.
	 */
	public final void reportClick() {
		BeldanixCore core = adsMogoCoreReference.get();
		
		if(core != null)
			core.countClick(getRation());
		
		if (!(clickReported)) {
			clickReported = true;
			executor.schedule(new EventReportTask(this, "2", appId, adData.id),
					0, TimeUnit.MILLISECONDS);
		}
	}

	@Override
	public void finish() {
		L.d("AdsMOGO SDK", "API Finished");
		adsMogoCoreListener = null;
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "API time out");
		// Passes webView, which is still null if no banner was created.
		notifyResult(false, webView);
	}

	@Override
	public void onPageComplete() {
		// Finishing a page in the opened link counts as a click.
		reportClick();
	}

	@Override
	public void clearCache() {
		if (webView != null) {
			// The view is cleared before the reference is dropped, so a later call skips this
			// step.
			webView.clearView();
			webView = null;
		}
	}
	
	@Override
	public Ration click() {
		return null;
	}
	
}
