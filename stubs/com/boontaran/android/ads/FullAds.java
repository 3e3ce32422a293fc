// Stand-in for a full-screen ad service: a placeholder ad, ready at once, shown as a dialog.
package com.boontaran.android.ads;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class FullAds {
	public interface Listener {
		void onFailed();
		void onClosed();
		void onCached();
	}

	private final Activity activity;
	private final String adId;
	private Listener listener;
	private boolean cached, autoLoad;

	public FullAds(Activity activity, String adId) {
		this.activity = activity;
		this.adId = adId;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad) load();
	}

	public void load() {
		cached = true;
		if (listener != null) listener.onCached();
	}

	public void show() {
		if (!cached) return;
		cached = false;
		new AlertDialog.Builder(activity).setMessage(adId).setOnDismissListener(d -> {
			if (listener != null) listener.onClosed();
			if (autoLoad) load();
		}).show();
	}
}
