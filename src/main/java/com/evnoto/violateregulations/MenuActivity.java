/*
 * Hosts the app's main screen: a sliding side menu with four items on each side, an action bar and
 * one fragment slot. Picking a menu item or pressing an action bar button calls changeFunction,
 * which updates the bar, records the current page key and swaps in a fragment with an animation
 * chosen by side; two items open ad offer walls instead of a page. A points flow runs in three
 * steps: subPointByUseDay checks a stored last-use date and spends or fetches points,
 * getUpdatePoints turns the total into remaining days, and a Handler message runs
 * checkUserRemainDay to show a dialog or toast. Setup happens in AfterViews, which must build the
 * menu and the handler before any page change or points callback.
 */
package com.evnoto.violateregulations;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.AppConfig;
import com.evnoto.violateregulations.httpclient.HttpClientUtil;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.util.MogoAdTools;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.UmengTools;
import com.evnoto.violateregulations.util.WapsAdTools;
import com.evnoto.violateregulations.views.QuitPopAd;
import com.evnoto.violateregulations.views.activitys.AddCarActivity_;
import com.evnoto.violateregulations.views.fragments.AboutappFragment_;
import com.evnoto.violateregulations.views.fragments.CarlimitFragment_;
import com.evnoto.violateregulations.views.fragments.CarsmgrFragment_;
import com.evnoto.violateregulations.views.fragments.GastankFragment_;
import com.evnoto.violateregulations.views.fragments.HomeFragment_;
import com.evnoto.violateregulations.views.fragments.QuestionFragment_;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * AndroidAnnotations generates a subclass that injects the beans, views and string resources
 * below. UpdatePointsNotifier makes this activity the receiver of the points callbacks
 * getUpdatePoints and getUpdatePointsFailed.
 */
@EActivity
public class MenuActivity extends FragmentActivity implements UpdatePointsNotifier {

    private final String mPageName = MenuActivity.class.getSimpleName();
    /**
     * Logger tagged with the simple class name; onPause and onResume write to it.
     */
    private  final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

    /**
     * Injected ad helper; AfterViews uses it for the banner when the online parameter selects it.
     */
    @Bean
    MogoAdTools mogoAdTools;

    /**
     * Injected ad helper used for the banner, both offer walls and the daily points figure;
     * onDestroy closes it.
     */
    @Bean
    WapsAdTools wapsAdTools;

    /**
     * Set in onCreate and used as the launch context in startAddCarActivity.
     */
    private MenuActivity mContext;
    /**
     * Created in setUpMenu; dispatchTouchEvent, changeFragment and both action bar handlers
     * dereference it.
     */
    private ResideMenu resideMenu;

    // 导航菜单
    private ResideMenuItem itemMyHome;
    private ResideMenuItem itemCarsmgr;
    private ResideMenuItem itemAppList;
    private ResideMenuItem itemQuestion;
    private ResideMenuItem itemCarLimit;
    private ResideMenuItem itemGastank;
    private ResideMenuItem itemEarnPoint;
    private ResideMenuItem itemAboutapp;

    // 导航菜单项标签
    public final String ITEM_TAG_MYHOME = "MyHome";
    /**
     * These keys are passed to changeFunction, sent as the menu-open event parameter and stored as
     * the current page key.
     */
    public final String ITEM_TAG_CARSMGR = "CarsMgr";
    public final String ITEM_TAG_APPLIST = "Applist";
    public final String ITEM_TAG_QUESTION = "Question";
    public final String ITEM_TAG_CARLIMIT = "CarLimit";
    public final String ITEM_TAG_GASTANK = "Gastank";
    public final String ITEM_TAG_EARNPOINT = "EarnPoint";
    public final String ITEM_TAG_ABOUTAPP = "Aboutapp";

    //当前fragment
    private String currFragmentName;

    //导航菜单名称
    @StringRes(R.string.menu_myhome) String menuNameMyHome;
    @StringRes(R.string.menu_carsmgr) String menuNameCarMgr;
    @StringRes(R.string.menu_applist) String menuNameAppList;
    @StringRes(R.string.menu_question) String menuNameQuestion;
    @StringRes(R.string.menu_carlimit) String menuNameCarLimit;
    @StringRes(R.string.menu_gastank) String menuNameGastank;
    @StringRes(R.string.menu_earnpoint) String menuNameEarnpoint;
    @StringRes(R.string.menu_aboutapp) String menuNameAboutapp;

    /**
     * The left and right buttons change icon and visibility per page in changeFunction, and their
     * click handlers act on the current page key.
     */
    @ViewById(R.id.actionbar_leftmenu)
    ImageView actionBarLeftMenu;
    @ViewById(R.id.actionbar_functionname)
    TextView actionBarFunctionName;
    @ViewById(R.id.actionbar_rightmenu)
    ImageView actionBarRightMenu;

    /**
     * Title, message and button texts for the dialog shown when no paid days remain.
     */
    @StringRes(R.string.point_empty_title) String point_empty_title;
    @StringRes(R.string.point_empty_message) String point_empty_message;
    @StringRes(R.string.point_empty_posbtn) String point_empty_posbtn;
    @StringRes(R.string.point_empty_negbtn) String point_empty_negbtn;

    /**
     * Dialog texts for fewer than ten remaining days; the message has daypoint and remaindays
     * placeholders.
     */
    @StringRes(R.string.point_lessten_title) String point_lessten_title;
    @StringRes(R.string.point_lessten_message) String point_lessten_message;
    @StringRes(R.string.point_lessten_posbtn) String point_lessten_posbtn;
    @StringRes(R.string.point_lessten_negbtn) String point_lessten_negbtn;

    /**
     * Toast texts with a daypoint placeholder, for more than 100 days and for the normal case.
     */
    @StringRes(R.string.point_thanhundred_message) String point_thanhundred_message;
    @StringRes(R.string.point_normal_message) String point_normal_message;

    @StringRes(R.string.comm_unAvailableNetworkTip) String unAvailableNetworkTip;

    //菜单菜单切换方向
    private static  int currMenuDirection = 0;
    /**
     * changeFunction sets one of these and changeFragment reads it to pick the animation.
     * currMenuDirection is static, so the value outlives a single activity instance.
     */
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;

    /**
     * Opened in AfterViews; subPointByUseDay reads and writes the last-use record through it.
     */
    private DbUtils dbUtils;

    //切换Frament
    private void changeFragment(Fragment targetFragment) {
        // Clears the views the menu was told to ignore for gestures, so views from the outgoing
        // fragment stop being excluded.
        resideMenu.clearIgnoredViewList();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Left-side pages slide in from the left, right-side pages from the right, and home (NONE)
        // zooms out. For example, choosing CarsMgr sets LEFT, so move_from_left and move_to_right
        // play.
        if(currMenuDirection == DIRECTION_LEFT) {
            transaction.setCustomAnimations(R.anim.move_from_left, R.anim.move_to_right);
        } else if(currMenuDirection == DIRECTION_RIGHT) {
            transaction.setCustomAnimations(R.anim.move_from_right, R.anim.move_to_left);
        } else { //current
            transaction.setCustomAnimations(R.anim.zoomout, 0);
        }
        // Each call puts a new fragment instance in main_fragment, tagged with its class name so
        // it can be found by tag.
        transaction.replace(R.id.main_fragment, targetFragment, targetFragment.getClass().getName());
        // The commit is queued and applied later by the fragment manager, not during this call.
        transaction.commit();
    }

    /**
     * Variant that tags every fragment with the fixed string "fragment" and uses a transition
     * style instead of the direction-based animations.
     */
    private void changeFragment1(Fragment targetFragment) {
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(4099).commit();
    }

    /**
     * Both callbacks are empty; opening and closing the menu triggers no extra work here.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
        }

        @Override
        public void closeMenu() {
        }
    };

    private void setUpMenu()
    {
        resideMenu = new ResideMenu(this);
        // The scale value below shrinks the content view while a menu is open and must stay
        // between 0 and 1.
        resideMenu.setBackground(R.drawable.menu_background_large);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        //valid scale factor is between 0.0f and 1.0f.
        resideMenu.setScaleValue(0.6f);

        // create menu items;
        itemMyHome  = new ResideMenuItem(this, R.drawable.menu_icon_search, menuNameMyHome);
        itemCarsmgr = new ResideMenuItem(this, R.drawable.menu_icon_carmgr, menuNameCarMgr);
        itemAppList = new ResideMenuItem(this, R.drawable.menu_icon_applist, menuNameAppList);
        itemQuestion = new ResideMenuItem(this, R.drawable.menu_icon_question, menuNameQuestion);
        itemCarLimit = new ResideMenuItem(this, R.drawable.menu_icon_canlender, menuNameCarLimit);
        itemGastank  = new ResideMenuItem(this, R.drawable.menu_icon_gastank, menuNameGastank);
        itemEarnPoint = new ResideMenuItem(this, R.drawable.menu_icon__share, menuNameEarnpoint);
        itemAboutapp = new ResideMenuItem(this, R.drawable.menu_icon_about, menuNameAboutapp);

        // All eight items share one listener, which tells them apart by reference.
        itemMyHome.setOnClickListener(resideMenuOnClickListener);
        itemCarsmgr.setOnClickListener(resideMenuOnClickListener);
        itemAppList.setOnClickListener(resideMenuOnClickListener);
        itemQuestion.setOnClickListener(resideMenuOnClickListener);
        itemCarLimit.setOnClickListener(resideMenuOnClickListener);
        itemGastank.setOnClickListener(resideMenuOnClickListener);
        itemEarnPoint.setOnClickListener(resideMenuOnClickListener);
        itemAboutapp.setOnClickListener(resideMenuOnClickListener);


        // The first four items go on the left panel and the last four on the right; the action bar
        // buttons open these panels from the home page.
        resideMenu.addMenuItem(itemMyHome, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemCarsmgr, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemAppList, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemQuestion, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemCarLimit, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemGastank, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemEarnPoint, ResideMenu.DIRECTION_RIGHT);
        resideMenu.addMenuItem(itemAboutapp, ResideMenu.DIRECTION_RIGHT);
    }

    private View.OnClickListener resideMenuOnClickListener  = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Each matched item maps to its tag; changeFunction does the real work.
            if(view==itemMyHome){
                changeFunction(ITEM_TAG_MYHOME);
            }else if(view==itemCarsmgr){
                changeFunction(ITEM_TAG_CARSMGR);
            }else if(view==itemAppList){
                changeFunction(ITEM_TAG_APPLIST);
            }else if(view==itemQuestion){
                changeFunction(ITEM_TAG_QUESTION);
            }else if(view==itemCarLimit){
                changeFunction(ITEM_TAG_CARLIMIT);
            }else if(view==itemGastank){
                changeFunction(ITEM_TAG_GASTANK);
            }else if(view==itemEarnPoint){
                changeFunction(ITEM_TAG_EARNPOINT);
            }else if(view==itemAboutapp){
                changeFunction(ITEM_TAG_ABOUTAPP);
            }

            // The menu closes after every click, matched or not.
            resideMenu.closeMenu();
        }
    };


    /**
     * Runs after injection, which follows setContentView in onCreate. setUpMenu must run before
     * changeFunction because changeFragment uses resideMenu, and initHandler must run before any
     * points callback posts to the handler.
     */
    @AfterViews
    void AfterViews(){

        // Starts the Umeng update check; the next two calls turn off its update-check setting and
        // debug output.
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UpdateConfig.setDebug(false);

        dbUtils = XUtilsDBHelper.createDb(this);
        setUpMenu();
        initHandler();
        //首页
        changeFunction(ITEM_TAG_MYHOME);

        // With ads off, the App List and Earn Point items, which only open offer walls, are
        // hidden.
        if (InitContainer.adsEnable) {
            //加载banner广告
            boolean isuseMogoSdk = UmengTools.getBoolean(this, Constant.OnlieParamName.ADMOGOBANNER_ENABLE);
            // An online Umeng parameter picks which ad helper shows the banner.
            if (isuseMogoSdk) {
                mogoAdTools.addBannerAd();
            } else {
                wapsAdTools.addBannerAd();
            }
        } else {
            itemAppList.setVisibility(View.GONE);
            itemEarnPoint.setVisibility(View.GONE);
        }

        // 开启Umeng推送
        PushAgent mPushAgent = PushAgent.getInstance(this);

        // Enables Umeng push for this device.
        mPushAgent.enable();

        mPushAgent.setDebugMode(true);

        //收到推送后处理状态栏不合并
        mPushAgent.setMergeNotificaiton(false);

    }

    /**
     * Only sets the layout and the context field; view and resource injection and AfterViews
     * follow in the generated subclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        mContext = this;
    }


    //切换功能界面
   public void changeFunction(String fragmentKey)
    {
        // Logs the menu-open event with the key for every call, including keys matching no branch.
        MobclickAgent.onEvent(this, Constant.EventId.MENU_OPEN, fragmentKey);

        // App List and Earn Point open offer walls without changing the content, so the previous
        // page key is kept; the back key and action bar handlers depend on it naming the page
        // actually shown.
        if (!fragmentKey.equals(ITEM_TAG_APPLIST) && !fragmentKey.equals(ITEM_TAG_EARNPOINT)) {
            currFragmentName = fragmentKey;
        }

        // On home both bar buttons show the menu icon and open the side menus.
        if(fragmentKey.equals(ITEM_TAG_MYHOME))
        {
            actionBarFunctionName.setText(menuNameMyHome);
            actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_menu);
            actionBarRightMenu.setImageResource(R.drawable.actionbar_icon_menu);
            actionBarLeftMenu.setVisibility(View.VISIBLE);
            actionBarRightMenu.setVisibility(View.VISIBLE);

            currMenuDirection = DIRECTION_NONE;
            changeFragment(new HomeFragment_());
        }
        else if(fragmentKey.equals(ITEM_TAG_CARSMGR))
        {
            // The car manager page shows a return arrow on the left and an add-car button on the
            // right.
            actionBarFunctionName.setText(menuNameCarMgr);
            actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
            actionBarRightMenu.setImageResource(R.drawable.actionbar_icon_addcar);
            actionBarLeftMenu.setVisibility(View.VISIBLE);
            actionBarRightMenu.setVisibility(View.VISIBLE);

            currMenuDirection = DIRECTION_LEFT;
            changeFragment(new CarsmgrFragment_());
        }
        else if(fragmentKey.equals(ITEM_TAG_APPLIST))
        {
            // Opens the offer wall and replaces no fragment; the direction set next is only read
            // by a later change.
            wapsAdTools.showOffers();

            currMenuDirection = DIRECTION_LEFT;
            MobclickAgent.onEvent(this, Constant.EventId.OPEN_APPLIST);
        }
        else if(fragmentKey.equals(ITEM_TAG_QUESTION))
        {
            // Pages with no right-side action hide the right button.
            actionBarFunctionName.setText(menuNameQuestion);
            actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
            actionBarLeftMenu.setVisibility(View.VISIBLE);
            actionBarRightMenu.setVisibility(View.GONE);

            currMenuDirection = DIRECTION_LEFT;

            changeFragment(new QuestionFragment_());
        }
        else if(fragmentKey.equals(ITEM_TAG_CARLIMIT))
        {
            actionBarFunctionName.setText(menuNameCarLimit);
            actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
            actionBarLeftMenu.setVisibility(View.VISIBLE);
            actionBarRightMenu.setVisibility(View.GONE);

            currMenuDirection = DIRECTION_RIGHT;

            changeFragment(new CarlimitFragment_());
        }
        else if(fragmentKey.equals(ITEM_TAG_GASTANK))
        {

            actionBarFunctionName.setText(menuNameGastank);
            actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
            actionBarLeftMenu.setVisibility(View.VISIBLE);
            actionBarRightMenu.setVisibility(View.GONE);

            currMenuDirection = DIRECTION_RIGHT;
            changeFragment(new GastankFragment_());
        }
        else if(fragmentKey.equals(ITEM_TAG_EARNPOINT))
        {
            wapsAdTools.showShareOffers();
            currMenuDirection = DIRECTION_RIGHT;
            MobclickAgent.onEvent(this, Constant.EventId.OPEN_SHARE);
        }
        else if(fragmentKey.equals(ITEM_TAG_ABOUTAPP))
        {
            actionBarFunctionName.setText(menuNameAboutapp);
            actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
            actionBarLeftMenu.setVisibility(View.VISIBLE);
            actionBarRightMenu.setVisibility(View.GONE);

            currMenuDirection = DIRECTION_RIGHT;
            changeFragment(new AboutappFragment_());
        }
        else
        {
            // An unknown key falls back to home and overrides the value set at the top; unlike the
            // home branch it leaves currMenuDirection as it was, so the animation follows the
            // previous direction.
            currFragmentName = ITEM_TAG_MYHOME;

            actionBarFunctionName.setText(menuNameMyHome);
            actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_menu);
            actionBarRightMenu.setImageResource(R.drawable.actionbar_icon_menu);
            actionBarLeftMenu.setVisibility(View.VISIBLE);
            actionBarRightMenu.setVisibility(View.VISIBLE);

            changeFragment(new HomeFragment_());
        }
    }


  	/**
  	 * Short toast; showMsgLong does the same with a long duration.
  	 */
  	public void showMsg(String msg){
  		Toast toast = Toast.makeText(MenuActivity.this, msg, Toast.LENGTH_SHORT);
  		toast.show();
  	}

  	public void showMsgLong(String msg){
      Toast toast = Toast.makeText(MenuActivity.this, msg, Toast.LENGTH_LONG);
      toast.show();
    }

    /**
     * Opens the add-car screen; the right bar button calls this on the car manager page.
     */
    public void startAddCarActivity()
    {
        startActivity(new Intent(mContext, AddCarActivity_.class));
    }

    public void test(String msg) {
        showMsg(msg);
    }


    //退出处理标识
    boolean exitFlag = false;
    //清除退出标识
    @Background(delay = 2000)
    void clearExitFlag()
    {
        // AndroidAnnotations runs this on a background thread 2000 ms after the call.
        exitFlag = false;
    }

    /**
     * Only the back key is handled here; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDone = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back on home shows the quit popup; on any other page it shows a toast with the home
            // menu name and returns home. The page key is first set by the changeFunction call in
            // AfterViews.
            if (currFragmentName.equals(ITEM_TAG_MYHOME)) {

                //弹出退出应用框
                QuitPopAd.getInstance().show(this);

                isDone = true;
            }
            else
            {
                showMsg("返回" + menuNameMyHome);
                changeFunction(ITEM_TAG_MYHOME);

                isDone = true;
            }

        }

        // Keys not handled above get the default FragmentActivity behaviour.
        if (!isDone) {
            isDone = super.onKeyDown(keyCode, event);
        }

        return isDone;
    }

    // what的可选值
    final int MSGWHAT_TIP = 0;
    // handler消息用于分发各种消息
    Handler handler = null;
    /**
     * The no-argument Handler binds to the looper of the thread that builds it, the UI thread via
     * AfterViews, so checkUserRemainDay runs there whichever thread sends the message.
     */
    public void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only MSGWHAT_TIP is acted on; other what values are ignored.
                switch (msg.what) {
                    case MSGWHAT_TIP:
                        // 提示
                        checkUserRemainDay();
                        break;
                }
            }
        };
    }

    /**
     * Does nothing without a network or before the home guide has been opened. It then picks one
     * of three outcomes from the remaining days computed in getUpdatePoints.
     */
    private void checkUserRemainDay() {
        if (HttpClientUtil.checkAvailableNetwork(MenuActivity.this)) {

            // Reads the guide flag from the private global_setting preferences, defaulting to
            // false.
            boolean isopenedguideathome = this.getSharedPreferences("global_setting", Context.MODE_PRIVATE)
                    .getBoolean("isopenedguideathome", false);
            // Zero days gives a non-cancelable dialog; its positive button opens the Gastank page
            // and its negative button finishes the activity.
            if (isopenedguideathome && InitContainer.userPointRemainDays == 0) {
                // 已有积分没了
                new AlertDialog.Builder(MenuActivity.this)
                        .setTitle(point_empty_title)
                        .setMessage(Html.fromHtml(point_empty_message))
                        .setIcon(R.drawable.info)
                        .setPositiveButton(point_empty_posbtn,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        changeFunction(ITEM_TAG_GASTANK);
                                    }
                                })
                        .setNegativeButton(point_empty_negbtn,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        MenuActivity.this.finish();
                                    }
                                }).setCancelable(false).show();
            } else if (isopenedguideathome && InitContainer.isTodayFirstRun) {
                // Reached only on the first run of the day. Zero was taken by the earlier branch,
                // so for example 9 days shows the dialog, 150 days the over-100 toast and 40 days
                // the normal toast.
                if (InitContainer.userPointRemainDays < 10) {//余额小于10天，要提示
                    // Fills the daypoint and remaindays placeholders of the message before it is
                    // parsed as HTML.
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("daypoint", WapsAdTools.getPointOfDay() + "");
                    paramMap.put("remaindays",InitContainer.userPointRemainDays + "");

                    new AlertDialog.Builder(MenuActivity.this)
                            .setTitle(point_lessten_title)
                            .setMessage(Html.fromHtml(CommonUtils.replaceStringParamMap(point_lessten_message,paramMap)))
                            .setIcon(R.drawable.info)
                            .setPositiveButton(point_lessten_posbtn,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            changeFunction(ITEM_TAG_GASTANK);
                                        }
                                    })
                            .setNegativeButton(point_lessten_negbtn,
                                    new DialogInterface.OnClickListener() {
                                        // The negative button only dismisses the dialog.
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                        }
                                    }).setCancelable(false).show();
                } else {
                    // Both toasts show how many points one day costs, differing only in message
                    // text.
                    if (InitContainer.userPointRemainDays > 100)
                        showMsgLong(CommonUtils.replaceStringParam(point_thanhundred_message,"daypoint",WapsAdTools.getPointOfDay() + ""));
                    else
                        showMsgLong(CommonUtils.replaceStringParam(point_normal_message,"daypoint",WapsAdTools.getPointOfDay() + ""));
                }
            }
        }
    }

    /**
     * Decides whether today is the first run by comparing the stored last_use_day date with today,
     * to the day. On a first run it saves today's date and spends one day's points; otherwise it
     * only fetches the balance. Either request reports back through getUpdatePoints.
     */
    public void subPointByUseDay() {
        try {
            AppConfig appConfig = dbUtils.findFirst(Selector.from(AppConfig.class)
                    .where(AppConfig.Column_configKey, "=", "last_use_day"));

            // A stored date equal to today means the day was already charged; an empty value
            // counts as a new day.
            if (appConfig != null) {
                if (CommonUtils.isNotEmptyString(appConfig.getConfigValue())
                        && CommonUtils.dateEquals(new Date(),
                        CommonUtils.stringToDate(appConfig.getConfigValue()),
                        CommonUtils.COMPARE_TYPE_DAY))
                    InitContainer.isTodayFirstRun = false;
                else
                    InitContainer.isTodayFirstRun = true;
            } else {
                // No stored record yet counts as a first run, and a new record is filled in below.
                appConfig = new AppConfig();
                InitContainer.isTodayFirstRun = true;
            }
            if (InitContainer.isTodayFirstRun) {
                appConfig.setConfigKey("last_use_day");
                appConfig.setConfigValue(CommonUtils.getCurrDateString());

                // The date is saved before points are spent, so another call on the same day takes
                // the fetch-only path.
                dbUtils.saveOrUpdate(appConfig);

                // Spends one day's points with this activity as the callback receiver.
                AppConnect.getInstance(this).spendPoints(WapsAdTools.getPointOfDay(), this);
            } else
                AppConnect.getInstance(this).getPoints(this);
        } catch (DbException e) {
            // A database error is printed, and no points request is made.
            e.printStackTrace();
        }
    }

    /**
     * Integer division gives whole days; for example 95 points at 10 per day gives 9. Shared
     * InitContainer fields hold the results for checkUserRemainDay.
     */
    @Override
    public void getUpdatePoints(String currencyName, int pointTotal) {
        InitContainer.currencyName = currencyName;
        InitContainer.userPointTotal = pointTotal;
        InitContainer.userPointRemainDays = pointTotal / WapsAdTools.getPointOfDay();

        Message msg = new Message();
        msg.obj = "";
        msg.what = MSGWHAT_TIP;
        // Needs handler to exist, which initHandler ensures when AfterViews runs first.
        handler.sendMessage(msg);
    }


    /**
     * A failed points request changes nothing and shows nothing.
     */
    @Override
    public void getUpdatePointsFailed(String error) {}

    /**
     * Ends the Umeng analytics session for this screen; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        oLog.d("MenuActivityonPause","onPageEnd ........");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        oLog.d("MenuActivityonResume","onPageStart ........");
    }

    /**
     * Clears the shared InitContainer cache, closes the ad helper and logs an app exit event.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        InitContainer.clearCache();

        wapsAdTools.closeInstance();

        MobclickAgent.onEvent(this, Constant.EventId.APP_EXIT);
    }

    /**
     * Every touch goes through resideMenu instead of super, so setUpMenu must have run before the
     * first touch arrives.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        return resideMenu.dispatchTouchEvent(ev);
    }

    /**
     * Gives other classes access to the side menu.
     */
    public ResideMenu getResideMenu(){
        return resideMenu;
    }

    /**
     * On home the left button opens the left menu; on other pages it shows a return arrow and goes
     * home.
     */
    @Click(R.id.actionbar_leftmenu)
    void titleBarLeftBtnClick(View v)
    {
       if (currFragmentName.equals(ITEM_TAG_MYHOME)) {
            resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
        } else {
            changeFunction(ITEM_TAG_MYHOME);
        }
    }

    /**
     * On home the right button opens the right menu and on the car manager page it opens the
     * add-car screen. The remaining pages hide this button, so the last branch runs only if it is
     * visible.
     */
    @Click(R.id.actionbar_rightmenu)
    void titleBarRightBtnClick(View v)
    {
       if (currFragmentName.equals(ITEM_TAG_MYHOME)) {
            resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
        } else if (currFragmentName.equals(ITEM_TAG_CARSMGR)) {
            startAddCarActivity();
        } else {
            resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
        }
    }
}
