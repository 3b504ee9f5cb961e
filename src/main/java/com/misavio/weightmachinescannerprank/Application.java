/*
 * Keeps one Google Mobile Ads interstitial and some static promo and ad-state fields for the whole
 * process. initAd must run before loadAd, isAdLoaded or showAd, because only initAd creates the
 * interstitialAd that those three use; calling them first throws NullPointerException.
 */
package com.misavio.weightmachinescannerprank;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Application extends android.app.Application {

	public InterstitialAd interstitialAd;
	/**
	 * These promo fields are static, so they are shared by the whole process and start as null.
	 */
	static String lastPromoUrl = null;
	static String lastPromoName = null;
	static String lastPromoId = null;

	static boolean adReady = false;
	static boolean adRequested = false;

	@Override
	public void onCreate() {
		try {
			// Loads the AsyncTask class before anything else uses it
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
		}
		super.onCreate();
	}

	public void initAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
	}

	public void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	public boolean isAdLoaded() {
		return interstitialAd.isLoaded();
	}

	public void showAd() {
		interstitialAd.show();
	}
}
