package com.rennovel.escaptaingun.android;

import android.content.DialogInterface;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

/**
 * Positive button: forwards to the callback. AlertDialog closes itself after the click.
 */
final class PurchaseConfirmListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback callback;

	PurchaseConfirmListener(PurchaseDialogTask dialog, ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		callback.onConfirm();
	}
}
