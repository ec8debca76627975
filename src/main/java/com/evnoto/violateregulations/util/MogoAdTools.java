/*
 * Adds a Beldanix banner ad to the bottom of an Activity and handles the SDK's callbacks for it.
 * addBannerAd builds the banner only when InitContainer.adsEnable is set and registers this object
 * as its listener, so the SDK reports its events back here. Closing asks the user to confirm
 * before the banner is turned off, and real clicks are reported to Umeng analytics.
 */
package com.evnoto.violateregulations.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beldanix.adp.BeldanixCustomEventPlatformEnum;
import com.beldanix.av.BeldanixLayout;
import com.beldanix.controller.listener.BeldanixListener;
import com.beldanix.util.L;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.EBean;

@EBean
public class MogoAdTools implements BeldanixListener {
	BeldanixLayout adsOceanView;
	private final Context context;

	private final Activity activity;
	
	private final OLog oLog=new OLog(OLog.DEBUG, "MogoAdTools");

	public MogoAdTools(Context context) {
		this.context = context;
		// The context is cast to Activity, so construction fails with ClassCastException for any
		// other Context.
		this.activity=(Activity)context;
	}

	private String mogoID="YOUR_MOGO_APP_ID";
	
	/**
	 * Each call builds a new banner, adds another overlay layout and replaces adsOceanView, so
	 * calling it twice with ads enabled leaves two banners on screen.
	 */
	public void addBannerAd(){
		if(InitContainer.adsEnable){
			L.debug = true;
			adsOceanView = new BeldanixLayout(activity,mogoID);
			adsOceanView.setBeldanixListener(this);
			RelativeLayout rl = new RelativeLayout(context);
			// The wrapper fills the window so that ALIGN_PARENT_BOTTOM can pin the banner to the
			// bottom edge of the screen.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
			//广告条靠父布局底部
			RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			containerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);

			rl.addView(adsOceanView,containerLayoutParams);
			activity.addContentView(rl, lp);
		}
	}
	/**
	 * 不使用自定义平台适配器
	 */
	@Override
	public Class getCustomEvemtPlatformAdapterClass(
			BeldanixCustomEventPlatformEnum platform) {
		return null;
	}

	@Override
	public void onClickAd(String adName) {
	}

	@Override
	public boolean onCloseAd() {
		// The dialog is only shown here; ads are disabled only when the user presses "是", and "否"
		// just dismisses it.
		AlertDialog alert=new AlertDialog.Builder(context).create();
		alert.setMessage("是否真的要将广告君“残忍”地关闭吗？");
		alert.setButton("是", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				  if (adsOceanView!=null) {
					  adsOceanView.setADEnable(false);
				   }
			}
		});
		alert.setButton2("否", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alert.show();
		return true;
	}

	@Override
	public void onCloseMogoDialog() {
		
	}

	@Override
	public void onFailedReceiveAd() {
	}

	@Override
	public void onInitFinish() {
	}

	@Override
	public void onRealClickAd() {
		//上报广告点击
		MobclickAgent.onEvent(context, Constant.EventId.CLICK_MOGOBANNER);
	}

	@Override
	public void onReceiveAd(ViewGroup adView, String adName) {
	}

	@Override
	public void onRequestAd(String runType) {		
	}
	
	public void showMsg(String msg){
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
}
