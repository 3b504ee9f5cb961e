// Stand-in for Facebook's ad SDK: no real ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	private final String placementId;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		// Answers from StandInNetwork.fill here; nothing is requested or drawn.
		StandInNetwork.answer(this, "banner " + placementId, () -> listener, () -> { });
	}
}
