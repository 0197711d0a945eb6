/*
 * Stand-in for the ads SDK (an ad service, not part of this project): the banner view. A load
 * fills it with a plain WebView showing a local placeholder; nothing reaches the network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class d extends FrameLayout {
	private c_2 size;
	private String adUnitId;
	private WebView webView;

	public d(Context context) {
		super(context);
	}

	public void a(c_2 size) {
		this.size = size;
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	// Loads the request.
	public void a(b_2 request) {
		a();
		float density = getResources().getDisplayMetrics().density;
		webView = new WebView(getContext());
		addView(webView, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
		webView.loadData("<body style='margin:0;background:#FFD54F;color:#000'>Banner ad " + adUnitId
				+ "</body>", "text/html", null);
	}

	// Destroys the loaded banner.
	public void a() {
		if (webView != null) {
			removeView(webView);
			webView.destroy();
			webView = null;
		}
	}

	// Pauses.
	public void b() {
		if (webView != null) {
			webView.onPause();
		}
	}

	// Resumes.
	public void c() {
		if (webView != null) {
			webView.onResume();
		}
	}
}
