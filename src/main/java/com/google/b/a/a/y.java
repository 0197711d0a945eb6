package com.google.b.a.a;

import com.rennovel.escaptaingun.platform.AdController;
import com.rennovel.escaptaingun.platform.InterstitialStatus;
import com.rennovel.escaptaingun.platform.PlatformBridge;
import com.rennovel.escaptaingun.platform.PlatformDialogs;

/**
 * The platform services, filled by the launcher and read by the game.
 */
public final class y {
	public static AdController a;
	public static InterstitialStatus b;
	public static PlatformBridge c;
	public static PlatformDialogs d;
}
