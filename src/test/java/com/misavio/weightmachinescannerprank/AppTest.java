/*
 * Robolectric tests that build HomePage and follow the intents it starts into the other screens.
 * Each test picks a network state through start: online runs the list fetch synchronously through
 * an overridden AsyncTask executor, and offline removes the active network so
 * AppUtils.isNetworkAvailable answers false. The ad SDK stubs answer loads on the main looper from
 * static fill flags, so tests idle the looper and read the stubs' log lines. The promo fields and
 * the fill flags are reset around every test.
 */
package com.misavio.weightmachinescannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misavio.weightmachinescannerprank.json.MainadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import cdn.CdnServer;

/** What the app does, online (the list's fetch runs as soon as HomePage starts it) or offline. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private HomePage home;

	@Before
	public void freshProcess() throws IOException {
		CdnServer.start();
		// Both fields are static, so a promo picked in one test would otherwise show up in the
		// next.
		HomePage.promoPackageName = null;
		HomePage.promoPackageUrl = null;
	}

	@After
	public void noFill() {
		// Tests that set fill rely on this reset to leave later tests with the default no-fill
		// answer.
		com.facebook.ads.StandInNetwork.fill = false;
		com.google.android.gms.ads.StandInNetwork.fill = false;
	}

	private void start(boolean online) {
		if (online) {
			// The task runs at once; what it throws ends the app, as on its own thread.
			ShadowPausedAsyncTask.overrideExecutor(task -> {
				try {
					task.run();
				} catch (RuntimeException e) {
					throw new AssertionError(e);
				}
			});
		} else {
			shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
					.setActiveNetworkInfo(null);
		}
		// setup drives the activity through create, start and resume and makes it visible, so the
		// online fetch has already run when this returns.
		home = Robolectric.buildActivity(HomePage.class).setup().get();
	}

	/**
	 * Idles the main looper so answers and callbacks posted during the click run, then returns the
	 * next started intent, or null if there is none.
	 */
	private static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static List<String> logs(String tag) {
		// The stubs log load and show lines under FacebookAds and GoogleAds, and the tests compare
		// them as plain strings.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void launcherStartsApplicationThenHomeScreen() {
		assertTrue(context instanceof Application);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(HomePage.class.getName(), launch.getComponent().getClassName());
		start(false);
		assertEquals("Start Scanner", text(home, R.id.image1));
		assertEquals("Info", text(home, R.id.info));
		for (int id : new int[] {R.id.app1, R.id.app2, R.id.app3}) {
			View icon = home.findViewById(id);
			assertTrue(icon.isShown());
			assertTrue(shadowOf(icon).getAnimations().get(0) instanceof ScaleAnimation);
		}
	}

	@Test
	public void listIsFetchedSortedAndPromoPicked() throws InterruptedException {
		start(true);
		// The fetch ran synchronously, so top3Apps is already sorted by order here.
		assertEquals("com.example.compass", HomePage.top3Apps.get(0).getPackageName());
		assertEquals("com.example.recorder", HomePage.top3Apps.get(1).getPackageName());
		assertEquals("com.example.mirror", HomePage.top3Apps.get(2).getPackageName());
		// The first full-screen ad by order is this app, installed: the next one is the promo.
		assertEquals("com.example.lockprank", HomePage.promoPackageName);
		assertEquals("http://cdn.example/moreapps/b.png", HomePage.promoPackageUrl);
		ImageView[] icons = {home.findViewById(R.id.app1), home.findViewById(R.id.app2), home.findViewById(R.id.app3)};
		// Picasso loads the icons on its own threads. The loop polls up to 100 rounds of a 50 ms
		// sleep plus 200 ms of looper time, about 5 s of real time at most, until the last icon
		// holds a bitmap.
		for (int waited = 0; waited < 100 && !(icons[2].getDrawable() instanceof BitmapDrawable); waited++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		for (ImageView icon : icons) {
			assertTrue(icon.getDrawable() instanceof BitmapDrawable);
		}
	}

	@Test
	public void promoIconOpensTheTop3StorePage() {
		start(true);
		// app2 is the second icon, so it maps to index 1 of top3Apps, the recorder.
		assertEquals("market://details?id=com.example.recorder", tap(home, R.id.app2).getDataString());
	}

	@Test
	public void promoIconsOpenFixedPackagesWithoutTheList() {
		// Online, but the fetch has not finished: the list is too short for the icon's index.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		// Built without start, so the executor above drops the task and the fetch never runs.
		home = Robolectric.buildActivity(HomePage.class).setup().get();
		assertEquals("market://details?id=com.example.flowerphotoframes", tap(home, R.id.app3).getDataString());
		// The fetch fails: the proxy's port is closed, and cdn.example has no address.
		System.setProperty("http.proxyPort", "1");
		// start(true) replaces the do-nothing executor, so this fetch runs at once and fails.
		start(true);
		assertEquals("market://details?id=com.example.gpsroutefinder", tap(home, R.id.app2).getDataString());
		start(false);
		assertEquals("market://details?id=com.example.callernameannouncer", tap(home, R.id.app1).getDataString());
	}

	@Test
	public void startButtonShowsFacebookInterstitialThenFollowsTheNextOne() {
		com.facebook.ads.StandInNetwork.fill = true;
		start(false);
		// Cleared after setup, so the load made at start fills but the reload after the show
		// answers no fill.
		com.facebook.ads.StandInNetwork.fill = false;
		// A raw click without idling, so the reload's failure answer is still queued when
		// fbAdLoaded is checked.
		home.findViewById(R.id.image1).performClick();
		assertTrue(logs("FacebookAds").contains("show interstitial YOUR_FB_INTERSTITIAL_PLACEMENT_ID"));
		// Until the next one answers, the button waits for it.
		assertFalse(home.fbAdLoaded);
		// It failed, and AdMob has none loaded: nothing shows.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.reset();
		// With no interstitial loaded on either network, the tap must start MainActivity directly,
		// which open checks.
		open(MainActivity.class, tap(home, R.id.image1));
		assertEquals(List.of(), logs("FacebookAds"));
		assertEquals(List.of(), logs("GoogleAds"));
	}

	@Test
	public void startButtonFallsBackToAdMobAndRequestsItAgainWhenClosed() {
		com.google.android.gms.ads.StandInNetwork.fill = true;
		start(false);
		// Drops the load lines from setup, keeping only what the tap logs.
		ShadowLog.reset();
		tap(home, R.id.image1);
		// The Facebook load at start got no fill, so AdMob shows. The stub calls onAdClosed inside
		// show, so the reload is logged right after.
		assertEquals(List.of("show interstitial YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
				"load interstitial YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"), logs("GoogleAds"));
	}

	@Test
	public void scannerShowsMadeUpWeight() {
		start(false);
		MainActivity scanner = open(MainActivity.class, tap(home, R.id.image1));
		scanner.findViewById(R.id.scan_pad).performClick();
		String weight = text(scanner, R.id.weight_result);
		// Accepts 40.0 to 119.9 through [4-9]\d for 40 to 99 and 1[01]\d for 100 to 119, plus
		// exactly 120.0.
		assertTrue(weight, weight.matches("([4-9]\\d|1[01]\\d)\\.\\d kg|120\\.0 kg"));
	}

	@Test
	public void moreAppsScreenListsTheCategoriesApps() {
		start(true);
		MainadActivity screen = open(MainadActivity.class, tap(home, R.id.image2));
		ListView list = screen.findViewById(R.id.apps_list);
		// Four apps from the served list, flattened category by category.
		assertEquals(4, list.getCount());
		assertEquals("Hair Cutter\nPranks", list.getItemAtPosition(0));
		assertEquals("QR Scanner\nTools", list.getItemAtPosition(2));
		// Position 2 picks the third item, QR Scanner, whose package ends the store link.
		list.performItemClick(null, 2, 2);
		assertEquals("market://details?id=com.example.qrscanner",
				shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void moreAppsScreenWithoutListSaysNone() {
		start(false);
		MainadActivity screen = open(MainadActivity.class, tap(home, R.id.image2));
		assertEquals(0, ((ListView) screen.findViewById(R.id.apps_list)).getCount());
		assertTrue(screen.findViewById(R.id.no_apps).isShown());
	}

	@Test
	public void ourAppsOpensDeveloperSearch() {
		start(false);
		assertEquals("market://search?q=pub:Example+Developer", tap(home, R.id.image3).getDataString());
	}

	@Test
	public void infoScreenPinsFacebookBannerAndFallsBackToAdMob() {
		start(false);
		InfoAct info = open(InfoAct.class, tap(home, R.id.info));
		assertTrue(text(info, R.id.info_text).contains("prank"));
		RelativeLayout bottom = info.findViewById(R.id.botmainlay);
		// The Facebook banner is added as the last child of the bottom layout and pinned to its
		// bottom edge.
		View banner = bottom.getChildAt(bottom.getChildCount() - 1);
		assertTrue(banner instanceof com.facebook.ads.AdView);
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// The AdMob AdView stub logs its view id instead of an ad unit, so this shows that the
		// layout's adView was asked to load.
		assertTrue(logs("GoogleAds").contains("load banner " + R.id.adView));

		com.facebook.ads.StandInNetwork.fill = true;
		// A second Info screen opened with Facebook fill leaves adMobBanner null.
		assertNull(open(InfoAct.class, tap(home, R.id.info)).adMobBanner);
	}

	@Test
	public void optionsMenuOpensSiteShareAndPage() {
		start(false);
		// Each menu item starts one intent: a web page, a share whose text ends with this app's
		// store path, and a Facebook page.
		shadowOf(home).clickMenuItem(R.id.aboutus);
		assertEquals("http://www.developer.example", shadowOf(home).getNextStartedActivity().getDataString());
		shadowOf(home).clickMenuItem(R.id.menu_share);
		assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("details?id=com.misavio.weightmachinescannerprank"));
		shadowOf(home).clickMenuItem(R.id.likeus);
		assertEquals("https://www.facebook.com/ExampleDeveloper",
				shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void nativeAdWithoutFillTriesBothAdMobUnitsAndShowsNothing() {
		start(false);
		// With no fill anywhere, both native areas stay hidden, and AdMob was tried with both the
		// main unit and the fallback unit.
		assertEquals(View.GONE, home.findViewById(R.id.native_ad_container).getVisibility());
		assertFalse(home.findViewById(R.id.fl_adplaceholder).isShown());
		assertTrue(logs("GoogleAds").containsAll(List.of("load native YOUR_ADMOB_NATIVE_AD_UNIT_ID",
				"load native YOUR_ADMOB_NATIVE_FALLBACK_AD_UNIT_ID")));
	}

	@Test
	public void facebookNativeAdFillsItsArea() {
		com.facebook.ads.StandInNetwork.fill = true;
		start(false);
		assertTrue(home.findViewById(R.id.native_ad_container).isShown());
		assertEquals("Stand-in ad", text(home, R.id.native_ad_title));
		assertEquals("Install", text(home, R.id.native_ad_call_to_action));
	}

	@Test
	public void adMobAppInstallAdShowsWhenFacebookFails() {
		com.google.android.gms.ads.StandInNetwork.fill = true;
		start(false);
		assertTrue(home.findViewById(R.id.fl_adplaceholder).isShown());
		// Facebook has no fill, so the AdMob app-install ad is shown with the stub's fixed
		// headline.
		assertEquals("Stand-in app", text(home, R.id.appinstall_headline));
	}

	@Test
	public void backOpensExitScreenWithPromo() {
		start(true);
		// Back starts the exit screen, which reads the promo picked by the online fetch.
		home.onBackPressed();
		NativeFullScreen screen = open(NativeFullScreen.class, shadowOf(home).getNextStartedActivity());
		assertEquals("market://details?id=com.example.lockprank", tap(screen, R.id.promo_image).getDataString());
		screen.findViewById(R.id.exit).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void exitScreenHidesPictureWithoutPromo() {
		start(false);
		home.onBackPressed();
		NativeFullScreen screen = open(NativeFullScreen.class, shadowOf(home).getNextStartedActivity());
		assertEquals(View.GONE, screen.findViewById(R.id.promo_image).getVisibility());
	}

	@Test
	public void processInterstitialLoadsAndShows() {
		com.google.android.gms.ads.StandInNetwork.fill = true;
		Application application = (Application) context;
		// Called directly on the process Application: init, then load, then idle so the posted
		// fill answer marks it loaded.
		application.initAd();
		application.loadAd();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(application.isAdLoaded());
		application.showAd();
		// The AdMob stub clears its loaded flag on show, so isAdLoaded turns false.
		assertFalse(application.isAdLoaded());
		assertTrue(logs("GoogleAds").contains("show interstitial YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"));
	}
}
