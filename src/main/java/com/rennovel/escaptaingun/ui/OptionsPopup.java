/*
 * Builds a modal options window: a half-transparent dim layer covers the given area, and a centred
 * popup holds sound, music and OK buttons. Each toggle panel's state is the inverse of its
 * setting's enabled flag, and it is read again each time the popup opens, so changes made
 * elsewhere show up. setOpen fades the group in or out over 0.2 seconds and switches touch
 * handling, so a hidden popup never takes input.
 */
package com.rennovel.escaptaingun.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.rennovel.escaptaingun.DimBackground;
import com.rennovel.escaptaingun.GameAsset;
import com.rennovel.escaptaingun.GameAsset.TextureAtlasName;
import com.rennovel.escaptaingun.TextureImage;
import com.rennovel.escaptaingun.settings.MusicSettings;
import com.rennovel.escaptaingun.settings.SoundSettings;

public final class OptionsPopup extends Group {
	
	private boolean open;
	TogglePanel soundPanel, musicPanel;

	private DimBackground dimBackground;

	/**
	 * Children are sized after they are added, and their positions are computed from those sizes,
	 * so the size calls must come before the positioning code.
	 */
	public OptionsPopup(float w, float h, ShapeRenderer shapeRenderer) {
		
		dimBackground = new DimBackground(0, 0, w, h, shapeRenderer);

		final Group popupGroup = new Group();
		TextureImage popupIc = new TextureImage(0, 0, GameAsset.getInstance()
				.fetch(TextureAtlasName.SHOP2).findRegion("popup"));

		TextureImage soundIc = new TextureImage(0, 0, GameAsset.getInstance()
				.fetch(TextureAtlasName.SHOP2).findRegion("sound"));

		TextureImage musicIc = new TextureImage(0, 0, GameAsset.getInstance()
				.fetch(TextureAtlasName.SHOP2).findRegion("music"));

		TextureImage okIc = new TextureImage(0, 0, GameAsset.getInstance()
				.fetch(TextureAtlasName.SHOP2).findRegion("ok"));
		
		IconButton soundButton = new IconButton(soundIc.getWidth(),
				soundIc.getHeight(),
				new SoundToggleListener(this));

		// An origin at a tenth of the height, centred horizontally, puts each button's pivot near
		// its bottom edge for any scale or rotation.
		soundButton.setOrigin(soundButton.getWidth() / 2, soundButton.getHeight() / 10);
		
		IconButton musicButton = new IconButton(musicIc.getWidth(),
				musicIc.getHeight(),
				new MusicToggleListener(this));

		musicButton.setOrigin(musicButton.getWidth() / 2, musicButton.getHeight() / 10);
		
		IconButton okButton = new IconButton(okIc.getWidth(),
				okIc.getHeight(), new OkButtonListener(this));

		okButton.setOrigin(okButton.getWidth() / 2, okButton.getHeight() / 10);
		
		soundPanel = new TogglePanel();
		musicPanel = new TogglePanel();
		
		// Toggled means disabled: a sound setting that is on leaves the panel untoggled.
		soundPanel.toggled = !SoundSettings.getInstance().soundEnabled;
		musicPanel.toggled = !MusicSettings.getInstance().musicEnabled;
		
		soundPanel.addActor(soundButton);
		musicPanel.addActor(musicButton);
		
		soundButton.addActor(soundIc);
		musicButton.addActor(musicIc);
		
		okButton.addActor(okIc);
		popupGroup.addActor(popupIc);
		popupGroup.addActor(soundPanel);
		popupGroup.addActor(musicPanel);
		popupGroup.addActor(okButton);
		

		addActor(dimBackground);
		addActor(popupGroup);

		this.setSize(w, h);
		popupGroup.setSize(popupIc.getWidth(),
				popupIc.getHeight());
		
		soundPanel.setSize(soundButton.getWidth(),
				soundButton.getHeight());
		
		musicPanel.setSize(musicButton.getWidth(),
				musicButton.getHeight());

		// Centres the popup in the area. For example, a 800x480 area and a 400x300 popup give
		// position (200, 90).
		popupGroup.setPosition(
				getWidth() / 2 - popupGroup.getWidth() / 2,
				getHeight() / 2 - popupGroup.getHeight() / 2
				);

		// The two buttons sit 20 units either side of the popup's centre line, 30 units above its
		// middle. With a 400x300 popup and 80x80 buttons, sound lands at (100, 140) and music at
		// (220, 140).
		soundButton.setPosition(
				popupGroup.getWidth() / 2 - 20 - soundButton.getWidth(),
				popupGroup.getHeight() / 2 + 30 - soundButton.getHeight() / 2
				);
		
		musicButton.setPosition(
				popupGroup.getWidth() / 2 + 20,
				popupGroup.getHeight() / 2 + 30 - musicButton.getHeight() / 2
				);

		// The OK button is centred horizontally, 30 units above the popup's bottom edge.
		okButton.setPosition(popupGroup.getWidth() / 2 - okButton.getWidth()
				/ 2, 30);

		dimBackground.setColor(Color.BLACK);
		dimBackground.getColor().a = 0.5f;

		// The popup starts closed: transparent, hidden and not touchable, matching open being
		// false.
		this.setTouchable(Touchable.disabled);
		this.getColor().a = 0;
		this.setVisible(false);

	}

	/**
	 * Acts only on a real change, so repeated calls with the same value do nothing. Closing turns
	 * off touch at once, then fades out and hides. Opening reloads the toggles, clears any running
	 * fade-out so it cannot hide the popup later, and fades in from the current alpha.
	 */
	public final void setOpen(boolean open) {
		if (this.open && !open) {
			this.setTouchable(Touchable.disabled);
			this.addAction(Actions.sequence(
					Actions.alpha(0, 0.2f),
					Actions.visible(false)
					)
					);
		} else if (!this.open && open) {
			soundPanel.toggled = !SoundSettings.getInstance().soundEnabled;
			musicPanel.toggled = !MusicSettings.getInstance().musicEnabled;
			this.setTouchable(Touchable.enabled);
			this.clearActions();
			this.setVisible(true);
			this.addAction(Actions.alpha(1, 0.2f));
		}
		this.open = open;
	}
}
