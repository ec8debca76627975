/*
 * Receives a points total with its currency name, or an error text.
 */
package com.evnoto.violateregulations;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int pointsTotal);
	void getUpdatePointsFailed(String error);
}
