// Stand-in: the calls the game module makes to its host.
package com.boontaran.games.superplatformer.tracker;

public interface GameTracker {
	void trackScreen(int id);
	void trackEvent(int eventId);
}
