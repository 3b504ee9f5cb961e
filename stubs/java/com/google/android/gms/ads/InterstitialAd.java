// Stand-in for Google's ad SDK (AdMob): no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		StandInNetwork.answer("interstitial " + adUnitId, () -> listener, () -> loaded = true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i(StandInNetwork.TAG, "show interstitial " + adUnitId);
			if (listener != null) {
				// Closed fires at once here, not when the user dismisses the ad.
				listener.onAdClosed();
			}
		}
	}
}
