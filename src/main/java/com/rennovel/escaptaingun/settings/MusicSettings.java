/*
 * One shared, in-memory music switch, on at start; nothing here saves it.
 */
package com.rennovel.escaptaingun.settings;

public final class MusicSettings {
	private static final MusicSettings instance = new MusicSettings();

	public boolean musicEnabled = true;

	public static MusicSettings getInstance() {
		return instance;
	}
}
