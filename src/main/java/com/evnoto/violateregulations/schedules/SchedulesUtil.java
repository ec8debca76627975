/*
 * Schedules and cancels the repeating alarms that start SchedulesService_ with a task code. Each
 * task code is also the PendingIntent request code, so each job has exactly one alarm. Scheduling
 * the same code again replaces the earlier alarm, and cancelling rebuilds a matching PendingIntent
 * to remove it.
 */
package com.evnoto.violateregulations.schedules;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnoto.violateregulations.util.OLog;

import java.util.Calendar;

public class SchedulesUtil {

	private static final String DEBUGTAG = "SchedulesUtil";

	private static OLog oLog = new OLog(OLog.NOLOG, DEBUGTAG);

	public static final String INTENT_KEY_TASKCODE = "taskCode";

	/**
	 * These codes must match the ones checked in execTask, where 0 means no job.
	 */
	public static final int TASKCODE_AUTOQUERY = 1; // 自动查违章
	
	public static final int TASKCODE_AUTOQUERYCARLIMIT = 2; // 自动查限行

	static boolean isBroadcastEnable = false;

	public static AlarmManager getAlarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public static void sendUpdateBroadcast(Context context) {

	}

	/**
	 * 重复定时广播
	 * 
	 * @param context
	 * @param taskCode
	 * @param calendar
	 * @param repeatMillisSecond
	 *            循环周期
	 */
	public static void sendUpdateBroadcastRepeat(Context context, int taskCode,
			Calendar calendar, Long repeatMillisSecond) {
		AlarmManager alarmManager = getAlarmManager(context);
		Intent intent = null;
		intent = new Intent(context, SchedulesService_.class);
		Bundle bundle = new Bundle();
		bundle.putInt(INTENT_KEY_TASKCODE, taskCode);
		intent.putExtras(bundle);
		// With flags 0, an existing PendingIntent keeps its old extras. That does no harm here,
		// because the extra always equals the request code.
		PendingIntent pending = PendingIntent.getService(context, taskCode,
				intent, 0);

		// RTC_WAKEUP wakes the device at the calendar's wall-clock time, then repeats every
		// repeatMillisSecond ms, for example 86400000 for a daily run. A start time already in the
		// past fires at once, and a null repeat value throws on unboxing.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),
				repeatMillisSecond, pending);

		oLog.i("sendUpdateBroadcastRepeat", "calendar="
				+ calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1) + "-"
				+ calendar.get(Calendar.DAY_OF_MONTH) + " "
				+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE));
		oLog.i("sendUpdateBroadcastRepeat", "repeatMillisSecond="
				+ repeatMillisSecond + "，taskCode=" + taskCode);

	}

	public static void cancelUpdateBroadcast(Context context, int taskCode) {
		AlarmManager alarmManager = getAlarmManager(context);
		Intent intent = null;
		intent = new Intent(context, SchedulesService_.class);
		// Uses the same component and request code as when scheduling. The missing taskCode extra
		// does not matter, because extras are not part of the PendingIntent match.
		PendingIntent pending = PendingIntent.getService(context, taskCode,
				intent, 0);
		alarmManager.cancel(pending);
		oLog.i("cancelUpdateBroadcast", "taskCode=" + taskCode);
	}

}
