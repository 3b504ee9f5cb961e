/*
 * Info screen with a Facebook banner pinned to the bottom of the botmainlay layout. If the banner
 * reports an error, or if setting it up throws, the AdMob banner declared in the layout as adView
 * is loaded instead. Both paths wrap the AdMob load in their own try block.
 */
package com.misavio.weightmachinescannerprank;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfoAct extends Activity {
    AdView adMobBanner;
    com.facebook.ads.AdView fbBanner;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_lay);
        try {
            // The Facebook banner is 50 dp tall and is created in code rather than taken from the
            // layout.
            fbBanner = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.botmainlay);
// Add the ad view to your activity layout
            RelativeLayout.LayoutParams adViewParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Full width and pinned to the bottom edge of the RelativeLayout container.
            adViewParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adContainer.addView(fbBanner, adViewParms);
            // The listener is set before loadAd, so a load error always reaches onError.
            fbBanner.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // The AdMob banner comes from the layout and is requested only after
                        // Facebook fails, so it does not load while the Facebook banner works.
                        adMobBanner = (AdView) findViewById(R.id.adView);
                        AdRequest adRequestBanner = new AdRequest.Builder()
                                .build();
                        adMobBanner.loadAd(adRequestBanner);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
// Request an ad
            fbBanner.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the Facebook banner falls through to the same AdMob
            // path; its own catch stops a missing adView from crashing the screen.
            try {
                adMobBanner = (AdView) findViewById(R.id.adView);
                AdRequest adRequestBanner = new AdRequest.Builder()
                        .build();
                adMobBanner.loadAd(adRequestBanner);
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
    }
}
