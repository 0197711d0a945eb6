/*
 * Caches texture atlases in a map keyed by enum constant, so every fetch of a name returns the
 * same atlas object; the one shared instance is made when the class loads, and nothing here
 * disposes or evicts an atlas.
 */
package com.rennovel.escaptaingun;

import java.util.Locale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Loads each texture atlas once, from "<name in lower case>.atlas" in the assets folder.
 */
public final class GameAsset {
	private static final GameAsset instance = new GameAsset();

	private final ObjectMap<TextureAtlasName, TextureAtlas> atlases = new ObjectMap<TextureAtlasName, TextureAtlas>();

	public enum TextureAtlasName {
		SHOP2
	}

	public static GameAsset getInstance() {
		return instance;
	}

	public TextureAtlas fetch(TextureAtlasName name) {
		TextureAtlas atlas = atlases.get(name);
		if (atlas == null) {
			// SHOP2 becomes shop2.atlas, and Locale.ROOT keeps that lower-casing the same under
			// any device locale. A missing file throws here before put, so nothing is cached and
			// the next fetch tries again.
			atlas = new TextureAtlas(Gdx.files.internal(name.name().toLowerCase(Locale.ROOT) + ".atlas"));
			atlases.put(name, atlas);
		}
		return atlas;
	}
}
