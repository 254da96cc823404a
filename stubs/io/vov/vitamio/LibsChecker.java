package io.vov.vitamio;

import android.app.Activity;

/**
 * Stand-in for Vitamio's check of its native libraries: the stand-in player has none to wait for,
 * so they are always ready.
 */
public class LibsChecker {

	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
