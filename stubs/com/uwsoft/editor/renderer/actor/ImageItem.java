package com.uwsoft.editor.renderer.actor;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Stand-in for the Overlap2D runtime's image item.
 */
public class ImageItem extends Image {
}
