/*
 * Loads startup configuration into InitContainer. Cached key/value/version rows from the local
 * database are copied in first, then every key declared in InitContainer.ConfigKey is fetched
 * through wapsAdTool and applied only when its version is newer. An applied item is written to
 * InitContainer and the database, and a QR image refresh starts when that key is the QR URL.
 * Afterwards the ad config, app version code and device ids are stored. doAfterInjection must run
 * before initCommConfig because it prepares wapsAdTool and db.
 */
package com.evnoto.violateregulations.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.AppConfig;

import java.lang.reflect.Field;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * 加载配置文件
 * 
 */
@EBean
public class InitConfigUtils {
	private static final OLog oLog = new OLog(OLog.ALLLOG, "InitConfigUtils");
	// 上下文
	private final Context context;

	public InitConfigUtils(Context context) {
		this.context = context;
	}

	/**
	 * Assigned by the generated subclass before doAfterInjection runs.
	 */
	@Bean
	WapsAdTools wapsAdTool;

	/**
	 * 默认初始化方法
	 */
	@AfterInject
	public void doAfterInjection() {
		wapsAdTool.initInstance();
		db = XUtilsDBHelper.createDb(context);
	}

	/**
	 * Null until doAfterInjection; both database reads and the database update depend on it.
	 */
	private DbUtils db;

	/**
	 * 初始化应用默认参数
	 */
	public void initCommConfig() {
		// 从本地缓存获取相应配置
		loadConfigFromDb();
		// 从服务器获取配置
		loadConfigFromNet();
		// 初始化广告配置
		wapsAdTool.initAdConfig();

		// 初始化版本号
		getCurrVersionCode();
		// 初始化应用的唯一标识
		getDeviceIdAndAndroidId();
	}

	/**
	 * 初始化应用当前版本号
	 */
	private void getCurrVersionCode() {
		// Stays 0 if the package lookup throws, so currVersionCode becomes 0 on failure.
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		InitContainer.currVersionCode = versionCode;
	}

	/**
	 * 初始化应用唯一标识
	 */
	private void getDeviceIdAndAndroidId() {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		// Both ids are stored exactly as returned, without checking for null or empty values.
		InitContainer.setDeviceId(deviceId);
		String androidId = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);
		InitContainer.setAndroidId(androidId);
	}

	/**
	 * 获取所有定义的KEY所对应的服务器的配置
	 */
	public void getAllConfigByReflect() {
		try {
			// The instance exists only to read field values, and every declared field is cast to
			// String as a config key. A caught reflection exception ends the loop, so later keys
			// are skipped.
			InitContainer.ConfigKey conf = InitContainer.ConfigKey.class.newInstance();
			Field[] fields = InitContainer.ConfigKey.class.getDeclaredFields();
			Field.setAccessible(fields, true);
			for (int i = 0; i < fields.length; i++) {
				String value = (String) fields[i].get(conf);
				// A null result from the ad tool is ignored by handlerAppConfig.
				handlerAppConfig(wapsAdTool.getAppConfig(value));
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从本地获取所有缓存配置
	 */
	private void loadConfigFromDb() {
		try {
			// Cached rows are copied with no version check, so they set the baseline that network
			// versions must exceed.
			List<AppConfig> appconf = db.findAll(Selector.from(AppConfig.class));
			for (AppConfig appConfig : appconf) {
				InitContainer.setConfigValue(appConfig.getConfigKey(),
						appConfig.getConfigValue());
				InitContainer.setConfigVersion(appConfig.getConfigKey(),
						appConfig.getConfigVersion());
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从服务器获取配置，并替换本地缓存的配置
	 */
	private void loadConfigFromNet() {
		getAllConfigByReflect();
	}

	/**
	 * 处理单个配置项，并向容器及数据中更新
	 * 
	 * @param appConfig
	 */
	private void handlerAppConfig(AppConfig appConfig) {
		if (null != appConfig) {
			String versionCode = appConfig.getAppVersionCode();
			String configVersion = appConfig.getConfigVersion();
			String configValue = appConfig.getConfigValue();

			// 首先判断是否为空，再以版本更新来决定是否更新缓存中的配置项
			if (CommonUtils.isEmptyString(versionCode)
					|| CommonUtils.isEmptyString(configVersion)
					|| CommonUtils.isEmptyString(configValue)) {
				// If any one of the three strings is empty, the item is dropped and nothing
				// changes.
				return;
			}

			// 服务器中缓存
			Integer netConfigVersion = CommonUtils.stringToInteger(appConfig
					.getConfigVersion());
			// An unparsable version counts as 0; for example, net "3" against a missing local
			// version (0) is newer, while "2" against "2" is skipped.
			if (netConfigVersion == null) {
				netConfigVersion = 0;
			}
			// 本地缓存
			Integer containerConfigVersion = CommonUtils
					.stringToInteger((InitContainer.getConfigVersion(appConfig
							.getConfigKey())));
			// Below, app version "0" applies to every build; any other value must equal
			// currVersionCode, which initCommConfig sets only after this network pass.
			if (containerConfigVersion == null) {
				containerConfigVersion = 0;
			}

			// 首先判断是否需要更新
			if (versionCode.equals("0")
					|| versionCode.equals(String
							.valueOf(InitContainer.currVersionCode))) {
				// 然后判断版本
				if (netConfigVersion > containerConfigVersion) {
					// 更新容器及数据库中配置信息
					updateAppConfigToInitContainer(appConfig);
					// The container is updated first, so the in-memory value changes even if the
					// database write fails.
					updateAppConfigToDb(appConfig);
					// 如果是更新的二维码基本信息则新开一新线程更新二维码图片
					if (appConfig.getConfigKey().equals(
							InitContainer.ConfigKey.COMM_QR_IMAGE_URL)) {
						// The image update runs on a new thread with the newly applied URL, not on
						// the caller's thread.
						new Thread(new checkImageRunnable(appConfig.getConfigValue()))
								.start();
					}
				}
			}
		}
	}

	/**
	 * 检查是否更新二维码
	 */
	class checkImageRunnable implements Runnable {
		private String imageUrl;

		public checkImageRunnable(String configValue) {
			this.imageUrl = configValue;
		}

		@Override
		public void run() {
			// Uses the outer instance's context.
			BitMapTool.updateQrcodeImage(context, imageUrl);
		}
	}

	/**
	 * 更新本地数据库中的配置值
	 * 
	 * @param item
	 */
	private void updateAppConfigToDb(AppConfig item) {
		String whereStr = AppConfig.Column_configKey + "='"
				+ item.getConfigKey() + "'";
		try {
			// If several rows share the key, only the first one returned is updated; with no
			// match, the incoming item is saved as a new row.
			List<AppConfig> appconf = db.findAll(
					Selector.from(AppConfig.class).where(
					AppConfig.Column_configKey, "=", item.getConfigKey()));
			if (appconf != null && appconf.size() > 0) {
				AppConfig storedConfig = appconf.get(0);
				storedConfig.setConfigValue(item.getConfigValue());
				storedConfig.setConfigVersion(item.getConfigVersion());
				db.update(storedConfig);
			} else {
				db.save(item);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新容器中相应的配置值
	 * 
	 * @param appConfig
	 */
	private void updateAppConfigToInitContainer(AppConfig appConfig) {
		// Applies the same key-to-value and key-to-version mapping that loadConfigFromDb uses for
		// cached rows.
		InitContainer.setConfigValue(appConfig.getConfigKey(),
				appConfig.getConfigValue());
		InitContainer.setConfigVersion(appConfig.getConfigKey(),
				appConfig.getConfigVersion());
	}
}
