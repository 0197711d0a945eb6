/*
 * Runnable that builds a new ad request and hands it to the launcher's interstitial;
 * showInterstitial posts it once per load cycle.
 */
package com.rennovel.escaptaingun.android;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.b_2$1;

final class InterstitialLoader implements Runnable{
	private AndroidLauncher launcher;
	InterstitialLoader(AndroidLauncher launcher) {
		this.launcher = launcher;
	}
	@Override
	public final void run() {
		b_2 adRequest = new b_2$1().a(true).a();
		launcher.interstitialAd.a(adRequest);
	}
}
