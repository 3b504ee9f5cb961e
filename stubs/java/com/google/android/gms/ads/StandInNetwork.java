// Stand-in for Google's ad SDK (AdMob): no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

/** There is no ad network here: every load answers no fill unless a test sets fill. */
public final class StandInNetwork {
	static final String TAG = "GoogleAds";
	public static boolean fill = false;

	/** Answers on the main thread after the load call, to the listener set by then. */
	static void answer(String what, Supplier<AdListener> listener, Runnable onFill) {
		Log.i(TAG, "load " + what);
		boolean filled = fill;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (filled) {
				onFill.run();
			}
			AdListener heard = listener.get();
			if (heard != null && filled) {
				heard.onAdLoaded();
			} else if (heard != null) {
				heard.onAdFailedToLoad(3); // no fill
			}
		});
	}
}
