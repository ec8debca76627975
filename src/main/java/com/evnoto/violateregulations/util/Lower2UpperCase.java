/*
 * Shows each lowercase ASCII letter as the uppercase letter at the same index of the paired array;
 * only what is displayed changes.
 */
package com.evnoto.violateregulations.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示时把小写字母转为大写（车牌号）
 */
public class Lower2UpperCase extends ReplacementTransformationMethod {

	/**
	 * Both arrays must keep the same length and order, because index i in one maps to index i in
	 * the other.
	 */
	private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	@Override
	protected char[] getOriginal() {
		return LOWER;
	}

	@Override
	protected char[] getReplacement() {
		return UPPER;
	}
}
