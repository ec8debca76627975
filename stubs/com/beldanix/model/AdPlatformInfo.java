package com.beldanix.model;

/** Stand-in for the Mogo ad SDK platform entry: adapter class names per ad kind. */
public class AdPlatformInfo {

	public int bannerType;
	public String bannerApiAdapter;
	public String bannerSdkAdapter;
	public int interstitialType;
	public String interstitialApiAdapter;
	public String interstitialSdkAdapter;
	public int interstitialFlag;
	public int videoType;
	public String videoApiAdapter;
	public String videoSdkAdapter;
	public int videoFlag;
	public int splashType;
	public String splashApiAdapter;
	public String splashSdkAdapter;
}
