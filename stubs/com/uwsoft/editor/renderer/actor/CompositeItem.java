package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Stand-in for the Overlap2D runtime's composite item. An id the scene lacks gets a blank
 * placeholder child, so the same id always gives the same item.
 */
public class CompositeItem extends Group {

	public CompositeItem getCompositeById(String id) {
		CompositeItem item = findActor(id);
		// A missing id gives a new child here, whereas the Overlap2D item returns null.
		if (item == null) {
			item = new CompositeItem();
			item.setName(id);
			addActor(item);
		}
		return item;
	}
}
