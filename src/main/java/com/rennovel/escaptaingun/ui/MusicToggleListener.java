/*
 * Click handler for the music panel: flips the shared music flag and keeps the panel's dimmed
 * state the inverse of that flag.
 */
package com.rennovel.escaptaingun.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.rennovel.escaptaingun.settings.MusicSettings;

/**
 * Turns music on or off and marks the music panel to match.
 */
final class MusicToggleListener extends ClickListener {
	private final OptionsPopup popup;

	MusicToggleListener(OptionsPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		MusicSettings settings = MusicSettings.getInstance();
		settings.musicEnabled = !settings.musicEnabled;
		// toggled means dimmed, so it is true exactly when music is off.
		popup.musicPanel.toggled = !settings.musicEnabled;
	}
}
