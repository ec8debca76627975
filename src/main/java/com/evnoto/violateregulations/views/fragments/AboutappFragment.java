/*
 * About-app screen with four clickable rows. Three of them open another screen through an Intent
 * built on the class returned by GeneratedClassUtils.get. The fourth hands off to the injected
 * WapsAdTools feedback view. onResume and onPause bracket the visible period with Umeng page start
 * and end events under one page name.
 */
package com.evnoto.violateregulations.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.GeneratedClassUtils;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.WapsAdTools;
import com.evnoto.violateregulations.views.activitys.DisclaimerActivity;
import com.evnoto.violateregulations.views.activitys.PayAuthorActivity;
import com.evnoto.violateregulations.views.activitys.QRCodeActivity;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_aboutapp)
public class AboutappFragment extends Fragment {
	/**
	 * Serves as both the Umeng page key and the log tag prefix, so the start and end events in
	 * onResume and onPause pair up under this one value.
	 */
	private final String mPageName = "AboutappFragment";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

	/**
	 * Filled in by the AboutappFragment_ subclass during onCreate, so it is null before that; the
	 * feedback click depends on it.
	 */
	@Bean
	WapsAdTools wapsAdTools;

	/*
	 * ## 关于我们操作
	 */
	@Click(R.id.aboutDisclaimer_relativeLayout)
	void aboutDisclaimerRelativeLayoutClick() {
		// getActivity() is used both as the Intent context and as the launcher, so the fragment
		// must be attached when the row is clicked.
		Intent setDisclaimerIntent = new Intent(getActivity(), GeneratedClassUtils.get(DisclaimerActivity.class));
		getActivity().startActivity(setDisclaimerIntent);
	}

	@Click(R.id.aboutPayAuthor_relativeLayout)
	void aboutPayAuthorRelativeLayoutClick() {
		Intent payAuthorIntent = new Intent(getActivity(), GeneratedClassUtils.get(PayAuthorActivity.class));
		getActivity().startActivity(payAuthorIntent);
	}

	@Click(R.id.aboutFeedback_relativeLayout)
	void aboutFeedbackRelativeLayoutClick() {
		wapsAdTools.showFeedback();
	}

	@Click(R.id.aboutQrcodeitem_relativeLayout)
	void qrCodeitemRelativeLayoutClick() {
		Intent setQRCodeActivityIntent = new Intent(getActivity(), GeneratedClassUtils.get(QRCodeActivity.class));
		getActivity().startActivity(setQRCodeActivityIntent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with false for attach, because the fragment manager adds the returned view to
		// the container itself.
		return inflater.inflate(R.layout.fragment_aboutapp, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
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
