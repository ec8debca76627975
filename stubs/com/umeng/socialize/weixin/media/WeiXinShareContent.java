package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/** Stand-in for the Umeng share content of one platform. */
public class WeiXinShareContent extends BaseShareContent {
}
