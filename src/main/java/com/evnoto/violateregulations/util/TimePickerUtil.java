/*
 * Switches a time picker's minute wheel to 5-minute steps. It searches the picker's view tree for
 * NumberPicker children, then remaps any picker whose maximum is 59 to twelve index positions
 * labelled from minuteLabels.
 */
package com.evnoto.violateregulations.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class TimePickerUtil {
	private static OLog oLog = new OLog(OLog.NOLOG, "TimePickerUtil");

	/**
	 * Twelve labels, so index i shows i × 5 minutes.
	 */
	private static String[] minuteLabels = new String[] { "00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55" };

	/**
	 * Depth-first search through nested LinearLayouts. As soon as a nested layout yields any
	 * picker, that list is returned alone and the pickers already collected at this level are
	 * dropped. A null group gives an empty list.
	 */
	private static List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
		List<NumberPicker> npList = new ArrayList<NumberPicker>();
		if (viewGroup != null) {
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);
				if (child instanceof NumberPicker) {
					npList.add((NumberPicker) child);
				} else if (child instanceof LinearLayout) {
					List<NumberPicker> result = findNumberPicker((ViewGroup) child);
					if (result.size() > 0) {
						return result;
					}
				}
			}
		}
		return npList;
	}

	/**
	 * 将时间控件的分钟步长值修改为5分钟<br/>
	 * 通过将最大值、最小值、显示值转化为索引的方式来达到该效果
	 * 
	 * @param amountView
	 */
	public static void setNumberPickerStep(ViewGroup amountView) {
		NumberPicker mMinuteSpinner;

		// 修改 timePicker 步长
		List<NumberPicker> npList = findNumberPicker(amountView);
		if (npList != null) {

			for (NumberPicker np : npList) {
				oLog.i("setNumberPickerStep", "mMinuteSpinner.getMaxValue()=" + np.getMaxValue());
				// 只处理分钟控件，小时及上下午控件不做处理
				if (np.getMaxValue() == 59) {
					mMinuteSpinner = np;
					// After this the picker's value is an index from 0 to 11, not a minute count:
					// index 3 shows "15", so minutes = index × 5.
					mMinuteSpinner.setMinValue(0);
					mMinuteSpinner.setMaxValue((minuteLabels.length - 1));
					mMinuteSpinner.setDisplayedValues(minuteLabels);
					// Sets the repeat interval for value changes while the picker is pressed and
					// held to 100 ms.
					mMinuteSpinner.setOnLongPressUpdateInterval(100);
				}
			}
		}

	}

}
