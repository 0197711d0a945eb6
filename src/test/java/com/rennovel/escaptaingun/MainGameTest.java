/*
 * An end-to-end test of MainGame on the headless backend. It puts a recording PlatformDialogs in
 * y.d, starts the game's render loop and sends the back key on the game thread. It then checks the
 * stage and the SHOP2 atlas, confirms the recorded exit callback, and waits for the application to
 * dispose.
 */
package com.rennovel.escaptaingun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.google.b.a.a.y;
import com.rennovel.escaptaingun.GameAsset.TextureAtlasName;
import com.rennovel.escaptaingun.platform.PlatformDialogs;

public class MainGameTest {
	@Test
	public void showsThePopupAndExitsOnAConfirmedBackKey() throws Exception {
		RecordingDialogs dialogs = new RecordingDialogs();
		// This is set before the game starts, because BackKeyListener reads y.d when the key
		// arrives.
		y.d = dialogs;
		MainGame game = new MainGame();
		// 1/60 s between frames. The loop runs on its own thread, so the test reaches it only
		// through postRunnable, the future and the latch.
		HeadlessApplication app = GameHost.start(game, 1 / 60f);
		ExitWatcher exit = new ExitWatcher();
		app.addLifecycleListener(exit);

		// Runs after create(), on the game's own thread.
		FutureTask<Boolean> backKey = new FutureTask<Boolean>(new BackKey(game), Boolean.TRUE);
		app.postRunnable(backKey);
		// get returns once the posted task has run, so the key has been handled and the callback
		// recorded. The 10 second cap fails the test instead of hanging it.
		backKey.get(10, TimeUnit.SECONDS);

		// The popup must be the stage's first actor, shown and accepting touches after create
		// opened it.
		assertSame(game.optionsPopup, game.stage.getActors().first());
		assertTrue(game.optionsPopup.isVisible());
		assertEquals(Touchable.enabled, game.optionsPopup.getTouchable());
		TextureAtlas atlas = GameAsset.getInstance().fetch(TextureAtlasName.SHOP2);
		// These sizes come from the shop2.atlas file in the assets: a popup region 400 wide and an
		// ok region 80 high, on a page 512 wide.
		assertEquals(400, atlas.findRegion("popup").getRegionWidth());
		assertEquals(80, atlas.findRegion("ok").getRegionHeight());
		assertEquals(512, atlas.getTextures().first().getWidth());

		assertTrue(dialogs.callback != null);
		// Confirming runs ExitGameCallback, which calls Gdx.app.exit; the headless loop then stops
		// and disposes, which counts the latch down.
		dialogs.callback.onConfirm();
		assertTrue(exit.disposed.await(10, TimeUnit.SECONDS));
	}

	private static final class BackKey implements Runnable {
		private final MainGame game;

		BackKey(MainGame game) {
			this.game = game;
		}

		@Override
		public void run() {
			// The key goes straight to the stage, as Gdx input would deliver it, so its listeners,
			// BackKeyListener among them, handle it.
			game.stage.keyDown(Keys.BACK);
		}
	}

	private static final class RecordingDialogs implements PlatformDialogs {
		/**
		 * volatile because the game thread writes it and the test thread reads it.
		 */
		volatile ConfirmCallback callback;

		@Override
		public void showExitDialog(ConfirmCallback callback) {
			this.callback = callback;
		}

		@Override
		public void showPurchaseDialog(ConfirmCallback callback) {
		}

		@Override
		public void openMarketPage() {
		}
	}

	private static final class ExitWatcher implements LifecycleListener {
		final CountDownLatch disposed = new CountDownLatch(1);

		@Override
		public void pause() {
		}

		@Override
		public void resume() {
		}

		@Override
		public void dispose() {
			// Released only when the application disposes, which here follows the confirmed exit.
			disposed.countDown();
		}
	}
}
