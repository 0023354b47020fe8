package com.common.ads;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the platform's ad and store services: each call only logs its name.
 */
public class LogAdShower implements AdShower {

	@Override
	public void initAds() {
		Gdx.app.log("AdShower", "initAds");
	}

	@Override
	public void showFullPage() {
		Gdx.app.log("AdShower", "showFullPage");
	}

	@Override
	public void showBanner(boolean toShow) {
		Gdx.app.log("AdShower", "showBanner " + toShow);
	}

	@Override
	public void moreApps() {
		Gdx.app.log("AdShower", "moreApps");
	}

	@Override
	public void rateApp() {
		Gdx.app.log("AdShower", "rateApp");
	}

	@Override
	public void shareApp() {
		Gdx.app.log("AdShower", "shareApp");
	}
}
