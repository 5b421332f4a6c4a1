/*
 * Robolectric tests of the scan screen, CamTestActivity, and of the Result screen it opens.
 * setTime fixes the scan time at 10000 ms, sets splshAdd and grants the camera permission before
 * each test; the permission test revokes the permission itself. wait() moves the main looper's
 * clock forward, which fires the delayed showResult. Native graphics mode lets Result's bitmaps be
 * decoded and compared pixel by pixel.
 */
package com.example.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jalroro.ultrasoundscanner.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

	@Before
	public void setTime() {
		// Set here because MenuScreen.time is static and the menu's buttons set it to 5000 or
		// 10000.
		MenuScreen.time = 10000;
		MenuScreen.splshAdd = true;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
	}

	static void wait(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void scanOpensResultAfterTime() {
		CamTestActivity scan = Robolectric.buildActivity(CamTestActivity.class).setup().get();
		// At 9900 ms nothing has started; the remaining 100 ms reaches MenuScreen.time, and
		// showResult fires.
		wait(9900);
		assertNull(shadowOf(scan).getNextStartedActivity());
		wait(100);
		assertEquals(Result.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
		assertTrue(scan.isFinishing());
	}

	@Test
	public void backBeforeTimeStartsNothing() {
		CamTestActivity scan = Robolectric.buildActivity(CamTestActivity.class).setup().get();
		// Back removes the pending showResult, so no Result is started even 10000 ms later.
		scan.onBackPressed();
		wait(10000);
		assertNull(shadowOf(scan).getNextStartedActivity());
	}

	@Test
	public void previewRunsOnceSurfaceExistsAndStopsOnPause() {
		ActivityController<CamTestActivity> controller = Robolectric.buildActivity(CamTestActivity.class).setup();
		CamTestActivity scan = controller.get();
		// Each callback of the fake holder is called by hand to play the surface coming up; the
		// activity's callback keeps the holder and starts the preview.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.preview)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertTrue(shadowOf(scan.camera).isPreviewing());
		// Pausing releases the camera through onPause and sets the field back to null.
		controller.pause();
		assertNull(scan.camera);
	}

	@Test
	public void withoutPermissionAsksAndRunsWithoutPreview() {
		// Denied before the activity is built, so onCreate asks for the permission and
		// startPreview returns without opening the camera.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		CamTestActivity scan = Robolectric.buildActivity(CamTestActivity.class).setup().get();
		assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
		// With the camera still null, the timer still finishes the screen after 10000 ms.
		scan.surfaceCreated(shadowOf((SurfaceView) scan.findViewById(R.id.preview)).getFakeSurfaceHolder());
		assertNull(scan.camera);
		wait(10000);
		assertTrue(scan.isFinishing());
	}

	@Test
	public void resultSlidesChosenImageDownThenUpToRest() {
		// With scnertype 3, the result image must be the brain_r drawable.
		Bodynamescneer.scnertype = 3;
		Result result = Robolectric.buildActivity(Result.class).setup().get();
		assertTrue(result.resultImage.sameAs(BitmapFactory.decodeResource(result.getResources(), R.drawable.brain_r)));

		// The first child of the content view is Result's GameView. Each direct call of onDraw on
		// a canvas backed by a bitmap of Result's width and height steps the animation by one
		// frame.
		Result.GameView view = (Result.GameView) ((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0);
		Canvas canvas = new Canvas(Bitmap.createBitmap(Result.width, Result.height, Bitmap.Config.ARGB_8888));
		// y starts at -900.
		assertEquals(-900, result.y);
		int lowest = result.y;
		// lowest keeps the largest y reached, which must pass height / 3.5 before the image comes
		// back up and settles within the 1000 frames.
		for (int i = 0; i < 1000; i++) {
			view.onDraw(canvas);
			lowest = Math.max(lowest, result.y);
		}
		assertTrue(lowest > Result.height / 3.5);
		int rest = result.y;
		// One more frame leaves y unchanged, so the motion has stopped.
		view.onDraw(canvas);
		assertEquals(rest, result.y);
		// The rest position is at most height / 17 and less than 5 px short of it.
		assertTrue(rest <= Result.height / 17 && rest > Result.height / 17 - 5);
	}

	@Test
	public void resultBackOpensMenuWithoutSplash() {
		Result result = Robolectric.buildActivity(Result.class).setup().get();
		result.onBackPressed();
		// splshAdd was set true in setTime, so false here shows that back cleared it before
		// opening the menu.
		assertFalse(MenuScreen.splshAdd);
		assertEquals(MenuScreen.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		assertTrue(result.isFinishing());
	}
}
