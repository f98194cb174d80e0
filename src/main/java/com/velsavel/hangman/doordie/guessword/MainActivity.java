/*
 * Launch screen that owns the app's looping background track in the static song field, which other
 * screens also read. onCreate builds a new player, resuming starts it, pausing pauses it, and the
 * play button opens the category list.
 */
package com.velsavel.hangman.doordie.guessword;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class MainActivity extends Activity {
	/**
	 * Static, so one player outlives any single instance of this screen and other screens can
	 * pause or restart it.
	 */
	public static MediaPlayer song;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// Releases the player left by an earlier instance, such as before a recreation, so only
		// one track ever plays.
		if (song != null)
			song.release();
		song = MediaPlayer.create(this, R.raw.song);
		song.setLooping(true);
		new LargeAddShow(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (song.isPlaying()) {
			song.pause();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including the first one after onCreate, so the music begins
		// here and not in onCreate.
		song.start();
	}

	public void play(View view) {
		Intent intent = new Intent(MainActivity.this, Categories.class);
		startActivity(intent);
	}

}
