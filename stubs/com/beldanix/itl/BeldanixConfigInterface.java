package com.beldanix.itl;

import android.app.Activity;

import com.beldanix.controller.adsmogoconfigsource.BeldanixConfigCenter;
import com.beldanix.util.Scheduler;

import java.lang.ref.WeakReference;

/** Stand-in for the Mogo ad SDK host interface the adapters read. */
public interface BeldanixConfigInterface {

	WeakReference<Activity> getActivityReference();

	Scheduler getScheduler();

	BeldanixConfigCenter getBeldanixConfigCenter();

	boolean getDownloadIsShowDialog();
}
