// Stand-in for Google's ad SDK (AdMob): no real ads.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class NativeAppInstallAd {
	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd ad);
	}

	public static class Image {
		private final Drawable drawable;

		Image(int color) {
			drawable = new ColorDrawable(color);
		}

		public Drawable getDrawable() {
			return drawable;
		}
	}

	private final VideoController videoController = new VideoController();

	public VideoController getVideoController() {
		return videoController;
	}

	/**
	 * Fixed texts and flat colours replace the ad's assets here.
	 */
	public CharSequence getHeadline() {
		return "Stand-in app";
	}

	public CharSequence getCallToAction() {
		return "Install";
	}

	public Image getIcon() {
		return new Image(Color.rgb(129, 199, 132));
	}

	public List<Image> getImages() {
		return Collections.singletonList(new Image(Color.rgb(100, 181, 246)));
	}
}
