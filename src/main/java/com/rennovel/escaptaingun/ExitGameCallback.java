package com.rennovel.escaptaingun;

import com.badlogic.gdx.Gdx;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

/**
 * Yes in the exit dialog: closes the game.
 */
final class ExitGameCallback implements ConfirmCallback {
	@Override
	public final void onConfirm() {
		Gdx.app.exit();
	}
}
