package com.uwsoft.editor.renderer;

import com.uwsoft.editor.renderer.actor.CompositeItem;

/**
 * Stand-in for the Overlap2D runtime's scene loader. No scene file is shipped: a loaded scene is
 * an empty root composite named after the scene.
 */
public class SceneLoader {
	public CompositeItem sceneActor;
	ResourceManager resourceManager;

	public SceneLoader(ResourceManager resourceManager) {
		// Stored but never read here. The Overlap2D loader reads scene data through it.
		this.resourceManager = resourceManager;
	}

	public void loadScene(String name) {
		sceneActor = new CompositeItem();
		sceneActor.setName(name);
	}

	public CompositeItem getRoot() {
		return sceneActor;
	}
}
