/*
 * Click handler for the sound panel: flips the shared sound flag and keeps the panel's dimmed
 * state the inverse of that flag.
 */
package com.rennovel.escaptaingun.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.rennovel.escaptaingun.settings.SoundSettings;

/**
 * Turns sound on or off and marks the sound panel to match.
 */
final class SoundToggleListener extends ClickListener {
	private final OptionsPopup popup;

	SoundToggleListener(OptionsPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		SoundSettings settings = SoundSettings.getInstance();
		settings.soundEnabled = !settings.soundEnabled;
		// toggled means dimmed, so it is true exactly when sound is off.
		popup.soundPanel.toggled = !settings.soundEnabled;
	}
}
