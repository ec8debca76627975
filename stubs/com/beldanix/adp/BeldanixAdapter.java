package com.beldanix.adp;

import com.beldanix.controller.BeldanixCore;
import com.beldanix.controller.listener.BeldanixCoreListener;
import com.beldanix.itl.BeldanixConfigInterface;
import com.beldanix.model.obj.Ration;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * Stand-in for the Mogo ad SDK adapter base: holds the host, the ration and the request timer.
 * No core or interstitial manager runs here, so nothing sets the core references and the
 * interstitial reports go nowhere.
 */
public abstract class BeldanixAdapter {

	protected static final int TIMEOUT_TIME = 30000;
	protected final WeakReference<BeldanixConfigInterface> adsMogoConfigInterfaceReference;
	protected WeakReference<BeldanixCore> adsMogoCoreReference = new WeakReference<BeldanixCore>(null);
	protected BeldanixCoreListener adsMogoCoreListener;
	private final Ration ration;
	private Timer timer;

	public BeldanixAdapter(BeldanixConfigInterface configInterface, Ration ration) {
		adsMogoConfigInterfaceReference = new WeakReference<BeldanixConfigInterface>(configInterface);
		this.ration = ration;
	}

	public Ration getRation() {
		return ration;
	}

	public abstract void handle();

	public abstract void finish();

	public abstract Ration click();

	protected void startTimer(long delay) {
		shoutdownTimer();
		timer = new Timer();
		timer.schedule(new RequestTimeOutTask(this), delay);
	}

	protected void startFullTimer() {
		startTimer(TIMEOUT_TIME);
	}

	protected void shoutdownTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * A timeout only cancels the timer here; no failure goes to the core listener, which nothing
	 * in this class sets.
	 */
	public void requestTimeOut() {
		shoutdownTimer();
	}

	public void onStaleDatedTimeOut() {
	}

	public void onPageComplete() {
	}

	public void clearCache() {
	}

	public void showInterstitialAd() {
	}

	protected void sendInterstitialRequestResult(boolean success) {
	}

	protected void sendInterstitialShowSucceed() {
	}

	protected void sendInterstitialCloseed(boolean byUser) {
	}

	protected void sendInterstitialClickCount() {
	}
}
