/*
 * The libGDX application: create builds an 800 by 480 stage holding the options popup, opens the
 * popup and routes input to the stage. The later callbacks keep that stage and shape renderer
 * running: resize refits the viewport, render clears and steps the stage each frame, and dispose
 * frees both.
 */
package com.rennovel.escaptaingun;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.rennovel.escaptaingun.ui.OptionsPopup;

/**
 * The game: a stage showing the options popup; the back key asks to close the game.
 */
public class MainGame extends ApplicationAdapter {
	Stage stage;
	ShapeRenderer shapeRenderer;
	OptionsPopup optionsPopup;

	@Override
	public void create() {
		stage = new Stage(new FitViewport(800, 480));
		shapeRenderer = new ShapeRenderer();
		// The popup gets the stage's virtual 800 x 480 size, not the window's, because FitViewport
		// scales that world to the screen.
		optionsPopup = new OptionsPopup(stage.getWidth(), stage.getHeight(), shapeRenderer);
		stage.addActor(optionsPopup);
		stage.addListener(new BackKeyListener());
		optionsPopup.setOpen(true);
		// Without catching it, Android handles the back key itself and BackKeyListener never sees
		// Keys.BACK.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera so the 800 x 480 world stays centred after a size change.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.2f, 0.3f, 0.4f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void dispose() {
		stage.dispose();
		shapeRenderer.dispose();
	}
}
