package com.beldanix.util;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Stand-in for the Mogo ad SDK scheduler: true when the task could not be scheduled. */
public class Scheduler {

	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

	public boolean schedule(Runnable task, long delay, TimeUnit unit) {
		try {
			executor.schedule(task, delay, unit);
			return false;
		} catch (RejectedExecutionException e) {
			return true;
		}
	}
}
