package com.umeng.socialize.media;

/** Stand-in for the Umeng share content of one platform. */
public class QZoneShareContent extends BaseShareContent {
}
