// Stand-in for the Chartboost SDK: a rewarded video is a placeholder view; a tap watches it.
package com.chartboost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
	private static Activity activity;
	private static ChartboostDelegate delegate;
	private static TextView video;

	/**
	 * Ignores the app id and signature, which the Chartboost SDK uses to identify the app; this
	 * stub only keeps the activity.
	 */
	public static void startWithAppId(Activity a, String appId, String appSignature) {
		activity = a;
	}

	public static void setDelegate(ChartboostDelegate d) {
		delegate = d;
	}

	public static void onCreate(Activity a) {}
	public static void onStart(Activity a) {}
	public static void onResume(Activity a) {}
	public static void onPause(Activity a) {}
	public static void onStop(Activity a) {}
	public static void onDestroy(Activity a) {}
	public static void setAutoCacheAds(boolean autoCache) {}

	public static void cacheRewardedVideo(String location) {
		// Here availability rests only on the device's network state, unlike the SDK, which
		// fetches the video from its servers.
		NetworkInfo net = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		boolean online = net != null && net.isConnected();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (online) delegate.didCacheRewardedVideo(location);
			else delegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
		});
	}

	public static void showRewardedVideo(String location) {
		video = new TextView(activity);
		video.setText(location);
		video.setTextColor(Color.WHITE);
		video.setBackgroundColor(Color.BLACK);
		video.setOnClickListener(v -> {
			close();
			delegate.didCompleteRewardedVideo(location, 1);
		});
		activity.addContentView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public static boolean onBackPressed() {
		if (video == null) return false;
		close();
		return true;
	}

	private static void close() {
		((ViewGroup) video.getParent()).removeView(video);
		video = null;
	}
}
