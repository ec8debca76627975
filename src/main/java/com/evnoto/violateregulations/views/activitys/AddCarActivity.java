/*
 * Lets the user add a car, or edit a stored one, by plate, vehicle type, province, brand and an
 * optional platform login, then saves it to the local xUtils database and refreshes its violation
 * data over the network. AndroidAnnotations injects the views, strings and bean, and runs the
 * @Background methods off the UI thread. afterViews sets up the handler and reads the car id from
 * the intent; for an id above zero it loads the record in the background. Background work reports
 * back only through queryDataHandler messages keyed by the MSGWHAT constants, which close the
 * loading dialog, fill the form, continue the save or finish the screen. Saving always queues
 * saveCarInfoToDB ahead of a violation query on one serial background queue, so the query sees the
 * carInfo the save just filled.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.db.entity.ViolateDetail;
import com.evnoto.violateregulations.httpclient.HttpClientResult;
import com.evnoto.violateregulations.httpclient.HttpClientUtil;
import com.evnoto.violateregulations.rest.RestUtil;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.DisplayUtils;
import com.evnoto.violateregulations.util.LoadingDialog;
import com.evnoto.violateregulations.util.Lower2UpperCase;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.WapsAdTools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity
public class AddCarActivity extends Activity 
{
	/**
	 * The same page name goes to onPageStart in onResume and onPageEnd in onPause, so each visit
	 * is timed as one page.
	 */
	private final String mPageName = "AddCarActivity";
	private final OLog oLog = new OLog(OLog.ALLLOG, "AddCarActivity");
	
	@ViewById(R.id.actionbar_functionname) TextView actionBarFunctionName;
	@ViewById(R.id.actionbar_leftmenu) ImageView actionBarLeftMenu;
	@ViewById(R.id.actionbar_rightmenu) ImageView actionBarRightMenu;

	@ViewById(R.id.imageButton_QueryDetail) ImageButton imageButton;
	@ViewById(R.id.autoLimitCheckBox) CheckBox autoLimitCheckBox;					//启动填写限行数据
	@ViewById(R.id.autoQueryCheckBox) CheckBox autoQueryCheckBox;		//启动自动更新
	@ViewById EditText autoNumberPlatesEditText;							//车牌号
	@ViewById Spinner autoTypeSpinner;									//车辆类型
	@ViewById Spinner citySpinner;										//省份
	@ViewById EditText carbrandsEditText;									//车型，如：大众速腾
	@ViewById EditText usernameEditText;									//交管平台的用户名
	@ViewById EditText passwordEditText;									//交管平台的密码
	@ViewById EditText remarksEditText;									//备注信息
	@ViewById(R.id.inputTipTextview) TextView inputTipTextview;									//输入提示信息
	@ViewById(R.id.toggleButton_QueryDetail) ToggleButton toggleButton;	//显示详细输入项的控制按钮
	@ViewById(R.id.password_relativeLayout) RelativeLayout passwordRelativeLayout;
	@ViewById(R.id.username_relativeLayout) RelativeLayout usernameRelativeLayout;
	@StringRes(R.string.addCarCheckautoNumberPlatesTip) String addCarCheckautoNumberPlatesTip;
	@StringRes(R.string.addCarFunctionNameForCreate) String addCarFunctionNameForCreate;
	@StringRes(R.string.addCarFunctionNameForEdit) String addCarFunctionNameForEdit;
	@StringRes(R.string.addCarCheckUserNameTip) String addCarCheckUserNameTip;
	@StringRes(R.string.addCarCheckPasswordTip) String addCarCheckPasswordTip;
	@StringRes(R.string.comm_unAvailableNetworkTip) String unAvailableNetworkTip;
	@StringRes(R.string.inputTipText1) String inputTipText1;
	@StringRes(R.string.inputTipText2) String inputTipText2;
	@StringRes(R.string.registerUrl) String registerUrl;
	@StringRes(R.string.addCarInvalidUser) String addCarInvalidUser;
	@StringRes(R.string.loadingTip) String loadingTipMsg;
	@Bean WapsAdTools wapsAdTools;
	
	/**
	 * Created in afterViews before any background work is started, because every background method
	 * posts its result here. Built with no Looper argument, it binds to the UI thread that created
	 * it, which is why handleMessage may touch views.
	 */
	Handler queryDataHandler = null;
	//------------ 统一管理Handler使用的字段 -----------------------
	final int MSGWHAT_TIP = 0;
	final int MSGWHAT_GETRECORDFROMDBFOREDIT = 1;
	final int MSGWHAT_VERIFYUSERDATA = 2;
	final int MSGWHAT_QUERYDETAILDATA = 3;
	//---------------------------------------------------
	private DbUtils dbUtils;
	/**
	 * onActivityResult accepts the picker's data only when both this request code and
	 * RESULTCODE_SELECTBRAND match, so any other result, such as a cancel, leaves the brand
	 * unchanged.
	 */
	final int REQUESTCODE_SELECTBRAND = 100;
	final int RESULTCODE_SELECTBRAND = 100;
	//-----------------其他字段---------------------------------------------
	CarInfo carInfo = null;
	LoadingDialog loading = null;
	/**
	 * Values of zero or below mean create mode; afterViews loads a record only for ids above zero.
	 */
	int carId = -1;
	/**
	 * Set when saveCarInfoToDB builds a new record; it picks insert over update and labels the
	 * analytics event as a new car.
	 */
	boolean isCreateFlag = false;
	/**
	 * Held from the brand picker until the next save copies both values into carInfo and clears
	 * them.
	 */
	byte[] selectorBrandLogo = null;
	String selectorBrandName = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcar);
	}
	
	@AfterViews
	public void afterViews()
	{
		// Opened first so the database is ready before queryCarInfoForEdit or any save can use it.
		dbUtils = XUtilsDBHelper.createDb(this);
		// The field keeps the typed text as is; saveCarInfoToDB uppercases the plate itself before
		// storing it.
		autoNumberPlatesEditText.setTransformationMethod(new Lower2UpperCase());
		
		initActionBar();
		
		// Must run before queryCarInfoForEdit, whose background lookup posts to queryDataHandler.
		this.initHandler();
		
		this.getBundleData();
		if(carId > 0)
		{
			this.queryCarInfoForEdit();
		}
		// Not focusable, so tapping the brand field opens the picker through carbrandsClick
		// instead of a keyboard.
		carbrandsEditText.setFocusable(false);
		// Starts in quick mode with the login fields hidden; an edit load may switch detail mode
		// on once the record arrives.
		initToggleButtonStyle(false);
	}
	
	@Click(R.id.carbrandsEditText)
	void carbrandsClick() {
		Intent intent = new Intent(AddCarActivity.this, CarBrandsSelectorActivity_.class);
		startActivityForResult(intent, REQUESTCODE_SELECTBRAND);
	}

	//从上个界面获取数据
	void getBundleData()
	{
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null)
		{
			// Bundle.getInt returns 0 when the key is absent, which afterViews treats as create
			// mode just like -1.
			carId = bundle.getInt(CarInfo.Column_id);
		}
	}
	
	@Click(R.id.imageButton_QueryDetail)
	void imageButtonClick()
	{
		// Toggling fires toggleButtonCheckedChange, so the thumb image only forwards the tap to
		// the real toggle.
		toggleButton.toggle();
	}
	
	void initActionBar()
	{
		actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
		actionBarRightMenu.setVisibility(View.GONE);
		actionBarFunctionName.setText(addCarFunctionNameForCreate);
	}
	
	public void initHandler()
	{
		queryDataHandler = new Handler() 
		{
			@Override
			public void handleMessage(Message msg) 
			{
				int msgWhat = msg.what;
				// Carries error or tip text from any step; the dialog is closed before the toast
				// so it never stays stuck.
				if(MSGWHAT_TIP == msgWhat)
				{
					cancelLoading();
					showMsg((String)msg.obj);
				}
				else if(MSGWHAT_GETRECORDFROMDBFOREDIT== msgWhat)
				{
					AddCarActivity.this.carInfo = (CarInfo) msg.obj;
					// A null object means the lookup found no row or threw, so the form stays
					// empty in quick mode.
					if(carInfo != null)
					{
						carbrandsEditText.setText(carInfo.getBrandName());
						autoNumberPlatesEditText.setText(carInfo.getVehicleNo());
						usernameEditText.setText(carInfo.getUsername());
						passwordEditText.setText(carInfo.getPassword());
						remarksEditText.setText(carInfo.getRemarks());
						// Selects each spinner entry equal to the stored string; if several match
						// the last one wins, and with no match the default selection stays.
						for (int i = 0, k = autoTypeSpinner.getAdapter().getCount(); i < k; i++) {
							if (autoTypeSpinner.getAdapter().getItem(i).equals(carInfo.getAutoType()))
								autoTypeSpinner.setSelection(i);
						}
						for (int i = 0, k = citySpinner.getAdapter().getCount(); i < k; i++) {
							if (citySpinner.getAdapter().getItem(i).equals(carInfo.getProvice()))
								citySpinner.setSelection(i);
						}
						actionBarFunctionName.setText(addCarFunctionNameForEdit);
						
						// The login section is shown only when both username and password were
						// stored.
						if(CommonUtils.isNotEmptyString(carInfo.getUsername()) && CommonUtils.isNotEmptyString(carInfo.getPassword()))
						{
							initToggleButtonStyle(true);
						}
						else
						{
							initToggleButtonStyle(false);
						}
						
						// Flags are stored as "1" or "0"; only "1" checks the box, anything else
						// leaves it as laid out.
						if(CommonUtils.isNotEmptyString(carInfo.getAutoQueryFlag()) && carInfo.getAutoQueryFlag().equals("1"))
						{
							autoQueryCheckBox.setChecked(true);
						}
						
						if(CommonUtils.isNotEmptyString(carInfo.getAutoLimitFlag()) && carInfo.getAutoLimitFlag().equals("1"))
						{
							autoLimitCheckBox.setChecked(true);
						}
					}
					else
					{
						initToggleButtonStyle(false);
					}
				}
				else if(MSGWHAT_VERIFYUSERDATA== msgWhat) 			//验证用户名和密码的数据是否正确
				{
					String loginResult = (String) msg.obj;
					// Only the literal reply "true" counts as a valid login; the save and the
					// detail query are then queued in that order, and the dialog stays up until
					// MSGWHAT_QUERYDETAILDATA or a tip closes it.
					if(CommonUtils.isNotEmptyString(loginResult) && loginResult.equals("true"))
					{
						saveCarInfoToDB();
						updateViolateDetailToDb();
					}
					else
					{
						cancelLoading();
						showMsg(addCarInvalidUser);
					}
				}
				else if(MSGWHAT_QUERYDETAILDATA == msgWhat)						//处于详细模式，获取车辆的违章信息
				{
					// Sent only after updateViolateDetailToDb got a successful reply, so the
					// screen closes once the details are stored.
					cancelLoading();
					AddCarActivity.this.finish();
				}
			}
		};
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUESTCODE_SELECTBRAND && resultCode == RESULTCODE_SELECTBRAND) {
			
			// The logo and name are only held here; saveCarInfoToDB applies them, and only when
			// both are present.
			selectorBrandLogo = data.getByteArrayExtra("brandlogo");
			selectorBrandName = data.getStringExtra("brandname");
			
			if(CommonUtils.isNotEmptyString(selectorBrandName))
			{
				carbrandsEditText.setText(selectorBrandName);
			}
		}
	}
	
	@Override
	protected void onDestroy()
	{
		actionBarRightMenu.setVisibility(View.VISIBLE);
		super.onDestroy();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		// Page end is recorded before the session pause, mirroring the order in onResume.
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(this);
		oLog.d("AddCarActivityonPause", "onPageEnd ........");
	}

	@Override	
	public void onResume() 
	{	
	     super.onResume();      
	     MobclickAgent.onPageStart(mPageName);
	     MobclickAgent.onResume(this);
	     oLog.d("AddCarActivityonResume", "onPageStart ........");
	}

	/**
	 * Runs on a background thread so the network push does not block the save queue's caller;
	 * saveCarInfoToDB calls it last with the same carInfo.
	 */
	@Background void pushCarInfo2Server(CarInfo carInfo)
	{
		RestUtil.pushCarInfo(carInfo);
	}
	
	@Click(R.id.pushUserToRegisterTextview)
	public void pushUserToRegisterTextviewClick()
	{
		MobclickAgent.onEvent(this, Constant.EventId.CLICK_REGISTER);	//友盟的事件分析发送
		wapsAdTools.showBrowser(registerUrl);
	}

	@Click(R.id.autoQueryTextview)
	void autoQueryTextviewClick()
	{
		startActivity(new Intent(this, AutoQuerySettingActivity_.class));
	}
	
	//--------------修改数据 -----------
	@Background void queryCarInfoForEdit()
	{
		// If findById throws, msg.obj stays null and the handler treats it like a missing record.
		Message msg = new Message();
		try 
		{
			msg.obj = dbUtils.findById(CarInfo.class, carId);
		} 
		catch (DbException e) 
		{
			e.printStackTrace();
		}
		
		msg.what = MSGWHAT_GETRECORDFROMDBFOREDIT;
		queryDataHandler.sendMessage(msg);
	}
	
	@Click(R.id.actionbar_leftmenu)
	void returnParentView()
	{
		finish();
	}
	
	@Click(R.id.saveCarInfoButton)
	public void saveCarInfoButtonClick()
	{
		// Loaded on each click and played on whichever field fails validation.
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		// With no network nothing is saved; the tip goes through the handler, whose cancelLoading
		// does nothing because no dialog has been shown yet.
		if(!HttpClientUtil.checkAvailableNetwork(getApplicationContext()))		//判断是否存在可用的网络
		{
			Message msg = new Message();
			msg.obj = unAvailableNetworkTip;
			msg.what = MSGWHAT_TIP;
			queryDataHandler.sendMessage(msg);	
		}
		else
		{
			// Shown before validation, so every branch that stops early calls cancelLoading.
			showLoading();
			String autoNumberPlates = autoNumberPlatesEditText.getText().toString();
			String username = usernameEditText.getText().toString();
			String password = passwordEditText.getText().toString();
			if(CommonUtils.isEmptyString(autoNumberPlates))
			{
				showMsg(addCarCheckautoNumberPlatesTip);
				autoNumberPlatesEditText.startAnimation(shake);
				cancelLoading();
			}
			else
			{
				// Quick mode: with both login fields empty there is no login check. The save and
				// the violation-count query are queued while this thread closes the dialog and
				// finishes at once, so their results are only stored, never shown. With both
				// fields filled, userLoginValid checks them first and the handler continues the
				// save.
				if(CommonUtils.isEmptyString(username) && CommonUtils.isEmptyString(password))
				{
					saveCarInfoToDB();
					updateViolateNumToDb();
					cancelLoading();
					finish();
				}
				else if(CommonUtils.isEmptyString(username))
				{
					showMsg(addCarCheckUserNameTip);
					usernameEditText.startAnimation(shake);
					cancelLoading();
				}
				else if(CommonUtils.isEmptyString(password))
				{
					showMsg(addCarCheckPasswordTip);
					passwordEditText.startAnimation(shake);
					cancelLoading();
				}
				else
				{
					//先验证用户名和密码是否正确
					userLoginValid();
				}
			}
		} 
	}
	
	/**
	 * Shares the serial queue with both violation updaters, so a save queued before them always
	 * completes first and they see the carInfo it creates or fills.
	 */
	@Background(serial = "saveCarInfo")
	public void saveCarInfoToDB()
	{
		// A new CarInfo is made only when no record was loaded; its count starts at "0" until a
		// query fills it.
		if(carInfo == null)
		{
			carInfo = new CarInfo();
			carInfo.setViolateNum("0");
			isCreateFlag = true;
		}
		
		// The picked brand replaces the stored one only when both logo and name came back;
		// otherwise an edited car keeps its old brand.
		if(selectorBrandLogo != null && CommonUtils.isNotEmptyString(selectorBrandName))
		{
			carInfo.setBrandLogo(selectorBrandLogo);
			carInfo.setBrandName(selectorBrandName);
		}
		
		carInfo.setAutoType(autoTypeSpinner.getSelectedItem().toString());
		carInfo.setProvice(citySpinner.getSelectedItem().toString());
		// Stored in upper case whatever case was typed, e.g. "ab123" becomes "AB123".
		carInfo.setVehicleNo(autoNumberPlatesEditText.getText().toString().toUpperCase());		//将车牌号码转换为大写
		carInfo.setUsername(usernameEditText.getText().toString());
		carInfo.setPassword(passwordEditText.getText().toString());
		carInfo.setRemarks(remarksEditText.getText().toString());
		// The query date is refreshed on every save, even before any violation query runs.
		carInfo.setQueryDate(CommonUtils.getCurrDateString());
		String deviceToken = UmengRegistrar.getRegistrationId(this);
		carInfo.setDeviceId(deviceToken);
		
		if(autoQueryCheckBox.isChecked())
		{
			carInfo.setAutoQueryFlag("1");
		}
		else
		{
			carInfo.setAutoQueryFlag("0");
		}
		
		if(autoLimitCheckBox.isChecked())
		{
			carInfo.setAutoLimitFlag("1");
		}
		else
		{
			carInfo.setAutoLimitFlag("0");
		}
		
		//--------更新到本地数据库中去-----------
		
		if(isCreateFlag && carInfo.get_id() == 0)
		{
			try {
				dbUtils.saveBindingId(carInfo);
				oLog.d("新增数据库违章记录", "车牌："+carInfo.getVehicleNo());
			} catch (DbException e) {
				e.printStackTrace();
			}	
		}
		else
		{
			try {
				dbUtils.update(carInfo);
				oLog.d("更新数据库违章记录", "车牌："+carInfo.getVehicleNo());
			} catch (DbException e) {
				e.printStackTrace();
			}	
		}
		// Cleared so a later save does not reapply the same pick.
		selectorBrandLogo = null;
		selectorBrandName = "";
		//--------将信息推给服务器-----------
		pushCarInfo2Server(carInfo);
	}
	
	private void cancelLoading()
	{
		// Cancels only a dialog that is showing, so extra calls from several branches do nothing.
		if(loading != null && loading.isShowing())
			loading.cancel();
	}
	
	private void showLoading()
	{
		// One dialog is created lazily and reused; calls while it is visible do nothing.
		if(loading == null)
		{
			loading = new LoadingDialog(this, loadingTipMsg);
			loading.show();
		}
		else if(!loading.isShowing())
		{
			loading.show();
		}
	}
	
	/**
	 * Hiding the login section also clears both fields, so in quick mode saveCarInfoButtonClick
	 * finds them empty and skips the login check.
	 */
	public void setDetailQueryInfo(boolean isShow)
	{
		if(isShow)
		{
			usernameRelativeLayout.setVisibility(View.VISIBLE);
			passwordRelativeLayout.setVisibility(View.VISIBLE);
			inputTipTextview.setText(inputTipText2);
		}
		else
		{
			usernameRelativeLayout.setVisibility(View.GONE);
			passwordRelativeLayout.setVisibility(View.GONE);
			usernameEditText.setText("");
			passwordEditText.setText("");
			inputTipTextview.setText(inputTipText1);
		}
	}
	
	public void showMsg(String msg)
	{
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	//友盟的事件分析发送：查询模式、违章条数、车辆省份和操作类型
	private void uploadViolateNum(CarInfo carInfo)
	{
		HashMap<String, String> eventHashMap = new HashMap<String, String>();
		// The mode is quick when the username is empty and detailed otherwise; the count and
		// province come straight from carInfo.
		eventHashMap.put("查询模式", CommonUtils.isEmptyString(carInfo.getUsername()) ? "快查" : "详查");
		eventHashMap.put("违章条数", carInfo.getViolateNum());
		eventHashMap.put("车辆省份", carInfo.getProvice());
		// The operation label follows isCreateFlag, which stays true for the rest of this screen
		// once a new car was saved.
		if(isCreateFlag)
		{
			eventHashMap.put("操作类型", "新增车辆");
			MobclickAgent.onEvent(this, Constant.EventId.CAR_MGR, eventHashMap);
		}
		else
		{
			eventHashMap.put("操作类型", "编辑车辆");
			MobclickAgent.onEvent(this, Constant.EventId.CAR_MGR, eventHashMap);
		}
	}
	
	@CheckedChange(R.id.toggleButton_QueryDetail)
	void toggleButtonCheckedChange(boolean checkedValue)
	{
		setDetailQueryInfo(checkedValue);
		// Moves the thumb between the toggle's ends by rewriting its alignment rules, then plays a
		// slide; initToggleButtonStyle applies the same layout without the slide.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageButton.getLayoutParams();
		if(checkedValue)
		{
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.toggleButton_QueryDetail);
			imageButton.setLayoutParams(layoutParams);
			imageButton.setImageResource(R.drawable.progress_thumb_on_selector);
			toggleButton.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
			// The slide starts 40 dp, converted to pixels, right of the new position and reaches
			// it in 200 ms; the unchecked branch starts 40 dp to the left.
			TranslateAnimation translate = new TranslateAnimation(DisplayUtils.dip2px(this, 40.0F), 0, 0, 0);
			translate.setDuration(200);
			imageButton.startAnimation(translate);
		}
		else
		{
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.toggleButton_QueryDetail);
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
			imageButton.setLayoutParams(layoutParams);
			imageButton.setImageResource(R.drawable.progress_thumb_off_selector);
			toggleButton.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
			TranslateAnimation translate = new TranslateAnimation(DisplayUtils.dip2px(this, -40.0F), 0, 0, 0);
			translate.setDuration(200);
			imageButton.startAnimation(translate);
		}
	}
	
	private void initToggleButtonStyle(boolean checkedValue)
	{
		// setChecked fires toggleButtonCheckedChange only when the state changes, which shows or
		// hides, and on hiding clears, the login fields.
		toggleButton.setChecked(checkedValue);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageButton.getLayoutParams();
		if(checkedValue)
		{
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.toggleButton_QueryDetail);
			imageButton.setLayoutParams(layoutParams);
			imageButton.setImageResource(R.drawable.progress_thumb_on_selector);
			toggleButton.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL);
		}
		else
		{
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.toggleButton_QueryDetail);
			layoutParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
			imageButton.setLayoutParams(layoutParams);
			imageButton.setImageResource(R.drawable.progress_thumb_off_selector);
			toggleButton.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
		}
	}
	
	@Background
	void userLoginValid()
	{
		// Sends the typed credentials; a successful HTTP result carries the server's reply string
		// to the handler, and any failure carries the error text as a tip.
		HashMap<String, String> paramsHashMap = new HashMap<String, String>();
		paramsHashMap.put("username", usernameEditText.getText().toString());
		paramsHashMap.put("password", passwordEditText.getText().toString());
		HttpClientResult<String> result = HttpClientUtil.userLogin(paramsHashMap);
		if(HttpClientResult.SUCC == result.getResultCode())
		{
			Message msg = new Message();
			msg.obj = result.getRetObject();
			msg.what = MSGWHAT_VERIFYUSERDATA;
			queryDataHandler.sendMessage(msg);
		}
		else
		{
			Message msg = new Message();
			msg.obj = result.getErrorMsg();
			msg.what = MSGWHAT_TIP;
			queryDataHandler.sendMessage(msg);
		}
	}
	
	@Background(serial = "saveCarInfo")
	void updateViolateDetailToDb()
	{
        // Queries the full violation list for the saved type, province and plate, so it must run
        // after saveCarInfoToDB has filled carInfo.
        HashMap<String, String> paramsHashMap = new HashMap<String, String>();
        paramsHashMap.put("lei", carInfo.getAutoType());
        paramsHashMap.put("provice",carInfo.getProvice());
        paramsHashMap.put("txtVehicleNo",carInfo.getVehicleNo());
        HttpClientResult<ArrayList<ViolateDetail>> result = HttpClientUtil.queryViolateDetail(paramsHashMap);
		if(HttpClientResult.SUCC == result.getResultCode())
		{
			ArrayList<ViolateDetail> arrayList = result.getRetObject();
			// A null or empty list keeps the old detail rows and count and only refreshes the
			// query date.
			if(arrayList != null && arrayList.size() > 0)
			{
				try {
					//先删除之前的数据
					dbUtils.delete(ViolateDetail.class, WhereBuilder.b(ViolateDetail.Column_carId, "=", carInfo.get_id()));
					for (ViolateDetail violateDetail : arrayList) {
						violateDetail.setCarId(carInfo.get_id());
						dbUtils.save(violateDetail);
					}
					//更新本地数据库中记录
					carInfo.setViolateNum(String.valueOf(arrayList.size()));
					carInfo.setQueryDate(CommonUtils.getCurrDateString());
					dbUtils.update(carInfo);
					uploadViolateNum(carInfo);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			else
			{
				carInfo.setQueryDate(CommonUtils.getCurrDateString());
				//更新本地数据库中记录
				try {
					dbUtils.update(carInfo);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			// Sent after any successful reply, with or without rows; a DbException is only printed
			// and the screen still finishes.
			Message msg = new Message();
			msg.obj = "";
			msg.what = MSGWHAT_QUERYDETAILDATA;
			queryDataHandler.sendMessage(msg);
		}
		else
		{
			Message msg = new Message();
			msg.obj = result.getErrorMsg();
			msg.what = MSGWHAT_TIP;
			queryDataHandler.sendMessage(msg);
		}
	}
	
	@Background(serial = "saveCarInfo")
	void updateViolateNumToDb()
	{
        // Quick-mode counterpart that asks only for the number of violations; a failed or empty
        // reply changes nothing and sends no message, since the screen has already finished.
        HashMap<String, String> paramsHashMap = new HashMap<String, String>();
        paramsHashMap.put("lei", carInfo.getAutoType());
        paramsHashMap.put("provice",carInfo.getProvice());
        paramsHashMap.put("txtVehicleNo",carInfo.getVehicleNo());
        HttpClientResult<String> result = HttpClientUtil.queryViolateNum(paramsHashMap);
		if(HttpClientResult.SUCC == result.getResultCode() && CommonUtils.isNotEmptyString(result.getRetObject()))
		{
			carInfo.setViolateNum(result.getRetObject());
			carInfo.setQueryDate(CommonUtils.getCurrDateString());
			try {
				dbUtils.update(carInfo);
				uploadViolateNum(carInfo);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
}
