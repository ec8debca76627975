/*
 * Splash screen that animates two lines of text, warns when the network is unavailable and hands
 * off to the menu after a delay. initConfigUtils is injected and its common configuration is
 * initialised before onCreate. The three @UiThread methods are overridden in SplashActivity_ to
 * run on the main handler, info2 after 1000 ms and the menu switch after 3000 ms. Back is
 * swallowed meanwhile, and the onResume and onPause hooks report page start and end to Umeng
 * analytics.
 */
package com.evnoto.violateregulations;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.evnoto.violateregulations.httpclient.HttpClientUtil;
import com.evnoto.violateregulations.util.InitConfigUtils;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.OLog;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity
public class SplashActivity extends Activity {
	
	// 友盟统计初始化
	private final String mPageName = "SplashActivity";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);
	
	@ViewById TextView info1;
	@ViewById TextView info2;
	@StringRes(R.string.comm_unAvailableNetworkTip) String unAvailableNetworkTip;

	@Bean InitConfigUtils initConfigUtils;

    /**
     * SplashActivity_.init_ calls this after injecting initConfigUtils and before super.onCreate.
     */
    @AfterInject
    public void doAfterInjection() {
        //触发注入注解方法
    	initConfigUtils.initCommConfig();
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		setInfo1Animation();
		setInfo2Animation();
		
        // The network check only shows a toast; startMain is still scheduled, so the menu opens
        // either way.
        if (!HttpClientUtil.checkAvailableNetwork(this)) {
            showMsg(unAvailableNetworkTip);
        }
        startMain();
        
		// 友盟分析用户统计使用
		MobclickAgent.setDebugMode(false); // 友盟调试模式
		MobclickAgent.openActivityDurationTrack(false); // 禁止默认的页面统计方式
		MobclickAgent.updateOnlineConfig(this); // 更新在线参数
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key, so the splash cannot be left before startMain runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		MobclickAgent.onPause(this);
		oLog.d("SplashActivityonPause", "onPageEnd ........");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, Constant.EventId.APP_START); // 向服务器发送统计数据信息
		MobclickAgent.onPageStart(mPageName);
		MobclickAgent.onResume(this);
		oLog.d("SplashActivityonResume", "onPageStart ........");
	}
	
    @UiThread
	void setInfo1Animation() {
		info1.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_up_zoom));
	}

    @UiThread(delay = 1000)
	void setInfo2Animation() {
		info2.setVisibility(View.VISIBLE);
		info2.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_up_zoom));
	}

	public void showMsg(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
    /**
     * The delay runs from the call in onCreate, so the menu appears about 3000 ms after creation.
     */
    @UiThread(delay = 3000)
    void startMain() {
        startActivity(new Intent(this, MenuActivity_.class));
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // finish removes the splash from the back stack, so back from the menu does not return
        // here.
        finish();
    }

}
