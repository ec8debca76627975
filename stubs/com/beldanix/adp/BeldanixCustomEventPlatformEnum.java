package com.beldanix.adp;

/** Stand-in for the Mogo ad SDK custom platforms: this app registers none. */
public enum BeldanixCustomEventPlatformEnum {
}
