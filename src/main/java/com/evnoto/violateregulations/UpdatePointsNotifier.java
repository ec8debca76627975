package com.evnoto.violateregulations;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String strResult, int pointsTotal);
	void getUpdatePointsFailed(String strResult);
}
