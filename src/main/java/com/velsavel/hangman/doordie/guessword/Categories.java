/*
 * Shows the word categories and, when one is tapped, plays a click sound and opens PlayActivity
 * for it. Each handler passes a numeric category index and a display name through
 * newActivityStart, and PlayActivity uses the index to pick its word list. Background music is the
 * song field of a separately created MainActivity, paused and restarted with this screen's
 * lifecycle, while EasyTracker records start and stop.
 */
package com.velsavel.hangman.doordie.guessword;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Categories extends Activity {
	MainActivity ma = new MainActivity();
	MediaPlayer btnclick;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Created once here and released in onDestroy; every category handler restarts this same
		// player.
		btnclick = MediaPlayer.create(this, R.raw.buton);

		setContentView(R.layout.categories);
		final AdView adView = (AdView) findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (ma.song.isPlaying()) {
			ma.song.pause();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unlike PlayActivity.onResume, this starts the song without checking any sound-off
		// toggle.
		ma.song.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		btnclick.release();
	}

	public void Animal(View view) {
		btnclick.start();
		newActivityStart(0, "animal");

	}

	public void Sport(View view) {
		btnclick.start();
		newActivityStart(1, "Sport");

	}

	public void country(View view) {
		btnclick.start();
		newActivityStart(2, "Country");
	}

	public void movies(View view) {
		btnclick.start();
		// Index 4 for Movies and 3 for Constellation are not in button order; each index must
		// match the case in PlayActivity.selectKey that reads the matching list (4 is movie, 3 is
		// constellations).
		newActivityStart(4, "Movies");
	}

	public void constella(View view) {
		btnclick.start();
		newActivityStart(3, "Constellation");
	}

	public void random(View view) {
		btnclick.start();
		newActivityStart(5, "Random");
	}

	public void body(View view) {
		btnclick.start();
		newActivityStart(6, "Body");
	}

	public void cars(View view) {
		btnclick.start();
		newActivityStart(7, "Cars");
	}

	public void name(View view) {
		btnclick.start();
		newActivityStart(8, "Name");
	}

	public void house(View view) {
		btnclick.start();
		newActivityStart(9, "house-hold");
	}

	public void cities(View view) {
		btnclick.start();
		newActivityStart(10, "Cities");
	}

	public void flower(View view) {
		btnclick.start();
		newActivityStart(11, "Flowers");
	}
	@Override
	protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
	@Override
	protected void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}
	/**
	 * The keys "categories" and "Values" must match what PlayActivity.onCreate reads. The category
	 * must be 0 to 11 for selectKey to choose a word.
	 */
	public void newActivityStart(int category, String Values) {
		Intent intent = new Intent(Categories.this, PlayActivity.class);
		Bundle extras = new Bundle();
		extras.putInt("categories", category);
		extras.putString("Values", Values);
		intent.putExtras(extras);
		startActivity(intent);
	}

}
