/*
 * Click handler for the popup's OK button; it closes through setOpen(false), so the popup's own
 * closing steps run, not just a hide.
 */
package com.rennovel.escaptaingun.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * OK: closes the popup.
 */
final class OkButtonListener extends ClickListener {
	private final OptionsPopup popup;

	OkButtonListener(OptionsPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		popup.setOpen(false);
	}
}
