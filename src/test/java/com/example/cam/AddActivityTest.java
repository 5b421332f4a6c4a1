/*
 * Robolectric tests of AddActivity's offer list, run against the app's own resources and assets.
 * Most tests build the activity through open(), which runs the full create, start and resume
 * setup, then check the rows, their icons, the row tap, the cancel and exit buttons, and the
 * static JSON helper. BrokenAssetActivity swaps in an asset manager that serves a fixed
 * three-entry JSON, so the loader's handling of an incomplete entry can be checked without
 * touching the bundled file.
 */
package com.example.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalroro.ultrasoundscanner.R;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {

	static AddActivity open() {
		return Robolectric.buildActivity(AddActivity.class).setup().get();
	}

	/**
	 * Returns the drawable resource id that the row's flag image was created from, read through
	 * Robolectric's shadow of the drawable.
	 */
	static int iconOf(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listShowsOneRowPerAssetEntryAndIgnoresBack() {
		AddActivity offers = open();
		ListView list = (ListView) offers.findViewById(R.id.listview);
		// Four rows means the adapter shows one row per entry of the bundled asset list. Row 1 is
		// the second entry, so its name, description and icon must all come from that same entry.
		assertEquals(4, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Blood Pressure Scanner", ((TextView) row.findViewById(R.id.txt)).getText().toString());
		assertEquals("Check your blood pressure with a finger", ((TextView) row.findViewById(R.id.cur)).getText().toString());
		assertEquals(R.drawable.part_chest, iconOf(row));

		// Back does nothing here: the activity keeps running and starts no other screen.
		offers.onBackPressed();
		assertFalse(offers.isFinishing());
		assertNull(shadowOf(offers).getNextStartedActivity());
	}

	@Test
	public void unknownIconFallsBackToAppIcon() {
		// An icon name with no matching drawable must make the grid show R.drawable.icon.
		// CustomGrid is built directly, so only this one entry is drawn.
		NewsData offer = new NewsData();
		offer.setIconURL("no_such_icon");
		ArrayList<NewsData> offers = new ArrayList<NewsData>();
		offers.add(offer);
		// The activity is opened only to give CustomGrid a context that has the app's resources.
		AddActivity activity = open();
		assertEquals(R.drawable.icon, iconOf(new CustomGrid(activity, offers).getView(0, null, null)));
	}

	/**
	 * getAssets returns a mock that answers hindipaperjson.txt with the fixed JSON below, so
	 * AddActivity's loader reads that instead of the bundled file.
	 */
	public static class BrokenAssetActivity extends AddActivity {
		@Override
		public AssetManager getAssets() {
			AssetManager assets = mock(AssetManager.class);
			// Entry B has no clickURL, while A and C have one.
			String json = "{\"newsjson\":[{\"appname\":\"A\",\"iconURL\":\"icon\",\"clickURL\":\"a.b\",\"description\":\"d\"},"
					+ "{\"appname\":\"B\",\"iconURL\":\"icon\",\"description\":\"d\"},"
					+ "{\"appname\":\"C\",\"iconURL\":\"icon\",\"clickURL\":\"c.d\",\"description\":\"d\"}]}";
			// getBytes and the stubbed open call both declare checked exceptions, so both are
			// wrapped in one unchecked exception.
			try {
				when(assets.open("hindipaperjson.txt")).thenReturn(new ByteArrayInputStream(json.getBytes("UTF-8")));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			return assets;
		}
	}

	@Test
	public void missingKeyStopsListAndKeepsRowsBefore() {
		Robolectric.buildActivity(BrokenAssetActivity.class).setup();
		// Size 1 shows that A, the row before the incomplete entry, is kept and that C, though
		// complete, never lands in the list.
		assertEquals(1, AddActivity.news_details_arraylist.size());
		assertEquals("A", AddActivity.news_details_arraylist.get(0).getAppname());
	}

	@Test
	public void rowTapOpensMarketPageOfItsApp() {
		AddActivity offers = open();
		ListView list = (ListView) offers.findViewById(R.id.listview);
		// performItemClick takes the row view, its position and its id; 2 is passed for both
		// position and id.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		Intent intent = shadowOf(offers).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.examplegames.bloodscanner", intent.getDataString());
	}

	@Test
	public void cancelOpensMenuWithoutSplash() {
		// Set to true first, so the assertion below shows that the button clears it.
		MenuScreen.splshAdd = true;
		AddActivity offers = open();
		offers.findViewById(R.id.cancle).performClick();
		assertFalse(MenuScreen.splshAdd);
		assertEquals(MenuScreen.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@SuppressWarnings("removal")
	public void exitGoesHomeThenEndsProcess() {
		AddActivity offers = open();
		// System.exit would end the test JVM, so a SecurityManager is installed whose checkExit
		// records the status and throws, which stops the exit.
		SecurityManager before = System.getSecurityManager();
		final int[] exitStatus = { -1 };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The empty checkPermission above lets every other permission through, so only
				// exit is blocked.
				exitStatus[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			offers.findViewById(R.id.exit).performClick();
		} catch (SecurityException expected) {
		} finally {
			// Restored in finally, so later tests run without the exit guard whatever the click
			// threw.
			System.setSecurityManager(before);
		}
		// Still -1 would mean exit was never called; 0 is the status it was called with.
		assertEquals(0, exitStatus[0]);
		// The home intent is recorded because it was started before the exit call threw.
		Intent home = shadowOf(offers).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void jsonValueOrEmpty() throws Exception {
		JSONObject json = new JSONObject("{\"appname\":\"Scanner\"}");
		// A present key gives its string; an absent key gives an empty string instead of an
		// exception.
		assertEquals("Scanner", AddActivity.getJsonValue("appname", json));
		assertEquals("", AddActivity.getJsonValue("clickURL", json));
	}
}
