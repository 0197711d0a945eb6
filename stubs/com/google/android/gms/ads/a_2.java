/*
 * Stand-in for the ads SDK (an ad service, not part of this project): the listener base that an
 * interstitial reports its load results to.
 */
package com.google.android.gms.ads;

public class a_2 {
	// The ad has loaded.
	public void a() {
	}

	// The load failed with the given error code.
	public void a(int errorCode) {
	}
}
