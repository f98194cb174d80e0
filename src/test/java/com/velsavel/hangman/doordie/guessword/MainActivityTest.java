/*
 * Runs MainActivity through its whole lifecycle in one Robolectric test. Music starts on setup,
 * the play button opens Categories, and pause and resume follow the song. Recreation releases the
 * old player and starts a new one.
 */
package com.velsavel.hangman.doordie.guessword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as its launcher does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void setUp() {
		// Without a media info provider, the shadow player could not prepare the raw song
		// resource.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void startsMusicAndOpensCategories() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertTrue(MainActivity.song.isPlaying());

		activity.findViewById(R.id.play).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Categories.class.getName(), intent.getComponent().getClassName());

		controller.pause();
		assertFalse(MainActivity.song.isPlaying());
		controller.resume();
		assertTrue(MainActivity.song.isPlaying());

		// The old reference is kept because recreate runs onCreate again, which releases this
		// player and replaces the static field.
		MediaPlayer first = MainActivity.song;
		controller.recreate();
		// END is the shadow's state after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(MainActivity.song.isPlaying());
	}
}
