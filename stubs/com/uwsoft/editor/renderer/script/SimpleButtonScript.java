package com.uwsoft.editor.renderer.script;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.uwsoft.editor.renderer.actor.CompositeItem;

/**
 * Stand-in for the Overlap2D runtime's button script: each listener added to it listens on its
 * item.
 */
public class SimpleButtonScript {
	private CompositeItem item;

	public void init(CompositeItem item) {
		// Only stores the item. The Overlap2D script also swaps the item's normal and pressed
		// layers on touch.
		this.item = item;
	}

	public void addListener(ClickListener listener) {
		item.addListener(listener);
	}
}
