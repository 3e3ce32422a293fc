/*
 * Hosts the game inside an Android activity, adding its view to an inflated layout, and turns
 * numeric ids sent by the game into ad actions. trackScreen and trackEvent both post their id to a
 * Handler, so the work runs on the thread that created the activity: id 106 shows an interstitial,
 * 107 fetches and then plays a rewarded video, 105 exits, and other ids do nothing. The rewarded
 * video goes through the Chartboost delegate: a progress dialog shows while it caches, the cached
 * callback closes it and plays the video, and completion notifies the game. An entry ad is shown
 * as soon as it is cached, and lifecycle calls are forwarded to Chartboost.
 */
package com.brimedex.pixelmonworld;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.android.ads.AdmobAds;
import com.boontaran.android.ads.FullAds;
import com.boontaran.android.ads.StartappAds;
import com.boontaran.games.superplatformer.SuperPlatformer;
import com.boontaran.games.superplatformer.tracker.GameTracker;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;

public class SuperPlatformerAndroid extends AndroidApplication implements GameTracker{
	
	private static final String TAG="SuperPlatformerAndroid";
	
	//admob
	private static final String ADMOB_INTERSTITIAL_ID="YOUR_ADMOB_INTERSTITIAL_ID";
	
	//chartboost
	private static final String CHARTBOOST_APP_ID="YOUR_CHARTBOOST_APP_ID";
	private static final String CHARTBOOST_APP_SIGNATURE="YOUR_CHARTBOOST_APP_SIGNATURE";
	
	//startapp
	private static final String STARTAPP_ID="YOUR_STARTAPP_ID";
	
	private SuperPlatformer game;
	/**
	 * Built with the no-argument Handler constructor while the activity is being created, so it is
	 * bound to that thread's looper and handleMessage runs there, not on the game's rendering
	 * thread.
	 */
	private Handler handler= new TrackerHandler();
	
	private RelativeLayout mainLayout;
	private FullAds enterAds;
	private FullAds levelAds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);	
		// The game view is added to this layout instead of being set directly, which is why
		// initializeForView is used below.
		mainLayout= (RelativeLayout)getLayoutInflater().inflate(R.layout.main, null);
		
		setContentView(mainLayout);
		
		//we need to use AndroidApplicationConfiguration to add it in a view
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer=false;
		config.useCompass=false;
        game = new SuperPlatformer(this);        
        View gameView= initializeForView(game,config);
		mainLayout.addView(gameView);
			
		
	
		// Shown from onCached as soon as loading finishes, so this ad appears once per activity
		// creation if it loads.
		enterAds=new StartappAds(this,STARTAPP_ID);
		enterAds.setListener(new FullAds.Listener(){

			@Override
			public void onFailed() {
			}

			@Override
			public void onClosed() {
			}

			@Override
			public void onCached() {
				enterAds.show();
			}
			
		});

		enterAds.load();	
		
		
		
		levelAds= new AdmobAds(this,ADMOB_INTERSTITIAL_ID);
		// Auto-load keeps an interstitial ready for repeated 106 messages without an explicit load
		// call.
		levelAds.setAutoLoad(true);
		
		
		Chartboost.startWithAppId(this,CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		Chartboost.onCreate(this);
		// With auto-caching off, a rewarded video exists only after loadRewardedVideo asks for it,
		// which is what triggers didCacheRewardedVideo.
		Chartboost.setAutoCacheAds(false);
		Chartboost.setDelegate(cbDelegate);	
		
		progress = new ProgressDialog(this);
		progress.setTitle("Loading");
		progress.setMessage("please wait .... ");
	
	}
	
	/**
	 * Requires onCreate to have run, because progress is only assigned there; the dialog stays
	 * open until the delegate reports success or failure.
	 */
	private void loadRewardedVideo(){
		Chartboost.cacheRewardedVideo("Game Over");
		progress.show();
	}
	
	private void showRewardedVideo(){
		Chartboost.showRewardedVideo("Game Over");
	}
	
	private ChartboostDelegate cbDelegate = new ChartboostDelegate(){
		
		public void didCacheRewardedVideo(String location){
			super.didCacheRewardedVideo(location);
			Gdx.app.log(TAG, "Video Cached");
			progress.dismiss();
			// Playback starts only after caching finishes, so the 107 message leads to cache, then
			// show.
			showRewardedVideo();
		}
		
		public void didCompleteRewardedVideo (String location, int reward){
			super.didCompleteRewardedVideo(location,reward);
			Gdx.app.log(TAG, "Video Completed");
			Toast.makeText(getApplicationContext(), "Level unlocked", Toast.LENGTH_LONG).show();
			// Only a completed video unlocks the level; a failed load just shows a message and
			// dismisses the dialog.
			videoCompleted();
		}
		
		public void didFailToLoadRewardedVideo (String location, CBError.CBImpressionError error){
			super.didFailToLoadRewardedVideo(location,error);
			Gdx.app.log(TAG, "Video failed : " + error);
			progress.dismiss();
			Toast.makeText(getApplicationContext(), "Video not available", Toast.LENGTH_LONG).show();
		}
		
	};

	private void videoCompleted(){
		game.onVideoCompleted();
	
	}
	
	public void exitApp(){
		Gdx.app.log(TAG, "exit ");
		Gdx.app.exit();
	}

	private ProgressDialog progress;

	@Override
	public void trackScreen(int id) {
		Gdx.app.log(TAG, "trackScreen, id="+id);
		// Screen ids and event ids share one message space, so handleMessage cannot tell whether
		// an id came from a screen or an event.
		handler.sendEmptyMessage(id);
		
	}

	@Override
	public void trackEvent(int eventId) {
		Gdx.app.log(TAG, "trackEvent, id="+eventId);
		handler.sendEmptyMessage(eventId);
		
	}
	
	private final class TrackerHandler extends Handler{


		@Override
		public void handleMessage(Message msg) {
			
			// These ids are accepted but trigger no action.
			if (msg.what==1 || msg.what==2 || msg.what==3 ||//screens
				msg.what==102 || msg.what==101 ||//action
				msg.what ==103 || msg.what==104){//collect
				
				
			}else if (msg.what == 106){
				
				if (levelAds!=null){
				
					levelAds.show();
					
				}
							
			
			}else if (msg.what == 107){// show video ads
				loadRewardedVideo();
				
			}else if (msg.what == 105){//close//exit
				exitApp();
			
			}
			
			
		}
		
		
	}

	@Override
	public void onBackPressed() {
	  // The activity's own back handling runs only when Chartboost does not consume the press, for
	  // example while one of its ads is open.
	  if (!Chartboost.onBackPressed())
	    super.onBackPressed();
	}
		
	
	@Override
	protected void onStart() {
		Chartboost.onStart(this);
		super.onStart();
	}

	@Override
	protected void onResume() {
		Chartboost.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		Chartboost.onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {
		Chartboost.onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Chartboost.onDestroy(this);
		super.onDestroy();
	}
	
	
}
