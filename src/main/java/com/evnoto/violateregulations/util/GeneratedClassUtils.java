package com.evnoto.violateregulations.util;

public class GeneratedClassUtils {

	/**
	 * Append an underscore to a class in order to find its generated sibling class.
	 * @param peerClass - class to find the generated peered class for
	 * @return - peered class if found, else null
	 */
	public static Class get(Class peerClass) {
		if (peerClass == null) {
			return null;
		}

		// Already has a peer, then just return;
		if (peerClass.getCanonicalName().endsWith("_")) {
			return peerClass;
		}

		// For example, InitConfigUtils maps to InitConfigUtils_. When no such class exists, null
		// is returned.
		String peerClassName = peerClass.getCanonicalName() + "_";
		try {
			return Class.forName(peerClassName);
		} catch (ClassNotFoundException e) {
			new RuntimeException("Cannot find class for" +  peerClassName, e);
			return null;
		}
	}
}
