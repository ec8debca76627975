/*
 * A ListView that draws the letters A–Z down its right edge, evenly spaced over the full height. A
 * touch that starts in that strip is kept by the view for the whole gesture. Each move maps the
 * finger's height to a letter, asks the listener for that letter's position and selects it.
 * Touches that start elsewhere go to the list unchanged.
 */
package com.evnoto.violateregulations.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evnoto.violateregulations.R;

/**
 * 右侧带字母索引条的列表：按住或滑过某个字母，列表跳到该字母的第一项。
 */
public class AlphabetListView extends ListView {

	/**
	 * 26 letters. Both the drawing and the touch-to-letter maths divide the height by this length.
	 */
	private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Supplied only through the two-argument setAdapter. A negative position means no row is
	 * selected.
	 */
	public interface AlphabetPositionListener {
		/**
		 * @return 该字母第一项的位置，没有时返回 -1
		 */
		int getPosition(String letter);
	}

	/**
	 * Null until setAdapter(adapter, listener) is called. Without a listener, dragging only
	 * repaints.
	 */
	private AlphabetPositionListener positionListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint();
	private final int barWidth;
	// 正在拖动字母条
	private boolean touchingBar = false;

	public AlphabetListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.alphabet_size));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.GRAY);
		// Translucent background, drawn only while a drag on the strip is in progress.
		barPaint.setColor(0x22000000);
		// The strip is twice the text size; for example, text of 20 px gives a 40 px strip at the
		// right edge.
		barWidth = (int) (paint.getTextSize() * 2);
	}

	public void setAdapter(ListAdapter adapter, AlphabetPositionListener listener) {
		super.setAdapter(adapter);
		// The plain setAdapter overload leaves the listener unset or unchanged.
		positionListener = listener;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children, so the strip and letters sit over the list rows.
		super.dispatchDraw(canvas);
		if (touchingBar) {
			canvas.drawRect(getWidth() - barWidth, 0, getWidth(), getHeight(), barPaint);
		}
		// Each letter gets an equal slot, and its baseline sits at slot start + (slot + textSize)
		// / 2. For example, with a height of 520 and textSize 10, slots are 20 px tall and "A" has
		// its baseline at 15.
		float letterHeight = (float) getHeight() / LETTERS.length();
		float x = getWidth() - barWidth / 2f;
		for (int i = 0; i < LETTERS.length(); i++) {
			canvas.drawText(LETTERS.substring(i, i + 1), x, letterHeight * i + (letterHeight + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			// Only ACTION_DOWN decides whether a gesture belongs to the strip; every later event
			// of that gesture follows that decision.
			touchingBar = event.getX() >= getWidth() - barWidth;
		}
		if (!touchingBar) {
			return super.dispatchTouchEvent(event);
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			touchingBar = false;
		} else {
			// Maps height to letter index and clamps it to 0..25. For example, with a height of
			// 520, y = 45 gives 45 × 26 / 520 = 2.25, so index 2, which is "C". A finger above the
			// top or below the bottom stays on "A" or "Z".
			int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() * LETTERS.length() / getHeight())));
			int position = positionListener == null ? -1 : positionListener.getPosition(LETTERS.substring(index, index + 1));
			// Letters that have no rows (-1) leave the current selection as it is.
			if (position >= 0) {
				setSelection(position);
			}
		}
		// Repaints so the strip background appears while dragging and disappears after UP or
		// CANCEL.
		invalidate();
		// Strip events are consumed, so the list neither scrolls nor clicks during a drag.
		return true;
	}
}
