/*
 * A scene2d actor that paints one translucent rectangle over whatever was drawn before it. The
 * caller supplies the ShapeRenderer and keeps ownership and disposal of it; draw only borrows it
 * for one rectangle per frame.
 */
package com.rennovel.escaptaingun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Fills its bounds with its colour, blended and faded with its parent, through the shape
 * renderer; the batch is ended around it.
 */
public final class DimBackground extends Actor {
	private final ShapeRenderer shapeRenderer;

	public DimBackground(float x, float y, float w, float h, ShapeRenderer shapeRenderer) {
		this.shapeRenderer = shapeRenderer;
		setBounds(x, y, w, h);
	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {
		// Ending the batch flushes the sprites queued so far, so they end up beneath the
		// rectangle; the begin at the end gives the stage a drawing batch again for the actors
		// that follow.
		batch.end();
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		// Copying both matrices puts the rectangle in the same stage coordinates as the batch's
		// sprites.
		shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
		shapeRenderer.begin(ShapeType.Filled);
		Color color = getColor();
		// The colour's alpha is scaled by parentAlpha: 0.6 under a parent at 0.5 draws at 0.3.
		shapeRenderer.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		shapeRenderer.rect(getX(), getY(), getWidth(), getHeight());
		shapeRenderer.end();
		batch.begin();
	}
}
