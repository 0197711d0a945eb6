package com.rennovel.escaptaingun.platform;

import android.app.Activity;

/**
 * The platform's activity, as handed to the game.
 */
public final class PlatformBridge {
	final Activity activity;

	public PlatformBridge(Activity activity) {
		this.activity = activity;
	}
}
