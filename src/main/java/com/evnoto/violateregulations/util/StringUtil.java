/*
 * Null-safe emptiness checks; a string of spaces counts as non-empty.
 */
package com.evnoto.violateregulations.util;

public final class StringUtil {

	/**
	 * 判断字符串是否为空(null或"")
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 判断字符串是否非空
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
