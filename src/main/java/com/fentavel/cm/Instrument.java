/*
 * Pairs a scene actor with a circular hit area derived from its bounds and four inset values. It
 * also recentres the actor's origin so that scale actions pulse about its middle.
 */
package com.fentavel.cm;

import com.badlogic.gdx.math.Circle;
import com.uwsoft.editor.renderer.actor.CompositeItem;

public class Instrument {
	Circle circle;

	CompositeItem item;

	float left = 0, right = 0, top = 0, bottom = 0;

	Instrument(CompositeItem item) {
		this.item = item;

		updateCircle();

	}

	Instrument(CompositeItem item, float l, float r, float t, float b) {
		left = l;
		right = r;
		top = t;
		bottom = b;
		this.item = item;

		updateCircle();

	}

	public void updateCircle() {
		float x = item.getX() + item.getWidth() / 2 - left + right;
		float y = item.getY() + item.getHeight() / 2 - top + bottom;
		// The radius is half the width minus all four insets. For example, width 200 with
		// closehh's insets 8, 10, 0, 32 gives 100 - 50 = 50, and the centre sits at X+102,
		// Y+H/2+32.
		float radius = item.getWidth() / 2 - left - right - top - bottom;
		circle = new Circle(x, y, radius);
		item.setOrigin(item.getWidth() / 2, item.getHeight() / 2);
	}
}
