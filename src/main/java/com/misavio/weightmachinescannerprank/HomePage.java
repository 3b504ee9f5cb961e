/*
 * Home screen activity that drives ads and cross-promotion. In onCreate it starts a Facebook
 * interstitial, a Facebook native ad and an AdMob interstitial, then fetches a JSON app catalogue
 * in the background when the network is up. The catalogue is split into static lists: the TOP3
 * list feeds the three app icons, and the FULL SCREEN ADS list picks the promo package. The first
 * button opens MainActivity and shows whichever interstitial is ready. The native slot falls back
 * from Facebook to an AdMob app-install unit and then to a second AdMob unit. The back key opens
 * NativeFullScreen instead of closing the screen.
 */
package com.misavio.weightmachinescannerprank;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.misavio.weightmachinescannerprank.json.MainadActivity;
import com.misavio.weightmachinescannerprank.json.AppCategory;
import com.misavio.weightmachinescannerprank.json.AppItem;
import com.misavio.weightmachinescannerprank.json.NetworkFetcher;
import com.misavio.weightmachinescannerprank.json.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InterstitialAdListener so that the activity itself gets the Facebook interstitial
 * callbacks; onAdLoaded and onError set the flags that the first button reads.
 */
public class HomePage extends Activity implements InterstitialAdListener {
	Button image1Button, image2Button, image3Button, infoButton;

	/**
	 * Set once in onCreate; the icon listeners use it to choose between the fetched top3Apps
	 * entries and fixed package names.
	 */
	public static boolean isOnline;
	/**
	 * These three static collections are replaced with empty ones in every onCreate and then
	 * filled by FetchMoreAppsTask on its background thread.
	 */
	public static ArrayList<AppCategory> categories;
	public static ArrayList<AppItem> top3Apps;
	/**
	 * Keyed by category name, so each put for the same category overwrites the last; a category
	 * with three items ends up holding only its third item.
	 */
	public static HashMap<String, AppItem> appsByName;

	/**
	 * Scratch fields that doInBackground reuses for each category while it parses.
	 */
	String jsonText;
	JSONObject currentCategory;
	JSONArray categoriesArray;
	JSONArray currentItems;
	ImageView app1Icon, app2Icon, app3Icon;
	ArrayList<AppItem> currentApps;
	ArrayList<AppItem> fullScreenAds;
	/**
	 * Static, so they keep their earlier value (null at start) when onPostExecute finds no
	 * full-screen ad whose app is not installed.
	 */
	static String promoPackageUrl;
	static String promoPackageName;

	SharedPreferences prefs;
	/**
	 * Read from the "posi" preference, which defaults to 0 when the key is absent.
	 */
	private int savedPosition;
	/**
	 * Set true when the back key opens NativeFullScreen, and cleared when the second button opens
	 * MainadActivity.
	 */
	public static boolean fullScreenPending = false;
	static boolean backPressedFlag = false;
	private InterstitialAd fbInterstitial;
	private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
	/**
	 * These flags are set by onAdLoaded and onError below, and never both true; showing the ad
	 * clears fbAdLoaded. If both are false, the Facebook request is still pending and the first
	 * button shows no interstitial.
	 */
	boolean fbAdLoaded = false;
	boolean fbAdFailed = false;

	private NativeAd fbNativeAd;
	private RelativeLayout adfbLayout;
	private LinearLayout nativeAdContainer;
	private LinearLayout nativeAdView;

	/**
	 * The listener is attached before loadAd so that the load result reaches onAdLoaded or onError
	 * on this activity.
	 */
	private void initFbInterstitial() {
		fbInterstitial = new InterstitialAd(this.getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		fbInterstitial.setAdListener(this);
		fbInterstitial.loadAd();
	}

	/**
	 * Holds the items of the catalogue category named "FULL".
	 */
	ArrayList<AppItem> fullAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Each ad setup has its own try block, so a failure in one does not stop the rest of
		// onCreate from wiring up the screen.
		try {
			initFbInterstitial();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			loadNativeAd();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This interstitial is shown only by showAdMobInterstitial, which the first button calls
		// after the Facebook interstitial has failed.
		try {
			adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
			adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder().build();
			adMobInterstitial.loadAd(adRequest);
		} catch (Exception e) {

		}
		adMobInterstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			@Override
			public void onAdClosed() {
				// Requests a new ad as soon as the shown one is closed, so a later tap can find
				// one already loaded.
				AdRequest adRequestClose = new AdRequest.Builder().build();
				adMobInterstitial.loadAd(adRequestClose);
			}
		});
		// Fresh collections are created before the fetch starts, so the task always fills empty
		// lists and any catalogue from an earlier instance is dropped.
		appsByName = new HashMap<String, AppItem>();
		categories = new ArrayList<AppCategory>();
		top3Apps = new ArrayList<AppItem>();
		fullScreenAds = new ArrayList<AppItem>();
		fullAds = new ArrayList<AppItem>();
		if (AppUtils.isNetworkAvailable(getApplicationContext())) {
			try {
				new FetchMoreAppsTask().execute();
			} catch (Exception e) {

			}
		} else {
			try {
				// The offline path only runs DelayTask, which waits one second and changes
				// nothing.
				new DelayTask().execute();
			} catch (Exception e) {

			}
		}

		isOnline = AppUtils.isNetworkAvailable(getApplicationContext());
		image1Button = (Button) this.findViewById(R.id.image1);
		image2Button = (Button) this.findViewById(R.id.image2);
		image3Button = (Button) this.findViewById(R.id.image3);
		infoButton = (Button) this.findViewById(R.id.info);
		app1Icon = (ImageView) this.findViewById(R.id.app1);
		app2Icon = (ImageView) this.findViewById(R.id.app2);
		app3Icon = (ImageView) this.findViewById(R.id.app3);

		try {
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			savedPosition = prefs.getInt("posi", 0);
		} catch (Exception e) {

		}
		// MainActivity is started first, and then an interstitial is shown over it. If Facebook
		// failed, the AdMob ad is used; if Facebook loaded, its ad is used; if neither flag is
		// set, no ad is shown.
		image1Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				Intent intent = new Intent(HomePage.this,
						MainActivity.class);
				HomePage.this.startActivity(intent);
				if (fbAdFailed) {
					showAdMobInterstitial();
				} else if (fbAdLoaded) {
					fbInterstitial.show();
					fbAdLoaded = false;
					// A new instance is built and loaded for the next tap; fbAdLoaded stays false
					// until its onAdLoaded fires, so quick repeat taps show no ad.
					fbInterstitial = new InterstitialAd(HomePage.this.getApplicationContext(),
							"YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
					fbInterstitial.setAdListener(HomePage.this);
					fbInterstitial.loadAd();
				}

			}
		});
		infoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				Intent intent = new Intent(HomePage.this,
						InfoAct.class);
				HomePage.this.startActivity(intent);

			}
		});
		image2Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				Intent intent = new Intent(HomePage.this,
						MainadActivity.class);
				HomePage.this.startActivity(intent);
				fullScreenPending = false;
			}
		});
		image3Button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Opens a Play Store search for the publisher's apps.
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(String.format("market://search?q=pub:Example+Developer")));
				HomePage.this.startActivity(intent);
			}
		});
		// The zoom animation runs here on the default icons and again in onPostExecute after the
		// fetched icons load.
		animateIcons();

		app1Icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					// If the fetch failed or returned fewer than three TOP3 items, get throws
					// IndexOutOfBoundsException and the catch opens the fixed package instead;
					// online with an empty top3Apps, get(0) throws and the callernameannouncer
					// package is opened.
					if (isOnline) {
						openPlayStore(top3Apps.get(0).getPackageName());
					} else {
						openPlayStore("com.example.callernameannouncer");
					}
				} catch (Exception e) {
					openPlayStore("com.example.callernameannouncer");
				}
			}
		});
		app2Icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					if (isOnline) {
						// Same fallback rule as the first icon, using index 1.
						openPlayStore(top3Apps.get(1).getPackageName());
					} else {
						openPlayStore("com.example.gpsroutefinder");
					}
				} catch (Exception e) {
					openPlayStore("com.example.gpsroutefinder");
				}
			}
		});
		app3Icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					if (isOnline) {
						// Same fallback rule as the first icon, using index 2.
						openPlayStore(top3Apps.get(2).getPackageName());
					} else {
						openPlayStore("com.example.flowerphotoframes");
					}
				} catch (Exception e) {
					openPlayStore("com.example.flowerphotoframes");
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		try {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menushare, menu);
		} catch (Exception e) {
		}
		// Returns true even if inflating fails, so the menu is still shown (possibly empty).
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// handle item selection
		switch (id) {
			case R.id.aboutus:
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(String.format("http://www.developer.example"))));
				} catch (Exception e) {

				}

				return true;

			case R.id.menu_share:
				try {
					Intent i = createShareIntent();
					startActivity(i);
				} catch (Exception e) {

				}

				return true;

			case R.id.likeus:
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse(String.format("https://www.facebook.com/ExampleDeveloper"))));
				} catch (Exception e) {

				}

				return true;

			default:
				return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Builds a plain-text share whose message ends with a store link made from this app's own
	 * package name.
	 */
	private Intent createShareIntent() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Weight Machine Scanner Prank App");
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Please Download Weight Machine Scanner Prank App from Google Play: https://play.google.com/store/apps/details?id="
								+ this.getPackageName());
		return shareIntent;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	/**
	 * Once this fires, no new Facebook load is started in this instance, since reloads only follow
	 * a shown ad; so every later first-button tap goes to AdMob.
	 */
	@Override
	public void onError(Ad ad, AdError adError) {
		fbAdLoaded = false;
		fbAdFailed = true;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		fbAdLoaded = true;
		fbAdFailed = false;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}

	/**
	 * Shows nothing and requests nothing when the AdMob ad is not loaded yet.
	 */
	public void showAdMobInterstitial() {
		if (adMobInterstitial.isLoaded()) {
			adMobInterstitial.show();
		}
	}

	private class FetchMoreAppsTask extends AsyncTask<Void, Integer, Void> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected Void doInBackground(Void... urls) {
			try {
				try {
					// When the download fails, the task returns early with every list empty;
					// onPostExecute still runs, and its try block skips the icons.
					jsonText = NetworkFetcher
							.fetch("http://cdn.example/moreapps/all.json");
				} catch (Exception e) {
					return null;
				}


				// The response is expected to be an array of category objects, each with a "name"
				// and an "items" array.
				categoriesArray = new JSONArray(jsonText);

				for (int i = 0; i < categoriesArray.length(); i++) {
					AppCategory category = new AppCategory();
					currentApps = new ArrayList<AppItem>();
					currentCategory = categoriesArray.getJSONObject(i);
					currentItems = currentCategory.getJSONArray("items");
					category.setName(currentCategory.getString("name"));

					// The category name selects the target: "TOP3" to top3Apps, "FULL SCREEN ADS"
					// to fullScreenAds, "FULL" to fullAds, and any other name becomes an
					// AppCategory in categories.
					if (currentCategory.getString("name").equals("TOP3")) {
						for (int j = 0; j < currentItems.length(); j++) {
							AppItem app = parseApp(j, currentItems);
							top3Apps.add(app);
						}
						// top3Apps is replaced by whatever AppUtils.arrange returns for it, so the
						// icon order follows that result.
						top3Apps = new AppUtils().arrange(top3Apps);
					} else if (currentCategory.getString("name").equals(
							"FULL SCREEN ADS")) {
						for (int j = 0; j < currentItems.length(); j++) {
							AppItem app = parseApp(j, currentItems);
							fullScreenAds.add(app);
						}
					} else if (currentCategory.getString("name").equals("FULL")) {
						for (int j = 0; j < currentItems.length(); j++) {
							AppItem app = parseApp(j, currentItems);
							fullAds.add(app);
						}
					} else {
						// For an ordinary category, the AppCategory is only added after all of its
						// items parse; if one fails, the items already put in appsByName stay but
						// the category is dropped.
						for (int j = 0; j < currentItems.length(); j++) {
							AppItem app = parseApp(j, currentItems);
							currentApps.add(app);
							appsByName.put(currentCategory.getString("name"),
									app);
						}
						category.setApps(currentApps);
						categories.add(category);
					}
				}
			} catch (JSONException e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(Void v) {
			try {
				// Each load needs its index to exist; with only one TOP3 item, the first icon
				// loads, get(1) throws, and the rest, including animateIcons, is skipped.
				Picasso.with(getApplicationContext())
						.load(top3Apps.get(0).getIconUrl()).into(app1Icon);
				Picasso.with(getApplicationContext())
						.load(top3Apps.get(1).getIconUrl()).into(app2Icon);
				Picasso.with(getApplicationContext())
						.load(top3Apps.get(2).getIconUrl()).into(app3Icon);
				animateIcons();
			} catch (Exception e) {

			}

			new AppUtils().arrange(fullScreenAds);

			// Picks the first full screen ad whose app is not installed yet
			for (int i = 0; i < fullScreenAds.size(); i++) {
				if (!AppUtils.isAppInstalled(fullScreenAds.get(i).getPackageName(),
						getApplicationContext())) {
					// Only the first match is taken because of the break; if every app is
					// installed or the list is empty, the static promo fields keep their earlier
					// value.
					promoPackageUrl = fullScreenAds.get(i).getPromoUrl();
					promoPackageName = fullScreenAds.get(i).getPackageName();
					break;
				}
			}
		}
	}

	/**
	 * Every one of the fourteen keys is read with a getter that throws JSONException when the key
	 * is missing, so an item lacking any field makes the whole task stop parsing.
	 */
	public AppItem parseApp(int index, JSONArray items) throws JSONException {
		JSONObject jsonObject = items.getJSONObject(index);
		AppItem obj = new AppItem();

		obj.setName(jsonObject.getString("name"));
		obj.setBanner(jsonObject.getString("banner"));
		obj.setCategory(jsonObject.getString("category"));
		obj.setApp(jsonObject.getString("app"));
		obj.setDesc(jsonObject.getString("desc"));
		obj.setDownloads(jsonObject.getString("downloads"));
		obj.setId(jsonObject.getString("id"));
		obj.setImage(jsonObject.getString("image"));
		obj.setIsWeb(jsonObject.getBoolean("is_web"));
		obj.setOrder(jsonObject.getInt("order"));
		obj.setPackageName(jsonObject.getString("package_name"));
		obj.setRating(jsonObject.getString("rating"));
		obj.setTrackingUrl(jsonObject.getString("tracking_url"));
		obj.setUrl(jsonObject.getString("url"));

		return obj;
	}

	private class DelayTask extends AsyncTask<Void, Integer, Void> {
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Sleeps 1000 ms off the main thread; its onPostExecute does nothing beyond the
				// default.
				Thread.sleep(1000);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(Void v) {
			super.onPostExecute(v);
		}
	}

	public void animateIcons() {
		// A single Animation object is given to all three icons, so they share one timing.
		Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		app1Icon.setAnimation(zoomIn);
		app2Icon.setAnimation(zoomIn);
		app3Icon.setAnimation(zoomIn);
	}

	public void openPlayStore(String packageName) {
		Intent i = new Intent(Intent.ACTION_VIEW,
				Uri.parse(String.format("market://details?id=%1$s", packageName)));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	private void loadNativeAd() {
		nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

		LayoutInflater inflater = LayoutInflater.from(HomePage.this.getApplicationContext());

		// The layout is inflated with attachToRoot false and then added by hand, so the
		// container's layout params apply and the view is added only once.
		nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
		nativeAdContainer.addView(nativeAdView);

		fbNativeAd = new NativeAd(this.getApplicationContext(), "YOUR_FB_NATIVE_PLACEMENT_ID");
		// On a Facebook error, the native container is hidden and the AdMob app-install chain
		// starts in its place.
		fbNativeAd.setAdListener(new com.facebook.ads.AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				nativeAdContainer.setVisibility(View.GONE);
				loadAdMobAppInstall();
			}

			@Override
			public void onAdLoaded(Ad ad) {
				try{
					// If the adfblay view cannot be found or cast, unregisterView is called but
					// the code still goes on to fill and register the ad.
					adfbLayout = (RelativeLayout)findViewById(R.id.adfblay);
					adfbLayout.setVisibility(View.VISIBLE);
				} catch (Exception e){
					e.printStackTrace();
					fbNativeAd.unregisterView();

				}
				ImageView nativeAdIcon = (ImageView) nativeAdView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);

				Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
				nativeAdTitle.setText(fbNativeAd.getAdTitle());
				nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
				fbNativeAd.downloadAndDisplayImage(fbNativeAd.getAdIcon(), nativeAdIcon);
				nativeAdMedia.setNativeAd(fbNativeAd);
				LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
				AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), fbNativeAd, true);
				adChoicesContainer.addView(adChoicesView);


				// Only the media view and the call-to-action button are clickable, though the
				// whole container is registered for the impression.
				List<View> clickableViews = new ArrayList<>();
				clickableViews.add(nativeAdMedia);
				clickableViews.add(nativeAdCallToAction);
				fbNativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});
		fbNativeAd.loadAd();
	}

	/**
	 * Loads an AdMob app-install ad into the fl_adplaceholder frame; on failure it tries the
	 * fallback unit once, which does nothing further if it also fails.
	 */
	private void loadAdMobAppInstall() {
		AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");

		builder.forAppInstallAd(new com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
				FrameLayout frameLayout =
						(FrameLayout) findViewById(R.id.fl_adplaceholder);
				frameLayout.setVisibility(View.VISIBLE);

				NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
						.inflate(R.layout.ad_app_install, null);

				populateAppInstallAd(appInstallAd, adView);
				// Old children are removed first, so the placeholder only ever holds the newest
				// ad.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}
		});

		AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				loadAdMobAppInstallFallback();
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}


	/**
	 * Binds headline, call to action and icon, then shows either the video MediaView or the first
	 * static image and hides the other one; setNativeAd comes last, after every asset view is set.
	 */
	private void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
		VideoController vc = appInstallAd.getVideoController();


		vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
			@Override
			public void onVideoEnd() {
				super.onVideoEnd();
			}
		});

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
		adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

		((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
		((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
		((ImageView) adView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());

		com.google.android.gms.ads.formats.MediaView mediaView = (com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.appinstall_media);
		ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

		// When the ad has video, the media view is used; otherwise getImages().get(0) supplies the
		// image.
		if (vc.hasVideoContent()) {
			adView.setMediaView(mediaView);
			mainImageView.setVisibility(View.GONE);

		} else {
			adView.setImageView(mainImageView);
			mediaView.setVisibility(View.GONE);

			mainImageView.setImageDrawable(appInstallAd.getImages().get(0).getDrawable());
		}
		adView.setNativeAd(appInstallAd);
	}

	/**
	 * Same as loadAdMobAppInstall but for the fallback unit; its empty failure handler ends the
	 * chain.
	 */
	private void loadAdMobAppInstallFallback() {
		AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_ADMOB_NATIVE_FALLBACK_AD_UNIT_ID");

		builder.forAppInstallAd(new com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener() {
			@Override
			public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
				FrameLayout frameLayout =
						(FrameLayout) findViewById(R.id.fl_adplaceholder);
				frameLayout.setVisibility(View.VISIBLE);

				NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
						.inflate(R.layout.ad_app_install, null);

				populateAppInstallAd(appInstallAd, adView);
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}
		});

		AdLoader adLoader = builder.withAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * super.onBackPressed is not called, so the back key does not close this screen; it opens
	 * NativeFullScreen on top of it instead.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(HomePage.this, NativeFullScreen.class);
		startActivity(intent);
		fullScreenPending = true;
		backPressedFlag = false;
	}
}
