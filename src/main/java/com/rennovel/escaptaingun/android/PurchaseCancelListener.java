/*
 * Handles a cancelled purchase dialog, such as one closed by the back button, by dismissing it
 * without calling the callback.
 */
package com.rennovel.escaptaingun.android;

import android.content.DialogInterface;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

final class PurchaseCancelListener implements DialogInterface.OnCancelListener {
	private final ConfirmCallback callback;

	PurchaseCancelListener(PurchaseDialogTask task, ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
