/*
 * Stand-in for the ads SDK (an ad service, not part of this project): the interstitial. A load
 * reports to the listener on the UI thread; a show opens a plain dialog that the player closes.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class e {
	private final Context context;
	private String adUnitId;
	private a_2 listener;
	private boolean loaded;

	public e(Context context) {
		this.context = context;
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	// Loads the request.
	public void a(b_2 request) {
		new Handler(Looper.getMainLooper()).post(new LoadReport());
	}

	// Shows a loaded ad, once.
	public void a() {
		if (loaded) {
			loaded = false;
			new AlertDialog.Builder(context).setMessage("Interstitial ad " + adUnitId)
					.setPositiveButton("Close", null).show();
		}
	}

	private final class LoadReport implements Runnable {
		@Override
		public final void run() {
			loaded = true;
			listener.a();
		}
	}
}
