package com.evnoto.violateregulations;

/** Stand-in for the Waps SDK string helper. */
class StringUtil2 {

	static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
