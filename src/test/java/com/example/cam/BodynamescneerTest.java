/*
 * Robolectric tests of the Bodynamescneer body-part picker: its part buttons, the cross-promotion
 * screen that opens once, the more-apps button and back. openMenu opens MenuScreen first with
 * splshAdd and adshow set to true, and tests that must not see the cross-promotion clear adshow
 * before they open the picker. next() runs the main looper for half a second, so a delayed start
 * has happened before the started intent is read.
 */
package com.example.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalroro.ultrasoundscanner.R;
import com.playslide.crosspromation.Crosspromation;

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

@RunWith(RobolectricTestRunner.class)
public class BodynamescneerTest {

	@Before
	public void openMenu() {
		MenuScreen.splshAdd = true;
		MenuScreen.adshow = true;
		MenuScreenTest.open();
	}

	static Bodynamescneer open() {
		return Robolectric.buildActivity(Bodynamescneer.class).setup().get();
	}

	static Intent next(Bodynamescneer picker) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return shadowOf(picker).getNextStartedActivity();
	}

	@Test
	public void eachPartStoresItsCodeAndOpensScan() {
		// The array order gives the code each part must store: head stores 0, lefthand 1, and so
		// on up to uterusb, which stores 9.
		int[] parts = { R.id.head, R.id.lefthand, R.id.rightfood, R.id.right_food, R.id.left_food, R.id.chest, R.id.nickl, R.id.spinal, R.id.thyroid, R.id.uterusb };
		for (int code = 0; code < parts.length; code++) {
			// Cleared on every pass so the picker sets up no cross-promotion and only the scan
			// start is expected.
			MenuScreen.adshow = false;
			Bodynamescneer picker = open();
			picker.findViewById(parts[code]).performClick();
			assertEquals(code, Bodynamescneer.scnertype);
			assertEquals(CamTestActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
			assertTrue(picker.isFinishing());
		}
	}

	@Test
	public void crossPromotionOpensOncePerProcess() {
		Bodynamescneer picker = open();
		// Nothing starts at once; the cross-promotion screen comes only after the looper runs.
		// Showing it clears adshow, so a second picker starts nothing.
		assertNull(shadowOf(picker).getNextStartedActivity());
		assertEquals(Crosspromation.class.getName(), next(picker).getComponent().getClassName());
		assertFalse(MenuScreen.adshow);
		assertNull(next(open()));
	}

	@Test
	public void noCrossPromotionWhenItsAppIsInstalled() {
		// Once the promoted package is installed, the screen is skipped and adshow stays true.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.callblocker.android.games2play";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		assertNull(next(open()));
		assertTrue(MenuScreen.adshow);
	}

	@Test
	public void moreAppsOpensOneOfThePickersAddresses() {
		MenuScreen.adshow = false;
		Bodynamescneer picker = open();
		Set<String> opened = new HashSet<>();
		// Each tap starts a view intent for an address chosen at random; 300 taps gather the set
		// of addresses that were opened.
		for (int tap = 0; tap < 300; tap++) {
			picker.findViewById(R.id.freegiftappsbody).performClick();
			Intent intent = shadowOf(picker).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			opened.add(intent.getDataString());
		}
		// Each address of the list, the last one too, comes up.
		assertEquals(new HashSet<>(Arrays.asList(picker.moreapps)), opened);
	}

	@Test
	public void backOpensMenuWithoutSplashAndShowsInterstitial() {
		MenuScreen.adshow = false;
		Bodynamescneer picker = open();
		picker.onBackPressed();
		assertFalse(MenuScreen.splshAdd);
		assertEquals(MenuScreen.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
		// The interstitial is seen through the StartApp log lines that startAppLog collects.
		assertTrue(MenuScreenTest.startAppLog().contains("interstitial"));
	}
}
