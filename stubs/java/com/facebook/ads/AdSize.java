// Stand-in for Facebook's ad SDK: no real ads.
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50
}
