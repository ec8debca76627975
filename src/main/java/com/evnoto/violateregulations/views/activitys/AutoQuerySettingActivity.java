/*
 * Lets the user set up a recurring automatic violation query for one vehicle: plate number,
 * province prefix, plate type, start time and a repeat interval in days. In onCreate, loadSetting
 * fills the widgets from the "autoquery_info" SharedPreferences. onDestroy writes them back with
 * saveSetting, then either schedules the repeating broadcast through SchedulesUtil or cancels it,
 * depending on the toggle. All values are stored as strings, and the time exists only as the "H:M"
 * text of selecttimeTextView. A user without permission 1 gets a dialog that cannot be cancelled
 * and leads to the offers screen; closing that screen refreshes the points and runs the same
 * permission check again.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.evnoto.violateregulations.AppConnect;
import com.evnoto.violateregulations.AppListener;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.UpdatePointsNotifier;
import com.evnoto.violateregulations.schedules.SchedulesUtil;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.DialogTools;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.util.Lower2UpperCase;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.WapsAdTools;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AutoQuerySettingActivity extends Activity implements
		UpdatePointsNotifier {
	/**
	 * The page name serves both as the analytics page key and as the log tag.
	 */
	private final String mPageName = "AutoQuerySettingActivity";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

	@ViewById
	EditText autoNumberPlatesEditText;

	@ViewById
	Spinner citySpinner; // 归属地号牌

	@ViewById
	Spinner autoTypeSpinner; // 号牌种类

	@ViewById(R.id.autoquerysetting_linearLayout)
	LinearLayout autoquerysetting_linearLayout; // 根据switch按钮是否选中来确定是否显示linearLayout

	@ViewById(R.id.autoqueryrepeatday_spinner)
	Spinner repeatDaySpinner;

	@ViewById(R.id.autoquery_selecttime)
	TextView selecttimeTextView;

	@ViewById(R.id.autoquery_switch)
	ToggleButton autoQuerySwitch;

	@ViewById(R.id.actionbar_rightmenu)
	ImageView actionBarRightMenu; // 隐藏右边

	/********************************************
	 * ActionBar
	 *********************************************/
	@ViewById(R.id.actionbar_leftmenu)
	ImageView actionBarLeftMenu;

	@ViewById(R.id.actionbar_functionname)
	TextView actionBarFunctionName;

	@ViewById(R.id.autoquery_explaintip)
	TextView autoquery_explaintip; // 说明层

	/********************************************
	 * 自动查询设置 相关属性/参数
	 *********************************************/
	private final String AUTOQUERY_SETTING = "autoquery_info";

	// 加载自动查询定时设置数据
	private void loadSetting() {
		// Every key read here has a default, so a first run shows 19:30, a 5-day repeat, plate
		// type 小型汽车, prefix 津 and plate A88888. switchState is therefore never null afterwards,
		// which the check in onCreate relies on.
		SharedPreferences settings = getSharedPreferences(AUTOQUERY_SETTING, MODE_PRIVATE);
		switchState = settings.getString("switchState", "false");
		String hour = settings.getString("HOUR", "19");
		String minute = settings.getString("MINUTE", "30");
		String daySetting = settings.getString("repeatDay", "5");
		selecttimeTextView.setText(hour + ":" + minute);
		// 加载Spinner中的初始值
		for (int i = 0, k = repeatDaySpinner.getAdapter().getCount(); i < k; i++) {
			// A spinner moves only when an adapter item equals the stored string. With no match it
			// keeps its current selection, and with several matches the last one wins.
			if (daySetting.equals(repeatDaySpinner.getAdapter().getItem(i)))
				repeatDaySpinner.setSelection(i);
		}

		// The keys "lei" and "provice" must match those written in saveSetting, or the stored
		// choices are not found and the defaults are shown.
		String autoType = settings.getString("lei", "小型汽车");
		String province = settings.getString("provice", "津");
		String vehicleNo = settings.getString("txtVehicleNo", "A88888");
		for (int i = 0, k = autoTypeSpinner.getAdapter().getCount(); i < k; i++) {
			if (autoType.equals(autoTypeSpinner.getAdapter().getItem(i)))
				autoTypeSpinner.setSelection(i);
		}
		for (int i = 0, a = citySpinner.getAdapter().getCount(); i < a; i++) {
			if (province.equals(citySpinner.getAdapter().getItem(i)))
				citySpinner.setSelection(i);
		}
		autoNumberPlatesEditText.setText(vehicleNo);
	}

	// 保存自动查询定时设置数据
	private void saveSetting() {
		SharedPreferences remember = getSharedPreferences(AUTOQUERY_SETTING, MODE_PRIVATE);

		// The time is stored as the two halves of the label text. For example, "7:5" saves HOUR
		// "7" and MINUTE "5", while text that does not split into exactly two parts falls back to
		// 19 and 30.
		String[] times = selecttimeTextView.getText().toString().split(":");
		String HOUR = "19";
		String MINUTE = "30";
		if (times != null && times.length == 2) {
			HOUR = times[0];
			MINUTE = times[1];
		}
		// The boolean becomes the string "true" or "false", the form onCreate compares against.
		// commit writes synchronously, before onDestroy goes on to schedule or cancel.
		remember.edit().putString("switchState", "" + autoQuerySwitch.isChecked())
				.putString("HOUR", HOUR).putString("MINUTE", MINUTE)
				.putString("repeatDay", repeatDaySpinner.getSelectedItem().toString())
				.putString("txtVehicleNo", autoNumberPlatesEditText.getText().toString())
				.putString("lei", autoTypeSpinner.getSelectedItem().toString())
				.putString("provice", citySpinner.getSelectedItem().toString())
				.putString("txtVehicleNo", autoNumberPlatesEditText.getText().toString())
				.commit();// 将数据保存到文件中
	}

	/********************************************
	 * 自动查询定时设置 相关属性/参数
	 *********************************************/
	private String switchState; // 记忆是否显示自动查询定时设置信息
	/**
	 * Kept across calls of showDialogByUserPerm, so the dialog is built once and later calls only
	 * update its message or release it.
	 */
	AlertDialog alertDialog;

	// 启动服务
	public void startSchedulesService() {
		// Starts from the current date and time and replaces only the hour and minute; seconds and
		// milliseconds keep their current values.
		Calendar calendar = Calendar.getInstance();
		String[] times = selecttimeTextView.getText().toString().split(":");
		if (times != null && times.length == 2) {
			calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(times[0]));
			calendar.set(Calendar.MINUTE, Integer.valueOf(times[1]));
		}

		Calendar nowTime = Calendar.getInstance();
		// If the chosen time has already passed at minute precision, the first run moves to
		// tomorrow. For example, at 20:00 a setting of 19:30 first fires tomorrow at 19:30.
		if (CommonUtils.dateBefore(calendar.getTime(), nowTime.getTime(), CommonUtils.COMPARE_TYPE_MINUTE)) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		// The interval is the repeat-day choice converted to milliseconds; for example, "5" gives
		// 5 * 86,400,000 = 432,000,000 ms.
		SchedulesUtil.sendUpdateBroadcastRepeat(this, SchedulesUtil.TASKCODE_AUTOQUERY,
				calendar, CommonUtils.stringToLong( repeatDaySpinner.getSelectedItem().toString()) * 24 * 3600 * 1000);
	}

	// 取消服务
	public void cancleSchedulesService() {
		// Uses the same task code as startSchedulesService, so it targets the alarm that method
		// sets.
		SchedulesUtil.cancelUpdateBroadcast(this, SchedulesUtil.TASKCODE_AUTOQUERY);
	}

	/********************************************
	 * 生命周期/回调事件
	 *********************************************/
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		// showDialogByUserPerm subtracts this stored total from the required points when it
		// rewrites the dialog message.
		InitContainer.userPointTotal = pointTotal;
		oLog.i("getUpdatePoints", "pointTotal=" + pointTotal);
	}

	@Override
	public void getUpdatePointsFailed(String error) {

	}

	void initActionBar() {
		actionBarLeftMenu.setImageResource(R.drawable.actionbar_icon_return);
		actionBarRightMenu.setVisibility(View.GONE);
		actionBarFunctionName.setText("");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views are bound when the content view is set, so every widget access below must come
		// after this call.
		setContentView(R.layout.activity_autoquerysetting);
		initActionBar();

		// A transformation method changes only what is displayed. getText in saveSetting still
		// returns the plate exactly as typed.
		autoNumberPlatesEditText
				.setTransformationMethod(new Lower2UpperCase());

		// loadSetting must run before the switch check below, because it is what assigns
		// switchState.
		loadSetting();
		if (switchState.equals("true")) {
			autoQuerySwitch.setChecked(true);
			autoquerysetting_linearLayout.setVisibility(View.VISIBLE);
		} else {
			autoQuerySwitch.setChecked(false);
			autoquerysetting_linearLayout.setVisibility(View.GONE);
		}

		// The call is queued for 300 ms on the UI thread, so any dialog appears after onCreate has
		// returned.
		showDialogByUserPerm();

		// When the offers screen closes, the points are requested again with this activity as the
		// notifier, and the permission check repeats. That check either releases the open dialog
		// or updates its message.
		AppConnect.getInstance(this).setOffersCloseListener(
				new AppListener() {
					@Override
					public void onOffersClose() {
						AppConnect.getInstance(AutoQuerySettingActivity.this)
								.getPoints(AutoQuerySettingActivity.this);
						showDialogByUserPerm();
					}
				});
		autoquery_explaintip.setText(InitContainer
				.getConfigValue(InitContainer.ConfigKey.AUTO_QUERY_EXPLAIN));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the listener so AppConnect no longer calls back into this destroyed activity.
		AppConnect.getInstance(this).setOffersCloseListener(null);
		// 保存设置数据
		saveSetting();
		// Settings are saved and the schedule applied only here. Changes therefore take effect
		// once the screen is destroyed, whether through the back icon, the dialog's negative
		// button or the system.
		if (autoQuerySwitch.isChecked()) {
			startSchedulesService();
		} else {
			cancleSchedulesService();// 注销定时服务alarm
		}
	}

	@Override
	public void onPause() {
		super.onPause();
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

	@Click(R.id.actionbar_leftmenu)
	void returnParentView() {
		finish();
	}

	/********************************************
	 * 控件事件
	 *********************************************/
	// Click 触发调用
	@Click(R.id.autoquery_selecttime)
	void selecttimeTextViewClick() {
		// The picker opens at the time currently shown, or at 19:30 if the label is not in "H:M"
		// form. Integer.valueOf throws NumberFormatException if either part is not numeric.
		String[] times = selecttimeTextView.getText().toString().split(":");
		int hourOfDay = 19;
		int minute = 30;
		if (times != null && times.length == 2) {
			hourOfDay = Integer.valueOf(times[0]);
			minute = Integer.valueOf(times[1]);
		}
		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				// Values are written without zero padding: 7 and 5 become "7:5", which saveSetting
				// and startSchedulesService split back into 7 and 5.
				selecttimeTextView.setText(hourOfDay + ":" + minute);// 更新textView中的时间
			}
		}, hourOfDay, minute, true).show();
	}

	@UiThread(delay = 300)
	public void showDialogByUserPerm() {
		// 避免弹出多个同类对话框。
		if (alertDialog != null) {
			// On a second or later call with permission, true is passed to
			// DialogTools.setAollowAutoDismiss and a thank-you toast is shown. Without permission,
			// the message is rewritten with the points still missing.
			if (WapsAdTools.ifUserHasPerm(1)) {
				DialogTools.setAollowAutoDismiss(alertDialog, true);
				showMsg("感谢您的支持，设置参数后就可以享受自动违章查询的便捷了！");
				oLog.i("showDialogByUserPerm", "自动违章查询dismiss");
			} else {
				// The required points come from configuration as text. For example, 100 required
				// and 30 held gives a shortfall of 70, which replaces the "point" parameter of
				// dialog_query_msg2. parseInt throws if the configured value is not a whole
				// number.
				int comm_vip_query_point = Integer.parseInt(InitContainer
						.getConfigValue("comm_vip_query_point"));
				int lackPoint_q = comm_vip_query_point
						- InitContainer.userPointTotal;

				// 1.查询业务第二次要进行的操作提示；
				String msg = InitContainer.getConfigValue("dialog_query_msg2");
				msg = CommonUtils.replaceStringParam(msg, "point", String.valueOf(lackPoint_q));
				alertDialog.setMessage(msg);
				oLog.i("showDialogByUserPerm", "自动违章查询continueShow");
			}
		} else {
			// 用户无权限时弹出对话框，引导用户赚取积分。
			if (!WapsAdTools.ifUserHasPerm(1)) {
				// On the first call a dialog is built only when permission is lacking. With
				// permission, nothing is shown and alertDialog stays null.
				alertDialog = new AlertDialog.Builder(this)
						.setTitle(
								InitContainer.getConfigValue("dialog_query_title"))
						.setMessage(
								InitContainer.getConfigValue("dialog_query_msg1"))
						.setIcon(R.drawable.info)
						.setPositiveButton(
								InitContainer.getConfigValue("dialog_posbtn_text"),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
                                                        int which) {
										// Passes false to DialogTools.setAollowAutoDismiss before
										// opening the offers screen. True is passed only by the
										// negative button or once permission is granted.
										DialogTools.setAollowAutoDismiss(dialog, false);
										wapsAdTools.showOffers();
									}
								})
						.setNegativeButton(
								InitContainer.getConfigValue("dialog_negbtn_text"),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
                                                        int which) {
										DialogTools.setAollowAutoDismiss(dialog, true);
										// Declining closes the whole screen, so onDestroy still
										// saves the settings and applies the schedule.
										finish();
									}
								}).create();
				// Not cancelable, so the back key cannot close it and only the two buttons remain.
				alertDialog.setCancelable(false);
				alertDialog.show();
			}
		}
	}

	/**
	 * Assigned in the subclass's init_, which runs before this class's onCreate body.
	 */
	@Bean
	WapsAdTools wapsAdTools;

	public void showMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	// Click 触发调用
	@Click(R.id.autoquery_switch)
	void toggleButtonClick() {
		// The toggle has already flipped when its click listener runs, so isChecked reflects the
		// new state.
		if (autoQuerySwitch.isChecked()) {
			autoquerysetting_linearLayout.setVisibility(View.VISIBLE);
		} else {
			autoquerysetting_linearLayout.setVisibility(View.GONE);
		}
	}
}
