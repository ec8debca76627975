package com.evnoto.violateregulations;

import android.content.Context;
import android.widget.LinearLayout;

import org.w3c.dom.NodeList;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Waps ad, offer-wall and points service. Nothing is shown, so each wall closes
 * at once and tells the offers-close listener; the last wall, feedback or browser call is kept in
 * lastCall. Points answer unpaid: balance 0 and spending
 * fails, unless a test set a balance with setPointsForTest. Config answers the given default.
 */
public class AppConnect {

	static String channelId;
	private static final String CURRENCY = "燃料";
	private static final AppConnect instance = new AppConnect();
	/** Balance set by a test; null while no test set one. */
	private static Integer points;
	private static AppListener offersCloseListener;
	/** The last offer wall, feedback or browser call, e.g. "showOffers" or "showBrowser:" + url. */
	public static String lastCall;

	public static void setPointsForTest(Integer balance) {
		points = balance;
	}

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	public static AppConnect getInstance(String appId, String channel, Context context) {
		channelId = channel;
		return instance;
	}

	/** The offer wall's texts, which its server would send. */
	static Map<String, String> getConfigParams(Context context) {
		return Collections.singletonMap("prepare_to_download", "准备下载");
	}

	static String firstNodeText(AppConnect connect, NodeList nodes) {
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
	}

	String getChannelId(Context context) {
		return channelId == null ? "" : channelId;
	}

	String getConfig_Sync(String key) {
		return "";
	}

	public String getConfig(String key, String defValue) {
		return defValue;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, points == null ? 0 : points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (points == null || points < amount) {
			notifier.getUpdatePointsFailed("not enough points");
		} else {
			points -= amount;
			notifier.getUpdatePoints(CURRENCY, points);
		}
	}

	public void awardPoints(int amount, UpdatePointsNotifier notifier) {
		if (points == null) {
			notifier.getUpdatePointsFailed("no points service");
		} else {
			points += amount;
			notifier.getUpdatePoints(CURRENCY, points);
		}
	}

	public void setOffersCloseListener(AppListener listener) {
		offersCloseListener = listener;
	}

	private static void showWall(String call) {
		lastCall = call;
		if (offersCloseListener != null) {
			offersCloseListener.onOffersClose();
		}
	}

	public void showOffers(Context context) {
		showWall("showOffers");
	}

	public void showAppOffers(Context context) {
		showWall("showAppOffers");
	}

	public void showGameOffers(Context context) {
		showWall("showGameOffers");
	}

	public void showShareOffers(Context context) {
		showWall("showShareOffers");
	}

	public void showFeedback(Context context) {
		lastCall = "showFeedback";
	}

	public void showBrowser(Context context, String url) {
		lastCall = "showBrowser:" + url;
	}

	public void showBannerAd(Context context, LinearLayout layout) {
	}

	public void showMiniAd(Context context, LinearLayout layout, int seconds) {
	}

	public void showPopAd(Context context) {
	}

	public void initPopAd(Context context) {
	}

	public void initAdInfo() {
	}

	public void initUninstallAd(Context context) {
	}

	public void setAdBackColor(int color) {
	}

	public void setAdForeColor(int color) {
	}

	public void setCrashReport(boolean enable) {
	}

	public void setWeixinAppId(String appId, Context context) {
	}

	public void close() {
	}
}
