package com.beldanix.controller;

import android.content.Context;

import java.util.Locale;

/** Stand-in for the Mogo ad SDK country lookup: the locale's country. */
public class CountryHelper {

	public static String getCountryCode(Context context) {
		return Locale.getDefault().getCountry().toLowerCase(Locale.US);
	}
}
