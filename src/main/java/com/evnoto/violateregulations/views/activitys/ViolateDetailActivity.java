/*
 * Shows the traffic violations recorded for one car and refreshes them from a remote service. The
 * car's database id arrives in the launching Intent's extras. A background lookup loads the
 * CarInfo, fills the header and then loads that car's stored ViolateDetail rows. If there are no
 * stored rows, or the user pulls to refresh or taps the refresh button, the code logs in with the
 * car's stored username and password, queries violations by car type, province and plate, and
 * replaces the stored rows. The four query methods never touch views: each posts one Message to
 * queryDataHandler, whose what code picks the UI step, and that step may start the next background
 * call.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.library.refreshableview.RefreshableView;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.evnoto.violateregulations.httpclient.HttpClientResult;
import com.evnoto.violateregulations.httpclient.HttpClientUtil;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.GeneratedClassUtils;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.views.adapters.ViolateDetailAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity
public class ViolateDetailActivity extends Activity {
    //原型标题以及原型上部功能栏（ActionBar）中需要设置的控件
    @StringRes(R.string.violateDetailActionBarFunctionName)
    String violateDetailActionBarFunctionName;
    @StringRes(R.string.comm_unAvailableNetworkTip)
    String unAvailableNetworkTip;
    @StringRes(R.string.violateDetailInvalidParam)
    String violateDetailInvalidParam;
    @StringRes(R.string.violateDetailInvalidUser)
    String violateDetailInvalidUser;

    /**
     * mPageName labels both the analytics page events and the log tags written in onPause and
     * onResume.
     */
    private final String mPageName = "ViolateDetailActivity";
    private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

    /**
     * dbUtils is opened in afterViews, and every query and write in this class goes through it, so
     * nothing may reach the database before afterViews runs.
     */
    private DbUtils dbUtils;
    //原型上部功能栏（ActionBar）中控件绑定
    @ViewById(R.id.actionbar_leftmenu) ImageView actionBarLeftMenu;
    @ViewById(R.id.actionbar_functionname) TextView actionBarFunctionName;
    @ViewById(R.id.actionbar_rightmenu) ImageView actionBarRightMenu;

    //原型中主体内容（mainContent）中只有当列表为空时才显示的布局
    @ViewById(R.id.violateDetailEmptyList) LinearLayout emptyListLinearLayout;
    ViolateDetailAdapter mListViewAdapter = null;
    /**
     * The adapter holds this list object, so the list is cleared and refilled in place rather than
     * replaced, and notifyDataSetChanged is then enough to redraw the rows.
     */
    private List<ViolateDetail> mListData = new ArrayList<ViolateDetail>();
    @ViewById(R.id.violateDetailListView) ListView mListView;

    @ViewById(R.id.refreshDetailDataImageButton) ImageButton refreshDetailDataImageButton;
    @ViewById(R.id.violatedetailcarBrandImage) ImageView violatedetailcarBrandImage;
    @ViewById(R.id.violatedetailcarRemarks) TextView violatedetailcarRemarks;
    @ViewById(R.id.violatedetailviolateNumTextView) TextView violatedetailviolateNumTextView;
    @ViewById(R.id.violatedetailqueryDate) TextView violatedetailqueryDate;
    @ViewById(R.id.violatedetail_refreshableview) RefreshableView refreshableView;


    //使用Handler处理异步查询后返回的数据、提示及页面数据更新
    Handler queryDataHandler = null;
    /**
     * These are the what codes for queryDataHandler. Each of the four query methods ends by
     * posting exactly one of them, and handleMessage switches on them, so the values must stay
     * distinct.
     */
    final int MSGWHAT_TIP = 0;
    final int MSGWHAT_QUERYCARINFOBYID = 1;
    final int MSGWHAT_UPDATELISTDATA = 2;
    final int MSGWHAT_USERLOGINVERIFY = 3;
    final int MSGWHAT_UPDATEVIOLATEDETAILDBFROMREMOTE = 4;

    //通过Bundle传递车辆信息主键，通过主键查询个人车辆信息（含用户登录验证所需的username、password），
    //后续如果再刷新，避免从界面组件获取数据
    CarInfo carInfoFromBundle = null;

    /**
     * refreshDataFlag throttles pull-to-refresh for 30 s after any login attempt.
     * refreshingDataFlag blocks the refresh button while a query is in flight and is cleared by
     * the TIP, refused-login and remote-update handler cases.
     */
    boolean refreshDataFlag = false;
    boolean refreshingDataFlag = false;

    /**
     * The order matters here: dbUtils must exist before getBundleData starts the car lookup, and
     * queryDataHandler must be built before any background result is posted to it.
     */
    @AfterViews
    public void afterViews(){
        dbUtils = XUtilsDBHelper.createDb(this);
        //初始化原型中ActionBar
        initActionBar();
        //初始化原型中mainContent
        initListViewAndHandler();
        //初始化refreshableView and 引导信息
        initRefreshableView();
        openGuide();
        getBundleData();
    }

    /**
     * This is called from userLoginVerify and reopens pull-to-refresh 30000 ms after a login
     * attempt. For example, with a login at 0 s, a pull at 10 s gets the too-frequent tip and a
     * pull at 31 s logs in again.
     */
    @Background(delay=30000)//延迟30s取消刷新标记
    void clearRefreshDataFlag(){
        refreshDataFlag = false;
    }

    /**
     * With no extras the toast is shown and carInfoFromBundle stays null, so later refreshes end
     * in the invalid-param tip from userLoginVerify. A missing id key reads as 0 from getInt.
     */
    void getBundleData(){
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            int id = bundle.getInt(CarInfo.Column_id);
            queryCarInfoById(id);
        }else{
            showMsg(violateDetailInvalidParam);
        }
    }

    /**
     * Loads this car's stored violations, newest violateTime first, since the true flag requests
     * descending order. A DbException leaves msg.obj null, which the handler treats like an empty
     * result, so it falls through to a remote login and query.
     */
    @Background
    void getListRecordsFromDb(){
        Message msg =new Message();
        try {
            msg.obj = dbUtils.findAll(Selector.from(ViolateDetail.class).where(ViolateDetail.Column_carId,"=",carInfoFromBundle.get_id()).orderBy(ViolateDetail.Column_violateTime, true));
        } catch (DbException e) {
            e.printStackTrace();
        }
        msg.what = MSGWHAT_UPDATELISTDATA;
        queryDataHandler.sendMessage(msg);
    }

    //初始化原型上部功能栏（ActionBar）
    void initActionBar(){
        //功能栏左侧菜单设置
        actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
        //功能栏右侧菜单设置
        actionBarRightMenu.setVisibility(View.GONE);
        actionBarFunctionName.setText(violateDetailActionBarFunctionName);
    }

    //初始化展示的列表信息
    void initListViewAndHandler(){
        mListViewAdapter = new ViolateDetailAdapter(ViolateDetailActivity.this,mListData);
        mListView.setAdapter(mListViewAdapter);
        // ListView shows the empty layout by itself whenever the adapter has no rows, so no
        // visibility toggling is needed elsewhere.
        mListView.setEmptyView(emptyListLinearLayout);

        // The handler is created on the main thread during view setup, so it runs on the main
        // looper. Every view and list change in this class happens inside it.
        queryDataHandler = new Handler(){
            @Override
            public void handleMessage(Message msg){
                switch (msg.what){
                    // This case is the shared end point for network, throttle, parameter and error
                    // messages. It shows the text and ends any running pull or button refresh.
                    case MSGWHAT_TIP:{
                        showMsg((String)msg.obj);
                        refreshableView.finishRefreshing();
                        refreshingDataFlag = false;
                        break;
                    }
                    case MSGWHAT_QUERYCARINFOBYID:{
                        // A null obj means no row matched the id or the lookup threw. Both cases
                        // show placeholders and stop, so no list load follows.
                        if(msg.obj!=null){
                            carInfoFromBundle = (CarInfo)msg.obj;
                            if(carInfoFromBundle!=null){
                                //将byte[]转化为Bitmap图片加载到ImageView
                                byte[] brandLogo = carInfoFromBundle.getBrandLogo();
                                if(brandLogo!=null){
                                    // If the bytes cannot be decoded, the bitmap is null and the
                                    // image stays empty.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(brandLogo,0,brandLogo.length);
                                    violatedetailcarBrandImage.setImageBitmap(bitmap);
                                }
                                //车生成别名规则为"省份"+"号牌"，即处理后的"车牌号"(车列表查询对象)
                                if(CommonUtils.isNotEmptyString(carInfoFromBundle.getRemarks())){
                                    violatedetailcarRemarks.setText(carInfoFromBundle.getRemarks());
                                }else {
                                    // For example, provice "A" and vehicleNo "12345" show as
                                    // "A12345".
                                    violatedetailcarRemarks.setText(carInfoFromBundle.getProvice()+carInfoFromBundle.getVehicleNo());
                                }
                                violatedetailviolateNumTextView.setText("违法条数："+carInfoFromBundle.getViolateNum()+"条");
                                violatedetailqueryDate.setText("查询时间："+carInfoFromBundle.getQueryDate());
                                getListRecordsFromDb();//界面加载时，先查库,如果为空，再刷新
                            }else{
                                violatedetailcarRemarks.setText("------");
                                violatedetailviolateNumTextView.setText("违法条数：--");
                                violatedetailqueryDate.setText("查询时间：--");
                            }
                        }else{
                            violatedetailcarRemarks.setText("------");
                            violatedetailviolateNumTextView.setText("违法条数：--");
                            violatedetailqueryDate.setText("查询时间：--");
                        }
                        break;
                    }
                    case MSGWHAT_UPDATELISTDATA:{//通过数据库更新列表
                        List<ViolateDetail> detailList = (List<ViolateDetail>)msg.obj;
                        // Stored rows are shown without contacting the server. An empty or null
                        // result starts the login-then-query chain, just as a user refresh would.
                        if(detailList!=null&&detailList.size()>0){//有数据直接更新显示列表信息
                            mListData.clear();
                            mListData.addAll(detailList);
                            mListViewAdapter.notifyDataSetChanged();
                        }else{//校验后执行查询
                            userLoginVerify();
                        }
                        break;
                    }
                    case MSGWHAT_USERLOGINVERIFY:{
                        String loginResult = (String)msg.obj;
                        // Only the exact string "true" from the login call counts as success;
                        // anything else shows the invalid-user toast and ends the refresh.
                        if(CommonUtils.isNotEmptyString(loginResult) && loginResult.equals("true")){
                            // queryViolateDetail runs on the executor and reuses
                            // carInfoFromBundle, which is set by this point because
                            // userLoginVerify refuses to run without it.
                            queryViolateDetail();
                        }else{
                            showMsg(violateDetailInvalidUser);
                            refreshableView.finishRefreshing();
                            refreshingDataFlag = false;
                        }
                        break;
                    }
                    case MSGWHAT_UPDATEVIOLATEDETAILDBFROMREMOTE:{//通过异步更新列表
                        List<ViolateDetail> detailList = (List<ViolateDetail>)msg.obj;
                        if(detailList!=null&&detailList.size()>0){
                            mListData.clear();
                            mListData.addAll(detailList);
                            mListViewAdapter.notifyDataSetChanged();
                            try {
                                // Replace strategy: all stored rows for this car are deleted and
                                // each fresh row is saved with this car's id, so the table holds
                                // the latest server list.
                                dbUtils.delete(ViolateDetail.class, WhereBuilder.b(ViolateDetail.Column_carId,"=",carInfoFromBundle.get_id()));
                                for(ViolateDetail violateDetail : detailList){
                                    violateDetail.setCarId(carInfoFromBundle.get_id());
                                    dbUtils.save(violateDetail);
                                }
                                // The count comes from the list size. For example, 3 rows store
                                // "3" and show 违法条数：3条.
                                carInfoFromBundle.setViolateNum(String.valueOf(detailList.size()));
                                carInfoFromBundle.setQueryDate(CommonUtils.getCurrDateString());
                                dbUtils.update(carInfoFromBundle);
                                violatedetailviolateNumTextView.setText("违法条数："+carInfoFromBundle.getViolateNum()+"条");
                                violatedetailqueryDate.setText("查询时间："+carInfoFromBundle.getQueryDate());
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }else{
                            // With an empty remote result, the stored rows, the list and the count
                            // stay as they were, and only the query date moves to now.
                            carInfoFromBundle.setQueryDate(CommonUtils.getCurrDateString());
                            try {
                                dbUtils.update(carInfoFromBundle);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            violatedetailqueryDate.setText("查询时间："+carInfoFromBundle.getQueryDate());
                        }
                        // Both branches reach this point, so a remote result always ends the pull
                        // animation and unblocks the refresh button.
                        refreshableView.finishRefreshing();
                        refreshingDataFlag = false;
                        break;
                    }
                }
            }
        };
    }

    //refreshableView初始化
    void initRefreshableView() {
        int id = refreshableView.getId();
        refreshableView.setOnRefreshListener(new RefreshableView.PullToRefreshListener() {
            @Override
            public void onRefresh() {
                // The checks run in this order: network, then the 30 s throttle, then login. The
                // first two only post a tip, and that tip also ends the pull animation.
                if(!HttpClientUtil.checkAvailableNetwork(ViolateDetailActivity.this)){//手机网络不可用
                    Message msg = new Message();
                    msg.obj = unAvailableNetworkTip;
                    msg.what = MSGWHAT_TIP;
                    queryDataHandler.sendMessage(msg);
                }else if(refreshDataFlag){//刷新标记为true
                    Message msg = new Message();
                    msg.obj = "请勿频繁刷新数据！";
                    msg.what = MSGWHAT_TIP;
                    queryDataHandler.sendMessage(msg);
                }else{
                    userLoginVerify();
                }
            }
        }, id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In ViolateDetailActivity_ this call binds the views and then runs afterViews, so all
        // setup happens inside it.
        setContentView(R.layout.activity_home_violatedetail);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with onPageStart in onResume, so analytics time each visible period of this
        // page.
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(this);
        oLog.d(mPageName + "onPause", "onPageEnd ........");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(this);
        oLog.d(mPageName + "onResume", "onPageStart ........");
    }

    @Click(R.id.refreshDetailDataImageButton)
    void refreshDetailDataImageButtonClick(){
        if(!refreshingDataFlag){
            userLoginVerify();
            // The flag is set after userLoginVerify is called, yet it is still set before any
            // handler case can clear it, because those cases run later on this same main thread.
            refreshingDataFlag = true;
            Animation rotate = AnimationUtils.loadAnimation(this,R.anim.rotate);
            refreshDetailDataImageButton.startAnimation(rotate);
        }else{
            showMsg("正在努力查询数据,亲,不要再点了！");
        }
    }

    void openGuide(){
        // This class only reads isopenedguideatdetail, so the guide opens
        // on every visit until something sets it to true.
        SharedPreferences guide = this.getSharedPreferences(Constant.GLOBAL_SETTING, MODE_PRIVATE);
        boolean isopenedguide = guide.getBoolean(Constant.OPENED_GUIDE_DETAIL_KEY, false);
        if(!isopenedguide){
            Intent intent = new Intent(ViolateDetailActivity.this, GeneratedClassUtils.get(GuideDetailActivity.class));
            startActivity(intent);
        }
    }

    @Background
    void queryCarInfoById(int id){
        Message msg =new Message();
        try {
            // findById yields null when no row has this id, and a DbException also leaves obj
            // null, so the handler receives null in both cases.
            msg.obj = dbUtils.findById(CarInfo.class,id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        msg.what = MSGWHAT_QUERYCARINFOBYID;
        queryDataHandler.sendMessage(msg);
    }

    @Click(R.id.actionbar_leftmenu)
    void returnParentView(){
        finish();

    }

    //原型中toast提示绑定方法
    public void showMsg(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 用户登录
     * 组织用户登陆需要的参数
     */
    @Background
    void userLoginVerify(){
        // Without a car (no extras, no such id, or its lookup not back yet) there is no account.
        if(carInfoFromBundle == null){
            Message msg = new Message();
            msg.obj = violateDetailInvalidParam;
            msg.what = MSGWHAT_TIP;
            queryDataHandler.sendMessage(msg);
            return;
        }
        // The throttle starts before the network call, so failed logins also lock pull-to-refresh
        // for 30 s.
        refreshDataFlag = true;
        clearRefreshDataFlag();

        HashMap<String,String> keyValue = new HashMap<String, String>();
        keyValue.put("username",carInfoFromBundle.getUsername());
        keyValue.put("password",carInfoFromBundle.getPassword());
        // This is a blocking network call made from the executor thread. A non-SUCC code sends the
        // error text to the TIP case, which ends the refresh. A SUCC code still has to pass the
        // "true" check in the handler.
        HttpClientResult<String> result = HttpClientUtil.userLogin(keyValue);
        if(HttpClientResult.SUCC == result.getResultCode()){
            Message msg = new Message();
            msg.obj = result.getRetObject();
            msg.what = MSGWHAT_USERLOGINVERIFY;
            queryDataHandler.sendMessage(msg);
        }else{
            Message msg = new Message();
            msg.obj = result.getErrorMsg();
            msg.what = MSGWHAT_TIP;
            queryDataHandler.sendMessage(msg);
        }
    }

    /**
     * 询分查询
     * 组织询分查询需要的参数
     */
    @Background
    void queryViolateDetail(){
        // The service takes the car type under "lei" along with the province and the plate. Any
        // SUCC result goes to the remote-update case, even an empty list, and that case then
        // refreshes only the query date.
        HashMap<String,String> keyValue = new HashMap<String, String>();
        keyValue.put("lei",carInfoFromBundle.getAutoType());
        keyValue.put("provice",carInfoFromBundle.getProvice());
        keyValue.put("txtVehicleNo",carInfoFromBundle.getVehicleNo());
        HttpClientResult<ArrayList<ViolateDetail>> result = HttpClientUtil.queryViolateDetail(keyValue);
        if(HttpClientResult.SUCC == result.getResultCode()){
            Message msg = new Message();
            msg.obj = result.getRetObject();
            msg.what = MSGWHAT_UPDATEVIOLATEDETAILDBFROMREMOTE;
            queryDataHandler.sendMessage(msg);
        }else{
            Message msg = new Message();
            msg.obj = result.getErrorMsg();
            msg.what = MSGWHAT_TIP;
            queryDataHandler.sendMessage(msg);
        }
    }
}
