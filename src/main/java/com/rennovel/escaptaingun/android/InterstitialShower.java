package com.rennovel.escaptaingun.android;

/**
 * Runnable posted by tryShowInterstitial after an ad has loaded, so the interstitial call runs on
 * the UI thread.
 */
final class InterstitialShower implements Runnable{
	private AndroidLauncher launcher;
	InterstitialShower(AndroidLauncher launcher) {
		this.launcher = launcher;
	}
	@Override
	public final void run() {
		launcher.interstitialAd.a();
	}
}
