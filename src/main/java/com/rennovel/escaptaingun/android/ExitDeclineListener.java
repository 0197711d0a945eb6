/*
 * Handles the exit dialog's negative button by only dismissing the dialog, so the callback is
 * never called on decline.
 */
package com.rennovel.escaptaingun.android;

import android.content.DialogInterface;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

final class ExitDeclineListener implements DialogInterface.OnClickListener {
	private final ConfirmCallback callback;

	ExitDeclineListener(ExitDialogTask task, ConfirmCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
