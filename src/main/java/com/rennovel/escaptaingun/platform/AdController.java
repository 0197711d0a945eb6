package com.rennovel.escaptaingun.platform;

/**
 * The game's requests for interstitials and the banner.
 */
public interface AdController {
	void showInterstitial();

	void setBannerVisible(boolean visible);
}
