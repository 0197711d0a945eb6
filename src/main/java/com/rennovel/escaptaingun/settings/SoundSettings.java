/*
 * One shared, in-memory sound switch, on at start; nothing here saves it.
 */
package com.rennovel.escaptaingun.settings;

public final class SoundSettings {
	private static final SoundSettings instance = new SoundSettings();

	public boolean soundEnabled = true;

	public static SoundSettings getInstance() {
		return instance;
	}
}
