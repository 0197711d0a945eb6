/*
 * Stand-in for the ads SDK (an ad service, not part of this project): a banner size in dp.
 */
package com.google.android.gms.ads;

public final class c_2 {
	public static final c_2 g = new c_2(320, 50);

	final int width;
	final int height;

	c_2(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
