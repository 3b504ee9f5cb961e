// Stand-in for Facebook's ad SDK: no real ads.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

/** There is no ad network here: every load answers no fill unless a test sets fill. */
public final class StandInNetwork {
	static final String TAG = "FacebookAds";
	public static boolean fill = false;

	/** Answers on the main thread after the load call, to the listener set by then. */
	static void answer(Ad ad, String what, Supplier<AdListener> listener, Runnable onFill) {
		Log.i(TAG, "load " + what);
		boolean filled = fill;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (filled) {
				onFill.run();
			}
			AdListener heard = listener.get();
			if (heard != null && filled) {
				heard.onAdLoaded(ad);
			} else if (heard != null) {
				heard.onError(ad, new AdError());
			}
		});
	}
}
