/*
 * An abstract base for interstitial adapters. Subclasses supply the request, show and cache-clear
 * hooks, then report outcomes through the protected notify methods, which forward to the inherited
 * send methods. handle() calls startFullTimer and then asks the subclass for an ad, and a request
 * timeout is reported as a failed request. After a successful show, a 90-second timer is armed. An
 * explicit close cancels that timer; if the timer fires first, CloseTimeOutTask reports the close
 * instead. closeTimer is the state that show, close and the task share.
 */
package com.beldanix.adp;

import android.app.Activity;

import com.beldanix.itl.BeldanixConfigInterface;
import com.beldanix.model.obj.Ration;
import com.beldanix.util.L;

import java.lang.ref.WeakReference;
import java.util.Timer;

import org.json.JSONObject;

public abstract class BeldanixInterstitialCustomEventPlatformAdapter extends
	BeldanixAdapter {
    /**
     * Holds the pending close timer; it is null whenever no timer is armed.
     */
    private Timer closeTimer = null;
    public BeldanixInterstitialCustomEventPlatformAdapter(BeldanixConfigInterface oci,
    		Ration ration) {
	super(oci, ration);
	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform start,name:" + ration.name);
    }

    /**
     * Parses the ration's key as a JSON object and returns the string stored under the given name.
     * Any exception, such as a malformed key, a missing name or a null ration, is caught and gives
     * the empty string, so callers never get null.
     */
    private String readAppId(String key) {
	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform getAPPID");
	String appId = "";
	try {
	    JSONObject jsonSource = new JSONObject(getRation().key);
	    appId = jsonSource.getString(key);
	} catch (Exception e) {
	    L.e("AdsMOGO SDK", "CustomEventPlatform getAPPID error:" + e.getMessage());
	}
	return appId;

    }

    /**
     * Example: with a ration key of {"APPID-1":"a"}, this method returns "a" and getAPPID_2
     * returns "".
     */
    public String getAPPID_1() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform getAPPID_1");
	return readAppId("APPID-1");
    }

    public String getAPPID_2() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform getAPPID_2");
	return readAppId("APPID-2");
    }

    /**
     * Falls back to "" when there is no ration, so the timeout log message never shows a null
     * name.
     */
    protected String getAdsPlatformName() {
    	String name = "";
   	if(getRation() != null){
    		name  = getRation().name;
    	}
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform getAdsPlatformName:" + name);
	return name;
    }

    /**
     * Follows the weak references from the config interface to the activity reference to the
     * activity, and returns null at the first missing link; callers must null-check the result
     * before using it.
     */
    protected Activity getCurrActivity() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform getBeldanixActivity");
	BeldanixConfigInterface adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
	Activity MogoActivity = null;
	if (adsMogoConfigInterface == null)
	    return null;
	WeakReference<Activity> mogoActivityReference = adsMogoConfigInterface.getActivityReference();
	if (mogoActivityReference == null)
	    return null;
	MogoActivity = mogoActivityReference.get();
	if (MogoActivity == null)
	    return null;
	return MogoActivity;
    }

    @Override
    public void handle() {
	startFullTimer();
        L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform startRequestInterstitialAd");
	startRequestInterstitialAd();
    }

    public abstract void onFinishClearCache();

    public abstract void startRequestInterstitialAd();

    public abstract void startShowInterstitialAd();

    @Override
    public void clearCache() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform onFinishClearCache");
	super.clearCache();
	onFinishClearCache();
    }

    @Override
    public Ration click() {
	return null;
    }

    @Override
    public void finish() {

    }

    @Override
    public void requestTimeOut() {
	// A timeout is reported exactly like notifyAdsmogoAdRequestAdFail, as a failed request result.
	super.requestTimeOut();
	L.e("AdsMOGO SDK", "ad : " + getAdsPlatformName() + " time out");
	sendInterstitialRequestResult(false);
    }

    @Override
    public void showInterstitialAd() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform startShowInterstitialAd");
	super.showInterstitialAd();
	startShowInterstitialAd();
    }

    /**
     * Safe to call repeatedly, because nulling the field after cancel makes later calls no-ops. It
     * is package-visible so that CloseTimeOutTask can call it.
     */
    final void cancelCloseTimer() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform shoutdownColseedTimer");
	if (closeTimer != null) {
	    closeTimer.cancel();
	    closeTimer = null;
	}
    }
    
    protected void notifyAdsmogoAdRequestAdSuccess() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform notifyAdsmogoAdRequestAdSuccess");
	sendInterstitialRequestResult(true);
    }

    protected void notifyAdsmogoAdRequestAdFail() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform notifyAdsmogoAdRequestAdFail");
	sendInterstitialRequestResult(false);
    }

    protected void notifyAdsmogoAdShowSuccess() {
		sendInterstitialShowSucceed();
		L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform startColseedTimer");
		// Any earlier timer is cancelled first, so a repeated show success never leaves two timers
		// that would each report a close.
		cancelCloseTimer();
		closeTimer = new Timer();
		// 90000 ms is 90 seconds after the show succeeded.
		closeTimer.schedule(new CloseTimeOutTask(this), 90000);
    }

    protected void notifyAdsmogoAdCloseed() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform notifyAdsmogoAdCloseed");
	// The timer is cancelled before the close is reported, so the timeout path does not report the
	// close a second time.
	cancelCloseTimer();
	sendInterstitialCloseed(false);
    }

    protected void notifyAdsmogoAdClicked() {
    	L.d("AdsMOGO SDK", "BeldanixInterstitialCustomEventPlatform notifyAdsmogoAdClicked");
	sendInterstitialClickCount();
    }
    
}
