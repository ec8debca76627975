/*
 * A background service that runs one scheduled job per start request. The alarm set by
 * SchedulesUtil starts it with a task code, and execTask sends code 1 to a violation lookup and
 * code 2 to a tail-number restriction check. Both jobs read their inputs from private
 * SharedPreferences and run off the main thread after a 500 ms delay. They report only through a
 * single Notification object, built in onCreate and reused with a separate id per job. onCreate
 * must therefore run before either job.
 */
package com.evnoto.violateregulations.schedules;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.evnoto.violateregulations.MenuActivity_;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.CarLimitStaticData;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.StringUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

@EService
public class SchedulesService extends Service {

	public static final String ACTION = "com.evnoto.violateregulations.schedules.SchedulesService";

	private NotificationManager mManager;
	private Notification mNotification;

	private final String AUTOQUERY_SETTING = "autoquery_info";
	private final String AUTOLIMIT_SETTING = "autolimit_info";
	
	private final int QUERY_NOTIFICATIONID = 1;
	private final int LIMIT_NOTIFICATIONID = 2;

	private static OLog oLog = new OLog(OLog.NOLOG, "SchedulesService");

	public SchedulesService() {

	}

	/**
	 * 从返回文本中获取违章扣分、罚款等信息
	 * 
	 * @param violateInfo
	 * @return
	 */
	private static String handlerViolateResult(String violateInfo) {
		// Matches a digit run sitting directly between '>' and '<'. For "<b>2</b> and <b>150</b>"
		// the loop ends on ">150<", and the substring strips the brackets to give "150". Returns
		// "" when nothing matches.
		String regEx = "\\>(\\d+)\\<";
		String violateNum = "";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(violateInfo);
		while (m.find()) {
			// 只选最后一个匹配项
			String matchedString = m.group();
			violateNum = matchedString.substring(1,
					matchedString.length() - 1);
		}

		return violateNum;
	}

	/**
	 * The icon, ticker text and default sound are set once here. Each showNotification call
	 * changes only the time and content, so every alert shares them.
	 */
	private void initNotifiManager() {
		mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mNotification = new Notification();
		mNotification.icon = R.drawable.logo90;
		mNotification.tickerText = "车辆违章提醒";
		// 设置默认声音
		mNotification.defaults |= Notification.DEFAULT_SOUND;
	}

	private void showNotification(int notificationId, String title,
			String message) {
		mNotification.when = System.currentTimeMillis();
		// 点击跳转
		Intent intent = new Intent(this, MenuActivity_.class);
		// Request code 0 and flags 0 give both jobs the same PendingIntent, which opens the menu
		// screen.
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
		mNotification.setLatestEventInfo(this, title, message, pi);
		// Notifying with the same id replaces that job's earlier alert instead of stacking a new
		// one.
		mManager.notify(notificationId, mNotification);
	}

	public void execTask(Intent intent, int startId) {

		// A null intent, as delivered when a sticky service restarts, leaves taskCode at 0. That
		// matches neither job, so only the log line runs.
		int taskCode = 0;
		if (intent != null) {
			taskCode = intent.getIntExtra(SchedulesUtil.INTENT_KEY_TASKCODE, 0);
		}
		if (SchedulesUtil.TASKCODE_AUTOQUERY == taskCode) {
			queryViolateByJsoup();
		}
		
		if (SchedulesUtil.TASKCODE_AUTOQUERYCARLIMIT == taskCode) {
			querycarlimit();
		}

		oLog.i("", "execTask,taskCode=" + taskCode);

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		oLog.i("", "onCreate");
		initNotifiManager();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		oLog.i("", "onStart");
		// The default onStartCommand calls this method, so execTask runs once per start request.
		execTask(intent, startId);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		oLog.i("", "onStartCommand");
		// The superclass calls onStart, which runs execTask, and the value it returns decides how
		// the system restarts the service.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}
	
	@Background(delay = 500)
	public void queryViolateByJsoup() {

		try {
			SharedPreferences prefs = getSharedPreferences(AUTOQUERY_SETTING,
					MODE_PRIVATE);
			// Vehicle type and province fall back to defaults. An empty plate number ends the job
			// without contacting the server.
			String autoType = prefs.getString("lei", "小型汽车");
			String provice = prefs.getString("provice", "津");
			String vehicleNo = prefs.getString("txtVehicleNo", "");
			if (StringUtil.isEmpty(vehicleNo)) {
				return;
			}

			// Type and province are pre-encoded as GB2312 percent sequences before jsoup receives
			// them, while the plate number is passed as is.
			Document doc = Jsoup
					.connect("http://weizhangchaxun.zaitianjin.net/android_3.7.php")
					.data("lei", URLEncoder.encode(autoType, "gb2312"))
					.data("provice", URLEncoder.encode(provice, "gb2312"))
					.data("txtVehicleNo", vehicleNo).data("location", "")
					.data("submit", "").method(Connection.Method.POST).execute().parse();
			Element element = doc.getElementById("msg");
			// A page without the msg element is treated like a network failure, so it reaches the
			// same catch and notification.
			if (element == null)
				throw new IOException("no result in the page");
			String violateResult = element.html();
			String violateNum = handlerViolateResult(violateResult);

			// 只有有记录时才提醒
			if (!StringUtil.isEmpty(violateNum)
					&& Integer.valueOf(violateNum) > 0) {
				// For example, province 津, plate A12345 and violateNum 3 give "津A12345
				// 的车辆查询到3条违章记录！".
				showNotification(
						QUERY_NOTIFICATIONID,
						"自动查违章提醒",
						provice
								+ vehicleNo
								+ " "
								+ "的车辆查询到"
								+ violateNum
								+ "条违章记录！");
			}

		} catch (IOException e) {
			// Any IOException, including a timeout or the missing msg element, shows the failure
			// alert under the query id. That replaces any earlier result alert.
			showNotification(QUERY_NOTIFICATIONID, "自动查违章失败",
					"网络连接超时，本次自动查询将跳过！");
			e.printStackTrace();
		}

	}
	
	@Background(delay = 500)
	public void querycarlimit() {

		SharedPreferences prefs = getSharedPreferences(AUTOLIMIT_SETTING,
				MODE_PRIVATE);
		// An empty tail number disables the check.
		String tailNumber = prefs.getString("tailNumber", "");
		
		if (StringUtil.isNotEmpty(tailNumber)) {
			String limitInfo=CarLimitStaticData.queryLimitInfoByDate(new Date());
			
			// Notifies only when the limit text is non-empty, is not "-", is shorter than 5
			// characters, and contains the tail number as a substring. For example, "3/8" with
			// tail number "8" notifies, while "-" never does.
			if (StringUtil.isNotEmpty(limitInfo) && !limitInfo.equals("-")&& limitInfo.length()<5 
					&& -1!=limitInfo.indexOf(tailNumber)) {

				showNotification(LIMIT_NOTIFICATIONID, "尾号限行提醒：今日限行"+limitInfo, "您的尾号为"+tailNumber+"的车辆今日限号！");
					
			}
		}

	}
}
