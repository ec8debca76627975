/*
 * Defines a fixed set of three gender constants, including UNKNOWN.
 */
package com.beldanix.util;

public enum Gender {
	UNKNOWN, MALE, FEMALE
}
