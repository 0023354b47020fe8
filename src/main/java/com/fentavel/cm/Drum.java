/*
 * Owns the SpriteBatch and AssetManager that the screens reach through this object, and the ad
 * service passed in at launch. create builds both shared resources and then opens LoadingScreen.
 * dispose frees the current screen before the shared resources.
 */
package com.fentavel.cm;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.common.ads.AdShower;

public class Drum extends Game {
	SpriteBatch batch;
	AssetManager manager;
	AdShower adShower;

	public Drum(AdShower adShower) {
		this.adShower = adShower;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		manager = new AssetManager();
		setScreen(new LoadingScreen(this));
	}

	/**
	 * The screens share the batch and the manager, so they are freed last.
	 */
	@Override
	public void dispose() {
		super.dispose();
		// Game.dispose only hides the current screen, so the screen is disposed here explicitly.
		getScreen().dispose();
		batch.dispose();
		manager.dispose();
	}
}
