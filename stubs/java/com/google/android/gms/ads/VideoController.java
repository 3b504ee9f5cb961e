// Stand-in for Google's ad SDK (AdMob): no real ads.
package com.google.android.gms.ads;

public class VideoController {
	public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
	}

	/**
	 * Always false in this stub.
	 */
	public boolean hasVideoContent() {
		return false;
	}

	public abstract static class VideoLifecycleCallbacks {
		public void onVideoEnd() {
		}
	}
}
