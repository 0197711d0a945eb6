package com.rennovel.escaptaingun.ui;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A button of the given size that the listener answers; its icon is added as a child.
 */
public final class IconButton extends Group {
	public IconButton(float w, float h, EventListener listener) {
		setSize(w, h);
		addListener(listener);
	}
}
