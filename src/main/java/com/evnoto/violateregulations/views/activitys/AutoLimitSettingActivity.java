/*
 * Settings screen for a daily automatic limit check. The screen has an on/off switch, a time kept
 * as "H:M" text in selecttimeTextView, and a tail number picked from a spinner. Values are read
 * from the "autolimit_info" preferences in onCreate and written back in onDestroy. onDestroy then
 * sets a repeating daily alarm or cancels it, depending on the switch. The selecttimeTextView text
 * is the state shared by the time picker, saveSetting and startSchedulesService. Separately, users
 * without permission level 2 get a non-cancelable dialog that opens the offers wall. When the wall
 * closes, points are refreshed and the dialog is checked again.
 */
package com.evnoto.violateregulations.views.activitys;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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
public class AutoLimitSettingActivity extends Activity implements
		UpdatePointsNotifier {

	@ViewById(R.id.actionbar_leftmenu)
	ImageView actionBarLeftMenu;
	@ViewById(R.id.actionbar_rightmenu)
	ImageView actionBarRightMenu;
	@ViewById(R.id.actionbar_functionname)
	TextView actionBarFunctionName;

	@ViewById(R.id.autolimitsetting_linearLayout)
	LinearLayout autolimitsetting_linearLayout;

	@ViewById(R.id.autolimit_explaintip)
	TextView autolimit_explaintip;

	@ViewById(R.id.autolimit_switch)
	ToggleButton autoLimitSwitch;

	@ViewById(R.id.autolimit_selecttime)
	TextView selecttimeTextView;

	@ViewById(R.id.autolimitgroup_spinner)
	Spinner limitNumberSpinner;

	@Bean
	WapsAdTools wapsAdTools;

	/**
	 * Stays null until the first time the dialog must be shown. Later calls to
	 * showDialogByUserPerm update this same instance instead of creating another.
	 */
	AlertDialog alertDialog;

	/**
	 * Holds "true" or "false" as text. It is set by loadSetting and compared in onCreate, so
	 * loadSetting must run before that comparison.
	 */
	private String switchState;

	private final String mPageName = "AutoLimitSettingActivity";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

	private final String AUTOLIMIT_SETTING = "autolimit_info";

	/**
	 * Missing keys fall back to 19 and 30, so a first run shows "19:30" and an empty tail number.
	 * The tail number is matched with equals against each adapter item. With no match the spinner
	 * keeps its current selection. With duplicates the last match wins, because the loop does not
	 * stop.
	 */
	private void loadSetting() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				AUTOLIMIT_SETTING, Context.MODE_PRIVATE);
		switchState = sharedPreferences.getString("switchState", "false");
		String HOUR = sharedPreferences.getString("HOUR", "19");
		String MINUTE = sharedPreferences.getString("MINUTE", "30");
		String tailNumber = sharedPreferences.getString("tailNumber", "");

		selecttimeTextView.setText(HOUR + ":" + MINUTE);
		int count = limitNumberSpinner.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			if (tailNumber
					.equals(limitNumberSpinner.getAdapter().getItem(i))) {
				limitNumberSpinner.setSelection(i);
			}
		}
	}

	/**
	 * The time is split on ":". Anything other than exactly two parts is saved as 19 and 30. The
	 * switch is stored as "true" or "false" by string concatenation, matching what onCreate
	 * compares. commit writes synchronously before onDestroy goes on to schedule.
	 */
	private void saveSetting() {
		SharedPreferences sharedPreferences = getSharedPreferences(
				AUTOLIMIT_SETTING, Context.MODE_PRIVATE);
		String selecttime = selecttimeTextView.getText().toString();
		String[] time = selecttime.split(":");
		String HOUR = "19";
		String MINUTE = "30";
		if (time != null && time.length == 2) {
			HOUR = time[0];
			MINUTE = time[1];
		}

		sharedPreferences.edit().putString("switchState", "" + autoLimitSwitch.isChecked())
				.putString("HOUR", HOUR)
				.putString("MINUTE", MINUTE)
				.putString("tailNumber", limitNumberSpinner.getSelectedItem().toString()).commit();
	}

	/**
	 * Cancels by the same task code that startSchedulesService uses, so only this auto-limit alarm
	 * is affected.
	 */
	public void cancleSchedulesService() {
		SchedulesUtil.cancelUpdateBroadcast(this, SchedulesUtil.TASKCODE_AUTOQUERYCARLIMIT);
	}

	/**
	 * Stores the total that showDialogByUserPerm subtracts from the configured threshold to show
	 * how many points are still needed.
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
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

	/**
	 * setContentView must come first, since initActionBar and loadSetting use the bound views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autolimitsetting);
		initActionBar();
		loadSetting();

		// The visibility of the settings panel is set here directly. The switch's click handler
		// only runs on user clicks, not on setChecked.
		if (switchState.equals("true")) {
			autoLimitSwitch.setChecked(true);
			autolimitsetting_linearLayout.setVisibility(View.VISIBLE);
		} else {
			autoLimitSwitch.setChecked(false);
			autolimitsetting_linearLayout.setVisibility(View.GONE);
		}

		showDialogByUserPerm();

		// When the offers wall closes, getPoints asks for the current total (reported through
		// getUpdatePoints), then the permission dialog is checked again.
		AppConnect.getInstance(this).setOffersCloseListener(
				new AppListener() {

					@Override
					public void onOffersClose() {
						AppConnect.getInstance(AutoLimitSettingActivity.this)
								.getPoints(AutoLimitSettingActivity.this);
						showDialogByUserPerm();
					}
				});
		autolimit_explaintip.setText(InitContainer.getConfigValue(InitContainer.ConfigKey.AUTO_LIMIT_EXPLAIN));
	}

	/**
	 * Clears the offers listener so AppConnect no longer holds this activity. Every exit,
	 * including the dialog's negative button, saves the settings and then schedules or cancels the
	 * alarm from the switch state.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppConnect.getInstance(this).setOffersCloseListener(null);
		saveSetting();
		if (autoLimitSwitch.isChecked()) {
			startSchedulesService();
		} else {
			cancleSchedulesService();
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

	/**
	 * Reads the current text back into ints, using 19 and 30 when it is not two parts, and opens a
	 * 24-hour picker. onTimeSet writes the numbers without zero padding. For example, 8 and 5
	 * become "8:5", which still splits and parses back to 8 and 5.
	 */
	@Click(R.id.autolimit_selecttime)
	void selecttimeTextViewClick() {
		String selecttime = selecttimeTextView.getText().toString();
		String[] time = selecttime.split(":");
		int HOUR = 19;
		int MINUTE = 30;
		if (time != null && time.length == 2) {
			HOUR = Integer.valueOf(time[0]);
			MINUTE = Integer.valueOf(time[1]);
		}

		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				selecttimeTextView.setText(hourOfDay + ":" + minute);
			}
		}, HOUR, MINUTE, true).show();
	}

	/**
	 * There are two paths. With an existing dialog, permission now granted lets it dismiss and
	 * shows a thanks toast. Otherwise the needed points are recalculated: a threshold of 100 with
	 * userPointTotal 40 puts 60 into the "point" parameter of dialog_limit_msg2. With no dialog,
	 * one is built only when permission is missing; with permission and no dialog, nothing
	 * happens.
	 */
	@UiThread(delay = 300)
	public void showDialogByUserPerm() {
		if (alertDialog != null) {
			if (WapsAdTools.ifUserHasPerm(2)) {// 用户已经有权限
				DialogTools.setAollowAutoDismiss(alertDialog, true);
				showMsg("感谢您的支持，设置参数后就可以享受自动违章查询的便捷了！");
				oLog.i("showDialogByUserPerm", "dismissDialog");
			} else {
				int needPoint = Integer.parseInt(InitContainer
						.getConfigValue("comm_vip_limit_point"))
						- InitContainer.userPointTotal;
				alertDialog
						.setMessage(CommonUtils.replaceStringParam(
								InitContainer.getConfigValue("dialog_limit_msg2"), "point",
								String.valueOf(needPoint)));
				oLog.i("showDialogByUserPerm", "continueShowDialog");
			}
		} else {
			if (!WapsAdTools.ifUserHasPerm(2)) {
				alertDialog = new AlertDialog.Builder(AutoLimitSettingActivity.this)
						.setTitle(InitContainer.getConfigValue("dialog_limit_title"))
						.setMessage(InitContainer.getConfigValue("dialog_limit_msg1"))
						.setIcon(R.drawable.info)
						.setPositiveButton(InitContainer.getConfigValue("dialog_posbtn_text"),
								new DialogInterface.OnClickListener() {
									// Before opening the offers wall, passes false to
									// setAollowAutoDismiss for this dialog. The same alertDialog
									// instance is what onOffersClose later updates through
									// showDialogByUserPerm.
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										DialogTools.setAollowAutoDismiss(
												dialog, false);
										wapsAdTools.showOffers();
									}
								})
						.setNegativeButton(InitContainer.getConfigValue("dialog_negbtn_text"),
								new DialogInterface.OnClickListener() {
									// Passes true before finish, and finishing goes through
									// onDestroy, which still saves and applies the switch state.
									public void onClick(
											DialogInterface dialog, int which) {
										DialogTools.setAollowAutoDismiss(
												dialog, true);
										finish();
									}
								}).create();
				// Back key and outside taps cannot dismiss it; only its two buttons act.
				alertDialog.setCancelable(false);
				alertDialog.show();
			}
		}
	}

	public void showMsg(String msg) {
		Toast.makeText(AutoLimitSettingActivity.this, msg, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Starts from the current moment and replaces only the hour and minute, keeping the seconds
	 * from now. For example, if it is 20:10 and the text says 19:30, the first run is tomorrow at
	 * 19:30, then every INTERVAL_DAY after that.
	 */
	public void startSchedulesService() {
		Calendar calendar = Calendar.getInstance();
		String[] time = selecttimeTextView.getText().toString().split(":");
		if (time != null && time.length == 2) {
			calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
			calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
		}
		Calendar now = Calendar.getInstance();
		// a time already passed today is scheduled for tomorrow
		if (CommonUtils.dateBefore(calendar.getTime(), now.getTime(),
				CommonUtils.COMPARE_TYPE_MINUTE)) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		SchedulesUtil.sendUpdateBroadcastRepeat(this, SchedulesUtil.TASKCODE_AUTOQUERYCARLIMIT,
				calendar, AlarmManager.INTERVAL_DAY);
	}

	/**
	 * Only shows or hides the settings panel. Nothing is saved or scheduled until onDestroy.
	 */
	@Click(R.id.autolimit_switch)
	void toggleButtonClick() {
		if (autoLimitSwitch.isChecked()) {
			autolimitsetting_linearLayout.setVisibility(View.VISIBLE);
		} else {
			autolimitsetting_linearLayout.setVisibility(View.GONE);
		}
	}
}
