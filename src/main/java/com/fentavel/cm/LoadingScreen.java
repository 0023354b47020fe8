/*
 * Queues every drum sample and the click sound on the shared AssetManager. Each frame it advances
 * loading while drawing a centred splash image and a progress figure. When update reports
 * completion, it switches the game to DrumScreen, whose stage then reads the loaded sounds by the
 * index constants declared here. The camera uses a fixed width of 1136 units, with the height
 * scaled to the screen's aspect ratio.
 */
package com.fentavel.cm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class LoadingScreen implements Screen {
	Drum drum;
	SpriteBatch batcher;
	OrthographicCamera camera;
	float width;
	float height;
	Texture texture;
	AssetManager manager;
	BitmapFont font;

	public LoadingScreen(Drum drum) {
		this.drum = drum;
		batcher = drum.batch;
		manager = drum.manager;
		width = 1136;
		// For example, a 1920x1080 screen gives a height of 1136*1080/1920 ≈ 639.
		height = width * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
		camera = new OrthographicCamera(width, height);
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2,
				0);

		texture = new Texture("loading/loading_drum.png");

		font = new BitmapFont(Gdx.files.internal("loading/font.fnt"));
		font.setColor(Color.WHITE);

		loadAssets();
	}

	/**
	 * Each constant is the position of its file in sounds, so reordering the array without
	 * updating these would play the wrong samples.
	 */
	public static final int BASS1 = 0, BASS2 = 1, CLOSEHH = 2, FLOOR = 3,
			LEFTCRASH = 4, OPENHH = 5, RIDE = 6, SMALLCRASH = 7, SNARE = 8,
			SPLASH = 9, TON1 = 10, TON2 = 11, TON3 = 12;
	public static final String[] sounds = { "sounds/bass1.mp3",
			"sounds/bass2.mp3", "sounds/closehh.mp3", "sounds/floor.mp3",
			"sounds/leftcrash.mp3", "sounds/openhh.mp3", "sounds/ride.mp3",
			"sounds/smallcrash.mp3", "sounds/snare.mp3", "sounds/splash.mp3",
			"sounds/ton1.mp3", "sounds/ton2.mp3", "sounds/ton3.mp3", };
	public static final String clickFile = "sounds/click.mp3";

	private void loadAssets() {
		for (String file : sounds) {
			manager.load(file, Sound.class);
		}
		manager.load(clickFile, Sound.class);
	}

	@Override
	public void render(float delta) {
		GL20 gl = Gdx.graphics.getGL20();
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The clear colour is set after glClear, so it takes effect from the next frame's clear.
		gl.glClearColor(0, 0, 0, 1);

		camera.update(false);
		batcher.setProjectionMatrix(camera.combined);
		if (manager.update()) {
			// The rest of this method still runs after the switch, so this frame draws one last
			// splash.
			drum.setScreen(new DrumScreen(drum));
		}
		batcher.begin();
		batcher.draw(texture, width / 2 - texture.getWidth() / 2, height / 2
				- texture.getHeight() / 2);
		// Progress runs from 0 to 1 and is printed unformatted, for instance "Loading 50.0".
		font.draw(batcher, "Loading " + manager.getProgress() * 100, 10, 30);
		batcher.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// The batch and manager belong to Drum, so only the texture and font are released here.
		texture.dispose();
		font.dispose();
	}

}
