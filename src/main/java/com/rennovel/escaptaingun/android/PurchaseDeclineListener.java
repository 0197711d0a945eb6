/*
 * Handles the purchase dialog's negative button by only dismissing the dialog, so declining never
 * reaches the callback.
 */
package com.rennovel.escaptaingun.android;

import android.content.DialogInterface;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

final class PurchaseDeclineListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback callback;

	PurchaseDeclineListener(PurchaseDialogTask task, ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
