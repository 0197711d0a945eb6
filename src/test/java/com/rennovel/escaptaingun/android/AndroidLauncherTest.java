/*
 * Robolectric tests of AndroidLauncher, the activity that hosts MainGame. They cover the game view
 * and banner layout, the fields it fills in y, the exit and purchase dialogs, interstitial loading
 * and showing, banner pausing through visibility and through the lifecycle, the market link and
 * the immersive flags. The ad classes used here report loads by posting to the main looper, so
 * tests drain it with idle() before checking results.
 */
package com.rennovel.escaptaingun.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.android.gms.ads.b_2;
import com.google.b.a.a.y;
import com.rennovel.escaptaingun.MainGame;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class AndroidLauncherTest {
	/**
	 * The exact system UI visibility the launcher must set; the tests compare for equality, so an
	 * extra or a missing flag fails them.
	 */
	private static final int IMMERSIVE_FLAGS = 0x00000100 | 0x00000200 | 0x00000400 | 0x00000002
			| 0x00000004 | 0x00000800;

	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher launcher;

	@Before
	public void setUp() {
		// The launcher needs no libGDX natives here, and Arm machines have none.
		GdxNativesLoader.disableNativesLoading = true;
		// setup() drives create, start and resume, so each test starts with a running activity.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
	}

	@Test
	public void startsTheGameUnderTheBanner() {
		// The content view's first child is the launcher's container: the game view sits at index
		// 0 and the banner at index 1, so the banner is drawn on top.
		ViewGroup container = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(((AndroidGraphics) launcher.getGraphics()).getView(), container.getChildAt(0));
		assertSame(launcher.bannerAd, container.getChildAt(1));
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) launcher.bannerAd.getLayoutParams()).gravity);
		// A WebView child shows the banner's load already ran during create.
		assertTrue(launcher.bannerAd.getChildAt(0) instanceof WebView);
		assertTrue(launcher.getApplicationListener() instanceof MainGame);
		// The launcher itself serves as y.a, y.b and y.d; y.c only has to be set.
		assertSame(launcher, y.a);
		assertSame(launcher, y.b);
		assertSame(launcher, y.d);
		assertTrue(y.c != null);
		assertTrue((launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void exitDialogConfirmsOnlyOnYes() {
		assertOnlyPositiveConfirms("Do you want to close game ?", "Yes", "No", true);
	}

	@Test
	public void purchaseDialogConfirmsOnlyOnMua() {
		assertOnlyPositiveConfirms("Mua 5 m\u1ea1ng", "Mua", "Kh\u00f4ng mua", false);
	}

	// Shows the dialog three times: No and cancel close it without the callback, then Yes reaches it.
	private void assertOnlyPositiveConfirms(String message, String yes, String no, boolean exit) {
		CountingCallback callback = new CountingCallback();
		// 0 means cancelling the dialog rather than pressing a button. The positive button comes
		// last, so the running count reads 0, 0, then 1.
		int[] buttons = { DialogInterface.BUTTON_NEGATIVE, 0, DialogInterface.BUTTON_POSITIVE };
		for (int button : buttons) {
			if (exit) {
				launcher.showExitDialog(callback);
			} else {
				launcher.showPurchaseDialog(callback);
			}
			// idle() runs anything queued on the main looper, so a dialog shown from a posted task
			// exists before the latest one is read.
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(message, shadowOf(dialog).getMessage().toString());
			assertEquals(yes, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			assertEquals(no, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
			if (button == 0) {
				dialog.cancel();
			} else {
				dialog.getButton(button).performClick();
			}
			idle();
			assertFalse(dialog.isShowing());
			// The count is cumulative across the loop: still 0 after No and after cancel, and 1
			// only after Yes.
			assertEquals(button == DialogInterface.BUTTON_POSITIVE ? 1 : 0, callback.confirms);
		}
	}

	@Test
	public void interstitialLoadsThenShowsOnce() {
		// Before any load has been reported, a show attempt must answer false.
		assertFalse(launcher.tryShowInterstitial());
		launcher.showInterstitial();
		// showInterstitial requests a load, and idle() delivers the posted load report; a single
		// show then succeeds and opens the ad's dialog.
		idle();
		assertTrue(launcher.tryShowInterstitial());
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// A second try right after the show must fail, because the loaded ad has been used, and
		// only one dialog ever appears.
		assertFalse(launcher.tryShowInterstitial());
		idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void interstitialLoadsOneAtATimeAndRetriesAfterFailure() {
		// A counting subclass of the ad class, given a listener and swapped in for the launcher's
		// own, so each load request can be counted.
		CountingInterstitial ad = new CountingInterstitial(launcher);
		ad.a(new AdEventListener(launcher));
		launcher.interstitialAd = ad;
		launcher.showInterstitial();
		launcher.showInterstitial();
		// Two requests before any result make only one load: a pending load is not repeated.
		assertEquals(1, ad.loads);
		// A failure report, code 3, through a fresh listener must clear the pending state, so the
		// next request loads again.
		new AdEventListener(launcher).a(3);
		launcher.showInterstitial();
		assertEquals(2, ad.loads);
		// idle() delivers the posted load reports; once the ad is ready, a further request must
		// not start another load.
		idle();
		launcher.showInterstitial();
		assertEquals(2, ad.loads);
	}

	@Test
	public void bannerVisibilityPausesAndResumesIt() {
		WebView web = (WebView) launcher.bannerAd.getChildAt(0);
		// setBannerVisible posts its change, so idle() runs before the view is checked.
		launcher.setBannerVisible(false);
		idle();
		assertEquals(View.GONE, launcher.bannerAd.getVisibility());
		// Hiding must disable the WebView, turn off its JavaScript and pause it; showing must undo
		// each of these.
		assertFalse(web.isEnabled());
		assertFalse(web.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(web).wasOnPauseCalled());
		launcher.setBannerVisible(true);
		idle();
		assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
		assertTrue(web.isEnabled());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(web).wasOnResumeCalled());
	}

	@Test
	public void lifecyclePausesResumesAndDestroysTheBanner() {
		WebView web = (WebView) launcher.bannerAd.getChildAt(0);
		// A lifecycle pause disables and pauses the visible banner's WebView, and resume reverses
		// both.
		controller.pause();
		assertFalse(web.isEnabled());
		assertTrue(shadowOf(web).wasOnPauseCalled());
		controller.resume();
		assertTrue(web.isEnabled());
		assertTrue(shadowOf(web).wasOnResumeCalled());

		// With the banner hidden, the WebView is re-enabled by hand between pause and resume, so
		// the check proves resume itself disables a hidden banner rather than just skipping it.
		launcher.setBannerVisible(false);
		idle();
		controller.pause();
		web.setEnabled(true);
		controller.resume();
		assertFalse(web.isEnabled());

		// Destroy must destroy the WebView, empty the banner view and kill the process.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(web).wasDestroyCalled());
		assertEquals(0, launcher.bannerAd.getChildCount());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void marketPageOpensOrToasts() {
		launcher.openMarketPage();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The market URI carries the app's package id.
		assertEquals("market://details?id=com.rennovel.escaptaingun", intent.getDataString());

		// checkActivities(true) makes startActivity fail for an intent no activity resolves, so
		// the second call takes the toast path.
		shadowOf(launcher.getApplication()).checkActivities(true);
		launcher.openMarketPage();
		assertEquals("could not launch market!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void immersiveModeReturnsOnResumeAndFocus() {
		View decor = launcher.getWindow().getDecorView();
		// Each time the flags are cleared by hand, and then a pause and resume, or a focus gain,
		// must put the same value back.
		decor.setSystemUiVisibility(0);
		controller.pause().resume();
		assertEquals(IMMERSIVE_FLAGS, decor.getSystemUiVisibility());
		decor.setSystemUiVisibility(0);
		launcher.onWindowFocusChanged(true);
		assertEquals(IMMERSIVE_FLAGS, decor.getSystemUiVisibility());
	}

	private static void idle() {
		// Runs every task queued on the main looper, such as ad load reports and posted view
		// changes, before the test checks their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static final class CountingCallback implements ConfirmCallback {
		int confirms;

		@Override
		public void onConfirm() {
			confirms++;
		}
	}

	/**
	 * A subclass of the interstitial class e that counts calls to a(b_2), the load that posts a
	 * load report, before passing each one on.
	 */
	private static final class CountingInterstitial extends com.google.android.gms.ads.e {
		int loads;

		CountingInterstitial(Context context) {
			super(context);
		}

		@Override
		public void a(b_2 request) {
			loads++;
			super.a(request);
		}
	}
}
