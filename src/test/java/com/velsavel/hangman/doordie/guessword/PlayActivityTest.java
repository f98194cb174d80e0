/*
 * Robolectric tests of one hangman round in the animal category. The hidden word is read from
 * PlayActivity's private key field, and helpers derive right and wrong letters from it, so the
 * tests hold whatever word is drawn. Letter buttons are found by resource name, and the gallows
 * stage is identified by the drawable resource it was created from. setUp creates MainActivity
 * first, so the shared song exists before the round starts.
 */
package com.velsavel.hangman.doordie.guessword;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	ActivityController<PlayActivity> controller;
	PlayActivity activity;
	String key;

	@Before
	public void setUp() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The round toggles MainActivity.song, so MainActivity must be set up before PlayActivity.
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent intent = new Intent();
		// These are the same extras the Animal button on the category screen sends.
		intent.putExtra("categories", 0);
		intent.putExtra("Values", "animal");
		controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
		activity = controller.get();
		// The key field is private, so reflection reads the word chosen for this round.
		Field field = PlayActivity.class.getDeclaredField("key");
		field.setAccessible(true);
		key = (String) field.get(activity);
	}

	@Test
	public void newGameShowsHeadingBlanksAndEmptyGallows() {
		assertEquals("animal", text(R.id.heading));
		assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.animal)).contains(key));
		// Each hidden letter shows as an underscore plus a space, so a three-letter word shows "_
		// _ _ " with a trailing space.
		assertEquals("_ ".repeat(key.length()), text(R.id.textFill));
		assertEquals(R.drawable.hang0, picture());
	}

	@Test
	public void rightLetterShowsEverywhereAndWrongLetterMovesGallows() {
		char right = key.charAt(0);
		click(right);
		StringBuilder expected = new StringBuilder();
		for (char c : key.toCharArray()) {
			// For key "cat" with right letter 'c', this builds "c _ _ ".
			expected.append(c == right ? c + " " : "_ ");
		}
		assertEquals(expected.toString(), text(R.id.textFill));
		assertEquals(R.drawable.hang0, picture());

		// missing() lists the letters a to z that are absent from key, in order, so this is the
		// first letter that is sure to be wrong.
		char wrong = missing().charAt(0);
		click(wrong);
		assertFalse(letter(wrong).isEnabled());
		assertEquals(R.drawable.hang1, picture());
		assertEquals(expected.toString(), text(R.id.textFill));
	}

	@Test
	public void wholeWordWins() {
		for (char c : key.toCharArray()) {
			// A repeated letter is already disabled after its first click, so it is skipped.
			if (letter(c).isEnabled()) {
				click(c);
			}
		}
		assertEquals(R.drawable.hanggood, picture());
		// Replacing the empty string puts a space around every character: "cat" becomes " c a t ",
		// and substring(1) gives "c a t ", the fully revealed form.
		assertEquals(key.replace("", " ").substring(1), text(R.id.textFill));
		assertNoLetterEnabled();
	}

	@Test
	public void eighthWrongLetterLosesAndGreysMissedLetters() {
		char right = key.charAt(0);
		click(right);
		String wrong = missing();
		// Seven misses reach hang7, and the eighth one loses. This needs at least eight absent
		// letters, which holds for any key with at most eighteen distinct letters.
		for (int i = 0; i < 7; i++) {
			click(wrong.charAt(i));
		}
		assertEquals(R.drawable.hang7, picture());
		click(wrong.charAt(7));
		assertEquals(R.drawable.hang8, picture());
		assertEquals(key.replace("", " ").substring(1), text(R.id.textFill));
		Spanned shown = (Spanned) ((TextView) activity.findViewById(R.id.textFill)).getText();
		for (int i = 0; i < key.length(); i++) {
			// Letter i sits at offset 2*i because each letter is followed by a space. Letters
			// revealed only by the loss carry a gray span, and guessed letters carry none.
			ForegroundColorSpan[] spans = shown.getSpans(i * 2, i * 2 + 1, ForegroundColorSpan.class);
			if (key.charAt(i) == right) {
				assertEquals(0, spans.length);
			} else {
				assertEquals(Color.GRAY, spans[0].getForegroundColor());
			}
		}
		assertNoLetterEnabled();
	}

	@Test
	public void nextOneRestartsWithSameCategory() {
		activity.findViewById(R.id.next).performClick();
		// Next finishes this round and starts a fresh PlayActivity with the same extras.
		assertTrue(activity.isFinishing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("categories", -1));
		assertEquals("animal", intent.getStringExtra("Values"));
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.btnclick).getState());
	}

	@Test
	public void musicButtonTogglesSongAcrossResumeAndLeaving() {
		// Makes the shadow follow device behaviour for calls made in a state that does not allow
		// them.
		shadowOf(MainActivity.song).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		View button = activity.findViewById(R.id.button1);
		button.performClick();
		assertFalse(MainActivity.song.isPlaying());
		assertEquals(R.drawable.off, shadowOf(button.getBackground()).getCreatedFromResId());
		// The mute choice survives pause and resume, so the song stays silent.
		controller.pause().resume();
		assertFalse(MainActivity.song.isPlaying());
		button.performClick();
		assertTrue(MainActivity.song.isPlaying());
		assertEquals(R.drawable.on, shadowOf(button.getBackground()).getCreatedFromResId());

		// This mutes again before leaving. The newly set up category screen still starts the song,
		// so muting inside a round does not carry over to it.
		button.performClick();
		activity.onBackPressed();
		controller.pause();
		Robolectric.buildActivity(Categories.class).setup();
		assertTrue(MainActivity.song.isPlaying());
	}

	private String missing() {
		StringBuilder letters = new StringBuilder();
		for (char c = 'a'; c <= 'z'; c++) {
			if (key.indexOf(c) < 0) {
				letters.append(c);
			}
		}
		return letters.toString();
	}

	private View letter(char c) {
		// The lookup relies on ids named "button" plus the uppercase letter, e.g. buttonA.
		return activity.findViewById(activity.getResources().getIdentifier(
				"button" + Character.toUpperCase(c), "id", activity.getPackageName()));
	}

	private void click(char c) {
		letter(c).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int picture() {
		// Compares the resource id the shadow recorded for the drawable, not its pixels.
		return shadowOf(((ImageView) activity.findViewById(R.id.imageHanging)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Checks all 26 letter buttons after a win or loss.
	 */
	private void assertNoLetterEnabled() {
		for (char c = 'a'; c <= 'z'; c++) {
			assertFalse(letter(c).isEnabled());
		}
	}
}
