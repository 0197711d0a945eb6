package com.rennovel.escaptaingun;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws its region at the region's size, tinted by its colour and faded with its parent.
 */
public final class TextureImage extends Actor {
	private final TextureRegion region;

	public TextureImage(float x, float y, TextureRegion region) {
		this.region = region;
		setBounds(x, y, region.getRegionWidth(), region.getRegionHeight());
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
