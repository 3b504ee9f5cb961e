/*
 * Reads the promo that HomePage left in its static fields promoPackageName and promoPackageUrl, so
 * they must be set before this screen is created. A null name hides the picture, and then only the
 * Exit button does anything.
 */
package com.misavio.weightmachinescannerprank;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Exit screen, opened by Back on HomePage. It shows the promo that HomePage picked, whose tap opens
 * the promoted app's store page, and its Exit button leaves the app.
 */
public class NativeFullScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.native_full_screen);
		ImageView promoImage = (ImageView) findViewById(R.id.promo_image);
		// Offline, or with every promoted app installed, nothing was picked.
		if (HomePage.promoPackageName == null) {
			promoImage.setVisibility(View.GONE);
		} else {
			// Picasso fetches the picture asynchronously. The click handler below reads the static
			// name when it is tapped, not when the screen was built.
			Picasso.with(getApplicationContext()).load(HomePage.promoPackageUrl).into(promoImage);
			promoImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent i = new Intent(Intent.ACTION_VIEW,
							Uri.parse(String.format("market://details?id=%1$s", HomePage.promoPackageName)));
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);
				}
			});
		}
		findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Finishes this screen and HomePage below it.
				finishAffinity();
			}
		});
	}
}
