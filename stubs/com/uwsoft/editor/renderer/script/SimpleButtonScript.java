package com.uwsoft.editor.renderer.script;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.uwsoft.editor.renderer.actor.CompositeItem;

/**
 * Stand-in for the Overlap2D runtime's button script: it takes the touch down on its item and
 * hands the touch up to every listener added to it.
 */
public class SimpleButtonScript {
	private Array<ClickListener> listeners = new Array<ClickListener>();

	public void init(CompositeItem item) {
		item.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				for (ClickListener listener : listeners)
					listener.touchUp(event, x, y, pointer, button);
			}
		});
	}

	public void addListener(ClickListener listener) {
		listeners.add(listener);
	}
}
