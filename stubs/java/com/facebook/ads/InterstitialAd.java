// Stand-in for Facebook's ad SDK: no real ads.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		StandInNetwork.answer(this, "interstitial " + placementId, () -> listener, () -> loaded = true);
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i(StandInNetwork.TAG, "show interstitial " + placementId);
			// Here dismissal follows display at once, not when the user closes the ad.
			listener.onInterstitialDisplayed(this);
			listener.onInterstitialDismissed(this);
		}
	}
}
