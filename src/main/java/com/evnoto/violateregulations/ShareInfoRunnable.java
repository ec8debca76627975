/*
 * Passes the content, icon and url that a ShareInfoLoadTask parsed to ShareManager, using that
 * task's context.
 */
package com.evnoto.violateregulations;

import com.evnoto.violateregulations.share.ShareManager;

class ShareInfoRunnable implements Runnable {

	ShareInfoRunnable(ShareInfoLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ShareManager.getInstance(this.task.context).share(this.task.context, 9, this.task.content,
				this.task.icon, this.task.url, null);
	}
	
	final ShareInfoLoadTask task;

}
