// Stand-in for Google's ad SDK (AdMob): no real ads.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAppInstallAdView extends FrameLayout {
	private View headlineView;
	private View callToActionView;
	private View iconView;

	public NativeAppInstallAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View getHeadlineView() {
		return headlineView;
	}

	public void setHeadlineView(View view) {
		headlineView = view;
	}

	public View getCallToActionView() {
		return callToActionView;
	}

	public void setCallToActionView(View view) {
		callToActionView = view;
	}

	public View getIconView() {
		return iconView;
	}

	public void setIconView(View view) {
		iconView = view;
	}

	public void setMediaView(MediaView view) {
	}

	public void setImageView(View view) {
	}

	/**
	 * Empty here; the SDK binds the ad to this view, tracking clicks and impressions.
	 */
	public void setNativeAd(NativeAppInstallAd ad) {
	}
}
