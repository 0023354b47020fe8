/*
 * Starts the game in a desktop window of 1136 by 640 pixels, which is the screens' virtual size,
 * and gives it a LogAdShower for ad calls.
 */
package com.fentavel.cm;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.common.ads.LogAdShower;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(1136, 640);
		new Lwjgl3Application(new Drum(new LogAdShower()), config);
	}
}
