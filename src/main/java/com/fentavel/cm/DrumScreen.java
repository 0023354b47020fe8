/*
 * Draws the drum kit each frame. The frame is cleared to black, and the DrumStage then acts and
 * draws through a FitViewport of 1136 by 640 stage units. Resizing only refits the viewport.
 * dispose frees just the stage, because the batch and asset manager belong to Drum.
 */
package com.fentavel.cm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class DrumScreen extends ScreenAdapter {
	Drum drum;
	Viewport viewport;
	DrumStage stage;

	public DrumScreen(Drum drum) {
		this.drum = drum;
		// Same virtual width as LoadingScreen.
		viewport = new FitViewport(1136, 640);
		stage = new DrumStage(drum, viewport);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Acting before drawing means that changes made this frame are drawn in the same frame.
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera on the world, at (568, 320), so the whole kit stays centred as
		// the window's proportions change.
		viewport.update(width, height, true);
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

}
