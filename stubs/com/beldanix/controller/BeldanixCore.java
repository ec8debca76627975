package com.beldanix.controller;

import com.beldanix.model.obj.Ration;

/** Stand-in for the Mogo ad SDK core: no ad server, so clicks are not counted. */
public class BeldanixCore {

	public void countClick(Ration ration) {
	}
}
