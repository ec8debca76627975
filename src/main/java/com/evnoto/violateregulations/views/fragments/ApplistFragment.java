/*
 * Inflates the app-list layout and keeps its root view and context so showMsg can display a short
 * toast; it does no click handling or data loading of its own.
 */
package com.evnoto.violateregulations.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.util.OLog;
import com.special.ResideMenu.ResideMenu;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_applist)
public class ApplistFragment extends Fragment {
	private final String mPageName = "ApplistFragment";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);
	private ResideMenu resideMenu;
	private View parentView;
	private Context parentContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The toast context comes from the inflated view rather than from getActivity(), so
		// showMsg needs onCreateView to have run first.
		parentView = inflater.inflate(R.layout.fragment_applist, container, false);
		parentContext = parentView.getContext();
		return parentView;

	}

	public void showMsg(String content) {
		Toast.makeText(parentContext, content, Toast.LENGTH_SHORT).show();
	}
}
