/*
 * Stand-in for the ads SDK (an ad service, not part of this project): the ad request's builder.
 */
package com.google.android.gms.ads;

public final class b_2$1 {
	private boolean flag;

	public b_2$1 a(boolean flag) {
		this.flag = flag;
		return this;
	}

	public b_2 a() {
		return new b_2(flag);
	}
}
