package com.rennovel.escaptaingun.platform;

public interface InterstitialStatus {
	// Shows a loaded interstitial and answers whether one was shown.
	boolean tryShowInterstitial();
}
