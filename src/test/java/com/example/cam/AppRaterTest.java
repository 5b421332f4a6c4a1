/*
 * Robolectric tests of the rate prompt, reached through MenuScreen.callreview, which runs
 * AppRater.app_launched after a delay. openMenu opens the menu with the splash off and lets the
 * menu's own delayed call run, so the launch count is already 1 when a test starts. With
 * LAUNCHES_UNTIL_PROMPT at 3, the next callreview takes the count to 2 with no dialog, and the one
 * after takes it to 3 and shows the dialog; due() makes those two calls.
 */
package com.example.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	MenuScreen menu;

	@Before
	public void openMenu() {
		MenuScreen.splshAdd = false;
		menu = MenuScreenTest.open();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Returns the dialog only while it is showing, so a dialog left over from an earlier call does
	 * not count as a new prompt.
	 */
	static AlertDialog callreview() {
		MenuScreen.callreview();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	AlertDialog due() {
		callreview();
		return callreview();
	}

	@Test
	public void promptShownOnlyOnceDue() {
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(callreview());
		assertTrue(callreview().isShowing());
	}

	@Test
	public void rateOpensMarketPageAndPromptNeverComesAgain() {
		due().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.jalroro.ultrasoundscanner", shadowOf(menu).getNextStartedActivity().getDataString());
		// reset forgets the latest dialog, so the null that follows means no new dialog was built.
		ShadowAlertDialog.reset();
		assertNull(callreview());
	}

	@Test
	public void laterStartsCountAgain() {
		AlertDialog dialog = due();
		// Later sets the count back to 0, so two more calls give 1 and 2 with no prompt, and the
		// third gives 3 and the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		ShadowAlertDialog.reset();
		assertNull(callreview());
		assertNull(callreview());
		assertTrue(callreview().isShowing());
	}

	@Test
	public void noThanksPromptNeverComesAgain() {
		AlertDialog dialog = due();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// No thanks sets the stop flag but, unlike Rate, starts no activity.
		assertNull(shadowOf(menu).getNextStartedActivity());
		ShadowAlertDialog.reset();
		assertNull(callreview());
	}

	@Test
	public void nothingShownForFinishingMenu() {
		// This call takes the count to 2, one short of the prompt. Tapping other then finishes the
		// menu, and after that no dialog may be shown, which AppRater's isFinishing check covers.
		callreview();
		menu.findViewById(com.jalroro.ultrasoundscanner.R.id.other).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
