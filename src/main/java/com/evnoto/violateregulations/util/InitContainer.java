/*
 * Keeps process-wide app state in static fields: configuration strings, per-key sub-versions, a
 * cached Weather object, device identifiers and a few flags read by other classes. Configuration
 * has two layers. The static initializer fills the defaults once as "main#sub#value" strings, and
 * runtime values come in through setConfigValue. getConfigValue reads the runtime map first and,
 * when CommonUtils.isNotEmptyString rejects that entry, falls back to the value part parsed out of
 * the default string. Sub-versions live apart in configVersionMap through
 * setConfigVersion/getConfigVersion, and clearCache resets only the weather cache.
 */
package com.evnoto.violateregulations.util;

import com.evnoto.violateregulations.db.pojo.Weather;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class InitContainer {
	
	/**
	 * Default entries use main version 0 and sub version 1, and the value follows the second '#',
	 * so CONFIG_DEFAULT_PREFIX+"100" is stored as "0#1#100" and parses back to "100".
	 */
	private static final String CONFIG_DEFAULT_PREFIX="0#1#";
	
	private static OLog oLog = new OLog(OLog.NOLOG,"InitContainer");
	
	/**
	 * 参数配置默认内容(参数名=>0#副版本#参数默认值)
	 */
	private static Map<String,String> configDefaultContentMap=new HashMap<String,String>();
	/**
	 * 参数运行内容(参数名=>参数值)
	 */
	private static Map<String,String> configValueMap=new HashMap<String,String>();
	/**
	 * 配置副版本缓存
	 */
	private static Map<String,String> configVersionMap=new HashMap<String,String>();
	/**
	 * 记录用户当前使用的版本号
	 */
	public static int  currVersionCode=0;
    
	public static String currencyName="燃料";//币种名称
    
    public static int userPointTotal=0;//通取积分总额度
    public static  int userPointRemainDays =0;//通取积分总额度余剩天数
    
    /**
     * Read by MogoAdTools.addBannerAd; while this is false no banner is built.
     */
    public static boolean adsEnable=false;//是否显示广告
    
    public static boolean isTodayFirstRun=false;//是否今天第一次运行应用
    
    /**
     * One shared Weather object; null means nothing is cached, and clearCache sets it back to
     * null.
     */
    private static Weather weatherCache=null;
    
    /**
     * deviceId and androidId start as empty strings and change only through their setters; the
     * getters hand back whatever was last set, without checks.
     */
    private static String deviceId="";
    
    private static String  androidId="";
    
    public static boolean validCodeEnable=true;//验证码是否启用
    
    static{
    	//积分下载配置项(格式:节点主版本#节点子版本#值)
    	configDefaultContentMap.put(ConfigKey.COMM_SHOWOFFERSTYPE_CONFIG, CONFIG_DEFAULT_PREFIX+"3");
    	/**通用广告(开关)**/
    	configDefaultContentMap.put(ConfigKey.COMM_SHOWAD_CONFIG, CONFIG_DEFAULT_PREFIX+"0111");
    	/**系统公共提示语**/
    	configDefaultContentMap.put(ConfigKey.COMM_NOTICE_CONTENT, CONFIG_DEFAULT_PREFIX+"");
    	/**超级邀请码**/
    	configDefaultContentMap.put(ConfigKey.COMM_SUPER_CODE, CONFIG_DEFAULT_PREFIX+"%$#%^*@!+");
    	/**二维码图片地址**/
		configDefaultContentMap.put(ConfigKey.COMM_QR_IMAGE_URL, CONFIG_DEFAULT_PREFIX+"http://imgb.mumayi.com/android/img_mumayi/2014/04/23/53/532770/532770.png");
		
		/**vip功能限制的积分参数**/
		configDefaultContentMap.put(ConfigKey.COMM_VIP_LIMIT_POINT, CONFIG_DEFAULT_PREFIX+"100");
		
		/**vip功能查询的积分参数**/
		configDefaultContentMap.put(ConfigKey.COMM_VIP_QUERY_POINT, CONFIG_DEFAULT_PREFIX+"200");
		 
		/**vip功能开通去广告积分**/
		configDefaultContentMap.put(ConfigKey.COMM_REMOVE_AD_POINT, CONFIG_DEFAULT_PREFIX+"360");
		
    	////////////////////////////内部参数//////////////////////////////////
		
    	/**入口对话框提示(支持积分软件)**/
		configDefaultContentMap.put(ConfigKey.DIALOG_RD_POSBT_TEXT, CONFIG_DEFAULT_PREFIX+"支持作者");
		
		/**入口对话框提示(支持积分软件)**/
		configDefaultContentMap.put(ConfigKey.DIALOG_RD_NEGBT_TEXT, CONFIG_DEFAULT_PREFIX+"回头再说");
		
		configDefaultContentMap.put(ConfigKey.DIALOG_RD_TITLE, CONFIG_DEFAULT_PREFIX+"支持作者维持软件更新");
		
    	/**入口对话框提示(支持积分软件)**/
    	configDefaultContentMap.put(ConfigKey.DIALOG_RD_MSG1,CONFIG_DEFAULT_PREFIX+"哈喽，尊贵的用户您好，非常感谢您对本软的支持！如果您觉得本软件用着还可以，给您带来了一些便利。"+
                "那么能否耽误您几分钟支持下作者，以便维持本软件的持续更新。您只需要点击<strong>'支持作者'</strong>按钮，随意安装几个应用，安装的软件如果觉得不好，"+
                 "过两天后直接删除即可。而且当您安装软件赚取的积分达到"+360+"分后会有神秘功能开放！再次感谢您对本软件的支持！");
    	
    	/**提示框回调按钮文字**/
    	configDefaultContentMap.put(ConfigKey.DIALOG_POSBTN_TEXT, CONFIG_DEFAULT_PREFIX+"赚积分去嗨");
	
		/**提示框回调按钮文字**/
		configDefaultContentMap.put(ConfigKey.DIALOG_NEGBTN_TEXT, CONFIG_DEFAULT_PREFIX+"继续悲催着");
    	
    	/*****限号提醒功能说明********/
		/**限号提醒功能说明标题**/
		configDefaultContentMap.put(ConfigKey.DIALOG_LIMIT_TITLE, CONFIG_DEFAULT_PREFIX+"自动限号提醒功能开启说明");
		
		/**限号提醒功能说明**/
		String dlm1="哎呦，客官您的积分有点少哦，赚够100积分即可免费使用本功能。只需要点击'赚积分去嗨'按钮，"+
                "按您的需要随意安装一两个应用即可赚足积分，安装的软件如果觉得不好，过两天后直接删除即可，不会影响您的积分。So Easy！还不赶快行动！";
		// The point figures written into these texts (360 in DIALOG_RD_MSG1, 100 here, 200 in
		// dqm1) are literals, so changing COMM_REMOVE_AD_POINT, COMM_VIP_LIMIT_POINT or
		// COMM_VIP_QUERY_POINT leaves the messages as they are.
		configDefaultContentMap.put(ConfigKey.DIALOG_LIMIT_MSG1, CONFIG_DEFAULT_PREFIX+dlm1);
		
		/**限号提醒功能说明**/
		String dlm2="您还差一点点就就可以开启本功能了,只要再获得{point}积分就OK了，还在等什么继续赚积分吧！";
		// The {point} placeholder is stored as is, and getConfigValue returns it unreplaced, so
		// the caller has to substitute the missing points.
		configDefaultContentMap.put(ConfigKey.DIALOG_LIMIT_MSG2, CONFIG_DEFAULT_PREFIX+dlm2);
		
		/*****查询功能说明********/
		/**自动查询违章功能开启说明**/
		configDefaultContentMap.put(ConfigKey.DIALOG_QUERY_TITLE, CONFIG_DEFAULT_PREFIX+"自动查询违章功能开启说明");
		
		
		/**自动查询违章功能说明**/
		String dqm1="尊贵的车主您好，本功能可为您定期查询车辆是否有违章情况，及时推送消息给您，减少您不必要的经济损失。"+
                "★智能交通网上这个功能可是要每月都收费的嗽！★在本软件中您只需一步就可免费使用本功能，点击'赚积分去嗨'按钮按您的需要随意安装两三个应用即可赚足积分，安装的软件如果觉得不好，"+
                "过两天后直接删除即可，不会影响您的积分。赚够200积分就OK了！是不是很简单！赶紧赚积分后享受VIP待遇吧！";
		/**自动查询违章功能说明**/
		String dqm2="您还差一点点就就可以开启本功能了,只要再获得{point}积分就OK了，还在等什么继续赚积分吧！";
		
		configDefaultContentMap.put(ConfigKey.DIALOG_QUERY_MSG1, CONFIG_DEFAULT_PREFIX+dqm1);
		
		// Same {point} template as DIALOG_LIMIT_MSG2, stored under the query-feature key.
		configDefaultContentMap.put(ConfigKey.DIALOG_QUERY_MSG2, CONFIG_DEFAULT_PREFIX+dqm2);
		
		 /**自动提醒(限号提醒功能开启使用说明)**/
		String al="功能使用说明：★请将本应用加入到内存清理类软件的白名单，具体方法请自行百度★本功能可实现尾号限行的自动提醒，限行当天在通知栏出现提示。例如：设置的提醒时间为早上7:30,尾号为0，那么按现在的限行规则（2014.4.13-2014.7.12），那么本应用将在每周一的早上7:30在通知栏中提醒当日您的车辆限行！其它日期不会显示该通知！注意小米手机的提醒时间可能会稍有延迟！误差大概在几分钟之内，我猜测可能是因为小米工程师为了让手机省电采用了省电策略。";
		// Long texts share the prefix, and getConfigDefaultValue keeps only the field after the
		// second '#', so any text stored here must avoid '#'.
		configDefaultContentMap.put(ConfigKey.AUTO_LIMIT_EXPLAIN, CONFIG_DEFAULT_PREFIX+al);
		
		/**自动提醒(自动查询违章功能开启使用说明)**/
		String aq="功能使用说明：★请将本应用加入到内存清理类软件的白名单，具体方法请自行百度★本功能可实现自动查询违章功能，并在通知栏进行提醒。例如：设置的提醒时间为晚上19:30,车牌号为:津N12345，自动查询间隔为5天，那么系统将从设置的时间开始算起，每隔5天的晚上19:30自动进行津N12345车辆违章的查询，如果查询到违章记录则在通知栏进行提醒，否则不显示通知。";
		configDefaultContentMap.put(ConfigKey.AUTO_QUERY_EXPLAIN, CONFIG_DEFAULT_PREFIX+aq);
		
		/**尾号查询通知提示语**/
		String str="支持作者维持软件更新！请猛戳这里！";
		configDefaultContentMap.put(ConfigKey.Q_GOTO_APPLIST_TIP, CONFIG_DEFAULT_PREFIX+str);
		
		
    }
    /**
     * Only the weather cache is cleared; the configuration maps, device identifiers and flags keep
     * their values.
     */
    public static void clearCache(){
    	setWeatherCache(null);
    }
    
    public static String getAndroidId() {
		return androidId;
	}
	
    
    /**
    * 获取参数默认内容(0#副版本#参数默认值),不存在时返回空串
    * @param key
    * @return
    */
    public static final String getConfigDefaultContent(String key){
	   // Returns the raw "main#sub#value" string, not the parsed value; getConfigDefaultValue
	   // gives the value alone.
	   String rs=InitContainer.configDefaultContentMap.get(key);
	   // Whenever CommonUtils.isNotEmptyString rejects the looked-up entry, the empty string is
	   // returned in its place.
	   return !CommonUtils.isNotEmptyString(rs)?"":rs;
    }
    
    /**
     * Takes the third '#'-separated field of the default string. For example, "0#1#360" splits
     * into ["0","1","360"] and yields "360".
     */
    public static final String getConfigDefaultValue(String key){
		   String rs=InitContainer.getConfigDefaultContent(key);
		   if(CommonUtils.isNotEmptyString(rs)){
			   String[] nodes=rs.split("#");
			   // String.split drops trailing empty fields, so a default like "0#1#" gives only two
			   // fields and takes the else branch, returning "".
			   if(nodes!=null&&nodes.length>=3){
				   rs=nodes[2];
			   }else{
				   rs="";
			   }
		   }
		   // Empty default content skips parsing and is returned unchanged.
		   return rs;
	    }
    
    /**
     * Runtime value first, parsed default second: for COMM_VIP_QUERY_POINT with nothing set at
     * runtime this returns "200".
     */
    public static final String getConfigValue(String key){
    	return InitContainer.getConfigValue(key, InitContainer.getConfigDefaultValue(key));
    }
    
    public static final String getConfigValue(String key,String defaultVal){
    	String rs=InitContainer.configValueMap.get(key);
    	// The stored runtime value is used only when CommonUtils.isNotEmptyString accepts it, so a
    	// value it rejects behaves as if unset.
    	return !CommonUtils.isNotEmptyString(rs)?defaultVal:rs;
    }
    
    /**
     * 获取副版本号
     * @param key
     * @return
     */
    public static final String getConfigVersion(String key){
    	String rs=InitContainer.configVersionMap.get(key);
    	// Keys without a stored sub-version report "0"; this map is independent of the sub version
    	// written into the default strings.
    	return !CommonUtils.isNotEmptyString(rs)?"0":rs;
    }
    
    public static String getDeviceId() {
		return deviceId;
	}
    
	public static Weather getWeatherCache() {
		return weatherCache;
	}
	
	
	/**
	 * Prints only runtime values from configValueMap to standard output; defaults that were never
	 * overridden do not appear.
	 */
	public static void printAllConfig(){
		System.out.println("打印Initcontainter中的参数值。。。。。。");
		Iterator<Entry<String, String>> iter = InitContainer.configValueMap.entrySet().iterator();
		while (iter.hasNext()) {
			Entry<String, String> entry = iter.next();
			System.out.println("参数："+entry.getKey()+" 值："+entry.getValue());
		}
	}
	
	public static void setAndroidId(String androidId) {
		InitContainer.androidId = androidId;
	}

	/**
	 * 设置参数值
	 * @param key
	 * @param val
	 */
    public static final void setConfigValue(String key,String val){
    	// A key rejected by isNotEmptyString is ignored without notice; the value itself is stored
    	// without checks, and a later call with the same key overwrites it.
    	if(CommonUtils.isNotEmptyString(key)){
    		InitContainer.configValueMap.put(key, val);
    	}
    }
    
    /**
     * 设置副版本缓存
     * @param key
     * @param val
     */
    public static final void setConfigVersion(String key,String val){
    	// Same key check as setConfigValue; nothing ties the version stored here to the value
    	// stored there.
    	if(CommonUtils.isNotEmptyString(key)){
    		InitContainer.configVersionMap.put(key, val);
    	}
    }
    
	public static void setDeviceId(String deviceId) {
		InitContainer.deviceId = deviceId;
	}
    
	public static void setWeatherCache(Weather weatherCache) {
		InitContainer.weatherCache = weatherCache;
	}
	
	
	/**
	 * String keys used by all three maps, which look entries up by these exact strings;
	 * LAST_USE_DAY has no entry in the static initializer's defaults.
	 */
	public static class ConfigKey{
		/***服务器数据类参数  ****/
		/**通用广告(开关)**/
		public final static String COMM_SHOWAD_CONFIG="comm_showad_config";
		/**通用广告(积分商配置中的icon和公告栏等)**/
		public final static String COMM_SHOWOFFERSTYPE_CONFIG="comm_offer_config";
		/**系统公共提示语**/
		public final static String COMM_NOTICE_CONTENT="comm_notice_content";
		/**超级邀请码**/
		public final static String COMM_SUPER_CODE="comm_super_code";
		
		/**二维码图片地址**/
		public final static String COMM_QR_IMAGE_URL="comm_qr_image_url";
		
		/**vip功能限制的积分参数**/
		public final static String COMM_VIP_LIMIT_POINT="comm_vip_limit_point";
		 
		/**vip功能查询的积分参数**/
		public final static String COMM_VIP_QUERY_POINT="comm_vip_query_point";
		
		/**vip功能开通去广告积分**/
		public final static String COMM_REMOVE_AD_POINT="comm_remove_ad_point";
		
		/***客户端参数  ****/
		
		/******入口对话框******/
		public final static String DIALOG_RD_TITLE="dialog_rd_title";
		public final static String DIALOG_RD_MSG1="dialog_rd_msg1";
		/**对话框回调按钮文字**/
		public final static String DIALOG_RD_POSBT_TEXT="dialog_rd_posbt_text";
		
		/**对话框回调按钮文字**/
		public final static String DIALOG_RD_NEGBT_TEXT="dialog_rd_negbt_text";
		
		
		/******限号提醒功能提示框内容*******/
		/**对话框回调按钮文字**/
		public final static String DIALOG_POSBTN_TEXT="dialog_posbtn_text";
		/***对话框回调按钮取消按钮文字**/
		public final static String DIALOG_NEGBTN_TEXT="dialog_negbtn_text";
		
		/**限号提醒功能说明标题**/
		public final static String DIALOG_LIMIT_TITLE="dialog_limit_title";
		/**限号提醒功能内容**/
		public final static String DIALOG_LIMIT_MSG1="dialog_limit_msg1";
		/**限号提醒功能内容2**/
		public final static String DIALOG_LIMIT_MSG2="dialog_limit_msg2";
		
		/******自动查询违章功能提示框内容*******/
		/**自动查询违章功能说明标题**/
		public final static String DIALOG_QUERY_TITLE="dialog_query_title";
		/**自动查询违章功能内容**/
		public final static String DIALOG_QUERY_MSG1="dialog_query_msg1";
		/**自动查询违章功能内容2**/
		public final static String DIALOG_QUERY_MSG2="dialog_query_msg2";
		/**自动提醒(限号提醒功能开启使用说明)**/
		public final static String AUTO_LIMIT_EXPLAIN="auto_limit_explain";
		
		/**自动提醒(自动查询违章功能开启使用说明)**/
		public final static String AUTO_QUERY_EXPLAIN="auto_query_explain";
		/**尾号查询通知提示语**/
		public final static String Q_GOTO_APPLIST_TIP="q_goto_applist_tip";
		/**上一次免费使用的日期*/
		public static final String LAST_USE_DAY = "last_use_day";
		
	}
}
