package com.rennovel.escaptaingun.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A panel that is drawn dimmed while toggled.
 */
public final class TogglePanel extends Group {
	public boolean toggled;

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, toggled ? parentAlpha * 0.35f : parentAlpha);
	}
}
