// Replacement of the ResideMenu library (not served by Maven Central), written from its callers.
package com.special.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu layer behind the activity's content: opening a side scales the content away and shows
 * that side's item list.
 */
public class ResideMenu extends FrameLayout {
	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	// What the current gesture does: goes to the views, may still become a swipe, opened the menu
	// by a swipe, or closes the menu when it ends.
	private static final int PASS = 0, WATCH = 1, SWIPED = 2, CLOSE = 3;

	private final ImageView imageViewBackground;
	private final ImageView imageViewShadow;
	private final View scrollViewLeftMenu;
	private final View scrollViewRightMenu;
	private final LinearLayout layoutLeftMenu;
	private final LinearLayout layoutRightMenu;
	private final List<View> ignoredViews = new ArrayList<View>();
	private final int touchSlop;
	private View viewActivity;
	private OnMenuListener menuListener;
	private float scaleValue = 0.5f;
	private boolean opened;
	private int touchState;
	private float downX, downY;

	public ResideMenu(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.residemenu, this);
		imageViewBackground = (ImageView) findViewById(R.id.iv_background);
		imageViewShadow = (ImageView) findViewById(R.id.iv_shadow);
		scrollViewLeftMenu = findViewById(R.id.sv_left_menu);
		scrollViewRightMenu = findViewById(R.id.sv_right_menu);
		layoutLeftMenu = (LinearLayout) findViewById(R.id.layout_left_menu);
		layoutRightMenu = (LinearLayout) findViewById(R.id.layout_right_menu);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Moves the activity's content from the decor view into this layer, above the menus. */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		viewActivity = decor.getChildAt(0);
		decor.removeViewAt(0);
		addView(viewActivity);
		decor.addView(this, 0);
	}

	public void setBackground(int imageResource) {
		imageViewBackground.setImageResource(imageResource);
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public void addMenuItem(ResideMenuItem menuItem, int direction) {
		(direction == DIRECTION_LEFT ? layoutLeftMenu : layoutRightMenu).addView(menuItem,
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public boolean isOpened() {
		return opened;
	}

	public void openMenu(int direction) {
		// A pivot beyond the far edge makes the content shrink towards it, uncovering this side.
		float pivotX = viewActivity.getWidth() * (direction == DIRECTION_LEFT ? 1.5f : -0.5f);
		// The content jumps straight to its scaled size here, whereas ResideMenu animates the
		// scale of content and shadow; closeMenu likewise restores it at once.
		scale(viewActivity, scaleValue, pivotX);
		scale(imageViewShadow, scaleValue + 0.05f, pivotX);
		imageViewShadow.setVisibility(VISIBLE);
		scrollViewLeftMenu.setVisibility(direction == DIRECTION_LEFT ? VISIBLE : GONE);
		scrollViewRightMenu.setVisibility(direction == DIRECTION_RIGHT ? VISIBLE : GONE);
		opened = true;
		if (menuListener != null) menuListener.openMenu();
	}

	public void closeMenu() {
		scale(viewActivity, 1f, 0);
		imageViewShadow.setVisibility(INVISIBLE);
		scrollViewLeftMenu.setVisibility(GONE);
		scrollViewRightMenu.setVisibility(GONE);
		opened = false;
		if (menuListener != null) menuListener.closeMenu();
	}

	private void scale(View view, float scale, float pivotX) {
		view.setPivotX(pivotX);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setScaleX(scale);
		view.setScaleY(scale);
	}

	/** Touches that start on an ignored view never swipe the menu open. */
	public void addIgnoredView(View view) {
		ignoredViews.add(view);
	}

	public void clearIgnoredViewList() {
		ignoredViews.clear();
	}

	private boolean isInIgnoredView(MotionEvent ev) {
		Rect rect = new Rect();
		for (View view : ignoredViews) {
			if (view.getGlobalVisibleRect(rect) && rect.contains((int) ev.getX(), (int) ev.getY())) return true;
		}
		return false;
	}

	/**
	 * Called by the activity for every touch. A horizontal swipe opens the side it moves away from,
	 * a tap on the scaled content closes the menu; anything else goes on to the views of this layer
	 * (content and menus) through the layer's own dispatch, never back to the activity.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			Rect content = new Rect();
			viewActivity.getHitRect(content);
			if (opened) touchState = content.contains((int) downX, (int) downY) ? CLOSE : PASS;
			else touchState = isInIgnoredView(ev) ? PASS : WATCH;
		} else if (action == MotionEvent.ACTION_MOVE && touchState == WATCH) {
			float dx = ev.getX() - downX, dy = ev.getY() - downY;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
				// The views already had the down: cancel their gesture before the menu takes it.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				touchState = SWIPED;
				// Crossing the slop opens the menu at once here; in ResideMenu the content scales
				// with the finger while it moves and opens or closes when it lifts.
				openMenu(dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT);
			} else if (Math.abs(dy) > touchSlop) {
				touchState = PASS;
			}
		} else if (action == MotionEvent.ACTION_UP && touchState == CLOSE) {
			closeMenu();
		}
		return touchState >= SWIPED || super.dispatchTouchEvent(ev);
	}

	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}
}
