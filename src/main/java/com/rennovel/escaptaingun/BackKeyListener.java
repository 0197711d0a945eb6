package com.rennovel.escaptaingun;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.google.b.a.a.y;

/**
 * Back key: asks the platform whether to close the game.
 */
final class BackKeyListener extends InputListener {
	@Override
	public final boolean keyDown(InputEvent event, int keycode) {
		if (keycode != Keys.BACK) {
			return false;
		}
		y.d.showExitDialog(new ExitGameCallback());
		return true;
	}
}
