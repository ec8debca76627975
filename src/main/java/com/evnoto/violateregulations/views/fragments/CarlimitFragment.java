/*
 * Shows driving-restriction info. Once views are bound, afterViews sets up the list adapter and a
 * UI-thread Handler, fills in today's entry directly, and starts getListData. getListData builds
 * the following days' entries off the UI thread and posts them back. The Handler is the only place
 * mListData changes, so adapter updates stay on the thread that created it. A button opens the
 * auto-limit settings screen, and onResume and onPause report page start and end to Umeng.
 */
package com.evnoto.violateregulations.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.CarLimitStaticData;
import com.evnoto.violateregulations.db.entity.CarLimitData;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.views.activitys.AutoLimitSettingActivity_;
import com.evnoto.violateregulations.views.adapters.CarLimitAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_carlimit)
public class CarlimitFragment extends Fragment {
	private final String mPageName = "CarlimitFragment";
	private final OLog oLog = new OLog(OLog.ALLLOG, mPageName);

	private View parentView;
	private Context parentContext;

	@ViewById(R.id.carLimitTitleTextView)
	TextView carLimitTitle;
	@ViewById(R.id.carLimitContentTextView)
	TextView carLimitContent;
	// ListView
	@ViewById(R.id.carLimitListView)
	ListView mListView;

	/**
	 * Wraps mListData itself, so the list is refilled in place and refreshed with
	 * notifyDataSetChanged rather than by building a new adapter.
	 */
	CarLimitAdapter mListViewAdapter = null;

	private List<CarLimitData> mListData = new ArrayList<CarLimitData>();

	/**
	 * Created in initListViewAndHandler, which must run before getListData, because the background
	 * task sends its result here.
	 */
	Handler listViewDataHandler = null;
	/**
	 * Codes for Message.what: MSGWHAT_TIP shows obj as a toast, and MSGWHAT_UPDATELISTDATA
	 * replaces the list contents with obj.
	 */
	final int MSGWHAT_TIP = 0;
	final int MSGWHAT_UPDATELISTDATA = 1;

	private ArrayList<CarLimitData> getCalendarData(int dayNumber) {
		ArrayList<CarLimitData> alCalendar = new ArrayList<CarLimitData>();
		CarLimitData dayCarLimitData;
		// Starts at 1, so today is skipped (it is shown separately) and dayNumber-1 days are
		// produced; getListData passes 10, giving 9 entries from tomorrow onward.
		for (int i = 1; i < dayNumber; i++) {
			dayCarLimitData = CarLimitStaticData.queryCarLimitData(CommonUtils.getDateAfter(new Date(),
					i));
			oLog.d("carLimitData", dayCarLimitData.getCarlimitDate());
			// Only the first two entries get a label appended to their date text: i=1 adds (明天),
			// tomorrow, and i=2 adds (后天), the day after.
			if (i == 1) {
				dayCarLimitData.setCarlimitDate(dayCarLimitData.getCarlimitDate() + "(明天)");
			} else if (i == 2) {
				dayCarLimitData.setCarlimitDate(dayCarLimitData.getCarlimitDate() + "(后天)");
			}

			alCalendar.add(dayCarLimitData);
		}

		return alCalendar;
	}

	/**
	 * 设置今日的限行信息
	 */
	private void setTodayLimitInfo() {

		// Today's entry is queried and shown on the UI thread, unlike the later days, which arrive
		// through getListData.
		CarLimitData todayCarLimitdata = CarLimitStaticData.queryCarLimitData(new Date());
		carLimitTitle.setText("今日限行");
		carLimitContent.setText(todayCarLimitdata.getCarlimitContent());
	}

	@AfterViews
	void afterViews() {
		// Order matters: the adapter and the Handler must exist before getListData posts a result
		// that the Handler applies to the adapter.
		initListViewAndHandler();

		setTodayLimitInfo();

		getListData();
	}

	/**
	 * 在后台生成限行列表数据，并交给Handler刷新列表
	 */
	@Background
	void getListData() {
		
		// Runs on a background thread through the CarlimitFragment_ override, so the result goes
		// to the Handler instead of touching mListData or the adapter here.
		Message msg = new Message();
		msg.obj = getCalendarData(10);
		msg.what = MSGWHAT_UPDATELISTDATA;
		listViewDataHandler.sendMessage(msg);

	}

	/**
	 * 初始化listView和Handler
	 */
	void initListViewAndHandler() {
		// 初始化mListViewAdapter
		mListViewAdapter = new CarLimitAdapter(parentContext, mListData);
		mListView.setAdapter(mListViewAdapter);

		// 初始化handler
		listViewDataHandler = new Handler() {
			// Runs on the thread that created the Handler, which is the UI thread calling
			// afterViews, so the list and adapter are updated there.
			public void handleMessage(Message msg) {

				// A tip message with null obj falls back to a fixed notice meaning the data could
				// not be obtained.
				if (msg.what == MSGWHAT_TIP) {
					if (msg.obj != null) {
						showMsg((String) msg.obj);

					} else {
						showMsg("获得数据失败！");
					}

				} else if (msg.what == MSGWHAT_UPDATELISTDATA) {
					List<CarLimitData> carLimitList = (List<CarLimitData>) msg.obj;
					// Clearing before addAll replaces the previous days instead of appending, so a
					// repeated load does not duplicate rows.
					mListData.clear();
					mListData.addAll(carLimitList);
					mListViewAdapter.notifyDataSetChanged();
				}
			}
		};

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The context of the inflated view is saved for the adapter and toasts; onCreateView runs
		// before afterViews, so it is set when the adapter is built.
		parentView = inflater.inflate(R.layout.fragment_carlimit, container, false);
		parentContext = parentView.getContext();
		return parentView;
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

	@Click(R.id.autoLimitSettingButton)
	void autoLimitSettingButtonClick() {
		// Opens AutoLimitSettingActivity_ directly, using the context stored in onCreateView.
		startActivity(new Intent(parentContext, AutoLimitSettingActivity_.class));
	}

	public void showMsg(String content) {

		Toast.makeText(parentContext, content, Toast.LENGTH_SHORT).show();

	}

}
