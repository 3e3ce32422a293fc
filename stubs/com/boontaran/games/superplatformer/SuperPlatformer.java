// Stand-in for the game module: it keeps its tracker and counts unlocked levels.
package com.boontaran.games.superplatformer;

import com.badlogic.gdx.ApplicationAdapter;
import com.boontaran.games.superplatformer.tracker.GameTracker;

public class SuperPlatformer extends ApplicationAdapter {
	final GameTracker tracker;
	public int unlockedLevels;

	public SuperPlatformer(GameTracker tracker) {
		this.tracker = tracker;
	}

	public void onVideoCompleted() {
		unlockedLevels++;
	}
}
