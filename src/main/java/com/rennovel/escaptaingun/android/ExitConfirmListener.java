/*
 * Handles the exit dialog's positive button by calling the callback's onConfirm; the AlertDialog
 * button closes the dialog itself.
 */
package com.rennovel.escaptaingun.android;

import android.content.DialogInterface;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback callback;

	ExitConfirmListener(ExitDialogTask task, ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		callback.onConfirm();
	}
}
