package com.beldanix.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for the Mogo ad SDK download service: nothing is downloaded. */
public class UpdateService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
