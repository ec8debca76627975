/*
 * Wraps the AppConnect ad and points SDK for one Activity: pop-up, mini, banner and offer-wall
 * screens, awarding and spending points, and reading remote config. initAdConfig copies the online
 * "waps_enable" switch into InitContainer.adsEnable and requests the point total. It then calls
 * initAdCache, which turns the per-ad online switches into static flags that the add*Ad methods
 * check before showing anything. Point totals come back through getUpdatePoints into static
 * InitContainer fields, which ifUserHasPerm later reads. Because the flags and those fields are
 * static, every instance shares them.
 */
package com.evnoto.violateregulations.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evnoto.violateregulations.AppConnect;
import com.evnoto.violateregulations.AppListener;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.UpdatePointsNotifier;
import com.evnoto.violateregulations.db.entity.AppConfig;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

@EBean
public class WapsAdTools implements UpdatePointsNotifier {

	/**
	 * Set by initAdCache; true only when ads are enabled and the matching online switch is "1".
	 */
	public static boolean showPopAdFlag = false;
	private static boolean showMiniAdFlag = false;
	private static boolean showBannerAdFlag = false;

	private static boolean showUninstallAdFlag = false;

	private final Context context;

	private final Activity activity;
	private static OLog oLog = new OLog(OLog.ALLLOG, "WapsAdTools");
	/**
	 * Points per day: getUpdatePoints divides the total by it and subPointByDay spends it.
	 */
	private static final int POINT_OF_DAY = 5;
	/**
	 * Used both as a last-digit test on point totals and, in validSuperCode, as the number 8 added
	 * to an award.
	 */
	private static final String POINT_END = "8";

	public WapsAdTools(Context context) {
		this.context = context;
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;
	}

	private void addUninstallAD() {
		AppConnect.getInstance(context).initUninstallAd(context);
	}

	/**
	 * 判断用户是否是vip用户 规则：如果 积分数 有尾巴那就是VIP用户
	 */
	private void checkVipUser(int point) {
		if (String.valueOf(point).endsWith(POINT_END) || point >= Integer.parseInt(InitContainer.getConfigValue("comm_remove_ad_point"))) {
			InitContainer.adsEnable = false;
			InitContainer.validCodeEnable = false;
			oLog.d("验证成功", "当前时间" + CommonUtils.getCurrDateString(1));
		} else {
			InitContainer.adsEnable = true;
			InitContainer.validCodeEnable = true;
			oLog.d("验证失败 当前积分=" + point, "所需积分=" + InitContainer.getConfigValue("comm_remove_ad_point"));
		}
	}

	public static int getPointOfDay() {
		return POINT_OF_DAY;
	}

	/**
	 * Type 2 compares the total with "comm_vip_limit_point", type 1 with "comm_vip_query_point",
	 * and any other type is allowed. Integer.parseInt throws NumberFormatException if the config
	 * value is not an integer.
	 */
	public static boolean ifUserHasPerm(final int SEARCH_TYPE) {
		if (2 == SEARCH_TYPE) {
			return InitContainer.userPointTotal >= Integer.parseInt(InitContainer.getConfigValue("comm_vip_limit_point"));
		} else if (1 == SEARCH_TYPE) {
			return InitContainer.userPointTotal >= Integer.parseInt(InitContainer.getConfigValue("comm_vip_query_point"));
		} else {
			return true;
		}
	}

	/**
	 * 初始化积分，当广告关闭后，异步刷新积分值
	 */
	private void initPoint() {
		// 更新用户积分值，并指定监听
		AppConnect.getInstance(context).getPoints(this);
		// 获取广告关闭监听
		AppConnect.getInstance(context).setOffersCloseListener(new AppListener() {
			// Requests the point total again, with this object as the notifier, each time the
			// offers screen closes, so points earned there are refreshed.
			@Override
			public void onOffersClose() {
				// 更新用户积分值，并指定监听
				AppConnect.getInstance(context).getPoints(WapsAdTools.this);
			}

		});

	}

	/**
	 * 添加底部广告
	 */
	public void addBannerAd() {
		oLog.e("添加底部广告showBannerAdFlag", "开关：" + showBannerAdFlag + " 时间：" + CommonUtils.getCurrDateString(1));
		if (showBannerAdFlag) {

			// Builds a full-screen RelativeLayout whose only child, the ad container, is pinned to
			// the bottom. addContentView lays it over the existing content, and each call adds
			// another overlay.
			LinearLayout adLayout = new LinearLayout(context);
			RelativeLayout rLayout = new RelativeLayout(context);
			RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RelativeLayout.LayoutParams alLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			alLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			rLayout.addView(adLayout, alLp);
			activity.addContentView(rLayout, rlLp);
			// 调用广告条方法
			AppConnect.getInstance(context).showBannerAd(context, adLayout);
		}
	}

	/*
	 * 直接在layout上显示Mini广告
	 */
	public void addMiniAd() {
		oLog.e("添加mini广告showMiniAdFlag", "开关：" + showMiniAdFlag + " 时间：" + CommonUtils.getCurrDateString(1));
		if (showMiniAdFlag) {
			// Background alpha 50 of 255, so the ad background is mostly see-through.
			AppConnect.getInstance(context).setAdBackColor(Color.argb(50, 120, 240, 120));
			AppConnect.getInstance(context).setAdForeColor(Color.WHITE);
			// Requires a LinearLayout with id miniAdLinearLayout in the current Activity's layout.
			LinearLayout miniLayout = (LinearLayout) ((Activity) context).findViewById(R.id.miniAdLinearLayout);

			AppConnect.getInstance(context).showMiniAd(context, miniLayout, 10); // 10秒轮播一次

		}
	}

	/**
	 * 加分
	 * 
	 * @param value
	 */
	public void addPoint(int value) {
		// 增加用户积分值
		AppConnect.getInstance(context).awardPoints(value, this);
	}

	/**
	 * 调用插屏广告接口
	 */
	public void addPopAD() {
		oLog.e("添加插屏广告showPopAdFlag", "开关：" + showPopAdFlag + " 时间：" + CommonUtils.getCurrDateString(1));
		if (showPopAdFlag) {
			AppConnect.getInstance(context).showPopAd(context);
		}
	}

	/**
	 * 程序正常退出时调用
	 */
	public void closeInstance() {
		AppConnect.getInstance(context).close();
	}

	/**
	 * 获取配置，格式：应用版本号#配置版本#配置值
	 * 
	 * @param configKey
	 */
	public AppConfig getAppConfig(String configKey) {

		// Stays null when the fetched value is empty; when the value has fewer than three
		// "#"-separated parts, only the key is set.
		AppConfig appConfig = null;
		String defValue = InitContainer.getConfigDefaultContent(configKey);
		// The default from InitContainer.getConfigDefaultContent is passed as the fallback value.
		String configValue = AppConnect.getInstance(context).getConfig(configKey, defValue);

		if (CommonUtils.isNotEmptyString(configValue)) {
			appConfig = new AppConfig();
			appConfig.setConfigKey(configKey);
			// e.g. "12#3#abc" gives app version code "12", config version "3" and value "abc"; for
			// "12#3#a#b" the fourth part is ignored.
			String[] temp = configValue.split("#");
			if (null != temp && temp.length >= 3) {
				appConfig.setAppVersionCode(temp[0]);
				appConfig.setConfigVersion(temp[1]);
				appConfig.setConfigValue(temp[2]);
			}
		}
		return appConfig;
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		InitContainer.currencyName = currencyName;
		InitContainer.userPointTotal = pointTotal;
		// Integer division: 23 points give 4 days.
		InitContainer.userPointRemainDays = pointTotal / POINT_OF_DAY;

		oLog.e("#######WapsAdTools#############获得point后调用getUpdatePoints", "InitContainer.currUserPointTotal=" + InitContainer.userPointTotal
				+ " InitContainer.userPointRemainDays=" + InitContainer.userPointRemainDays);
	}

	/**
	 * 万普接口调用失败时会调用此函数
	 */
	@Override
	public void getUpdatePointsFailed(String error) {
	}

	public void initAdCache() {

		// These flags are static and shared by every instance, so each run sets them afresh.
		showPopAdFlag = showMiniAdFlag = showBannerAdFlag = false;
		// The banner gets only a flag here; addBannerAd creates its views later.
		if (InitContainer.adsEnable) {
			if (UmengTools.getBoolean(context, Constant.OnlieParamName.ADPOP_ENABLE)) {
				// 初始化插屏广告
				AppConnect.getInstance(context).initPopAd(context);
				showPopAdFlag = true;
			}
			if (UmengTools.getBoolean(context, Constant.OnlieParamName.ADMINI_ENABLE)) {
				// mini广告
				AppConnect.getInstance(context).initAdInfo();
				showMiniAdFlag = true;
			}
			if (UmengTools.getBoolean(context, Constant.OnlieParamName.ADBANNER_ENABLE)) {
				showBannerAdFlag = true;
			}
		}
	}

	/**
	 * 初始化广告控件
	 */
	@UiThread(delay = 1500L)
	public void initAdConfig() {
		// Must run before initAdCache, which reads adsEnable.
		InitContainer.adsEnable = UmengTools.getBoolean(context, "waps_enable");

		// 开启 Crash Report
		AppConnect.getInstance(context).setCrashReport(true);

		initPoint();

		initAdCache();

		addUninstallAD();

		// 微信信息配置,在进行微信分享时需要setWeixinAppId
		AppConnect.getInstance(context).setWeixinAppId("YOUR_WEIXIN_APP_ID", context);
	}

	/**
	 * 初始化万普实例 注意：此方法应在主线程中调用。
	 */
	public void initInstance() {
		// 参数：万普后台申请的应用ID、渠道标识
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "xiaomi", context);

	}

	/**
	 * 显示浏览器 注意：此方法应在主线程中调用。
	 */
	public void showBrowser(String url) {
		AppConnect.getInstance(context).showBrowser(context, url);
	}

	/**
	 * 开启反馈界面 注意：此方法应在主线程中调用。
	 */
	public void showFeedback() {
		AppConnect.getInstance(context).showFeedback(context);
	}

	/**
	 * 显示推荐有赏应用列表页面 注意：此方法应在主线程中调用。
	 */
	public void showOffers() {
		// A missing or non-numeric parameter becomes 0 from UmengTools.getInt and is compared with
		// Constant.OffersType like any other value.
		int wapsPointType = UmengTools.getInt(context, Constant.OnlieParamName.OFFER_TYPE);
		if (Constant.OffersType.APP == wapsPointType) {
			AppConnect.getInstance(context).showAppOffers(context);
		} else if (Constant.OffersType.GAME == wapsPointType) {
			AppConnect.getInstance(context).showGameOffers(context);
		} else {
			AppConnect.getInstance(context).showOffers(context);
		}
	}

	/**
	 * 显示分享推荐界面 注意：此方法应在主线程中调用。
	 */
	public void showShareOffers() {
		AppConnect.getInstance(context).showShareOffers(context);
	}

	public interface PointListener {
		public void getPointSucc(String currencyName, int pointTotal);

		public void getPointFail(String comment);

	}

	/**
	 * 减少积分
	 * 
	 * @param value
	 */
	public void subPoint(int value) {
		// 减少用户积分值
		AppConnect.getInstance(context).spendPoints(value, this);
	}

	/**
	 * 减去一天相应的积分
	 */
	public void subPointByDay() {

		// Spends one day's worth of points (5), with this object as the notifier.
		AppConnect.getInstance(context).spendPoints(POINT_OF_DAY, this);
	}

	/**
	 * 1.判断 超级密码 是否相等 2。加分
	 * 
	 * @param code
	 */
	public boolean validSuperCode(String code) {

		boolean isSuccess = false;

		// e.g. with "comm_vip_query_point" at 100 and a total of 40, a matching code awards 108.
		// With a total of 48 nothing is awarded, yet true is still returned.
		if (StringUtil.isNotEmpty(code) && InitContainer.getConfigValue("comm_super_code").equals(code)) {

			// 前提是此用户不是VIP用户
			// 加分
			if (!String.valueOf(InitContainer.userPointTotal).endsWith(POINT_END)) {

				addPoint((Integer.parseInt(InitContainer.getConfigValue("comm_vip_query_point")) + Integer.valueOf(POINT_END)));
			}
			isSuccess = true;
		}
		return isSuccess;
	}

}
