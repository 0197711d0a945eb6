/*
 * Stand-in for the ads SDK (an ad service, not part of this project): the ad request's builder.
 * The stand-in's banner and interstitial read nothing from a request, so the option is not kept.
 */
package com.google.android.gms.ads;

public final class b_2$1 {
	public b_2$1 a(boolean option) {
		return this;
	}

	public b_2 a() {
		return new b_2();
	}
}
