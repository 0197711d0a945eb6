/*
 * Hosts the libGDX game in a frame layout with a bottom-centred banner on top, and serves the
 * game's platform calls by posting work to the UI thread. Interstitials move through two volatile
 * flags: showInterstitial sets adLoading and posts a load, AdEventListener sets adLoaded or clears
 * adLoading, and tryShowInterstitial consumes a ready ad and resets both flags. The exit and
 * purchase dialogs are built by their own runnables. The lifecycle methods pause or resume the
 * banner and its WebViews and reapply immersive mode.
 */
package com.rennovel.escaptaingun.android;

import java.lang.reflect.Method;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.rennovel.escaptaingun.MainGame;
import com.rennovel.escaptaingun.platform.AdController;
import com.rennovel.escaptaingun.platform.InterstitialStatus;
import com.rennovel.escaptaingun.platform.PlatformBridge;
import com.rennovel.escaptaingun.platform.PlatformDialogs;
import com.rennovel.escaptaingun.platform.PlatformDialogs.ConfirmCallback;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.b_2$1;
import com.google.android.gms.ads.c_2;
import com.google.b.a.a.y;

public class AndroidLauncher extends AndroidApplication implements AdController,
		InterstitialStatus, PlatformDialogs {

	private static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	private static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	/**
	 * Volatile so that a write from one thread is seen by reads on another; both flags start false
	 * and are reset in onCreate.
	 */
	volatile boolean adLoaded;
	volatile boolean adLoading;
	com.google.android.gms.ads.d bannerAd;
	com.google.android.gms.ads.e interstitialAd;

	private FrameLayout adContainer;
	private FrameLayout.LayoutParams bannerLayoutParams;

	private void enableImmersiveMode() {
		// On older versions nothing happens. The method is called through reflection, and any
		// failure is logged instead of thrown.
		if (getVersion() >= Build.VERSION_CODES.KITKAT) {
			View decorView = getWindow().getDecorView();

			try {
				Method method = View.class.getMethod("setSystemUiVisibility",
						int.class);

				method.invoke(decorView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
			} catch (Exception e) {
				log("AndroidApplication", "Can't hide status bar", e);
			}
		}
	}

	@Override
	public final void showInterstitial() {
		// Starts a load only when none is in flight and none is waiting. For example, two calls in
		// a row post a single InterstitialLoader, because the first sets adLoading.
		if (!adLoading && !adLoaded) {
			adLoading = true;
			runOnUiThread(new InterstitialLoader(this));
		}
	}

	// Recursively re-enables the WebViews inside the given view tree.
	final void enableWebViews(ViewGroup panel) {
		for (int i = 0; i < panel.getChildCount(); i++) {
			View view = panel.getChildAt(i);

			if (view instanceof WebView) {
				WebView webview = (WebView) view;
				webview.setEnabled(true);
				webview.getSettings().setJavaScriptEnabled(true);
				webview.resumeTimers();
			}

			try {
				enableWebViews((ViewGroup) view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void showExitDialog(ConfirmCallback callback) {
		runOnUiThread(new ExitDialogTask(this, callback));
	}
	
	@Override
	public final void setBannerVisible(boolean visible) {
		runOnUiThread(new BannerVisibilityTask(this, visible));
	}

	// Recursively stops and disables the WebViews inside the given view tree.
	final void disableWebViews(ViewGroup panel) {
		for (int i = 0; i < panel.getChildCount(); i++) {
			View view = panel.getChildAt(i);

			if (view instanceof WebView) {
				WebView webview = (WebView) view;
				webview.setEnabled(false);
				webview.stopLoading();
				webview.getSettings().setJavaScriptEnabled(false);
				webview.pauseTimers();
				webview.freeMemory();
			}

			try {
				disableWebViews((ViewGroup) view);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void showPurchaseDialog(ConfirmCallback callback) {		
		runOnUiThread(new PurchaseDialogTask(this, callback));		
	}

	@Override
	public final boolean tryShowInterstitial() {
		// Consumes a ready ad: clearing both flags first means the next showInterstitial may start
		// a new load. Returns false, and does nothing, while no ad has loaded.
		if (adLoaded) {
			adLoaded = false;
			adLoading = false;
			try {
				runOnUiThread(new InterstitialShower(this));
			} catch (Exception e) {

			}
			return true;
		}
		return false;
	}

	@Override
	public final void openMarketPage() {
		// Opens the store page for this package through a market URI; when no activity can handle
		// it, a toast is shown instead.
		final String appPackageName = getPackageName();
		final Uri playUri = Uri
				.parse("market://details?id=" + appPackageName);
		final Intent playIntent = new Intent(Intent.ACTION_VIEW, playUri);
		try {
			startActivity(playIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "could not launch market!", Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// numSamples asks for 2-sample multisampling, and touchSleepTime sleeps 16 ms after each
		// touch event.
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGLSurfaceView20API18 = true;
		config.numSamples = 2;
		config.useWakelock = true;
		config.touchSleepTime = 16;
		config.useAccelerometer = false;
		config.useCompass = false;
		config.hideStatusBar = true;
		config.useImmersiveMode = true;

		y.a = this;
		y.b = this;
		y.c = new PlatformBridge(this);
		y.d = this;

		// The container holds the game view and the banner. The game view is added first so that
		// the banner, added later, draws above it.
		adContainer = new FrameLayout(this);

		View gameView = initializeForView(new MainGame(), config);        

		// The listener is attached here, so every load result for this interstitial updates this
		// activity's flags.
		interstitialAd = new com.google.android.gms.ads.e(this);
		interstitialAd.a(interstitialAdUnitId);
		interstitialAd.a(new AdEventListener(this));

		bannerAd = new com.google.android.gms.ads.d(this);
		bannerAd.a(c_2.g);
		bannerAd.setVisibility(View.VISIBLE);
		bannerAd.setBackgroundColor(Color.TRANSPARENT);
		bannerAd.a(bannerAdUnitId);
		// Wrap-content size anchored to the bottom centre, leaving the game view full screen
		// underneath.
		bannerLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER_HORIZONTAL);

		b_2 adRequest = new b_2$1().a(true).a();
		bannerAd.a(adRequest);

		// Both flags start false, so the first showInterstitial always posts a load.
		adLoading = false;
		adLoaded = false;

		adContainer.addView(gameView);
		adContainer.addView(bannerAd, bannerLayoutParams);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// Content is set only after both views are added; immersive mode is applied once the
		// window has content.
		setContentView(adContainer);

		enableImmersiveMode();
	}

	@Override
	protected void onDestroy() {
		bannerAd.a();
		super.onDestroy();
		// After the framework teardown, the whole process is ended, not just the activity.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	protected void onPause() {
		// WebViews inside the banner are stopped before the banner call and before the superclass
		// pause.
		disableWebViews(bannerAd);
		bannerAd.b();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Only VISIBLE and GONE are handled: a visible banner gets its WebViews re-enabled, a gone
		// one keeps them disabled, and an INVISIBLE banner is left as it is.
		if (bannerAd.getVisibility() == View.VISIBLE) {
			enableWebViews(bannerAd);
			bannerAd.c();
		}else if (bannerAd.getVisibility() == View.GONE) {
			disableWebViews(bannerAd);
			bannerAd.b();
		}
		
		enableImmersiveMode();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Immersive mode is reapplied each time the window regains focus, for example after a
		// dialog closes.
		if (hasFocus) {
			enableImmersiveMode();
		}
	}
}
