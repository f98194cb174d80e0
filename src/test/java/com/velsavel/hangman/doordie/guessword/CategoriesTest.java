/*
 * Robolectric tests of the category screen. The first test checks each button's label and the
 * PlayActivity intent it sends. The second checks how the screen's lifecycle drives the shared
 * song and releases its own click player. setUp creates MainActivity first, so MainActivity.song
 * exists before Categories starts.
 */
package com.velsavel.hangman.doordie.guessword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
	@Before
	public void setUp() {
		// Gives the shadow player empty media info for any source, so MediaPlayer.create can
		// prepare the raw resources without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void eachButtonStartsPlayWithItsCategoryAndHeading() {
		// Each row holds the button label, the expected categories int extra and the expected
		// Values extra, in layout order. For example, the tenth row is House-hold with index 9 and
		// heading house-hold.
		String[][] expected = { { "Animal", "0", "animal" }, { "Sport", "1", "Sport" },
				{ "Country", "2", "Country" }, { "Constellation", "3", "Constellation" },
				{ "Movies", "4", "Movies" }, { "Random", "5", "Random" }, { "Body", "6", "Body" },
				{ "Cars", "7", "Cars" }, { "Name", "8", "Name" }, { "House-hold", "9", "house-hold" },
				{ "Cities", "10", "Cities" }, { "Flowers", "11", "Flowers" } };
		Categories activity = Robolectric.buildActivity(Categories.class).setup().get();
		// The layout root set by setContentView is the first child of android.R.id.content. Only
		// its direct children are scanned.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		int buttons = 0;
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof Button) {
				// Buttons are matched to rows by position, so a reordered button fails on its
				// label, and an extra one overruns the array.
				String[] row = expected[buttons++];
				assertEquals(row[0], ((Button) child).getText().toString());
				child.performClick();
				Intent intent = shadowOf(activity).getNextStartedActivity();
				assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
				assertEquals(Integer.parseInt(row[1]), intent.getIntExtra("categories", -1));
				assertEquals(row[2], intent.getStringExtra("Values"));
			}
		}
		// Catches a layout with fewer buttons than rows.
		assertEquals(expected.length, buttons);
	}

	@Test
	public void pauseAndResumeFollowTheSongAndDestroyReleasesClick() {
		ActivityController<Categories> controller = Robolectric.buildActivity(Categories.class).setup();
		controller.pause();
		assertFalse(MainActivity.song.isPlaying());
		controller.resume();
		assertTrue(MainActivity.song.isPlaying());
		controller.pause().stop().destroy();
		// END is the shadow's state after release(), so destroying the screen must release
		// btnclick.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(controller.get().btnclick).getState());
	}
}
