package com.rennovel.escaptaingun.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/**
 * Stand-in for the GL device, which Robolectric does not have: libGDX's graphics is told that
 * GL ES 2.0 is there, and its pause and destroy return at once instead of waiting for a render
 * thread that never draws.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void pause() {
	}

	@Implementation
	protected void destroy() {
	}
}
