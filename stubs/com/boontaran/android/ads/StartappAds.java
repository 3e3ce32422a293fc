// Stand-in for the Startapp full-screen ad: see FullAds.
package com.boontaran.android.ads;

import android.app.Activity;

public class StartappAds extends FullAds {
	public StartappAds(Activity activity, String adId) {
		super(activity, adId);
	}
}
