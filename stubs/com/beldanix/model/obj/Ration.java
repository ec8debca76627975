package com.beldanix.model.obj;

/** Stand-in for the Mogo ad SDK ration: one ad network with its name and JSON key. */
public class Ration {

	public String name;
	public String key;
}
