package com.lidroid.xutils;

public final class R {

	public static final class anim {
		public static final int cycle_7 = 0x7f040000;
		public static final int fade_in_up_zoom = 0x7f040001;
		public static final int head_in = 0x7f040002;
		public static final int head_out = 0x7f040003;
		public static final int move_from_down = 0x7f040004;
		public static final int move_from_left = 0x7f040005;
		public static final int move_from_right = 0x7f040006;
		public static final int move_to_left = 0x7f040007;
		public static final int move_to_right = 0x7f040008;
		public static final int move_to_up = 0x7f040009;
		public static final int new_dync_in_from_right = 0x7f04000a;
		public static final int new_dync_out_to_left = 0x7f04000b;
		public static final int popup_enter = 0x7f04000c;
		public static final int popup_exit = 0x7f04000d;
		public static final int rotate = 0x7f04000e;
		public static final int shake = 0x7f04000f;
		public static final int shake_umeng_socialize_cycle_5 = 0x7f040010;
		public static final int shake_umeng_socialize_dlg_alpha = 0x7f040011;
		public static final int shake_umeng_socialize_dlg_scale = 0x7f040012;
		public static final int shake_umeng_socialize_edit_anim = 0x7f040013;
		public static final int shake_umeng_socialize_imageview_rotate = 0x7f040014;
		public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040015;
		public static final int umeng_socialize_fade_in = 0x7f040016;
		public static final int umeng_socialize_fade_out = 0x7f040017;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040018;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040019;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04001a;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04001b;
		public static final int zoomin = 0x7f04001c;
		public static final int zoomout = 0x7f04001d;
	}

	public static final class array {
		// 城市列表
		public static final int cityName = 0x7f0a0000;
		public static final int autoType = 0x7f0a0001;
		public static final int queryRepeatDay = 0x7f0a0002;
		public static final int limitNumber = 0x7f0a0003;
	}

	public static final class attr {
	}

	public static final class color {
		public static final int drakgreen = 0x7f070016;
		public static final int likelavender = 0x7f070011;
		public static final int likedodqerblue = 0x7f070010;
		public static final int liketan = 0x7f07000e;
		public static final int hit_color = 0x7f070017;
		/**
		 * 背景颜色
		 ***/
		public static final int background = 0x7f070015;
		/**
		 * 浅白色
		 **/
		public static final int ivory = 0x7f070019;
		/***
		 * 白色
		 **/
		public static final int white = 0x7f070018;
		/***
		 * 浅黄色
		 **/
		public static final int lightyellow = 0x7f07001a;
		/**
		 * 黄色
		 **/
		public static final int yellow = 0x7f07001b;
		public static final int snow = 0x7f07001c;
		/**
		 * 花白
		 **/
		public static final int floralwhite = 0x7f07001d;
		/**
		 * 淡黄色
		 **/
		public static final int lemonchiffon = 0x7f07001e;
		/**
		 * 谷丝
		 **/
		public static final int cornsilk = 0x7f07001f;
		/**
		 * 海贝
		 **/
		public static final int seashell = 0x7f070020;
		/**
		 * 淡紫红
		 **/
		public static final int lavenderblush = 0x7f070021;
		/**
		 * 番木瓜色
		 **/
		public static final int papayawhip = 0x7f070022;
		public static final int blanchedalmond = 0x7f070023;
		/**
		 * 淡玫瑰紫
		 **/
		public static final int mistyrose = 0x7f070024;
		/**
		 * 鹿皮鞋
		 **/
		public static final int moccasin = 0x7f070027;
		/**
		 * 纳瓦白
		 **/
		public static final int navajowhite = 0x7f070028;
		/**
		 * 桃肉色
		 **/
		public static final int peachpuff = 0x7f070029;
		/**
		 * 金
		 **/
		public static final int gold = 0x7f07002a;
		/**
		 * 粉红
		 */
		public static final int pink = 0x7f07002b;
		/**
		 * 浅粉红
		 */
		public static final int lightpink = 0x7f07002c;
		/**
		 * 橙色
		 */
		public static final int orange = 0x7f07002d;
		public static final int lightsalmon = 0x7f07002e;
		/**
		 * 深橙色
		 */
		public static final int darkorange = 0x7f07002f;
		/**
		 * 珊瑚
		 */
		public static final int coral = 0x7f070030;
		public static final int hotpink = 0x7f070031;
		/**
		 * 番茄
		 */
		public static final int tomato = 0x7f070032;
		/**
		 * 橙红色
		 */
		public static final int orangered = 0x7f070033;
		/**
		 * 深粉红色
		 */
		public static final int deeppink = 0x7f070034;
		/**
		 * 洋红
		 */
		public static final int fuchsia = 0x7f070035;
		/**
		 * 灯笼海棠(紫红色)
		 */
		public static final int magenta = 0x7f070036;
		/**
		 * 红色
		 */
		public static final int red = 0x7f070037;
		/**
		 * 老花色
		 */
		public static final int oldlace = 0x7f070038;
		/**
		 * 淡黄
		 */
		public static final int lightgoldenrodyellow = 0x7f070039;
		public static final int linen = 0x7f07003a;
		public static final int antiquewhite = 0x7f07003b;
		public static final int salmon = 0x7f07003c;
		public static final int ghostwhite = 0x7f07003d;
		public static final int mintcream = 0x7f07003e;
		public static final int whitesmoke = 0x7f07003f;
		/**
		 * 米色(浅褐色)
		 */
		public static final int beige = 0x7f070040;
		public static final int wheat = 0x7f070041;
		/**
		 * 沙褐
		 */
		public static final int sandybrown = 0x7f070042;
		/**
		 * 浅蓝色
		 */
		public static final int azure = 0x7f070043;
		public static final int honeydew = 0x7f070044;
		/**
		 * 浅蓝色
		 */
		public static final int aliceblue = 0x7f070045;
		/***
		 * 卡其色
		 */
		public static final int khaki = 0x7f070046;
		/**
		 * 淡金菊色
		 */
		public static final int palegoldenrod = 0x7f070048;
		/**
		 * 浅红色(浅珊瑚红)
		 */
		public static final int lightcoral = 0x7f070047;
		public static final int violet = 0x7f070049;
		public static final int darksalmon = 0x7f07004a;
		public static final int lavender = 0x7f07004b;
		public static final int lightcyan = 0x7f07004c;
		public static final int burlywood = 0x7f07004d;
		/**
		 * 梅红(浅李紫)
		 */
		public static final int plum = 0x7f07004e;
		public static final int gainsboro = 0x7f07004f;
		/**
		 * 猩红
		 */
		public static final int crimson = 0x7f070050;
		public static final int palevioletred = 0x7f070051;
		public static final int goldenrod = 0x7f070052;
		public static final int orchid = 0x7f070053;
		/**
		 * 浅蓟色
		 */
		public static final int thistle = 0x7f070054;
		/**
		 * 浅灰色
		 */
		public static final int lightgray = 0x7f070055;
		/**
		 * 棕色
		 */
		public static final int tan = 0x7f070056;
		public static final int chocolate = 0x7f070057;
		/**
		 * 秘鲁色
		 */
		public static final int peru = 0x7f070058;
		/**
		 * 印第安红
		 */
		public static final int indianred = 0x7f070059;
		public static final int mediumvioletred = 0x7f07005a;
		/**
		 * 银色
		 */
		public static final int silver = 0x7f07005b;
		public static final int darkkhaki = 0x7f07005c;
		/**
		 * 黄绿色
		 */
		public static final int greenyellow = 0x7f070064;
		public static final int mediumorchid = 0x7f07005e;
		public static final int rosybrown = 0x7f07005d;
		public static final int darkgoldenrod = 0x7f07005f;
		/**
		 * 火砖色
		 */
		public static final int firebrick = 0x7f070060;
		public static final int powderblue = 0x7f070061;
		public static final int lightsteelblue = 0x7f070062;
		public static final int paleturquoise = 0x7f070063;
		public static final int lightblue = 0x7f070065;
		/**
		 * 绿蓝色
		 */
		public static final int teal = 0x7f07009c;
		/**
		 * 深灰色
		 */
		public static final int darkgray = 0x7f070066;
		public static final int darkorchid = 0x7f070069;
		/**
		 * 蓝紫色
		 */
		public static final int blueviolet = 0x7f070072;
		public static final int brown = 0x7f070067;
		/**
		 * 深红色
		 */
		public static final int darkred = 0x7f070071;
		/**
		 * 深紫罗兰色
		 */
		public static final int darkviolet = 0x7f07006b;
		public static final int mediumpurple = 0x7f07006c;
		public static final int palegreen = 0x7f07006a;
		public static final int darkseagreen = 0x7f07006e;
		public static final int lightgreen = 0x7f07006d;
		/**
		 * 鞍褐色
		 */
		public static final int saddlebrown = 0x7f07006f;
		public static final int darkmagenta = 0x7f070070;
		public static final int darkcyan = 0x7f07009b;
		public static final int sienna = 0x7f070068;
		public static final int lightslategray = 0x7f07007d;
		public static final int slategray = 0x7f07007e;
		public static final int mediumslateblue = 0x7f07007c;
		/**
		 * 暗灰
		 */
		public static final int dimgray = 0x7f070081;
		public static final int aquamarine = 0x7f070079;
		public static final int cadetblue = 0x7f070084;
		public static final int cornflowerblue = 0x7f070083;
		public static final int chartreuse = 0x7f07007a;
		public static final int olivedrab = 0x7f07007f;
		public static final int slateblue = 0x7f070080;
		public static final int mediumaquamarine = 0x7f070082;
		public static final int mediumblue = 0x7f0700a0;
		public static final int lightseagreen = 0x7f070091;
		public static final int darkslateblue = 0x7f070088;
		/**
		 * 皇家蓝
		 */
		public static final int royalblue = 0x7f07008a;
		/**
		 * 钢兰
		 */
		public static final int steelblue = 0x7f070089;
		public static final int mediumturquoise = 0x7f070087;
		public static final int darkslategray = 0x7f07008e;
		/**
		 * 浓蓝绿色
		 */
		public static final int darkturquoise = 0x7f070099;
		/**
		 * 深天蓝
		 */
		public static final int deepskyblue = 0x7f07009a;
		/**
		 * 水青色
		 */
		public static final int aqua = 0x7f070094;
		/**
		 * 中等春绿色
		 */
		public static final int mediumspringgreen = 0x7f070098;
		/**
		 * 酸橙色
		 */
		public static final int lime = 0x7f070097;
		/**
		 * 春绿色
		 */
		public static final int springgreen = 0x7f070096;
		public static final int cyan = 0x7f070095;
		public static final int dodgerblue = 0x7f070092;
		public static final int midnightblue = 0x7f070093;
		/**
		 * 浅天蓝色
		 */
		public static final int lightskyblue = 0x7f070073;
		public static final int skyblue = 0x7f070074;
		/**
		 * 灰色
		 */
		public static final int gray = 0x7f070075;
		/**
		 * 橄榄
		 */
		public static final int olive = 0x7f070076;
		/**
		 * 紫色
		 */
		public static final int purple = 0x7f070077;
		/**
		 * 栗，栗色
		 */
		public static final int maroon = 0x7f070078;
		public static final int lawngreen = 0x7f07007b;
		public static final int darkolivegreen = 0x7f070085;
		public static final int mediumseagreen = 0x7f07008c;
		public static final int limegreen = 0x7f07008d;
		public static final int palegreen2 = 0x7f0700a5;
		/**
		 * 透明背景
		 */
		public static final int transparent_background = 0x7f0700a6;
		public static final int global_bg = 0x7f07000d;
		/**
		 * 表单边框
		 **/
		public static final int forminput_stroke = 0x7f070013;
		public static final int forminput_gradient = 0x7f070012;
		public static final int lightergray = 0x7f070014;
		public static final int actionbar_bg = 0x7f07000f;
		// umeng
		public static final int umeng_socialize_comments_bg = 0x7f070000;
		public static final int umeng_socialize_color_group = 0x7f070001;
		public static final int umeng_socialize_list_item_textcolor = 0x7f070002;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f070003;
		public static final int umeng_socialize_divider = 0x7f070004;
		public static final int umeng_socialize_text_time = 0x7f070005;
		public static final int umeng_socialize_text_title = 0x7f070006;
		public static final int umeng_socialize_text_friends_list = 0x7f070007;
		public static final int umeng_socialize_text_share_content = 0x7f070008;
		public static final int umeng_socialize_ucenter_bg = 0x7f070009;
		public static final int umeng_socialize_text_ucenter = 0x7f07000a;
		public static final int umeng_socialize_edit_bg = 0x7f07000b;
		public static final int umeng_socialize_grid_divider_line = 0x7f07000c;
		public static final int text_color = 0x7f070025;
		public static final int bisque = 0x7f070026;
		public static final int indigo = 0x7f070086;
		public static final int turquoise = 0x7f07008b;
		public static final int seagreen = 0x7f07008f;
		public static final int forestgreen = 0x7f070090;
		public static final int green = 0x7f07009d;
		public static final int darkgreen = 0x7f07009e;
		public static final int blue = 0x7f07009f;
		public static final int darkblue = 0x7f0700a1;
		public static final int navy = 0x7f0700a2;
		public static final int black = 0x7f0700a3;
		public static final int lightbluegreen = 0x7f0700a4;

	}

	public static final class dimen {
		public static final int cell_width = 0x7f090007;
		public static final int cell_heigh = 0x7f090008;
		public static final int cell_margin_top = 0x7f090009;
		public static final int cell_margin_left = 0x7f09000a;
		public static final int cell_text_size = 0x7f09000b;
		public static final int alphabet_size = 0x7f090000;
		public static final int umeng_socialize_pad_window_height = 0x7f090001;
		public static final int umeng_socialize_pad_window_width = 0x7f090002;
		public static final int activity_horizontal_margin = 0x7f090003;
		public static final int activity_vertical_margin = 0x7f090004;
		/***
		 * 顶部ActionBar高度
		 **/
		public static final int actionbar_height = 0x7f09000c;
		public static final int forminput_margin_left = 0x7f09000d;
		public static final int forminput_margin_right=0x7f09000f;
		/**表单上边距**/
		public static final int forminput_margin_top=0x7f09000e;
		/**表单下边距**/
		public static final int forminput_margin_bottom=0x7f090010;
		/**表单左内边距**/
		public static final int forminput_padding_left=0x7f090011;
		/**表单上内边距**/
		public static final int forminput_padding_top=0x7f090012;
		/**表内右内边距**/
		public static final int forminput_padding_right=0x7f090013;
		/**表单下内边距**/
		public static final int forminput_padding_bottom=0x7f090014;
		/**表单框表圆角弧度**/
		public static final int forminput_cornersradius=0x7f090015;
		/**表单描边大小**/
		public static final int forminput_strokewidth=0x7f090016;
		/**表单高度**/
		public static final int forminput_height=0x7f090017;
		public static final int home_weather_layout_height=0x7f090018;
		/** 车辆列表图片宽度 **/
		public static final int home_list_carbrand_width = 0x7f090019;
		/** 车辆列表图片高度 **/		
		public static final int home_list_carbrand_height = 0x7f09001a;
		/** 车辆列表违章数量标记图片宽度 **/
		public static final int home_list_violatenumimage_width = 0x7f09001b;
		/** 车辆列表违章数量标记图片高度 **/		
		public static final int home_list_violatenumimage_height = 0x7f09001c;
		/** 车辆列表图片宽度 **/
		public static final int carsmgr_list_caricon_width = 0x7f09001d;
		/** 车辆列表图片高度 **/		
		public static final int carsmgr_list_caricon_height = 0x7f09001e;
		public static final int week_left_margin=0x7f090006;
		/**一周顶部空距**/
		public static final int week_top_margin=0x7f090005;


	}

	public static final class drawable {
		public static final int formbutton_bgimage_on = 0x7f02001a;
		public static final int formbutton_bgimage = 0x7f020019;
		public static final int formbutton_bgimage_selector = 0x7f02001b;
		public static final int formbutton_shape_selector = 0x7f02001c;
		public static final int actionbar_button_bg_default = 0x7f020000;
		public static final int actionbar_button_bg_focused = 0x7f020001;
		public static final int actionbar_button_bg_pressed = 0x7f020002;
		public static final int actionbar_button_bg_selector = 0x7f020003;
		public static final int actionbar_icon_addcar = 0x7f020004;
		public static final int actionbar_icon_menu = 0x7f020005;
		public static final int actionbar_icon_menu_on = 0x7f020006;
		public static final int actionbar_icon_return = 0x7f020007;
		public static final int actionbar_menu_selector = 0x7f020008;
		public static final int carmgr_delbtn_selector = 0x7f020009;
		public static final int carmgr_editbtn_selector = 0x7f02000a;
		public static final int carmgr_icon_car = 0x7f02000b;
		public static final int carmgr_icon_defaultcar = 0x7f02000c;
		public static final int carmgr_icon_del = 0x7f02000d;
		public static final int carmgr_icon_del_pressed = 0x7f02000e;
		public static final int carmgr_icon_edit = 0x7f02000f;
		public static final int carmgr_icon_edit_pressed = 0x7f020010;
		public static final int checbox_off = 0x7f020011;
		public static final int checbox_off_pressed = 0x7f020012;
		public static final int checbox_off_selected = 0x7f020013;
		public static final int checbox_on = 0x7f020014;
		public static final int checbox_on_pressed = 0x7f020015;
		public static final int checbox_on_selected = 0x7f020016;
		public static final int checbox_selector = 0x7f020017;
		public static final int dash_line_selector = 0x7f020018;
		public static final int forminput_bg_bottom = 0x7f02001d;
		public static final int forminput_bg_center = 0x7f02001e;
		public static final int forminput_bg_single = 0x7f02001f;
		public static final int forminput_bg_top = 0x7f020020;
		public static final int frame = 0x7f020021;
		public static final int gasmachine = 0x7f020022;
		public static final int guide_button1 = 0x7f020023;
		public static final int guide_button2 = 0x7f020024;
		public static final int guide_pullrefresh = 0x7f020025;
		public static final int guide_slideopenmenu = 0x7f020026;
		public static final int home_addcar = 0x7f020027;
		public static final int home_detailflag = 0x7f020028;
		public static final int hyperlink_selector = 0x7f020029;
		public static final int ic_launcher = 0x7f02002a;
		public static final int icon_notebook = 0x7f02002b;
		public static final int icon_paperclip2 = 0x7f02002c;
		public static final int icon_refresh = 0x7f02002d;
		public static final int icon_todetail = 0x7f02002e;
		public static final int info = 0x7f02002f;
		public static final int list_divider = 0x7f020030;
		public static final int listview_liner = 0x7f020031;
		public static final int logo136 = 0x7f020032;
		public static final int logo90 = 0x7f020033;
		public static final int logocorner136 = 0x7f020034;
		public static final int logocorner90 = 0x7f020035;
		public static final int menu_background_large = 0x7f020036;
		public static final int menu_icon__share = 0x7f020037;
		public static final int menu_icon_about = 0x7f020038;
		public static final int menu_icon_applist = 0x7f020039;
		public static final int menu_icon_canlender = 0x7f02003a;
		public static final int menu_icon_carmgr = 0x7f02003b;
		public static final int menu_icon_gastank = 0x7f02003c;
		public static final int menu_icon_home = 0x7f02003d;
		public static final int menu_icon_question = 0x7f02003e;
		public static final int menu_icon_search = 0x7f02003f;
		public static final int mumayi = 0x7f020040;
		public static final int ofm_blacklist_icon = 0x7f020041;
		public static final int ofm_card_icon = 0x7f020042;
		public static final int progress_thumb_off = 0x7f020043;
		public static final int progress_thumb_off_selector = 0x7f020044;
		public static final int progress_thumb_on = 0x7f020045;
		public static final int progress_thumb_on_selector = 0x7f020046;
		public static final int progress_thumb_pressed = 0x7f020047;
		public static final int pulltorefresh_arrow = 0x7f020048;
		public static final int reader_item_divider = 0x7f020049;
		public static final int shadow = 0x7f02004a;
		public static final int shake_umeng_socialize_close = 0x7f02004b;
		public static final int shake_umeng_socialize_close_button_style = 0x7f02004c;
		public static final int shake_umeng_socialize_close_pressed = 0x7f02004d;
		public static final int shake_umeng_socialize_edittext_corner = 0x7f02004e;
		public static final int shake_umeng_socialize_imgview_border = 0x7f02004f;
		public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f020050;
		public static final int shake_umeng_socialize_shake_layout_corner = 0x7f020051;
		public static final int shake_umeng_socialize_share_btn_style = 0x7f020052;
		public static final int skoda = 0x7f020053;
		public static final int splash_appname = 0x7f020054;
		public static final int splash_appname2 = 0x7f020055;
		public static final int splash_smalltitle = 0x7f020056;
		public static final int tabtitle_bg_select = 0x7f020057;
		public static final int tabtitle_bg_selector = 0x7f020058;
		public static final int tabtitle_bg_unselect = 0x7f020059;
		public static final int toggle_bg_off = 0x7f02005a;
		public static final int toggle_bg_on = 0x7f02005b;
		public static final int toggle_selector = 0x7f02005c;
		public static final int togglebutton_bg = 0x7f02005d;
		public static final int togglebutton_off = 0x7f02005e;
		public static final int togglebutton_on = 0x7f02005f;
		public static final int umeng_common_gradient_green = 0x7f020060;
		public static final int umeng_common_gradient_orange = 0x7f020061;
		public static final int umeng_common_gradient_red = 0x7f020062;
		public static final int umeng_socialize_action_back = 0x7f020063;
		public static final int umeng_socialize_action_back_normal = 0x7f020064;
		public static final int umeng_socialize_action_back_selected = 0x7f020065;
		public static final int umeng_socialize_action_like = 0x7f020066;
		public static final int umeng_socialize_action_personal_icon = 0x7f020067;
		public static final int umeng_socialize_action_personal_normal = 0x7f020068;
		public static final int umeng_socialize_action_personal_selected = 0x7f020069;
		public static final int umeng_socialize_action_share_icon = 0x7f02006a;
		public static final int umeng_socialize_action_share_normal = 0x7f02006b;
		public static final int umeng_socialize_action_share_selected = 0x7f02006c;
		public static final int umeng_socialize_action_unlike = 0x7f02006d;
		public static final int umeng_socialize_actionbar_bg = 0x7f02006e;
		public static final int umeng_socialize_at_button = 0x7f02006f;
		public static final int umeng_socialize_at_normal = 0x7f020070;
		public static final int umeng_socialize_at_selected = 0x7f020071;
		public static final int umeng_socialize_bind_bg = 0x7f020072;
		public static final int umeng_socialize_button_blue = 0x7f020073;
		public static final int umeng_socialize_button_grey = 0x7f020074;
		public static final int umeng_socialize_button_grey_blue = 0x7f020075;
		public static final int umeng_socialize_button_login = 0x7f020076;
		public static final int umeng_socialize_button_login_normal = 0x7f020077;
		public static final int umeng_socialize_button_login_pressed = 0x7f020078;
		public static final int umeng_socialize_button_red = 0x7f020079;
		public static final int umeng_socialize_button_red_blue = 0x7f02007a;
		public static final int umeng_socialize_button_white = 0x7f02007b;
		public static final int umeng_socialize_button_white_blue = 0x7f02007c;
		public static final int umeng_socialize_checked = 0x7f02007d;
		public static final int umeng_socialize_comment_bg = 0x7f02007e;
		public static final int umeng_socialize_comment_icon = 0x7f02007f;
		public static final int umeng_socialize_comment_item_bg_shape = 0x7f020080;
		public static final int umeng_socialize_comment_normal = 0x7f020081;
		public static final int umeng_socialize_comment_selected = 0x7f020082;
		public static final int umeng_socialize_commnet_header_bg = 0x7f020083;
		public static final int umeng_socialize_default_avatar = 0x7f020084;
		public static final int umeng_socialize_divider_line = 0x7f020085;
		public static final int umeng_socialize_douban_off = 0x7f020086;
		public static final int umeng_socialize_douban_on = 0x7f020087;
		public static final int umeng_socialize_evernote = 0x7f020088;
		public static final int umeng_socialize_evernote_gray = 0x7f020089;
		public static final int umeng_socialize_facebook = 0x7f02008a;
		public static final int umeng_socialize_facebook_close = 0x7f02008b;
		public static final int umeng_socialize_facebook_off = 0x7f02008c;
		public static final int umeng_socialize_fetch_image = 0x7f02008d;
		public static final int umeng_socialize_fetch_location_disabled = 0x7f02008e;
		public static final int umeng_socialize_follow_check = 0x7f02008f;
		public static final int umeng_socialize_follow_off = 0x7f020090;
		public static final int umeng_socialize_follow_on = 0x7f020091;
		public static final int umeng_socialize_gmail_off = 0x7f020092;
		public static final int umeng_socialize_gmail_on = 0x7f020093;
		public static final int umeng_socialize_google = 0x7f020094;
		public static final int umeng_socialize_instagram_off = 0x7f020095;
		public static final int umeng_socialize_instagram_on = 0x7f020096;
		public static final int umeng_socialize_laiwang = 0x7f020097;
		public static final int umeng_socialize_laiwang_dynamic = 0x7f020098;
		public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020099;
		public static final int umeng_socialize_laiwang_gray = 0x7f02009a;
		public static final int umeng_socialize_light_bar_bg = 0x7f02009b;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f02009c;
		public static final int umeng_socialize_linkedin = 0x7f02009d;
		public static final int umeng_socialize_linkedin_gray = 0x7f02009e;
		public static final int umeng_socialize_location_grey = 0x7f02009f;
		public static final int umeng_socialize_location_ic = 0x7f0200a0;
		public static final int umeng_socialize_location_mark = 0x7f0200a1;
		public static final int umeng_socialize_location_off = 0x7f0200a2;
		public static final int umeng_socialize_location_on = 0x7f0200a3;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0200a4;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200a5;
		public static final int umeng_socialize_oauth_check = 0x7f0200a6;
		public static final int umeng_socialize_oauth_check_off = 0x7f0200a7;
		public static final int umeng_socialize_oauth_check_on = 0x7f0200a8;
		public static final int umeng_socialize_pinterest = 0x7f0200a9;
		public static final int umeng_socialize_pinterest_gray = 0x7f0200aa;
		public static final int umeng_socialize_pocket = 0x7f0200ab;
		public static final int umeng_socialize_pocket_gray = 0x7f0200ac;
		public static final int umeng_socialize_pulltorefresh_arrow = 0x7f0200ad;
		public static final int umeng_socialize_pv = 0x7f0200ae;
		public static final int umeng_socialize_qq_off = 0x7f0200af;
		public static final int umeng_socialize_qq_on = 0x7f0200b0;
		public static final int umeng_socialize_qzone_off = 0x7f0200b1;
		public static final int umeng_socialize_qzone_on = 0x7f0200b2;
		public static final int umeng_socialize_refersh = 0x7f0200b3;
		public static final int umeng_socialize_renren_off = 0x7f0200b4;
		public static final int umeng_socialize_renren_on = 0x7f0200b5;
		public static final int umeng_socialize_search_icon = 0x7f0200b6;
		public static final int umeng_socialize_shape_solid_black = 0x7f0200b7;
		public static final int umeng_socialize_shape_solid_grey = 0x7f0200b8;
		public static final int umeng_socialize_share_music = 0x7f0200b9;
		public static final int umeng_socialize_share_pic = 0x7f0200ba;
		public static final int umeng_socialize_share_to_button = 0x7f0200bb;
		public static final int umeng_socialize_share_transparent_corner = 0x7f0200bc;
		public static final int umeng_socialize_share_video = 0x7f0200bd;
		public static final int umeng_socialize_shareboard_item_background = 0x7f0200be;
		public static final int umeng_socialize_sidebar_normal = 0x7f0200bf;
		public static final int umeng_socialize_sidebar_selected = 0x7f0200c0;
		public static final int umeng_socialize_sidebar_selector = 0x7f0200c1;
		public static final int umeng_socialize_sina_off = 0x7f0200c2;
		public static final int umeng_socialize_sina_on = 0x7f0200c3;
		public static final int umeng_socialize_sms_off = 0x7f0200c4;
		public static final int umeng_socialize_sms_on = 0x7f0200c5;
		public static final int umeng_socialize_switchimage_choose = 0x7f0200c6;
		public static final int umeng_socialize_switchimage_unchoose = 0x7f0200c7;
		public static final int umeng_socialize_title_back_bt = 0x7f0200c8;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f0200c9;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f0200ca;
		public static final int umeng_socialize_title_right_bt = 0x7f0200cb;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f0200cc;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f0200cd;
		public static final int umeng_socialize_title_tab_button_left = 0x7f0200ce;
		public static final int umeng_socialize_title_tab_button_right = 0x7f0200cf;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f0200d0;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f0200d1;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f0200d2;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f0200d3;
		public static final int umeng_socialize_twitter = 0x7f0200d4;
		public static final int umeng_socialize_tx_off = 0x7f0200d5;
		public static final int umeng_socialize_tx_on = 0x7f0200d6;
		public static final int umeng_socialize_wechat = 0x7f0200d7;
		public static final int umeng_socialize_wechat_gray = 0x7f0200d8;
		public static final int umeng_socialize_window_shadow_pad = 0x7f0200d9;
		public static final int umeng_socialize_wxcircle = 0x7f0200da;
		public static final int umeng_socialize_wxcircle_gray = 0x7f0200db;
		public static final int umeng_socialize_x_button = 0x7f0200dc;
		public static final int umeng_socialize_yixin = 0x7f0200dd;
		public static final int umeng_socialize_yixin_circle = 0x7f0200de;
		public static final int umeng_socialize_yixin_circle_gray = 0x7f0200df;
		public static final int umeng_socialize_yixin_gray = 0x7f0200e0;
		public static final int umeng_socialize_ynote = 0x7f0200e1;
		public static final int umeng_socialize_ynote_gray = 0x7f0200e2;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200e3;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f0200e4;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200e5;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200e6;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f0200e7;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200e8;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f0200e9;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f0200ea;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f0200eb;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f0200ec;
		public static final int umeng_update_button_check_selector = 0x7f0200ed;
		public static final int umeng_update_button_close_bg_selector = 0x7f0200ee;
		public static final int umeng_update_button_ok_bg_focused = 0x7f0200ef;
		public static final int umeng_update_button_ok_bg_normal = 0x7f0200f0;
		public static final int umeng_update_button_ok_bg_selector = 0x7f0200f1;
		public static final int umeng_update_button_ok_bg_tap = 0x7f0200f2;
		public static final int umeng_update_close_bg_normal = 0x7f0200f3;
		public static final int umeng_update_close_bg_tap = 0x7f0200f4;
		public static final int umeng_update_dialog_bg = 0x7f0200f5;
		public static final int umeng_update_title_bg = 0x7f0200f6;
		public static final int umeng_update_wifi_disable = 0x7f0200f7;
		public static final int weatherbg = 0x7f0200f8;
		public static final int weatherunknow = 0x7f0200f9;
	}

	public static final class id {
		public static final int main_fragment = 0x7f0b006b;
		public static final int toggleButton_QueryDetail = 0x7f0b001a;
		public static final int listViewQuestion = 0x7f0b00a1;
		public static final int carsMgrListView = 0x7f0b008c;
		public static final int imageView1 = 0x7f0b0090;
		public static final int province = 0x7f0b00a8;
		/**
		 * 车辆管理界面，车牌号码
		 */
		public static final int vehicleNo = 0x7f0b00a9;
		/** 车辆标注信息 **/
		public static final int carRemarks = 0x7f0b00aa;
		/**编辑车辆按钮**/
		public static final int carEditBtn=0x7f0b00ac;
		/**删除车辆**/
		public static final int carDelBtn = 0x7f0b00ad;
		/**车辆之间分隔符**/
		public static final int divierLineImageView=0x7f0b00ae;
		public static final int textContent = 0x7f0b00bf;
		public static final int title = 0x7f0b0103;
		public static final int section = 0x7f0b0102;
		public static final int slideBar = 0x7f0b0107;
		public static final int search_text = 0x7f0b0105;

		public static final int carMgrBrandImage = 0x7f0b00a7;
		/**车辆品牌列表**/
		public static final int carBrandsSelectorListView=0x7f0b0039;
		/**车辆品牌logo**/
		public static final int carBrandsSelectorBrandLogo=0x7f0b00a2;
		/**车辆品牌名称**/
		public static final int carBrandsSelectorBrandName=0x7f0b00a3;
		public static final int queryDate = 0x7f0b00af;
		/** 车辆管理界面，违章数量  **/
		public static final int violateNumTextView = 0x7f0b00b0;
		/** 车辆管理界面，违章数量标记图标 **/
		public static final int violateNumImageView = 0x7f0b00b2;
		/** 车辆管理界面，产看违章详细箭头图标 **/
		public static final int hasDetailImageView = 0x7f0b00b3;
		/**
		 * 车辆管理界面，转到车辆详情箭头
		 */
		public static final int toDetailImageView = 0x7f0b00b4;
		public static final int addressLinearLayout = 0x7f0b00b5;
		public static final int fieldNameAddress = 0x7f0b00b6;
		public static final int violateAddress = 0x7f0b00b7;
		public static final int violateAction = 0x7f0b00ba;
		public static final int fieldNameAction = 0x7f0b00b9;
		public static final int timeLinearLayout = 0x7f0b00bb;
		public static final int fieldNameTime = 0x7f0b00bc;
		public static final int violateTime = 0x7f0b00bd;
		public static final int progressBar1 = 0x7f0b00be;
		/**
		 * 刷新控件
		 */
		public static final int pull_to_refresh_head = 0x7f0b00c0;
		public static final int arrow = 0x7f0b00c1;
		public static final int description = 0x7f0b00c3;
		public static final int updated_at = 0x7f0b00c4;
		public static final int progress_bar = 0x7f0b00c2;
		public static final int iv_icon = 0x7f0b00cb;
		public static final int tv_title = 0x7f0b00cc;
		public static final int iv_background=0x7f0b00c5;
		public static final int layout_left_menu = 0x7f0b00c8;
		public static final int sv_left_menu = 0x7f0b00c7;
		/**图片阴影**/
		public static final int iv_shadow=0x7f0b00c6;
		public static final int layout_right_menu = 0x7f0b00ca;
		public static final int sv_right_menu = 0x7f0b00c9;
		/**屏幕截图**/
		public static final int screen_snapshot_imageview = 0x7f0b00cd;
		public static final int toolbar_layout = 0x7f0b00cf;
		public static final int half_textview=0x7f0b00d0;
		public static final int actionLinearLayout=0x7f0b00b8;
		public static final int ignored_view = 0x7f0b0097;
		public static final int pull_to_refresh_image=0x7f0b014b;
		public static final int pull_to_refresh_text=0x7f0b014c;
		
		public static final int umeng_socialize_share_at=0x7f0b0143;
		public static final int umeng_socialize_share_location=0x7f0b0142;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f0b0146;
		public static final int umeng_socialize_share_previewImg_remove=0x7f0b0145;
		public static final int umeng_socialize_share_previewImg=0x7f0b0144;
		public static final int umeng_socialize_share_bottom_area=0x7f0b0140;
		public static final int umeng_socialize_share_root=0x7f0b013e;
		public static final int umeng_socialize_share_titlebar=0x7f0b013f;
		public static final int umeng_socialize_share_edittext=0x7f0b0147;
		public static final int umeng_socialize_share_word_num=0x7f0b0148;
		public static final int umeng_socialize_post_fetch_image=0x7f0b0149;
		public static final int umeng_socialize_shareboard_image=0x7f0b014e;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f0b014f;
		public static final int umeng_socialize_spinner_img=0x7f0b0150;
		public static final int umeng_socialize_spinner_txt=0x7f0b0151;
		public static final int umeng_socialize_title_bar_leftBt=0x7f0b0152;
		public static final int umeng_socialize_title_middle_left=0x7f0b0155;
		public static final int umeng_socialize_title_middle_right=0x7f0b0156;
		public static final int umeng_socialize_title_bar_rightBt=0x7f0b0157;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0b0158;
		public static final int umeng_socialize_load_error=0x7f0b0159;
		public static final int umeng_socialize_ucenter_info=0x7f0b015a;
		public static final int umeng_socialize_share_config_area=0x7f0b0163;
		public static final int umeng_socialize_share_area=0x7f0b0161;
		public static final int umeng_socialize_loginButton=0x7f0b015f;
		public static final int umeng_socialize_login_switch=0x7f0b015e;
		public static final int umeng_socialize_loginNm=0x7f0b015d;
		public static final int umeng_socialize_title_tv=0x7f0b015c;
		public static final int umeng_socialize_loginAddr=0x7f0b0160;
		public static final int umeng_socialize_msg=0x7f0b0165;
		public static final int umeng_socialize_ic=0x7f0b015b;
		public static final int umeng_socialize_icon=0x7f0b0164;
		public static final int umeng_socialize_toggle=0x7f0b0166;
		public static final int umeng_socialize_divider=0x7f0b0167;
		public static final int umeng_update_wifi_indicator=0x7f0b0168;
		public static final int umeng_update_id_check=0x7f0b016b;
		public static final int umeng_update_id_ok=0x7f0b016c;
		public static final int umeng_update_id_cancel=0x7f0b016d;
		public static final int umeng_update_id_ignore=0x7f0b016e;
		public static final int umeng_update_id_close=0x7f0b0169;
		public static final int umeng_update_content=0x7f0b016a;

		public static final int contentBtnLayout = 0x7f0b00d2;
		public static final int cancelBtn = 0x7f0b00d3;
		public static final int contentEdit = 0x7f0b00da;
		public static final int sendBtn = 0x7f0b00d9;
		public static final int contentLayout = 0x7f0b00d1;

		public static final int platform_btn1 = 0x7f0b00d4;
		public static final int platform_btn2 = 0x7f0b00d5;
		public static final int platform_btn3 = 0x7f0b00d6;
		public static final int platform_btn4 = 0x7f0b00d7;
		public static final int platform_btn5 = 0x7f0b00d8;
		public static final int umeng_socialize_post_comment_location = 0x7f0b0135;

		/** 车辆管理界面查询详情按钮*/
		public static final int imageButton_QueryDetail = 0x7f0b001b;
		public static final int autotype_relativeLayout = 0x7f0b001c;
		/***
		 * 车辆品牌条目
		 **/
		public static final int carbrandsEditText=0x7f0b0017;
		public static final int carbrandsTextView=0x7f0b0016;
		public static final int carbrands_relativeLayout=0x7f0b0015;

		public static final int scroll_linearLayout=0x7f0b0014;
		
		public static final int scrshot_previewImg = 0x7f0b00ce;

		public static final int ScrollViewAddCar=0x7f0b0013;
		public static final int citySpinner=0x7f0b0021;
		public static final int autoNumberPlatesTextView=0x7f0b0020;
		public static final int autoNumberPlatesEditText=0x7f0b0022;
		public static final int inputTipTextview=0x7f0b0033;
		public static final int fragment_main_actionbar_layout=0x7f0b006a;
		public static final int pushUserToRegisterTextview=0x7f0b0037;
		public static final int notice_relativeLayout=0x7f0b0036;
		public static final int username_relativeLayout=0x7f0b0023;
		public static final int usernameTextview=0x7f0b0024;
		public static final int usernameEditText=0x7f0b0025;
		public static final int password_relativeLayout=0x7f0b0026;
		public static final int passwordTextview=0x7f0b0027;
		public static final int passwordEditText=0x7f0b0028;
		
		public static final int autoQueryCheckBox=0x7f0b002b;
		public static final int autoQueryTextview=0x7f0b002a;
		public static final int autolimitsetting_linearLayout=0x7f0b003f;
		public static final int remarks_relativeLayout=0x7f0b002f;
		public static final int remarksTextview=0x7f0b0030;
		public static final int remarksEditText=0x7f0b0031;
		public static final int autoLimitCheckBox=0x7f0b002e;
		public static final int autoLimitTextview=0x7f0b002d;
		public static final int autoquery_relativeLayout=0x7f0b0029;
		public static final int autolimit_relativeLayout=0x7f0b002c;
		public static final int checkbox_relativeLayout=0x7f0b0032;
		public static final int autoquery_repeattip=0x7f0b0053;
		public static final int autolimit_grouptip=0x7f0b0044;
		

		public static final int submitButton_relativeLayout=0x7f0b0034;
		public static final int saveCarInfoButton=0x7f0b0035;
		public static final int carEditBtnsLinearLayout=0x7f0b00ab;
		public static final int autoquerysetting_linearLayout=0x7f0b004e;
		public static final int carviolateinfoLinearLayout=0x7f0b0063;	
		public static final int violateDetailListView=0x7f0b0067;
		public static final int refreshDetailDataImageButton=0x7f0b0069;
		public static final int violateDetailEmptyList=0x7f0b0068;
		public static final int info1=0x7f0b006e;
		public static final int info2=0x7f0b006f;
		public static final int violatedetail_carinfo_RelativeLayout=0x7f0b0061;
		public static final int dayPicture=0x7f0b0074;
		public static final int nightPicture=0x7f0b0075;
		
		public static final int autolimitswitch_relativeLayout=0x7f0b003c;
		public static final int autolimit_switch=0x7f0b003e;
		public static final int autolimit_switchtip=0x7f0b003d;
		public static final int ScrollView1 = 0x7f0b0098;
		public static final int ScrollViewPayAuthor = 0x7f0b0005;
		public static final int aboutDisclaimer_relativeLayout = 0x7f0b0086;
		public static final int aboutFeedback_relativeLayout = 0x7f0b0085;
		public static final int aboutListItem_linearLayout = 0x7f0b0082;
		public static final int aboutPayAuthor_relativeLayout = 0x7f0b0084;
		public static final int aboutQrcodeitem_relativeLayout = 0x7f0b0083;
		public static final int actionbar_functionname = 0x7f0b0072;
		public static final int actionbar_leftmenu = 0x7f0b0071;
		public static final int actionbar_rightmenu = 0x7f0b0073;
		public static final int activity_addcar_actionbar_layout = 0x7f0b0011;
		public static final int activity_carbrandsselector_actionbar_layout = 0x7f0b0038;
		public static final int activity_disclaimer_actionbar_layout = 0x7f0b0000;
		public static final int activity_home_weatherinfo_layout = 0x7f0b009d;
		public static final int activity_payauthor_actionbar_layout = 0x7f0b0004;
		public static final int activity_qrcode_actionbar_layout = 0x7f0b000a;
		public static final int activity_violatedetail_actionbar_layout = 0x7f0b005f;
		public static final int addCarImageView = 0x7f0b008e;
		public static final int appinfo_layout = 0x7f0b007f;
		public static final int autoInfoInput_linearLayout = 0x7f0b0012;
		public static final int autoLimitSettingButton = 0x7f0b008b;
		public static final int autoNumberPlates_relativeLayout = 0x7f0b001f;
		public static final int autoTypeSpinner = 0x7f0b001e;
		public static final int autoTypeTextView = 0x7f0b001d;
		public static final int autolimit_actionbar_layout = 0x7f0b003a;
		public static final int autolimit_explaintip = 0x7f0b0048;
		public static final int autolimit_group_layout = 0x7f0b0043;
		public static final int autolimit_selecttime = 0x7f0b0042;
		public static final int autolimit_settingform_layout = 0x7f0b003b;
		public static final int autolimit_time_layout = 0x7f0b0040;
		public static final int autolimit_timetip = 0x7f0b0041;
		public static final int autolimitgroup_spinner = 0x7f0b0045;
		public static final int autoquery_actionbar_layout = 0x7f0b0049;
		public static final int autoquery_autonumber_layout = 0x7f0b0056;
		public static final int autoquery_autotype_layout = 0x7f0b0055;
		public static final int autoquery_explaintip = 0x7f0b0057;
		public static final int autoquery_explaintip_layout = 0x7f0b0047;
		public static final int autoquery_repeat_layout = 0x7f0b0052;
		public static final int autoquery_selecttime = 0x7f0b0051;
		public static final int autoquery_settingform_layout = 0x7f0b004a;
		public static final int autoquery_switch = 0x7f0b004d;
		public static final int autoquery_switchtip = 0x7f0b004c;
		public static final int autoquery_time_layout = 0x7f0b004f;
		public static final int autoquery_timetip = 0x7f0b0050;
		public static final int autoqueryrepeatday_spinner = 0x7f0b0054;
		public static final int autoqueryswitch_relativeLayout = 0x7f0b004b;
		public static final int carLimit = 0x7f0b007c;
		public static final int carLimitContentTextView = 0x7f0b008a;
		public static final int carLimitListView = 0x7f0b0087;
		public static final int carLimitTitleTextView = 0x7f0b0089;
		public static final int carlimitContent = 0x7f0b00a6;
		public static final int carlimitDate = 0x7f0b00a4;
		public static final int carlimitWeek = 0x7f0b00a5;
		public static final int carsMgrEmptyList = 0x7f0b008d;
		public static final int com_facebook_login_activity_progress_bar = 0x7f0b0127;
		public static final int currGasTankLeft = 0x7f0b0091;
		public static final int currGasTankRemainDays = 0x7f0b0092;
		public static final int currentCity = 0x7f0b007a;
		public static final int disclaimer_content = 0x7f0b0003;
		public static final int disclaimer_layout = 0x7f0b0001;
		public static final int disclaimer_tip = 0x7f0b0002;
		public static final int downloadAppBtn = 0x7f0b0095;
		public static final int emptyList = 0x7f0b009f;
		public static final int gastankReadmeContent = 0x7f0b009b;
		public static final int gastankReadmeTitle = 0x7f0b009a;
		public static final int guide_tip1 = 0x7f0b0058;
		public static final int header = 0x7f0b0126;
		public static final int linearLayoutButtons = 0x7f0b0093;
		public static final int linearLayoutTop = 0x7f0b008f;
		public static final int listView = 0x7f0b0106;
		public static final int mingbaileImageView = 0x7f0b005c;
		public static final int miniAdLinearLayout = 0x7f0b007e;
		public static final int myhome_refreshableview = 0x7f0b009c;
		public static final int openSocialShareButton = 0x7f0b0010;
		public static final int payauthor_alipaycopybtn = 0x7f0b0009;
		public static final int payauthor_layout = 0x7f0b0006;
		public static final int payauthor_tip1 = 0x7f0b0007;
		public static final int payauthor_tip2 = 0x7f0b0008;
		public static final int pm25 = 0x7f0b0079;
		public static final int powerby_tip = 0x7f0b0070;
		public static final int progress_bar_parent = 0x7f0b0132;
		public static final int pullRefreshDetailImageView = 0x7f0b0059;
		public static final int pullRefreshImageView = 0x7f0b005d;
		public static final int pull_to_refresh_progress = 0x7f0b014a;
		public static final int pull_to_refresh_updated_at = 0x7f0b014d;
		public static final int qrcode_image = 0x7f0b000e;
		public static final int qrcode_tip1 = 0x7f0b000c;
		public static final int qrcode_tip2 = 0x7f0b000d;
		public static final int queryDetailSwitchTextView = 0x7f0b0019;
		public static final int queryDetailSwitch_relativeLayout = 0x7f0b0018;
		public static final int question_actionbar_layout = 0x7f0b0099;
		public static final int refreshDataImageButton = 0x7f0b00a0;
		public static final int saveLimitSettingButton = 0x7f0b0046;
		public static final int shareInfoBtn = 0x7f0b0096;
		public static final int shareapp_appicon = 0x7f0b0080;
		public static final int shareapp_appname = 0x7f0b0081;
		public static final int shareapp_layout = 0x7f0b000b;
		public static final int shareapp_version = 0x7f0b006d;
		public static final int slideOpenMenuImageView = 0x7f0b005b;
		public static final int socialshare_tip1 = 0x7f0b000f;
		public static final int splash_app_title = 0x7f0b006c;
		public static final int temperature = 0x7f0b0077;
		public static final int textView = 0x7f0b0094;
		public static final int todaycarlimitLinearLayout = 0x7f0b0088;
		public static final int umeng_common_icon_view = 0x7f0b00e9;
		public static final int umeng_common_notification = 0x7f0b00ed;
		public static final int umeng_common_notification_controller = 0x7f0b00ea;
		public static final int umeng_common_progress_bar = 0x7f0b00f0;
		public static final int umeng_common_progress_text = 0x7f0b00ef;
		public static final int umeng_common_rich_notification_cancel = 0x7f0b00ec;
		public static final int umeng_common_rich_notification_continue = 0x7f0b00eb;
		public static final int umeng_common_title = 0x7f0b00ee;
		public static final int umeng_socialize_action_comment_im = 0x7f0b00f3;
		public static final int umeng_socialize_action_comment_tv = 0x7f0b00f4;
		public static final int umeng_socialize_action_like_tv = 0x7f0b00f8;
		public static final int umeng_socialize_action_pv_im = 0x7f0b0100;
		public static final int umeng_socialize_action_pv_tv = 0x7f0b0101;
		public static final int umeng_socialize_action_share_im = 0x7f0b00fb;
		public static final int umeng_socialize_action_share_tv = 0x7f0b00fc;
		public static final int umeng_socialize_action_user_center_im = 0x7f0b00fe;
		public static final int umeng_socialize_action_user_center_tv = 0x7f0b00ff;
		public static final int umeng_socialize_alert_body = 0x7f0b010a;
		public static final int umeng_socialize_alert_button = 0x7f0b010c;
		public static final int umeng_socialize_alert_footer = 0x7f0b010b;
		public static final int umeng_socialize_avatar_imv = 0x7f0b00e0;
		public static final int umeng_socialize_bind_cancel = 0x7f0b0113;
		public static final int umeng_socialize_bind_douban = 0x7f0b0111;
		public static final int umeng_socialize_bind_no_tip = 0x7f0b0112;
		public static final int umeng_socialize_bind_qzone = 0x7f0b010d;
		public static final int umeng_socialize_bind_renren = 0x7f0b0110;
		public static final int umeng_socialize_bind_sina = 0x7f0b010f;
		public static final int umeng_socialize_bind_tel = 0x7f0b010e;
		public static final int umeng_socialize_comment_avatar = 0x7f0b0116;
		public static final int umeng_socialize_comment_bt = 0x7f0b00f2;
		public static final int umeng_socialize_comment_item = 0x7f0b0114;
		public static final int umeng_socialize_comment_item_content = 0x7f0b0118;
		public static final int umeng_socialize_comment_item_has_location = 0x7f0b011a;
		public static final int umeng_socialize_comment_item_name = 0x7f0b0117;
		public static final int umeng_socialize_comment_item_profile_gp = 0x7f0b0115;
		public static final int umeng_socialize_comment_item_time = 0x7f0b0119;
		public static final int umeng_socialize_comment_list = 0x7f0b0124;
		public static final int umeng_socialize_comment_list_progress = 0x7f0b0125;
		public static final int umeng_socialize_comment_more_root = 0x7f0b011e;
		public static final int umeng_socialize_comment_write = 0x7f0b0123;
		public static final int umeng_socialize_content = 0x7f0b011f;
		public static final int umeng_socialize_first_area = 0x7f0b012a;
		public static final int umeng_socialize_first_area_title = 0x7f0b0129;
		public static final int umeng_socialize_follow = 0x7f0b012f;
		public static final int umeng_socialize_follow_check = 0x7f0b0130;
		public static final int umeng_socialize_follow_layout = 0x7f0b0141;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0b012d;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0b00e2;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0b00e4;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0b00e3;
		public static final int umeng_socialize_funcation_area = 0x7f0b00f1;
		public static final int umeng_socialize_info = 0x7f0b011d;
		public static final int umeng_socialize_like_bt = 0x7f0b00f5;
		public static final int umeng_socialize_like_bt_progress = 0x7f0b00f9;
		public static final int umeng_socialize_like_bt_show = 0x7f0b00f6;
		public static final int umeng_socialize_like_icon = 0x7f0b00f7;
		public static final int umeng_socialize_line_edit = 0x7f0b0122;
		public static final int umeng_socialize_line_serach = 0x7f0b0104;
		public static final int umeng_socialize_list_fds = 0x7f0b00dd;
		public static final int umeng_socialize_list_fds_root = 0x7f0b00df;
		public static final int umeng_socialize_list_progress = 0x7f0b00de;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0b00dc;
		public static final int umeng_socialize_location_ic = 0x7f0b0137;
		public static final int umeng_socialize_location_progressbar = 0x7f0b0138;
		public static final int umeng_socialize_map = 0x7f0b011b;
		public static final int umeng_socialize_map_invisable = 0x7f0b011c;
		public static final int umeng_socialize_pb = 0x7f0b0121;
		public static final int umeng_socialize_platforms_lv = 0x7f0b00e7;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0b00e8;
		public static final int umeng_socialize_post_comment_bottom_area = 0x7f0b0134;
		public static final int umeng_socialize_post_comment_edittext = 0x7f0b013a;
		public static final int umeng_socialize_post_comment_fetch_img = 0x7f0b013b;
		public static final int umeng_socialize_post_comment_previewImg = 0x7f0b0136;
		public static final int umeng_socialize_post_comment_titlebar = 0x7f0b0133;
		public static final int umeng_socialize_post_cws_ic = 0x7f0b013c;
		public static final int umeng_socialize_post_cws_selected = 0x7f0b013d;
		public static final int umeng_socialize_post_ws_area = 0x7f0b0139;
		public static final int umeng_socialize_progress = 0x7f0b0108;
		public static final int umeng_socialize_second_area = 0x7f0b012c;
		public static final int umeng_socialize_second_area_title = 0x7f0b012b;
		public static final int umeng_socialize_share_bt = 0x7f0b00fa;
		public static final int umeng_socialize_share_info = 0x7f0b00e6;
		public static final int umeng_socialize_share_tv = 0x7f0b0162;
		public static final int umeng_socialize_switcher = 0x7f0b00db;
		public static final int umeng_socialize_text = 0x7f0b0120;
		public static final int umeng_socialize_text_view = 0x7f0b00e1;
		public static final int umeng_socialize_tipinfo = 0x7f0b0109;
		public static final int umeng_socialize_title = 0x7f0b00e5;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0b0153;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0b0154;
		public static final int umeng_socialize_titlebar = 0x7f0b012e;
		public static final int umeng_socialize_user_center_bt = 0x7f0b00fd;
		public static final int umeng_xp_ScrollView = 0x7f0b0128;
		public static final int updateDate = 0x7f0b007b;
		public static final int violateCarListView = 0x7f0b009e;
		public static final int violateNumTextView1 = 0x7f0b00b1;
		public static final int violatedetail_refreshableview = 0x7f0b0060;
		public static final int violatedetailcarBrandImage = 0x7f0b0062;
		public static final int violatedetailcarRemarks = 0x7f0b0064;
		public static final int violatedetailqueryDate = 0x7f0b0066;
		public static final int violatedetailviolateNumTextView = 0x7f0b0065;
		public static final int washCarIndex = 0x7f0b007d;
		public static final int weatherInfo = 0x7f0b0076;
		public static final int webView = 0x7f0b0131;
		public static final int windInfo = 0x7f0b0078;
		public static final int zhidaoleDetailImageView = 0x7f0b005a;
		public static final int zhidaoleImageView = 0x7f0b005e;

	}

	public static final class layout {
		public static final int fragment_carsmgr = 0x7f030011;
		public static final int list_items_carsmgr = 0x7f030018;
		public static final int fragment_aboutapp = 0x7f03000e;
		/**分享界面，主界面**/
		public static final int shake_umeng_socialize_share_dlg = 0x7f030020;
		public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f03001f;
		/**weather layout**/
		public static final int common_weatherinfo = 0x7f03000d;
		/**facebook logout login**/
		public static final int umeng_socialize_facebook_login_activity_layout = 0x7f030034;
		public static final int umeng_common_download_notification = 0x7f030025;
		public static final int umeng_socialize_ucenter = 0x7f030042;
		public static final int umeng_socialize_ucenter_platform_item = 0x7f030043;
		public static final int umeng_socialize_bind_select_dialog = 0x7f03002c;
		public static final int umeng_socialize_titile_bar = 0x7f030040;
		public static final int umeng_socialize_shareboard_item = 0x7f03003e;
		public static final int umeng_socialize_comment_more = 0x7f030031;
		public static final int umeng_socialize_comment_detail = 0x7f03002e;
		public static final int umeng_socialize_comment_item = 0x7f030030;
		/**update version**/
		public static final int umeng_update_dialog = 0x7f030044;
		/**full alert window**/
		public static final int umeng_socialize_full_alert_dialog = 0x7f030036;
		/**full alert curtain**/
		public static final int umeng_socialize_full_curtain = 0x7f030038;
		/**full alert item**/
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f030037;
		public static final int umeng_socialize_oauth_dialog = 0x7f030039;
		public static final int umeng_socialize_base_alert_dialog = 0x7f03002a;
		public static final int umeng_socialize_at_view = 0x7f030029;
		public static final int umeng_socialize_at_item = 0x7f030027;
		public static final int umeng_socialize_at_overlay = 0x7f030028;

		public static final int umeng_socialize_comment_detail_nomap = 0x7f03002f;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f03002b;
		/**car brand**/
		public static final int activity_addcar_brandsselector = 0x7f030004;
		/**list items carlimit**/
		public static final int list_items_carlimit = 0x7f030017;
		public static final int fragment_carlimit = 0x7f030010;
		public static final int list_items_home = 0x7f030019;
		public static final int activity_about_disclaimer = 0x7f030000;
		public static final int activity_about_payauthor = 0x7f030001;
		/**二维码界面**/
		public static final int activity_about_qrcode = 0x7f030002;
		public static final int activity_home_guide = 0x7f030008;
		public static final int activity_home_detail_guide = 0x7f030007;
		/**油表界面**/
		public static final int fragment_gastank = 0x7f030013;
		/**app列表界面**/
		public static final int fragment_applist = 0x7f03000f;
		/**违章汽车详情界面主布局**/
		public static final int activity_home_violatedetail = 0x7f030009;
		public static final int fragment_question = 0x7f030015;
		/**首页列表界面**/
		public static final int fragment_home = 0x7f030014;
		public static final int activity_splash = 0x7f03000b;
		public static final int umeng_socialize_post_comment = 0x7f03003a;
		public static final int umeng_socialize_post_share = 0x7f03003c;
		public static final int umeng_socialize_post_comment_platform = 0x7f03003b;
		
		public static final int umeng_socialize_comment_view = 0x7f030032;
		public static final int activity_addcar = 0x7f030003;
		public static final int activity_autolimitsetting = 0x7f030005;
		public static final int activity_autoquerysetting = 0x7f030006;
		public static final int activity_menu = 0x7f03000a;
		public static final int common_actionbar = 0x7f03000c;
		public static final int fragment_earnpoint = 0x7f030012;
		public static final int list_items_carbrandsselector = 0x7f030016;
		public static final int list_items_violate_detail = 0x7f03001a;
		public static final int loading = 0x7f03001b;
		public static final int pull_to_refresh_header = 0x7f03001c;
		public static final int residemenu = 0x7f03001d;
		public static final int residemenu_item = 0x7f03001e;
		public static final int umeng_bak_at_list = 0x7f030021;
		public static final int umeng_bak_at_list_item = 0x7f030022;
		public static final int umeng_bak_platform_item_simple = 0x7f030023;
		public static final int umeng_bak_platform_selector_dialog = 0x7f030024;
		public static final int umeng_socialize_actionbar = 0x7f030026;
		public static final int umeng_socialize_comment_content = 0x7f03002d;
		public static final int umeng_socialize_composer_header = 0x7f030033;
		public static final int umeng_socialize_failed_load_page = 0x7f030035;
		public static final int umeng_socialize_pull_to_refresh_header = 0x7f03003d;
		public static final int umeng_socialize_simple_spinner_item = 0x7f03003f;
		public static final int umeng_socialize_titile_bar_comment = 0x7f030041;
		
	}

	public static final class raw {
		public static final int shake_sound = 0x7f050000;
	}

	public static final class string {
		public static final int UMAppUpdate = 0x7f0800f3;
		public static final int UMBreak_Network = 0x7f0800eb;
		public static final int UMDialog_InstallAPK = 0x7f0800f7;
		public static final int UMGprsCondition = 0x7f0800f1;
		public static final int UMIgnore = 0x7f0800f5;
		public static final int UMNewVersion = 0x7f0800ed;
		public static final int UMNotNow = 0x7f0800f4;
		public static final int UMTargetSize = 0x7f0800f0;
		public static final int UMToast_IsUpdating = 0x7f0800f6;
		public static final int UMUpdateCheck = 0x7f0800f8;
		public static final int UMUpdateContent = 0x7f0800ee;
		public static final int UMUpdateNow = 0x7f0800f2;
		public static final int UMUpdateSize = 0x7f0800ef;
		public static final int UMUpdateTitle = 0x7f0800ec;
		public static final int aboutDisclaimerItemName = 0x7f0800b9;
		public static final int aboutFeedbackItemName = 0x7f0800b8;
		public static final int aboutPayAuthorItemName = 0x7f0800b7;
		public static final int aboutQrCodeItemName = 0x7f0800b6;
		public static final int addCarCheckPasswordTip = 0x7f08009a;
		public static final int addCarCheckUserNameTip = 0x7f080099;
		public static final int addCarCheckautoNumberPlatesTip = 0x7f080098;
		public static final int addCarFunctionNameForCreate = 0x7f080084;
		public static final int addCarFunctionNameForEdit = 0x7f080085;
		public static final int addCarInvalidUser = 0x7f08009b;
		public static final int app_author_info = 0x7f080069;
		public static final int app_copyright = 0x7f08006b;
		public static final int app_name = 0x7f080061;
		public static final int app_version_info = 0x7f08006a;
		public static final int autoLimitSettingButtonText = 0x7f0800a4;
		public static final int autoLimitTextViewText = 0x7f080094;
		public static final int autoNumberPlatesEditTextHintText = 0x7f08008e;
		public static final int autoNumberPlatesTextViewText = 0x7f08008c;
		public static final int autoQueryTextViewText = 0x7f080093;
		public static final int autoTypeLabel = 0x7f08008b;
		public static final int autoTypeTextViewText = 0x7f08008a;
		public static final int autolimit_actionbartext = 0x7f0800d4;
		public static final int autolimit_defaulttime = 0x7f0800d6;
		public static final int autolimit_explaintip = 0x7f0800db;
		public static final int autolimit_group_spinnerprompt = 0x7f0800d9;
		public static final int autolimit_grouptip = 0x7f0800d8;
		public static final int autolimit_savebtntext = 0x7f0800da;
		public static final int autolimit_timetip = 0x7f0800d7;
		public static final int autolimit_tiptext = 0x7f0800a3;
		public static final int autolimitswitch_tip = 0x7f0800d5;
		public static final int autoquery_actionbartext = 0x7f0800cb;
		public static final int autoquery_defaulttime = 0x7f0800cd;
		public static final int autoquery_explaintip = 0x7f0800d3;
		public static final int autoquery_repeat_spinnerprompt = 0x7f0800d1;
		public static final int autoquery_repeat_unit = 0x7f0800d0;
		public static final int autoquery_repeattip = 0x7f0800cf;
		public static final int autoquery_savebtntext = 0x7f0800d2;
		public static final int autoquery_timetip = 0x7f0800ce;
		public static final int autoqueryswitch_tip = 0x7f0800cc;
		public static final int carBrandsEditTextHintText = 0x7f080087;
		public static final int carBrandsSelectorActionBarFunctionName = 0x7f0800a1;
		public static final int carBrandsTextViewText = 0x7f080086;
		public static final int carMgrDelDialogMessage = 0x7f080083;
		public static final int carMgrDelDialogTitle = 0x7f080082;
		public static final int city_label = 0x7f08008d;
		public static final int clickcarNoUserTip = 0x7f08007c;
		public static final int com_facebook_choose_friends = 0x7f08000f;
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f080000;
		public static final int com_facebook_internet_permission_error_message = 0x7f080012;
		public static final int com_facebook_internet_permission_error_title = 0x7f080011;
		public static final int com_facebook_loading = 0x7f08005c;
		public static final int com_facebook_loginview_cancel_action = 0x7f080006;
		public static final int com_facebook_loginview_log_in_button = 0x7f080002;
		public static final int com_facebook_loginview_log_out_action = 0x7f080005;
		public static final int com_facebook_loginview_log_out_button = 0x7f080001;
		public static final int com_facebook_loginview_logged_in_as = 0x7f080003;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f080004;
		public static final int com_facebook_logo_content_description = 0x7f080007;
		public static final int com_facebook_nearby = 0x7f080010;
		public static final int com_facebook_picker_done_button_text = 0x7f08000e;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f08000c;
		public static final int com_facebook_placepicker_subtitle_format = 0x7f08000b;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f08000d;
		public static final int com_facebook_requesterror_password_changed = 0x7f080015;
		public static final int com_facebook_requesterror_permissions = 0x7f080017;
		public static final int com_facebook_requesterror_reconnect = 0x7f080016;
		public static final int com_facebook_requesterror_relogin = 0x7f080014;
		public static final int com_facebook_requesterror_web_login = 0x7f080013;
		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f080008;
		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f080009;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f08000a;
		public static final int comm_unAvailableNetworkTip = 0x7f08006c;
		public static final int disclaimerActionBarFunctionName = 0x7f0800c8;
		public static final int disclaimer_content = 0x7f0800ca;
		public static final int disclaimer_tip = 0x7f0800c9;
		public static final int emptyListTipCarBrandsSelector = 0x7f0800a2;
		public static final int emptyListTipCarMgr = 0x7f080081;
		public static final int emptyListTipHome = 0x7f08007b;
		public static final int emptyListTipViolateDetail = 0x7f08007e;
		public static final int gastank_addgasbtn1 = 0x7f0800a8;
		public static final int gastank_addgasbtn2 = 0x7f0800a9;
		public static final int gastank_addgastip = 0x7f0800a7;
		public static final int gastank_currgastankleft = 0x7f0800a5;
		public static final int gastank_currgastankremaindays = 0x7f0800a6;
		public static final int gastank_readme = 0x7f0800ab;
		public static final int gastank_readmetitle = 0x7f0800aa;
		public static final int inputTipText1 = 0x7f08009d;
		public static final int inputTipText2 = 0x7f08009e;
		public static final int linkedin_content = 0x7f08001d;
		public static final int linkedin_no_client = 0x7f08001c;
		public static final int linkedin_showword = 0x7f08001b;
		public static final int loadingTip = 0x7f08009c;
		public static final int main_actionbar_funtionname = 0x7f08007a;
		public static final int menu_aboutapp = 0x7f080077;
		public static final int menu_applist = 0x7f080074;
		public static final int menu_autolimit = 0x7f080078;
		public static final int menu_autoquery = 0x7f080079;
		public static final int menu_carlimit = 0x7f080072;
		public static final int menu_carsmgr = 0x7f080071;
		public static final int menu_earnpoint = 0x7f080076;
		public static final int menu_gastank = 0x7f080075;
		public static final int menu_myhome = 0x7f080070;
		public static final int menu_question = 0x7f080073;
		public static final int not_updated_yet = 0x7f080065;
		public static final int passWord = 0x7f080091;
		public static final int passWordEditTextHintText = 0x7f080092;
		public static final int payAuthorActionBarFunctionName = 0x7f0800c2;
		public static final int payAuthorAlipayAccount = 0x7f0800c6;
		public static final int payAuthorAlipayCopyButtonText = 0x7f0800c5;
		public static final int payAuthorAlipayCopySuccTip = 0x7f0800c7;
		public static final int payAuthor_tip1 = 0x7f0800c3;
		public static final int payAuthor_tip2 = 0x7f0800c4;
		public static final int pocket_content = 0x7f080020;
		public static final int pocket_no_client = 0x7f08001f;
		public static final int pocket_showword = 0x7f08001e;
		public static final int point_empty_message = 0x7f0800ad;
		public static final int point_empty_negbtn = 0x7f0800af;
		public static final int point_empty_posbtn = 0x7f0800ae;
		public static final int point_empty_title = 0x7f0800ac;
		public static final int point_lessten_message = 0x7f0800b1;
		public static final int point_lessten_negbtn = 0x7f0800b3;
		public static final int point_lessten_posbtn = 0x7f0800b2;
		public static final int point_lessten_title = 0x7f0800b0;
		public static final int point_normal_message = 0x7f0800b5;
		public static final int point_thanhundred_message = 0x7f0800b4;
		public static final int pull_to_refresh = 0x7f080062;
		public static final int pull_to_refresh_pull_label = 0x7f080021;
		public static final int pull_to_refresh_refreshing_label = 0x7f080023;
		public static final int pull_to_refresh_release_label = 0x7f080022;
		public static final int pull_to_refresh_tap_label = 0x7f080024;
		public static final int qrCodeActionBarFunctionName = 0x7f0800ba;
		public static final int qrcode_tip1 = 0x7f0800bb;
		public static final int qrcode_tip2 = 0x7f0800bc;
		public static final int queryDetailText = 0x7f080089;
		public static final int queryFormTip = 0x7f080088;
		public static final int refreshing = 0x7f080064;
		public static final int registerUrl = 0x7f0800a0;
		public static final int registerUrlTipText = 0x7f08009f;
		public static final int release_to_refresh = 0x7f080063;
		public static final int remarksTextViewHintText = 0x7f080096;
		public static final int remarksTextViewText = 0x7f080095;
		public static final int saveCarInfoButtonText = 0x7f080097;
		public static final int socialshare_butttontext = 0x7f0800be;
		public static final int socialshare_content = 0x7f0800c0;
		public static final int socialshare_tip1 = 0x7f0800bd;
		public static final int socialshare_title = 0x7f0800bf;
		public static final int socialshare_url = 0x7f0800c1;
		public static final int splash_adinfo = 0x7f08006f;
		public static final int splash_info1 = 0x7f08006d;
		public static final int splash_info2 = 0x7f08006e;
		public static final int time_error = 0x7f080068;
		public static final int umeng_common_action_cancel = 0x7f0800e0;
		public static final int umeng_common_action_continue = 0x7f0800df;
		public static final int umeng_common_action_info_exist = 0x7f0800dc;
		public static final int umeng_common_action_pause = 0x7f0800de;
		public static final int umeng_common_download_failed = 0x7f0800e6;
		public static final int umeng_common_download_finish = 0x7f0800e7;
		public static final int umeng_common_download_notification_prefix = 0x7f0800e1;
		public static final int umeng_common_icon = 0x7f0800ea;
		public static final int umeng_common_info_interrupt = 0x7f0800dd;
		public static final int umeng_common_network_break_alert = 0x7f0800e5;
		public static final int umeng_common_patch_finish = 0x7f0800e8;
		public static final int umeng_common_pause_notification_prefix = 0x7f0800e2;
		public static final int umeng_common_silent_download_finish = 0x7f0800e9;
		public static final int umeng_common_start_download_notification = 0x7f0800e3;
		public static final int umeng_common_start_patch_notification = 0x7f0800e4;
		public static final int umeng_example_home_btn_plus = 0x7f080055;
		public static final int umeng_socialize_back = 0x7f080028;
		public static final int umeng_socialize_cancel_btn_str = 0x7f080058;
		public static final int umeng_socialize_comment = 0x7f080026;
		public static final int umeng_socialize_comment_detail = 0x7f080027;
		public static final int umeng_socialize_content_hint = 0x7f080057;
		public static final int umeng_socialize_friends = 0x7f08002a;
		public static final int umeng_socialize_img_des = 0x7f08005a;
		public static final int umeng_socialize_laiwang_default_content = 0x7f08001a;
		public static final int umeng_socialize_login = 0x7f080035;
		public static final int umeng_socialize_login_qq = 0x7f080034;
		public static final int umeng_socialize_msg_hor = 0x7f080030;
		public static final int umeng_socialize_msg_min = 0x7f08002f;
		public static final int umeng_socialize_msg_sec = 0x7f08002e;
		public static final int umeng_socialize_near_At = 0x7f080029;
		public static final int umeng_socialize_network_break_alert = 0x7f080025;
		public static final int umeng_socialize_send = 0x7f08002b;
		public static final int umeng_socialize_send_btn_str = 0x7f080059;
		public static final int umeng_socialize_share = 0x7f08005b;
		public static final int umeng_socialize_share_content = 0x7f080033;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f080054;
		public static final int umeng_socialize_text_authorize = 0x7f080037;
		public static final int umeng_socialize_text_choose_account = 0x7f080036;
		public static final int umeng_socialize_text_comment_hint = 0x7f08003b;
		public static final int umeng_socialize_text_douban_key = 0x7f080051;
		public static final int umeng_socialize_text_friend_list = 0x7f08003c;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f080019;
		public static final int umeng_socialize_text_laiwang_key = 0x7f080018;
		public static final int umeng_socialize_text_loading_message = 0x7f08004b;
		public static final int umeng_socialize_text_login_fail = 0x7f08003a;
		public static final int umeng_socialize_text_qq_key = 0x7f08004e;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f08004f;
		public static final int umeng_socialize_text_renren_key = 0x7f080050;
		public static final int umeng_socialize_text_sina_key = 0x7f08004d;
		public static final int umeng_socialize_text_tencent_key = 0x7f08004c;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f08003e;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f080041;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f08003f;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f080040;
		public static final int umeng_socialize_text_ucenter = 0x7f080039;
		public static final int umeng_socialize_text_unauthorize = 0x7f080038;
		public static final int umeng_socialize_text_visitor = 0x7f08003d;
		public static final int umeng_socialize_text_waitting = 0x7f080042;
		public static final int umeng_socialize_text_waitting_message = 0x7f08004a;
		public static final int umeng_socialize_text_waitting_qq = 0x7f080047;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f080048;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f080049;
		public static final int umeng_socialize_text_waitting_share = 0x7f080056;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f080043;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f080044;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f080045;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f080046;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f080053;
		public static final int umeng_socialize_text_weixin_key = 0x7f080052;
		public static final int umeng_socialize_tip_blacklist = 0x7f08002c;
		public static final int umeng_socialize_tip_loginfailed = 0x7f08002d;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f080031;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f080032;
		public static final int updated_at = 0x7f080066;
		public static final int updated_just_now = 0x7f080067;
		public static final int userName = 0x7f08008f;
		public static final int userNameEditTextHintText = 0x7f080090;
		public static final int violateDetailActionBarFunctionName = 0x7f08007d;
		public static final int violateDetailInvalidParam = 0x7f080080;
		public static final int violateDetailInvalidUser = 0x7f08007f;
		public static final int ynote_content = 0x7f08005f;
		public static final int ynote_no_client = 0x7f08005e;
		public static final int ynote_no_content = 0x7f080060;
		public static final int ynote_showword = 0x7f08005d;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060045;
		public static final int AppTheme = 0x7f060046;
		public static final int Dialog_Fullscreen = 0x7f060004;
		public static final int FormEditTextSmall = 0x7f060043;
		public static final int FormTextViewBig = 0x7f060041;
		public static final int FormTextViewSmall = 0x7f060042;
		public static final int ListItem = 0x7f060040;
		public static final int ListItemTitle = 0x7f06003f;
		public static final int Notitle_Fullscreen = 0x7f060005;
		public static final int Theme_UMDefault = 0x7f06000f;
		public static final int Theme_UMDialog = 0x7f06000e;
		public static final int aboutListItem_desctext = 0x7f06002f;
		public static final int aboutListItem_todetailimage = 0x7f060030;
		public static final int actionbar_bottomliner_style = 0x7f06002a;
		public static final int actionbar_funcionname_style = 0x7f06002c;
		public static final int actionbar_menubtn_style = 0x7f06002b;
		public static final int actionbar_style = 0x7f060028;
		public static final int actionbar_text_font = 0x7f060033;
		public static final int actionbar_topliner_style = 0x7f060029;
		public static final int base_text_font = 0x7f060014;
		public static final int bold_text_font = 0x7f060031;
		public static final int carmgr_operbtn = 0x7f06002e;
		public static final int font14_black = 0x7f060018;
		public static final int font14_gray = 0x7f060015;
		public static final int font14_white = 0x7f06001e;
		public static final int font16_black = 0x7f060019;
		public static final int font16_gray = 0x7f060016;
		public static final int font16_white = 0x7f06001f;
		public static final int font18_black = 0x7f06001a;
		public static final int font18_gray = 0x7f060017;
		public static final int font18_white = 0x7f060020;
		public static final int font20_black = 0x7f06001b;
		public static final int font20_white = 0x7f060021;
		public static final int font22_black = 0x7f06001c;
		public static final int font22_white = 0x7f060022;
		public static final int font24_white = 0x7f060023;
		public static final int font26_black = 0x7f06001d;
		public static final int font26_white = 0x7f060024;
		public static final int font28_white = 0x7f060025;
		public static final int font32_white = 0x7f060026;
		public static final int font38_white = 0x7f060027;
		public static final int form_notice_font = 0x7f060039;
		public static final int formbutton = 0x7f060036;
		public static final int formbuttonmatchparentwidth = 0x7f060037;
		public static final int forminput_name_font = 0x7f060034;
		public static final int forminput_value_font = 0x7f060035;
		public static final int formquery_result_font = 0x7f060038;
		public static final int fragment_text = 0x7f060048;
		public static final int lan_DialogWindowAnim = 0x7f060001;
		public static final int menuanim = 0x7f060047;
		public static final int menuitem = 0x7f06003a;
		public static final int menuitem_icon = 0x7f06003c;
		public static final int menuitem_split = 0x7f06003b;
		public static final int menuitem_text = 0x7f06003d;
		public static final int normal_text_font = 0x7f060032;
		public static final int notitleDialog = 0x7f060003;
		public static final int questionitem_split = 0x7f06003e;
		public static final int scrshot_dlg_style = 0x7f060000;
		public static final int snapshotDialogWindowAnim = 0x7f060002;
		public static final int spinner1 = 0x7f060044;
		public static final int transparent_background1 = 0x7f060013;
		public static final int umeng_socialize_action_bar_item_im = 0x7f060007;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f060008;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f060006;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f06000c;
		public static final int umeng_socialize_dialog_animations = 0x7f06000b;
		public static final int umeng_socialize_divider = 0x7f060010;
		public static final int umeng_socialize_edit_padding = 0x7f060012;
		public static final int umeng_socialize_list_item = 0x7f060011;
		public static final int umeng_socialize_popup_dialog = 0x7f06000a;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f060009;
		public static final int umeng_socialize_shareboard_animation = 0x7f06000d;
		public static final int violatedetail_carinfo = 0x7f06002d;
	}
}
