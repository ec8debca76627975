/*
 * Shows the home screen: a list of the user's saved cars with their violation counts, and a
 * weather panel with today's driving-restriction line. Work that touches the database or network
 * runs in @Background methods, which do not touch views; each of them posts a Message to
 * listViewDataHandler, whose handleMessage runs on the UI thread and updates the list, shows
 * toasts and ends the pull-to-refresh animation. afterViews must build the handler before it
 * starts the weather query, and onResume reloads the list from the database. Refreshes started
 * from the button or by a pull share refreshDataFlag, which blocks another refresh until it is
 * cleared 30 seconds after a refresh starts.
 */
package com.evnoto.violateregulations.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.evnoto.library.refreshableview.RefreshableView;
import com.evnoto.violateregulations.MenuActivity;
import com.evnoto.violateregulations.R;
import com.evnoto.violateregulations.db.CarLimitStaticData;
import com.evnoto.violateregulations.db.XUtilsDBHelper;
import com.evnoto.violateregulations.db.entity.CarInfo;
import com.evnoto.violateregulations.db.pojo.Weather;
import com.evnoto.violateregulations.httpclient.HttpClientResult;
import com.evnoto.violateregulations.httpclient.HttpClientUtil;
import com.evnoto.violateregulations.util.CommonUtils;
import com.evnoto.violateregulations.util.Constant;
import com.evnoto.violateregulations.util.GeneratedClassUtils;
import com.evnoto.violateregulations.util.OLog;
import com.evnoto.violateregulations.util.UmengTools;
import com.evnoto.violateregulations.util.WapsAdTools;
import com.evnoto.violateregulations.views.activitys.AddCarActivity;
import com.evnoto.violateregulations.views.activitys.GuideHomeActivity;
import com.evnoto.violateregulations.views.activitys.ViolateDetailActivity;
import com.evnoto.violateregulations.views.adapters.ViolateCarAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * 首页
 *
 */
@EFragment(R.layout.fragment_home)
public class HomeFragment extends Fragment {

	private static final String mPageName = "HomeFragment";
	private final OLog oLog = new OLog(OLog.ALLLOG,
			HomeFragment.class.getSimpleName());

	@StringRes(R.string.comm_unAvailableNetworkTip)
	String unAvailableNetworkTip;
	@StringRes
	String clickcarNoUserTip;

	@Bean
	WapsAdTools wapsAdTools;
	@ViewById
	LinearLayout miniAdLinearLayout;
	@ViewById
	TextView updateDate;
	@ViewById(R.id.emptyList)
	LinearLayout emptyListLinearLayout;
	@ViewById(R.id.violateCarListView)
	ListView mListView;
	@ViewById(R.id.myhome_refreshableview)
	RefreshableView refreshableView;
	@ViewById(R.id.refreshDataImageButton)
	ImageButton refreshDataImageButton;
	@ViewById
	TextView carLimit;

	ViolateCarAdapter mListViewAdapter = null;
	private List<CarInfo> mListData = new ArrayList<CarInfo>();
	Handler listViewDataHandler = null;
	/**
	 * Message codes read by handleMessage: a toast that also ends the refresh animation, a new car
	 * list, or a weather result.
	 */
	final int MSGWHAT_TIP = 0;
	final int MSGWHAT_UPDATELISTDATA = 1;
	final int MSGWHAT_UPDATEWEATHER = 2;

	private View parentView;
	private Context parentContext;

	@ViewById
	TextView currentCity;

	@ViewById
	TextView pm25;

	@ViewById
	TextView temperature;

	@ViewById
	TextView windInfo;

	@ViewById
	TextView weatherInfo;

	@ViewById
	ImageView dayPicture;

	@ViewById
	ImageView nightPicture;

	@ViewById
	TextView washCarIndex;
	@ViewById(R.id.addCarImageView)
	ImageView addCarImageView;

	private DbUtils dbUtils;

	boolean isOpenedGuideAthome = false;// 是否已经打开过首页引导
	/**
	 * Set when a violation refresh starts and cleared by clearRefreshDataFlag 30 seconds later;
	 * while it is true, the button shows a toast and a pull posts a tip instead of querying again.
	 */
	boolean refreshDataFlag = false;

	@AfterViews
	public void afterViews() {
		// parentContext is set in onCreateView, which runs before the views are bound and
		// afterViews is called, so it is non-null here.
		dbUtils = XUtilsDBHelper.createDb(parentContext);
		// The handler must exist before getWeatherInfo here, and getViolateRecords in onResume,
		// post messages to it.
		initListViewAndHandler();
		initRefreshableView();
		getWeatherInfo();
		openGuide();
	}

	@Click(R.id.refreshDataImageButton)
	void refreshDataImageButtonClick() {
		if (refreshDataFlag == false) {
			// The flag is set on the UI thread before the background task starts, so a second tap
			// in between already sees it.
			refreshDataFlag = true;
			updateViolateRecords();
			Animation rotate = AnimationUtils
					.loadAnimation(parentContext, R.anim.rotate);
			refreshDataImageButton.startAnimation(rotate);
		} else {
			showMsg("正在努力查询数据,亲,不要再点了！");
		}
	}

	@Click(R.id.addCarImageView)
	void addCarImageViewClick() {
		Intent intent = new Intent(parentContext,
				GeneratedClassUtils.get(AddCarActivity.class));
		parentContext.startActivity(intent);
	}

	/**
	 * 30秒后解除刷新请求限制
	 */
	@Background(delay = 30 * 1000)
	void clearRefreshDataFlag() {
		this.refreshDataFlag = false;
	}

	@Background
	void updateViolateRecords() {
		// Set again here because a pull refresh reaches this method without going through the
		// button handler.
		refreshDataFlag = true;
		// Schedules the delayed reset, so the 30 seconds count from when this query starts, not
		// from when it ends.
		clearRefreshDataFlag();
		List<CarInfo> carInfoList;
		try {
			carInfoList = dbUtils.findAll(Selector.from(CarInfo.class)
					.orderBy(CarInfo.Column_id, true));
			int updateSucc = 0;
			// Cars are queried one at a time in the order the database returned them; each success
			// is written back at once, so cars updated before a failure keep their new count and
			// date.
			for (CarInfo carInfo : carInfoList) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("lei", carInfo.getAutoType());
				params.put("provice", carInfo.getProvice());
				params.put("txtVehicleNo", carInfo.getVehicleNo());
				HttpClientResult<String> result = HttpClientUtil
						.queryViolateNum(params);
				if (HttpClientResult.SUCC == result.getResultCode()) {
					// A successful reply with an empty body is stored as zero violations.
					if (CommonUtils.isNotEmptyString(result.getRetObject())) {
						carInfo.setViolateNum(result.getRetObject());
					} else {
						carInfo.setViolateNum("0");
					}
					carInfo.setQueryDate(CommonUtils.getCurrDateString());
					dbUtils.update(carInfo);
					updateSucc++;
				} else {
					// 出错误了,马上停止
					Message msg = new Message();
					// The server's error text becomes the toast, and no later car is queried.
					msg.obj = result.getErrorMsg();
					msg.what = MSGWHAT_TIP;
					listViewDataHandler.sendMessage(msg);
					break;
				}
			}// for
			// The list message is sent if at least one car was updated, or there is no car, which
			// ends a pull refresh. A failure on the first car has posted its tip instead.
			if (updateSucc > 0 || carInfoList.isEmpty()) {
				Message msg = new Message();
				msg.obj = carInfoList;
				msg.what = MSGWHAT_UPDATELISTDATA;
				listViewDataHandler.sendMessage(msg);
			}
		} catch (DbException e) {
			e.printStackTrace();
			// No obj is set, so the handler shows its generic failure toast.
			Message msg = new Message();
			msg.what = MSGWHAT_TIP;
			listViewDataHandler.sendMessage(msg);
		}
	}

	@Background
	void getViolateRecords() {
		Message msg = new Message();
		try {
			msg.obj = dbUtils.findAll(Selector.from(CarInfo.class).orderBy(
					CarInfo.Column_id, true));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// When the query throws there is no list, and the failure tip is posted instead.
		msg.what = msg.obj != null ? MSGWHAT_UPDATELISTDATA : MSGWHAT_TIP;
		listViewDataHandler.sendMessage(msg);
	}

	@Background
	void getWeatherInfo() {
		HttpClientResult<Weather> weatherResult = HttpClientUtil
				.queryWeatherInfo();
		Message msg = new Message();
		msg.obj = weatherResult;
		msg.what = MSGWHAT_UPDATEWEATHER;
		// The whole result goes to the handler, success or not, and the handler picks the fallback
		// texts when the code is not SUCC.
		listViewDataHandler.sendMessage(msg);
	}

	void initListViewAndHandler() {
		mListViewAdapter = new ViolateCarAdapter(parentContext, mListData);
		mListView.setAdapter(mListViewAdapter);
		mListView.setEmptyView(emptyListLinearLayout);
		// Created in afterViews on the UI thread; with no Looper argument it binds to that
		// thread's looper, so handleMessage may touch views.
		listViewDataHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSGWHAT_TIP) {
					if (msg.obj != null) {
						showMsg((String) msg.obj);
					} else {
						showMsg("更新失败！");
					}
					// Every tip also ends the pull-to-refresh animation, which is how a failed or
					// refused refresh closes it.
					refreshableView.finishRefreshing();
				} else if (msg.what == MSGWHAT_UPDATELISTDATA) {
					@SuppressWarnings("unchecked")
					List<CarInfo> carInfoList = (List<CarInfo>) msg.obj;
					// The same list object that was passed to the adapter is refilled in place,
					// and then notifyDataSetChanged is called.
					mListData.clear();
					// orderId numbers the cars from 1 in query order; for example, three cars get
					// 1, 2 and 3.
					int orderId = 1;
					for (CarInfo carInfo : carInfoList) {
						carInfo.setOrderId(orderId);
						mListData.add(carInfo);
						orderId++;
					}
					mListViewAdapter.notifyDataSetChanged();
					refreshableView.finishRefreshing();
				} else if (msg.what == MSGWHAT_UPDATEWEATHER) {
					@SuppressWarnings("unchecked")
					HttpClientResult<Weather> result = (HttpClientResult<Weather>) msg.obj;
					if (HttpClientResult.SUCC == result.getResultCode()) {
						Weather weather = result.getRetObject();
						currentCity.setText(weather.getCurrentCity());
						pm25.setText("PM2.5: " + weather.getPm25());
						StringBuilder sb;
						if (weather.getIndex() != null) {
							// Only the second index entry is used: with three entries, its title
							// and zs make the wash-car line, while fewer than two entries show the
							// unknown text.
							if (weather.getIndex().length > 1) {
								sb = new StringBuilder().append(
										weather.getIndex()[1].getTitle())
										.append(": ");
								sb.append(weather.getIndex()[1].getZs());
								washCarIndex.setText(sb.toString());
							} else {
								washCarIndex.setText("洗车指数: " + "未知");
							}
						} else {
							washCarIndex.setText("洗车指数: " + "未知");
						}
						if (weather.getWeather_data() != null) {
							if (weather.getWeather_data().length > 0) {
								// Only the first weather_data entry is shown.
								temperature.setText(weather.getWeather_data()[0]
										.getTemperature());
								weatherInfo.setText(weather.getWeather_data()[0]
										.getWeather());
								windInfo.setText(weather.getWeather_data()[0]
										.getWind());
								// Keeps the first nine characters of the date string.
								updateDate.setText(weather.getWeather_data()[0]
										.getDate().substring(0, 9));

								dayPicture.setImageBitmap(weather
										.getWeather_data()[0]
										.getDayPictureBitmap());
								nightPicture.setImageBitmap(weather
										.getWeather_data()[0]
										.getNightPictureBitmap());
							} else {
								temperature.setText("温度: " + "未知");
								weatherInfo.setText("未知");
								windInfo.setText("风向风力: " + "未知");
								// Without day data, the date line is built locally from today as
								// the weekday name plus MM月dd日.
								updateDate.setText(CommonUtils
										.getDayOfWeekName(new Date()) + " "
										+ CommonUtils.dateToString(new Date(),
												"MM月dd日"));
								dayPicture
										.setImageResource(R.drawable.weatherunknow);
								nightPicture
										.setImageResource(R.drawable.weatherunknow);
							}
						} else {
							temperature.setText("温度: " + "未知");
							weatherInfo.setText("未知");
							windInfo.setText("风向风力: " + "未知");
							updateDate.setText(CommonUtils
									.getDayOfWeekName(new Date())
									+ " "
									+ CommonUtils.dateToString(new Date(),
											"MM月dd日"));
							dayPicture.setImageResource(R.drawable.weatherunknow);
							nightPicture
									.setImageResource(R.drawable.weatherunknow);
						}
						// 填充限行信息
						carLimit.setText("今日限行: "
								+ CarLimitStaticData
										.queryCarLimitData(new Date())
										.getCarlimitContent());
					} else {
						// On a failed query the city falls back to a fixed name and every weather
						// field to unknown, but the restriction line is still filled from
						// CarLimitStaticData for today.
						currentCity.setText("天津");
						pm25.setText("PM2.5: " + "未知");
						washCarIndex.setText("洗车指数: " + "未知");
						temperature.setText("温度: " + "未知");
						weatherInfo.setText("未知");
						windInfo.setText("风向风力: " + "未知");
						updateDate.setText(CommonUtils
								.getDayOfWeekName(new Date())
								+ " "
								+ CommonUtils.dateToString(new Date(), "MM月dd日"));
						dayPicture.setImageResource(R.drawable.weatherunknow);
						nightPicture.setImageResource(R.drawable.weatherunknow);
						// 填充限行信息
						carLimit.setText("今日限行: "
								+ CarLimitStaticData
										.queryCarLimitData(new Date())
										.getCarlimitContent());
					}
					// date becomes today at hour 18 with the current minutes and seconds; only the
					// night picture shows when dateAfter, comparing to the minute, puts now after
					// it, so at 19:05 the comparison is against 18:05.
					Date date = new Date();
					date.setHours(18);
					boolean isNight = CommonUtils.dateAfter(new Date(), date,
							CommonUtils.COMPARE_TYPE_MINUTE);
					if (isNight) {
						dayPicture.setVisibility(View.GONE);
						nightPicture.setVisibility(View.VISIBLE);
					} else {
						dayPicture.setVisibility(View.VISIBLE);
						nightPicture.setVisibility(View.GONE);
					}
				}
			}
		};
	}

	void initRefreshableView() {
		// The refreshable view's own id is passed along with the listener.
		int viewId = this.refreshableView.getId();
		this.refreshableView.setOnRefreshListener(
				new RefreshableView.PullToRefreshListener() {
					@Override
					public void onRefresh() {
						// Refusals are posted as tips rather than toasted directly, so the handler
						// also ends the refresh animation.
						if (HttpClientUtil
								.checkAvailableNetwork(parentContext) == false) {
							Message msg = new Message();
							msg.obj = unAvailableNetworkTip;
							msg.what = MSGWHAT_TIP;
							listViewDataHandler.sendMessage(msg);
							return;
						}
						if (refreshDataFlag) {
							Message msg = new Message();
							msg.obj = "请勿频繁刷新数据！";
							msg.what = MSGWHAT_TIP;
							listViewDataHandler.sendMessage(msg);
							return;
						}
						updateViolateRecords();
					}
				}, viewId);
	}

	@ItemClick(resName = "violateCarListView")
	void carListViewItemClick(CarInfo carInfo) {
		// Both login fields must be non-empty before the detail screen opens; otherwise the
		// clickcarNoUserTip string is shown.
		if (CommonUtils.isNotEmptyString(carInfo.getUsername())
				&& CommonUtils.isNotEmptyString(carInfo.getPassword())) {
			showViolateDetail(carInfo);
		} else {
			showMsg(clickcarNoUserTip);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_home, container, false);
		// The host activity serves as the context for the database, the toasts and the intents.
		parentContext = this.getActivity();
		SharedPreferences sharedPreferences = parentContext
				.getSharedPreferences(Constant.GLOBAL_SETTING, Context.MODE_PRIVATE);
		// Defaults to false, so the guide opens on each creation until the key is stored as true;
		// this fragment only reads the key.
		isOpenedGuideAthome = sharedPreferences.getBoolean(
				Constant.OPENED_GUIDE_HOME_KEY, false);
		return parentView;
	}

	@Override
	public void onResume() { // 相应用户交互
		super.onResume();
		// Reloads from the database on each resume, so cars added or changed on other screens show
		// when the user returns.
		getViolateRecords();
		// When checkpoint_enable is true the host must be a MenuActivity, because of the cast
		// below.
		if (UmengTools.getBoolean(this.getActivity(),
				"checkpoint_enable")) {
			((MenuActivity) this.getActivity()).subPointByUseDay();
		}
		// Paired with onPageEnd in onPause.
		MobclickAgent.onPageStart(mPageName);
		oLog.d(mPageName + "onResume", "onPageStart ........");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(mPageName);
		oLog.d(mPageName + "onPause", "onPageEnd ........");
	}

	/**
	 * 打开用户指南
	 */
	void openGuide() {
		if (!isOpenedGuideAthome) {
			Intent intent = new Intent(parentContext,
					GeneratedClassUtils.get(GuideHomeActivity.class));
			parentContext.startActivity(intent);
		}
	}

	public void showMsg(final String toastStr) {
		Toast.makeText(parentContext, toastStr, Toast.LENGTH_SHORT).show();
	}

	public void showMsgLong(final String toastStr) {
		Toast.makeText(parentContext, toastStr, Toast.LENGTH_LONG).show();
	}

	public void showViolateDetail(CarInfo carInfo) {
		oLog.d("showViolateDetail", "点击车辆信息准备跳转到详细页面");
		Intent intent = new Intent(parentContext,
				GeneratedClassUtils.get(ViolateDetailActivity.class));
		// The detail screen gets only the car's _id, under the Column_id key.
		intent.putExtra(CarInfo.Column_id, carInfo.get_id());
		parentContext.startActivity(intent);
	}

}
