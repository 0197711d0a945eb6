package com.rennovel.escaptaingun.platform;

/**
 * Dialogs and pages the platform shows for the game.
 */
public interface PlatformDialogs {
	void showExitDialog(ConfirmCallback callback);

	void showPurchaseDialog(ConfirmCallback callback);

	void openMarketPage();

	// Reached only when the player confirms.
	interface ConfirmCallback {
		void onConfirm();
	}
}
