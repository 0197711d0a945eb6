/*
 * Changes the banner view and its web views, so it runs on the UI thread that owns them; the
 * launcher and the wanted state are fixed when the task is made. Visibility is set first, then the
 * web views, then the banner call.
 */
package com.rennovel.escaptaingun.android;

import android.view.View;

/**
 * Posted by setBannerVisible: a shown banner is resumed, a hidden one (GONE) paused.
 */
final class BannerVisibilityTask implements Runnable {
	private AndroidLauncher launcher;
	private final boolean visible;

	BannerVisibilityTask(AndroidLauncher launcher, boolean visible) {
		this.launcher = launcher;
		this.visible = visible;
	}

	@Override
	public final void run() {
		if (visible) {
			launcher.bannerAd.setVisibility(View.VISIBLE);
			launcher.enableWebViews(launcher.bannerAd);
			launcher.bannerAd.c();
		} else {
			launcher.bannerAd.setVisibility(View.GONE);
			launcher.disableWebViews(launcher.bannerAd);
			launcher.bannerAd.b();
		}
	}
}
