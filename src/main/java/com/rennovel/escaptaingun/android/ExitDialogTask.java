/*
 * Builds and shows the yes/no exit confirmation, wiring one listener to each outcome; only the
 * positive button reaches the callback.
 */
package com.rennovel.escaptaingun.android;

import android.app.AlertDialog;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

final class ExitDialogTask implements Runnable {
	private AndroidLauncher launcher;
	private final ConfirmCallback callback;

	ExitDialogTask(AndroidLauncher launcher, ConfirmCallback callback) {
		this.launcher = launcher;
		this.callback = callback;
	}

	@Override
	public final void run() {
		// Uses the launcher as the dialog context, so run has to execute on the UI thread, which
		// showExitDialog ensures with runOnUiThread.
		AlertDialog.Builder builder = new AlertDialog.Builder(launcher);

		AlertDialog dialog = builder.setMessage("Do you want to close game ?")
				.setPositiveButton("Yes", new ExitConfirmListener(this, callback))
				.setNegativeButton("No", new ExitDeclineListener(this, callback))
				.setOnCancelListener(new ExitCancelListener(this, callback))
				.create();

		dialog.show();
	}
}
