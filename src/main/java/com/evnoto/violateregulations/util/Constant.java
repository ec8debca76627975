/*
 * Collects string keys, event ids and integer codes used across the app, grouped in nested
 * classes. OffersType and TaskType each pair their int codes with a getName that turns a code into
 * a Chinese display label. Both return an empty string for any other code.
 */
package com.evnoto.violateregulations.util;

public class Constant {

    public static final String TASKCODE_KEY = "taskCode";
    public static final String CONFIG_SPLIT = "#";

    public static final String GLOBAL_SETTING = "global_setting";
    public static final String AUTOQUERY_SETTING = "autoquery_setting";
    public static final String AUTOLIMIT_SETTING = "autolimit_setting";


	//是否第一次打开详情界面
	public static final String OPENED_GUIDE_DETAIL_KEY = "isopenedguideatdetail";
	//是否第一次打开主窗口界面
	public static final String OPENED_GUIDE_HOME_KEY = "isopenedguideathome";
	
	/**
	 * 系统内部约定的事件id
	 *
	 */
	public static class EventId{
		/*启动程序*/
		public static final String APP_START = "appstart";
		/*退出程序*/
		public static final String APP_EXIT = "appexit";
		/*车辆管理*/
		public static final String CAR_MGR = "carmgr";
		/*打开菜单*/
		public static final String MENU_OPEN = "menuopen";
		/*用户点击复制支付宝账号*/
		public static final String CLICK_COPYALIPAY = "clickcopyalipay";
		/*用户点击打开作者支付宝按钮*/
		public static final String OPEN_PAYAUTHOR = "openpayauthor";
		/*注册用户*/
		public static final String CLICK_REGISTER = "clickregister";
		/*用户打开分享程序*/
		public static final String OPEN_SHARE = "openshare";
		/*打开应用推荐框*/
		public static final String OPEN_APPLIST = "openapplist";
		/*点击下部广告栏*/
		public static final String CLICK_MOGOBANNER = "clickmogobanner";

	}
	
	public static class OnlieParamName
	{
		/**
		 * Every key's value is the constant's name in lowercase; the EventId values follow the
		 * same form but also drop the underscores.
		 */
		public static final String ADBANNER_ENABLE = "adbanner_enable";
		
		public static final String WAPS_ENABLE = "waps_enable";
		
		public static final String ADMINI_ENABLE = "admini_enable";
		
		public static final String ADPOP_ENABLE = "adpop_enable";
		
		public static final String CHECKPOINT_ENABLE = "checkpoint_enable";
		
		public static final String ADMOGOBANNER_ENABLE = "admogobanner_enable";
	
		public static final String SOCIALSHARE_URL = "socialshare_url";
		
		public static final String SOCIALSHARE_TITLE = "socialshare_title";
		
		public static final String SOCIALSHARE_CONTENT = "socialshare_content";
		
		public static final String OFFER_TYPE = "offer_type";
	}
	
	public static class OffersType
	{
		public static final int APP  = 1;
		
		public static final int GAME = 2;
		
		public static final int ALL = 3;
	
		/**
		 * Codes 1 to 3 map to the three labels; 0, negatives and anything above 3 fall to default
		 * and give "".
		 */
		public static final String getName(int type)
		{
			String name = "";
			switch (type) {
			case OffersType.APP:
				name = "推荐软件列表积分墙";
				break;
			case OffersType.GAME:
				name = "推荐游戏列表积分墙";
				break;
			case OffersType.ALL:
				name = "综合积分墙";
				break;
			default:
				break;
			}
			
			return name;
		}
	
	}
	
	public static class TaskType
	{
		public static final int AUTOQUERY  = 1;
		
		public static final int AUTOLIMIT = 2;
	
		public static final String getName(long type)
		{
			String name = "";
			// The long is cast to int before matching, so values outside int range wrap:
			// 4294967297L casts to 1 and is named as AUTOQUERY.
			switch ((int)type) {
			case TaskType.AUTOQUERY:
				name = "自动违章查询";
				break;
			case TaskType.AUTOLIMIT:
				name = "自动限号提醒";
				break;
			default:
				break;
			}
			
			return name;
		}
	
	}
	
}
