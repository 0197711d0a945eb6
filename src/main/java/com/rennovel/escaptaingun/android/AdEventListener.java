/*
 * Relays interstitial callbacks to the launcher's flags: success marks an ad ready, and failure
 * clears the loading flag so a new load can start.
 */
package com.rennovel.escaptaingun.android;

final class AdEventListener extends com.google.android.gms.ads.a_2 {
	private AndroidLauncher launcher;

	AdEventListener(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public final void a() {
		launcher.adLoaded = true;
	}

	@Override
	public final void a(int errorCode) {
		launcher.adLoading = false;
		super.a(errorCode);
	}
}
