/*
 * Extends ResourceManager and adds or overrides nothing.
 */
package com.fentavel.cm;

import com.uwsoft.editor.renderer.ResourceManager;

public class CustomResourceManager extends ResourceManager {
}
