/*
 * Robolectric tests of MenuScreen: its buttons and banners, the splash, starting the scan and the
 * picker, the market links, back, and two static helpers. resetFlags sets splshAdd and adshow to
 * true before each test, because both are static and other screens change them. Ads are checked
 * only through what the app hands to the ad classes: the banner text, and the lines logged under
 * the StartApp tag, which startAppLog gathers.
 */
package com.example.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.jalroro.ultrasoundscanner.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	@Before
	public void resetFlags() {
		MenuScreen.splshAdd = true;
		MenuScreen.adshow = true;
	}

	static MenuScreen open() {
		return Robolectric.buildActivity(MenuScreen.class).setup().get();
	}

	/**
	 * Joins every message logged under the StartApp tag so far, one per line; tests look in it for
	 * init, splash or interstitial.
	 */
	static String startAppLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartApp")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	@Test
	public void menuShowsButtonsBannersSplashAndSchedulesRatePrompt() {
		MenuScreen menu = open();
		for (int id : new int[] { R.id.camera, R.id.other, R.id.moreapps, R.id.imageView4 }) {
			assertTrue(menu.findViewById(id).isShown());
		}
		// A banner reads Ad only once loadAd has been called on it, so both banners were given a
		// request.
		assertEquals("Ad", ((AdView) menu.findViewById(R.id.adViewTop)).getText().toString());
		assertEquals("Ad", ((AdView) menu.findViewById(R.id.adViewbotom)).getText().toString());
		// init is logged with the app id, and splash with the name set on the splash config.
		assertTrue(startAppLog().contains("init "));
		assertTrue(startAppLog().contains("splash Ultrasound Scanner"));

		// Setup only schedules the rate prompt; running the looper for 100 ms runs it and takes
		// the launch count to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, menu.getSharedPreferences("apprater", 0).getLong("launch_count", 0));
	}

	@Test
	public void noSplashOnceCleared() {
		// With splshAdd false, as the screens leave it when they go back to the menu, no splash is
		// shown.
		MenuScreen.splshAdd = false;
		open();
		assertFalse(startAppLog().contains("splash"));
	}

	@Test
	public void cameraStartsHandScanOverMenu() {
		MenuScreen menu = open();
		// camera sets a scan time of 10000 ms and sets ishandlcamea, then starts the scan while
		// the menu stays open.
		menu.findViewById(R.id.camera).performClick();
		assertEquals(10000, MenuScreen.time);
		assertTrue(MenuScreen.ishandlcamea);
		assertEquals(CamTestActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void otherOpensPickerAndShowsInterstitialOnlyOnceAdshowCleared() {
		MenuScreen menu = open();
		// other sets 5000 ms, clears ishandlcamea and finishes the menu after starting the picker.
		menu.findViewById(R.id.other).performClick();
		assertEquals(5000, MenuScreen.time);
		assertFalse(MenuScreen.ishandlcamea);
		assertEquals(Bodynamescneer.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
		// adshow is still true here, so no interstitial is shown; the second menu below is opened
		// with adshow false and shows one.
		assertFalse(startAppLog().contains("interstitial"));

		MenuScreen.adshow = false;
		open().findViewById(R.id.other).performClick();
		assertTrue(startAppLog().contains("interstitial"));
	}

	@Test
	public void freeGiftOpensMarketPageOfOneApp() {
		MenuScreen menu = open();
		Set<String> opened = new HashSet<>();
		for (int tap = 0; tap < 300; tap++) {
			menu.findViewById(R.id.imageView4).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			// Only the package part is kept, so the set can be compared with the entries of
			// moreappsURL.
			opened.add(intent.getDataString().replace("market://details?id=", ""));
		}
		// Each app of the list, the last one too, comes up.
		assertEquals(new HashSet<>(Arrays.asList(menu.moreappsURL)), opened);

		// No app takes market links here: the tap must not crash.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.findViewById(R.id.imageView4).performClick();
	}

	@Test
	public void moreAppsOpensDeveloperPage() {
		MenuScreen menu = open();
		menu.findViewById(R.id.moreapps).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the prefix is checked; the developer id itself is not.
		assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
	}

	@Test
	public void backOpensOfferList() {
		MenuScreen menu = open();
		// Back opens AddActivity's offer list and finishes the menu.
		menu.onBackPressed();
		assertEquals(AddActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void networkIsAvailableOnlyOverMobileOrWifi() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// newInstance takes the detailed state, type, subtype, availability and state; type 0 is
		// ConnectivityManager's mobile and type 1 is wifi.
		NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 0, 0, false, NetworkInfo.State.DISCONNECTED);
		NetworkInfo wifiUp = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(connectivity).setNetworkInfo(0, down);
		shadowOf(connectivity).setNetworkInfo(1, down);
		// With both networks down the answer is false; with wifi alone up, then mobile alone up,
		// it is true each time.
		assertFalse(MenuScreen.isNetworkAvaliable(context));
		shadowOf(connectivity).setNetworkInfo(1, wifiUp);
		assertTrue(MenuScreen.isNetworkAvaliable(context));
		shadowOf(connectivity).setNetworkInfo(1, down);
		shadowOf(connectivity).setNetworkInfo(0, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 0, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(MenuScreen.isNetworkAvaliable(context));
	}

	@Test
	public void randamGivesStartToEndLessOne() {
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			// randam(start, end) gives start up to end - 1: 0 to 6 from the first call and 2 to 4
			// from the second. Over 2000 draws, every value from 0 to 6 must appear and nothing
			// else.
			seen.add(MenuScreen.randam(0, 7));
			seen.add(Bodynamescneer.randam(2, 5));
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4, 5, 6)), seen);
	}
}
