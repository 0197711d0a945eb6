/*
 * Builds and shows the purchase confirmation with one listener per outcome; only the positive
 * button calls the callback's onConfirm.
 */
package com.rennovel.escaptaingun.android;

import android.app.AlertDialog;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

final class PurchaseDialogTask implements Runnable {
	private AndroidLauncher launcher;
	private final ConfirmCallback callback;

	PurchaseDialogTask(AndroidLauncher launcher, ConfirmCallback callback) {
		this.launcher = launcher;
		this.callback = callback;
		
	}

	@Override
	public final void run() {
		// Uses the launcher as the dialog context, so run must execute on the UI thread, which
		// showPurchaseDialog ensures through runOnUiThread.
		AlertDialog.Builder builder = new AlertDialog.Builder(launcher);

		AlertDialog dialog = builder.setMessage("Mua 5 m\u1ea1ng")
				.setPositiveButton("Mua", new PurchaseConfirmListener(this, callback))
				.setNegativeButton("Kh\u00f4ng mua", new PurchaseDeclineListener(this, callback))
				.setOnCancelListener(new PurchaseCancelListener(this, callback))
				.create();

		dialog.show();
	}
}
