/*
 * Checks that an Instrument builds its hit circle from its item's bounds and four insets. With a
 * 100 by 100 box at (200, 100) and insets 1, 2, 3 and 4, the circle has centre (251, 151) and
 * radius 40.
 */
package com.fentavel.cm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.badlogic.gdx.math.Circle;
import com.uwsoft.editor.renderer.actor.CompositeItem;

public class InstrumentTest {

	@Test
	public void insetsMoveTheCentreAndShrinkTheRadius() {
		CompositeItem item = new CompositeItem();
		item.setBounds(200, 100, 100, 100);
		assertEquals(new Circle(251, 151, 40), new Instrument(item, 1, 2, 3, 4).circle);
	}
}
