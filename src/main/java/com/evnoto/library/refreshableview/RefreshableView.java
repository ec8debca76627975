/*
 * A vertical LinearLayout that keeps a pull header above its laid-out children and moves the
 * header by changing its top margin. onInterceptTouchEvent takes over a downward drag only when
 * the first ListView child is at its top. onTouchEvent then moves currentStatus through pull,
 * release and refreshing, and each change goes through setHeaderTopMargin and updateHeaderView.
 * The state stays REFRESHING until finishRefreshing, which also saves the time shown in the
 * updated-at label.
 */
package com.evnoto.library.refreshableview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新容器：头部(pull_to_refresh_header)加在最前，下面是布局里的子View(含一个ListView)。
 * 列表在顶部时下拉超过头部高度再松手，会在后台线程调用 PullToRefreshListener.onRefresh()，
 * 数据处理完后由调用方在主线程调用 finishRefreshing() 收起头部。
 */
public class RefreshableView extends LinearLayout {

	public static final int STATUS_PULL_TO_REFRESH = 0;
	public static final int STATUS_RELEASE_TO_REFRESH = 1;
	public static final int STATUS_REFRESHING = 2;
	public static final int STATUS_REFRESH_FINISHED = 3;

	/**
	 * Durations in milliseconds for the updated-at label; a month is taken as 30 days, so ONE_YEAR
	 * works out to 360 days.
	 */
	private static final long ONE_MINUTE = 60 * 1000;
	private static final long ONE_HOUR = 60 * ONE_MINUTE;
	private static final long ONE_DAY = 24 * ONE_HOUR;
	private static final long ONE_MONTH = 30 * ONE_DAY;
	private static final long ONE_YEAR = 12 * ONE_MONTH;
	private static final String UPDATED_AT = "updated_at";

	public interface PullToRefreshListener {
		void onRefresh();
	}

	private PullToRefreshListener mListener;
	private SharedPreferences preferences;
	private View header;
	private ImageView arrow;
	private ProgressBar progressBar;
	private TextView description;
	private TextView updateAt;
	private MarginLayoutParams headerLayoutParams;
	// 头部完全隐藏时的topMargin（头部布局高度固定）
	private int hideHeaderHeight;
	private int currentStatus = STATUS_REFRESH_FINISHED;
	/**
	 * Starts equal to currentStatus, so the first updateHeaderView call while finished changes
	 * nothing and the layout's own texts stay.
	 */
	private int lastStatus = currentStatus;
	/**
	 * Set in both touch methods, because after interception onTouchEvent never receives the down
	 * event.
	 */
	private float yDown;
	private int touchSlop;
	/**
	 * Suffix of the preference key, so id 3 reads and writes updated_at3; it is -1 until
	 * setOnRefreshListener is called.
	 */
	private int mId = -1;

	public RefreshableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this, false);
		arrow = (ImageView) header.findViewById(R.id.arrow);
		progressBar = (ProgressBar) header.findViewById(R.id.progress_bar);
		description = (TextView) header.findViewById(R.id.description);
		updateAt = (TextView) header.findViewById(R.id.updated_at);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerLayoutParams = (MarginLayoutParams) header.getLayoutParams();
		// The header layout needs an exact pixel height; for example, 60px gives -60, which moves
		// the whole header above the top edge.
		hideHeaderHeight = -headerLayoutParams.height;
		headerLayoutParams.topMargin = hideHeaderHeight;
		setOrientation(VERTICAL);
		addView(header, 0);
		refreshUpdatedAtValue();
	}

	/**
	 * @param id 区分不同界面的“上次更新时间”
	 */
	public void setOnRefreshListener(PullToRefreshListener listener, int id) {
		mListener = listener;
		mId = id;
		refreshUpdatedAtValue();
	}

	/**
	 * 刷新结束（主线程调用）：记录更新时间并隐藏头部
	 */
	public void finishRefreshing() {
		// Time is stored only when a refresh was running; in any other state this call only hides
		// the header.
		if (currentStatus == STATUS_REFRESHING) {
			preferences.edit().putLong(UPDATED_AT + mId, System.currentTimeMillis()).commit();
		}
		currentStatus = STATUS_REFRESH_FINISHED;
		setHeaderTopMargin(hideHeaderHeight);
		updateHeaderView();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			yDown = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && currentStatus != STATUS_REFRESHING) {
			// From then on the moves go to onTouchEvent, while short or upward moves stay with the
			// list; nothing is intercepted during a refresh, so the list keeps scrolling.
			return event.getY() - yDown > touchSlop && isListAtTop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			yDown = event.getY();
			// Returning true on down keeps this view receiving the rest of the gesture when no
			// child took it.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (currentStatus == STATUS_REFRESHING) {
				break;
			}
			// 手指移动距离的一半作为头部下移距离
			int topMargin = Math.max(hideHeaderHeight, (int) (event.getY() - yDown) / 2 + hideHeaderHeight);
			currentStatus = topMargin > 0 ? STATUS_RELEASE_TO_REFRESH : STATUS_PULL_TO_REFRESH;
			setHeaderTopMargin(topMargin);
			updateHeaderView();
			break;
		case MotionEvent.ACTION_UP:
		// Cancel is handled like a release, so a cancelled gesture past the threshold still starts
		// a refresh.
		case MotionEvent.ACTION_CANCEL:
			if (currentStatus == STATUS_RELEASE_TO_REFRESH) {
				startRefreshing();
			} else if (currentStatus == STATUS_PULL_TO_REFRESH) {
				currentStatus = STATUS_REFRESH_FINISHED;
				setHeaderTopMargin(hideHeaderHeight);
				updateHeaderView();
			}
			break;
		}
		return true;
	}

	private void startRefreshing() {
		currentStatus = STATUS_REFRESHING;
		setHeaderTopMargin(0);
		updateHeaderView();
		if (mListener != null) {
			// No second thread can start before finishRefreshing, because moves and releases are
			// ignored while refreshing.
			new Thread(new Runnable() {
				@Override
				public void run() {
					mListener.onRefresh();
				}
			}).start();
		}
	}

	/**
	 * 列表不可见、为空或已滚动到顶部时才允许下拉
	 */
	private boolean isListAtTop() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ListView) {
				ListView listView = (ListView) getChildAt(i);
				// An empty or hidden list can't scroll, so any downward pull counts as being at
				// the top.
				if (listView.getVisibility() != View.VISIBLE || listView.getChildCount() == 0) {
					return true;
				}
				// Only the first ListView is checked; its first row's top at or below the padding
				// means the row is fully scrolled in.
				return listView.getFirstVisiblePosition() == 0
						&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
			}
		}
		return true;
	}

	private void setHeaderTopMargin(int topMargin) {
		headerLayoutParams.topMargin = topMargin;
		header.setLayoutParams(headerLayoutParams);
	}

	private void updateHeaderView() {
		// Skipped when unchanged, so repeated move events don't reset the texts.
		if (lastStatus == currentStatus) {
			return;
		}
		lastStatus = currentStatus;
		if (currentStatus == STATUS_REFRESHING) {
			description.setText(getResources().getString(R.string.refreshing));
			progressBar.setVisibility(View.VISIBLE);
			arrow.setVisibility(View.GONE);
		} else {
			description.setText(getResources().getString(
					currentStatus == STATUS_RELEASE_TO_REFRESH ? R.string.release_to_refresh : R.string.pull_to_refresh));
			progressBar.setVisibility(View.GONE);
			arrow.setVisibility(View.VISIBLE);
			arrow.setRotation(currentStatus == STATUS_RELEASE_TO_REFRESH ? 180 : 0);
		}
		refreshUpdatedAtValue();
	}

	private void refreshUpdatedAtValue() {
		long lastUpdateTime = preferences.getLong(UPDATED_AT + mId, -1);
		long timePassed = System.currentTimeMillis() - lastUpdateTime;
		String text;
		if (lastUpdateTime == -1) {
			text = getResources().getString(R.string.not_updated_yet);
		} else if (timePassed < 0) {
			text = getResources().getString(R.string.time_error);
		} else if (timePassed < ONE_MINUTE) {
			text = getResources().getString(R.string.updated_just_now);
		} else {
			String value;
			if (timePassed < ONE_HOUR) {
				// Integer division truncates: 90 minutes (5,400,000 ms) is under ONE_DAY, so it
				// shows 5,400,000 / 3,600,000 = 1 with the hour unit.
				value = timePassed / ONE_MINUTE + "分钟";
			} else if (timePassed < ONE_DAY) {
				value = timePassed / ONE_HOUR + "小时";
			} else if (timePassed < ONE_MONTH) {
				value = timePassed / ONE_DAY + "天";
			} else if (timePassed < ONE_YEAR) {
				value = timePassed / ONE_MONTH + "个月";
			} else {
				value = timePassed / ONE_YEAR + "年";
			}
			text = String.format(getResources().getString(R.string.updated_at), value);
		}
		updateAt.setText(text);
	}
}
