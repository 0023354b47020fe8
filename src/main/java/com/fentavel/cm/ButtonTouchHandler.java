/*
 * Click listener for the menu buttons. On release it plays a squash-and-bounce on its item,
 * restarts the click sound, then acts by id: it switches the drum layout or asks the ad hook for
 * more apps.
 */
package com.fentavel.cm;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.common.ads.AdShower;
import com.uwsoft.editor.renderer.actor.CompositeItem;

public class ButtonTouchHandler extends ClickListener {
	private CompositeItem item;
	private int id;
	private Sound sound;
	private AdShower adShower;

	public static final int CHANGE = 1, MORE = 2, NOADS=3, RESTORE = 4;

	public ButtonTouchHandler(int id, CompositeItem item, AdShower adShower, Sound sound) {
		super();
		this.item = item;
		this.id = id;
		this.sound=sound;
		this.adShower = adShower;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		clickedEffect();
		playSound();
		switch (id) {
		case CHANGE:
			// The cast assumes the button sits on a DrumStage; on any other stage it throws
			// ClassCastException.
			DrumStage stage = (DrumStage) event.getStage();
			stage.changeMode();
			break;

		case MORE:
			if (adShower != null)
				adShower.moreApps();

			break;
		default:
			break;
		}
	}

	private void playSound() {
		if (sound != null) {
			// Stopping first makes rapid taps restart the click rather than layer copies of it.
			sound.stop();
			sound.play();
		}
	}

	private void clickedEffect() {
		// Centring the origin makes the scale pulse happen about the button's middle instead of
		// its corner.
		item.setOrigin(item.getWidth() / 2, item.getHeight() / 2);

		item.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.7f, .05f),
				Actions.scaleTo(1f, 1f, .5f, Interpolation.elasticOut)));
	}
}
