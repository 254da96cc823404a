package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener. The stand-in serves no ad, so it never calls it.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}
}
