// Stand-in for Facebook's ad SDK: no real ads.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNativeAd(NativeAd nativeAd) {
		// Shows a flat colour, not the ad's media.
		NativeAd.downloadAndDisplayImage(nativeAd.image, this);
	}
}
