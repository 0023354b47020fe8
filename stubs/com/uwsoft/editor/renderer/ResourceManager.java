package com.uwsoft.editor.renderer;

/**
 * Stand-in for the Overlap2D runtime's resource manager. No scene resources are shipped, so there
 * is nothing to load or free.
 */
public class ResourceManager {

	public void initAllResources() {
	}

	public void dispose() {
	}
}
