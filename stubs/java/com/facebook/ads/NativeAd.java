// Stand-in for Facebook's ad SDK: no real ads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
	private final String placementId;
	private AdListener listener;
	final Drawable image = new ColorDrawable(Color.rgb(255, 183, 77));

	public NativeAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		StandInNetwork.answer(this, "native " + placementId, () -> listener, () -> { });
	}

	public String getAdTitle() {
		return "Stand-in ad";
	}

	public String getAdCallToAction() {
		return "Install";
	}

	public Drawable getAdIcon() {
		return new ColorDrawable(Color.rgb(129, 199, 132));
	}

	public static void downloadAndDisplayImage(Drawable image, ImageView imageView) {
		imageView.setImageDrawable(image);
	}

	/**
	 * Empty here, so taps do nothing; in the real SDK registered views open the ad.
	 */
	public void registerViewForInteraction(View view, List<View> clickableViews) {
	}

	public void unregisterView() {
	}
}
