package com.umeng.socialize.bean;

/** Stand-in for the Umeng share platforms. */
public enum SHARE_MEDIA {
	/**
	 * Umeng's enum lists more platforms than these.
	 */
	WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE, TENCENT
}
