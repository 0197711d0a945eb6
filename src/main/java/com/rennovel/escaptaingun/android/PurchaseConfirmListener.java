/*
 * Handles the purchase dialog's positive button by calling the callback's onConfirm; the
 * AlertDialog button closes the dialog itself.
 */
package com.rennovel.escaptaingun.android;

import android.content.DialogInterface;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

final class PurchaseConfirmListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback callback;

	PurchaseConfirmListener(PurchaseDialogTask task, ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		callback.onConfirm();
	}
}
