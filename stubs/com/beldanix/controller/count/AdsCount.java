package com.beldanix.controller.count;

import java.util.List;

/** Stand-in for the Mogo ad SDK count record of one shown ad. */
public class AdsCount {

	/**
	 * Nothing fills these here, so each getter gives null until set.
	 */
	public String aid, nid, type, actionTag, s2sSid, s2sKey, s2sType, macid;
	public List<String> impList, clickList;

	public String getAid() { return aid; }
	public String getNid() { return nid; }
	public String getType() { return type; }
	public String getActionTag() { return actionTag; }
	public String getS2sSid() { return s2sSid; }
	public String getS2sKey() { return s2sKey; }
	public String getS2sType() { return s2sType; }
	public String getMacid() { return macid; }
	public List<String> getImpList() { return impList; }
	public List<String> getClickList() { return clickList; }
}
