/*
 * Platform hooks for ads, app promotion, rating and sharing.
 */
package com.common.ads;

public interface AdShower {

	void initAds();

	void showFullPage();

	void showBanner(boolean toShow);
	
	void moreApps();
	
	void rateApp();
	
	void shareApp();
}
