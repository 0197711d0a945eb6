/*
 * Tests OptionsPopup on a stage the tests drive by hand. They cover opening and closing through
 * setOpen and the OK button, and sound and music toggles clicked through real hit tests. They also
 * check that setOpen ignores repeats, can reverse a fade halfway, and re-reads the settings on
 * opening. The settings singletons are reset before each test because they are shared static
 * state.
 */
package com.rennovel.escaptaingun.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.rennovel.escaptaingun.GameHost;
import com.rennovel.escaptaingun.settings.MusicSettings;
import com.rennovel.escaptaingun.settings.SoundSettings;

public class OptionsPopupTest {
	private Stage stage;
	private OptionsPopup popup;

	@BeforeClass
	public static void startBackend() {
		// A negative interval runs no render loop; the tests drive the stage themselves.
		GameHost.start(new NoGame(), -1);
		// Set after the backend has started, so the viewport and the tap conversion see an 800 x
		// 480 screen instead of the backend's own.
		Gdx.graphics = new Screen();
	}

	@Before
	public void setUp() {
		// The settings are static singletons, so a flag left off by an earlier test would change
		// where the toggles start.
		SoundSettings.getInstance().soundEnabled = true;
		MusicSettings.getInstance().musicEnabled = true;
		stage = new Stage(new FitViewport(800, 480));
		// A new popup and renderer per test; the GL proxy from GameHost lets the renderer's shader
		// setup succeed.
		popup = new OptionsPopup(800, 480, new ShapeRenderer());
		stage.addActor(popup);
	}

	@Test
	public void opensTogglesAndClosesByClicks() {
		popup.setOpen(true);
		assertTrue(popup.isVisible());
		assertEquals(Touchable.enabled, popup.getTouchable());
		// The fade-in is over within 0.2 s: alpha must then read 1.
		stage.act(0.2f);
		assertEquals(1f, popup.getColor().a, 0.001f);
		// draw runs every actor's draw path, including the batch-to-shape-renderer switch, against
		// the GL proxy.
		stage.draw();

		// Child 0 of each panel is the tap target. Each click flips the setting and the panel's
		// dimming together, and a second click restores both.
		click(popup.soundPanel.getChild(0));
		assertFalse(SoundSettings.getInstance().soundEnabled);
		assertTrue(popup.soundPanel.toggled);
		click(popup.soundPanel.getChild(0));
		assertTrue(SoundSettings.getInstance().soundEnabled);
		assertFalse(popup.soundPanel.toggled);

		click(popup.musicPanel.getChild(0));
		assertFalse(MusicSettings.getInstance().musicEnabled);
		assertTrue(popup.musicPanel.toggled);
		click(popup.musicPanel.getChild(0));
		assertTrue(MusicSettings.getInstance().musicEnabled);
		assertFalse(popup.musicPanel.toggled);

		// Child 3 of the popup's child 1 is clicked here as the close button: touches are disabled
		// at once, while the popup stays visible for its fade.
		click(((Group) popup.getChild(1)).getChild(3));
		assertEquals(Touchable.disabled, popup.getTouchable());
		assertTrue(popup.isVisible());
		// After 0.2 s alpha is 0 but the popup still shows; it is hidden only after a further 0.1
		// s, so the hide comes in a later step than the fade.
		stage.act(0.2f);
		assertEquals(0f, popup.getColor().a, 0.001f);
		stage.act(0.1f);
		assertFalse(popup.isVisible());
	}

	@Test
	public void changesOnlyOnARealChangeAndRefreshesOnOpen() {
		// Closing a popup that is already closed must queue no action.
		popup.setOpen(false);
		assertEquals(0, popup.getActions().size);
		// A click on the closed popup must not reach the toggle, so sound stays on.
		click(popup.soundPanel.getChild(0));
		assertTrue(SoundSettings.getInstance().soundEnabled);

		// Two opens in a row queue one action, because the second is a repeat.
		popup.setOpen(true);
		popup.setOpen(true);
		assertEquals(1, popup.getActions().size);
		stage.act(0.2f);

		// Reopened halfway through the fade-out: it stays open.
		popup.setOpen(false);
		// The reopen comes 0.1 s into the fade-out and must replace the pending close: after 0.4 s
		// more the popup is visible and fully opaque.
		stage.act(0.1f);
		popup.setOpen(true);
		stage.act(0.2f);
		stage.act(0.2f);
		assertTrue(popup.isVisible());
		assertEquals(1f, popup.getColor().a, 0.001f);

		popup.setOpen(false);
		stage.act(0.2f);
		stage.act(0.2f);
		// The setting changes while the popup is closed, so opening must refresh the panels: sound
		// dimmed, music not.
		SoundSettings.getInstance().soundEnabled = false;
		popup.setOpen(true);
		assertTrue(popup.soundPanel.toggled);
		assertFalse(popup.musicPanel.toggled);
	}

	// A tap at the middle of the actor, through the stage's own hit test.
	private void click(Actor actor) {
		// The actor's centre goes from local to stage to screen coordinates, because touchDown and
		// touchUp take screen pixels and unproject them through the viewport.
		Vector2 point = stage.stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage.touchDown((int) point.x, (int) point.y, 0, Buttons.LEFT);
		stage.touchUp((int) point.x, (int) point.y, 0, Buttons.LEFT);
	}

	/**
	 * An empty listener, because the backend needs one to start.
	 */
	private static final class NoGame extends ApplicationAdapter {
	}

	// The headless backend's screen is 0 x 0; taps need one the size of the stage.
	private static final class Screen extends MockGraphics {
		@Override
		public int getWidth() {
			// Matches the stage's 800 x 480 world, so screen and stage coordinates map one to one.
			return 800;
		}

		@Override
		public int getHeight() {
			return 480;
		}
	}
}
