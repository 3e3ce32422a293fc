/*
 * Drives the game's Android activity under Robolectric and checks what its host callbacks do. Each
 * test builds a fresh activity, feeds it tracker calls or back presses and runs the main looper so
 * posted work finishes. It then reads the outcome from the latest dialog, toast or log, from the
 * content views, or from the game's unlocked-level count.
 */
package com.brimedex.pixelmonworld;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.boontaran.games.superplatformer.SuperPlatformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuperPlatformerAndroidTest {
	/**
	 * setup() runs create, start and resume, and JUnit makes a new test instance per test, so each
	 * test starts from a freshly resumed activity.
	 */
	private final SuperPlatformerAndroid activity = Robolectric.buildActivity(SuperPlatformerAndroid.class).setup().get();
	/**
	 * Child 0 is the main layout; views added later sit above it, so the video view appears at
	 * index 1.
	 */
	private final ViewGroup content = activity.findViewById(android.R.id.content);

	/**
	 * Idling afterwards lets posted work, such as the video cache result, run before the test
	 * asserts.
	 */
	private void track(int id) {
		activity.trackEvent(id);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Gives null once the latest alert dialog has been dismissed, since a closed dialog stays the
	 * latest until another is shown.
	 */
	private String shownAd() {
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		return ad.isShowing() ? shadowOf(ad).getMessage().toString() : null;
	}

	private int unlockedLevels() {
		return ((SuperPlatformer) activity.getApplicationListener()).unlockedLevels;
	}

	@Test
	public void startsFullScreenWithGameViewAndLaunchAd() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		RelativeLayout main = (RelativeLayout) content.getChildAt(0);
		assertTrue(main.getChildCount() == 1 && main.getChildAt(0) instanceof GLSurfaceView);
		assertTrue(activity.getApplicationListener() instanceof SuperPlatformer);
		// The launch ad is already showing after setup, with no tracked event.
		assertEquals("YOUR_STARTAPP_ID", shownAd());
	}

	@Test
	public void levelAdShowsAndReloadsAfterClose() {
		track(106);
		assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", shownAd());
		// The second event can only open a new dialog if the ad was loaded again on close;
		// otherwise the latest dialog stays this dismissed one and shownAd gives null.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		track(106);
		assertEquals("YOUR_ADMOB_INTERSTITIAL_ID", shownAd());
	}

	@Test
	public void rewardedVideoUnlocksLevelOnceWatchedAndNotWithoutNetwork() {
		activity.trackEvent(107);
		// runOneTask runs just the first posted task, so the progress dialog can be checked while
		// the cache result is still queued.
		shadowOf(Looper.getMainLooper()).runOneTask();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals("Loading", shadowOf(progress).getTitle());
		assertTrue(progress.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		TextView video = (TextView) content.getChildAt(1);
		assertEquals("Game Over", video.getText().toString());
		// The tap removes the view and reports one completed video.
		video.performClick();
		assertEquals("Level unlocked", ShadowToast.getTextOfLatestToast());
		assertEquals(1, unlockedLevels());
		// With no active network the cache attempt fails, so no video view is added and the count
		// stays at 1.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		track(107);
		assertFalse(progress.isShowing());
		assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
		assertEquals(1, content.getChildCount());
		assertEquals(1, unlockedLevels());
	}

	@Test
	public void trackingOnlyLogsAndExitFinishes() {
		// These screen ids and events 101 to 104 change nothing visible: the launch ad stays the
		// latest dialog and no toast appears.
		for (int id : new int[] {1, 2, 3}) activity.trackScreen(id);
		for (int id : new int[] {101, 102, 103, 104}) track(id);
		assertEquals("YOUR_STARTAPP_ID", shownAd());
		assertNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());
		assertEquals("trackScreen, id=1", ShadowLog.getLogsForTag("SuperPlatformerAndroid").get(0).msg);
		track(105);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backClosesVideoWithoutRewardThenFinishes() {
		track(107);
		// The first press closes the video without a completion report; the second, with no video
		// left, falls through to normal back handling.
		activity.onBackPressed();
		assertEquals(1, content.getChildCount());
		assertEquals(0, unlockedLevels());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
