/*
 * Shows the user's remaining points and remaining days, read from static fields of InitContainer,
 * and offers two buttons that open point-earning walls through WapsAdTools. When the view is built
 * it also registers one area with the host's slide menu. The values are read only in afterViews,
 * so a later change shows up only when the view is rebuilt.
 */
package com.evnoto.violateregulations.views.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnoto.violateregulations.MenuActivity;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.InitContainer;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.WapsAdTools;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 油箱(积分)：剩余积分、可用天数和赚积分入口。Create GastankFragment_, and only inside MenuActivity.
 */
@EFragment(R.layout.fragment_gastank)
public class GastankFragment extends Fragment {
	/**
	 * Page key for analytics start and end, and the prefix for log tags.
	 */
	private final String mPageName = "GastankFragment";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

	/**
	 * Set in the subclass's onCreate, before any view exists, so the click handlers can rely on
	 * it.
	 */
	@Bean
	WapsAdTools wapsAdTools;

	/**
	 * Bound in the subclass's onViewChanged, just before afterViews runs.
	 */
	@ViewById(R.id.currGasTankLeft)
	TextView currGasTankLeft;
	@ViewById(R.id.currGasTankRemainDays)
	TextView currGasTankRemainDays;
	@ViewById(R.id.ignored_view)
	View ignoredView;

	@AfterViews
	void afterViews() {
		// Fills the string resource with the point total and currency name, for example "120" and
		// a currency word. The days line below takes only the remaining-days count. The cast that
		// follows throws a ClassCastException if the host activity is not MenuActivity.
		currGasTankLeft.setText(getString(R.string.gastank_currgastankleft, InitContainer.userPointTotal, InitContainer.currencyName));
		currGasTankRemainDays.setText(getString(R.string.gastank_currgastankremaindays, InitContainer.userPointRemainDays));
		// 滑动菜单不拦截此区域的触摸
		((MenuActivity) getActivity()).getResideMenu().addIgnoredView(ignoredView);
	}

	/*积分墙*/
	@Click(R.id.downloadAppBtn)
	void downloadAppBtnClick() {
		// Both buttons delegate directly to the shared WapsAdTools bean; this fragment keeps no
		// state of its own about the walls.
		wapsAdTools.showOffers();
	}

	/*分享赚积分*/
	@Click(R.id.shareInfoBtn)
	void shareInfoBtnClick() {
		wapsAdTools.showShareOffers();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The subclass calls this first and inflates fragment_gastank itself only when this
		// returns null, so this line decides the root view.
		return inflater.inflate(R.layout.fragment_gastank, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics page end on pause, paired with the page start in onResume.
		MobclickAgent.onPageEnd(mPageName);
		oLog.d(mPageName + "onPause", "onPageEnd ........");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(mPageName);
		oLog.d(mPageName + "onResume", "onPageStart ........");
	}

}
