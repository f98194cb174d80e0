/*
 * Runs one round of hangman. It loads twelve word lists from string-array resources, picks a
 * random word for the category index in the intent, and takes guesses from on-screen letter
 * buttons. Each click goes through clickLetter, which updates the shared key, curAnswer and curMan
 * through inputLetter and then redraws with checkResult. The round ends when every letter is
 * revealed or curMan reaches 8. nextOne restarts the activity with the same category for a new
 * word, showing a preloaded interstitial first if one is ready.
 */
package com.velsavel.hangman.doordie.guessword;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

public class PlayActivity extends Activity {
	public InterstitialAd interstitial;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	ArrayList<String> sport;
	ArrayList<String> Animal;
	ArrayList<String> country;
	ArrayList<String> movie;
	ArrayList<String> random;
	ArrayList<String> constellations;
	ArrayList<String> body;
	ArrayList<String> cars;
	ArrayList<String> names;
	ArrayList<String> households;
	ArrayList<String> cities;
	ArrayList<String> flowers;
	private Random randomGenerator = new Random();
	MainActivity ma = new MainActivity();
	String categoryName;
	TextView heading;
	Button btaddsound;
	boolean musicOn = true;
	/**
	 * Index 0 to 11 from the intent; selectKey maps it to one of the lists above.
	 */
	private int curCategory = 0;
	private String key;
	/**
	 * Count of wrong guesses, 0 to 8; it picks the hangman image, and the round is lost at 8.
	 */
	private int curMan = 0;
	/**
	 * One flag per character of key, set to true once that position has been guessed.
	 */
	private ArrayList<Boolean> curAnswer;
	MediaPlayer btnclick;
	Activity mContext;

	/**
	 * Reveals every position equal to c, so a repeated letter shows everywhere at once. Matching
	 * is case-sensitive, and clickLetter passes lowercase letters. On a hit, curMan is lowered to
	 * cancel clickLetter's increment, so only misses count: from 2, a hit goes to 3 and back to 2.
	 */
	private void inputLetter(char c) {
		boolean isContain = false;
		for (int i = 0; i < key.length(); i++) {
			char ans = key.charAt(i);
			if (c == ans) {
				isContain = true;
				curAnswer.set(i, true);
			}
		}
		// The curMan > 0 guard keeps the count from going negative when no increment came first,
		// as in selectKey's reveal loop.
		if (curMan > 0 && isContain)
			curMan--;
		disableLetter(c);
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
		// Keeps the song paused after a resume if the player switched sound off.
		if (musicOn)
			ma.song.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		btnclick.release();
	}

	/**
	 * Finds the button by its resource name, for example 'q' gives "buttonQ". The layout needs
	 * such an id for every letter passed in here.
	 */
	private void disableLetter(char c) {
		char C = Character.toUpperCase(c);
		String buttonID = "button" + C;
		int resID = getResources().getIdentifier(buttonID, "id",
				getPackageName());
		findViewById(resID).setEnabled(false);
	}

	/**
	 * Puts a space after each position and shows a guessed letter or an underscore. For "cat" with
	 * only 'a' guessed, the result is "_ a _ ".
	 */
	private String getCurAnser() {
		String result = new String();
		for (int i = 0; i < curAnswer.size(); i++) {
			if (curAnswer.get(i)) {
				result += key.charAt(i) + " ";
				result.replace(" ", "/");
			} else {
				result += "_ ";
			}	
		}
		Log.d("test", result);
		return result;
	}

	/**
	 * Picks a random word from the list for curCategory and resets curAnswer to all false. The
	 * list must be non-empty, since Random.nextInt(0) throws.
	 */
	private void selectKey() {
		switch (curCategory) {
		case 0: {
			key = Animal.get(randomGenerator.nextInt(Animal.size()));
			break;
		}
		case 1: {
			key = sport.get(randomGenerator.nextInt(sport.size()));
			break;
		}
		case 2: {
			key = country.get(randomGenerator.nextInt(country.size()));
			break;
		}
		case 3: {
			key = constellations.get(randomGenerator.nextInt(constellations
					.size()));
			break;
		}
		case 4: {
			key = movie.get(randomGenerator.nextInt(movie.size()));
			break;
		}
		case 5: {
			key = random.get(randomGenerator.nextInt(random.size()));
			break;
		}
		case 6: {
			key = body.get(randomGenerator.nextInt(body.size()));
			break;
		}
		case 7: {
			key = cars.get(randomGenerator.nextInt(cars.size()));
			break;
		}
		case 8: {
			key = names.get(randomGenerator.nextInt(names.size()));
			break;
		}
		case 9: {
			key = households.get(randomGenerator.nextInt(households.size()));
			break;
		}
		case 10: {
			key = cities.get(randomGenerator.nextInt(cities.size()));
			break;
		}
		case 11: {
			key = flowers.get(randomGenerator.nextInt(flowers.size()));
			break;
		}
		}
		Log.d("test", key);
		curAnswer = new ArrayList<Boolean>();
		int i;
		for (i = 0; i < key.length(); i++) {
			curAnswer.add(false);
		}
		HashSet<Character> letterSet = new HashSet<Character>();
		for (i = 0; i < key.length(); i++) {
			letterSet.add(key.charAt(i));
		}
		int numOfShow = 0;
		// Each pass picks a random index in letterSet, walks to that element, reveals it and
		// removes it so it cannot be picked again. It breaks right after the removal so iteration
		// does not continue over the changed set.
		for (i = 0; i < numOfShow; i++) {
			int itemIndex = randomGenerator.nextInt(letterSet.size());
			int j = 0;
			for (char c : letterSet) {
				if (j != itemIndex) {
					j++;
					continue;
				}
				inputLetter(c);
				letterSet.remove(c);
				break;
			}
		}
	}

	/**
	 * Redraws after each guess. A fully revealed word shows the win image, disables all 26 buttons
	 * and returns; otherwise the image follows curMan. An empty curAnswer counts as complete.
	 */
	private void checkResult() {
		boolean isComplete = true;
		for (boolean b : curAnswer) {
			if (!b) {
				isComplete = false;
				break;
			}
		}
		final ImageView imageHanging = (ImageView) findViewById(R.id.imageHanging);
		final TextView textFill = (TextView) findViewById(R.id.textFill);
		if (isComplete) {
			imageHanging.setImageResource(R.drawable.hanggood);
			for (int i = 0; i < 26; ++i) {
				char c = (char) ('a' + i);
				disableLetter(c);
			}
			textFill.setText(getCurAnser());
			return;
		}
		// At 8 the full answer below replaces the pattern, so the pattern is written only for 0 to
		// 7.
		if (curMan < 8)
			textFill.setText(getCurAnser());
		switch (curMan) {
		case 0:
			imageHanging.setImageResource(R.drawable.hang0);
			break;
		case 1:
			imageHanging.setImageResource(R.drawable.hang1);
			break;
		case 2:
			imageHanging.setImageResource(R.drawable.hang2);
			break;
		case 3:
			imageHanging.setImageResource(R.drawable.hang3);
			break;
		case 4:
			imageHanging.setImageResource(R.drawable.hang4);
			break;
		case 5:
			imageHanging.setImageResource(R.drawable.hang5);
			break;
		case 6:
			imageHanging.setImageResource(R.drawable.hang6);
			break;
		case 7:
			imageHanging.setImageResource(R.drawable.hang7);
			break;
		// Eighth miss: the round is lost, every letter is disabled and the whole word is shown.
		case 8:
			imageHanging.setImageResource(R.drawable.hang8);
			for (int i = 0; i < 26; ++i) {
				char c = (char) ('a' + i);
				disableLetter(c);
			}
			String rightAnswer = new String("");
			for (int i = 0; i < curAnswer.size(); i++) {
				rightAnswer += key.charAt(i) + " ";
			}
			SpannableString text = new SpannableString(rightAnswer);
			// Letters the player missed are greyed out
			for (int i = 0; i < curAnswer.size(); i++) {
				if (!curAnswer.get(i)) {
					// Letter i sits at index i * 2 because each letter is followed by a space. For
					// "cat", 't' spans 4 to 5.
					text.setSpan(new ForegroundColorSpan(Color.GRAY), i * 2,
							i * 2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			textFill.setText(text, TextView.BufferType.SPANNABLE);
			break;
		}
	}

	/**
	 * Loads the banner and the interstitial, reads the category, fills the lists, then picks the
	 * word and draws the start. The lists must be filled before selectKey, which reads them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.play);
		final AdView adView = (AdView) findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		// Loading starts now so the ad may be ready by the time nextOne is pressed.
		init();
		Bundle extras = getIntent().getExtras();
		curCategory = extras.getInt("categories");
		categoryName = extras.getString("Values");
		heading = (TextView) findViewById(R.id.heading);
		heading.setText(categoryName);
		btnclick = MediaPlayer.create(this, R.raw.buton);
		btaddsound = (Button) findViewById(R.id.button1);

		Resources res = getResources();
		String[] ani = res.getStringArray(R.array.animal);
		String[] spo = res.getStringArray(R.array.sport);
		String[] con = res.getStringArray(R.array.country);
		String[] movies = res.getStringArray(R.array.movies);
		String[] contella = res.getStringArray(R.array.contellations);
		String[] rand = res.getStringArray(R.array.ran);
		String[] bodies = res.getStringArray(R.array.body);
		String[] car = res.getStringArray(R.array.cars);
		String[] name = res.getStringArray(R.array.name);
		String[] house = res.getStringArray(R.array.household);
		String[] city = res.getStringArray(R.array.cities);
		String[] flower = res.getStringArray(R.array.flowers);
		Animal = new ArrayList<String>(Arrays.asList(ani));
		sport = new ArrayList<String>(Arrays.asList(spo));
		country = new ArrayList<String>(Arrays.asList(con));
		movie = new ArrayList<String>(Arrays.asList(movies));
		constellations = new ArrayList<String>(Arrays.asList(contella));
		random = new ArrayList<String>(Arrays.asList(rand));
		body = new ArrayList<String>(Arrays.asList(bodies));
		cars = new ArrayList<String>(Arrays.asList(car));
		names = new ArrayList<String>(Arrays.asList(name));
		households = new ArrayList<String>(Arrays.asList(house));
		cities = new ArrayList<String>(Arrays.asList(city));
		flowers = new ArrayList<String>(Arrays.asList(flower));
		final TextView textFill = (TextView) findViewById(R.id.textFill);
		selectKey();

		switch (curCategory) {
		case 0: {
			break;
		}
		case 1: {
			break;
		}
		case 2: {
			break;
		}
		case 3: {
			break;
		}
		case 4: {
			break;
		}
		case 5: {
			break;
		}
		case 6: {
			break;
		}
		case 7: {
			break;
		}
		case 8: {
			break;
		}
		case 9: {
			break;
		}
		case 10: {
			break;
		}
		case 11: {
			break;
		}
		}
		textFill.setText(getCurAnser());
		checkResult();
	}

	/**
	 * curMan is raised before the letter is checked, and inputLetter lowers it again on a hit.
	 * Each button is disabled after one use, so a letter is judged only once.
	 */
	public void clickLetter(View view) {
		curMan++;
		switch (view.getId()) {
		case R.id.buttonQ:
			btnclick.start();
			inputLetter('q');
			break;
		case R.id.buttonW:
			btnclick.start();
			inputLetter('w');
			break;
		case R.id.buttonE:
			btnclick.start();
			inputLetter('e');
			break;
		case R.id.buttonR:
			btnclick.start();
			inputLetter('r');
			break;
		case R.id.buttonT:
			btnclick.start();
			inputLetter('t');
			break;
		case R.id.buttonY:
			btnclick.start();
			inputLetter('y');
			break;
		case R.id.buttonU:
			btnclick.start();
			inputLetter('u');
			break;
		case R.id.buttonI:
			btnclick.start();
			inputLetter('i');
			break;
		case R.id.buttonO:
			btnclick.start();
			inputLetter('o');
			break;
		case R.id.buttonP:
			btnclick.start();
			inputLetter('p');
			break;
		case R.id.buttonA:
			btnclick.start();
			inputLetter('a');
			break;
		case R.id.buttonS:
			btnclick.start();
			inputLetter('s');
			break;
		case R.id.buttonD:
			btnclick.start();
			inputLetter('d');
			break;
		case R.id.buttonF:
			btnclick.start();
			inputLetter('f');
			break;
		case R.id.buttonG:
			btnclick.start();
			inputLetter('g');
			break;
		case R.id.buttonH:
			btnclick.start();
			inputLetter('h');
			break;
		case R.id.buttonJ:
			btnclick.start();
			inputLetter('j');
			break;
		case R.id.buttonK:
			btnclick.start();
			inputLetter('k');
			break;
		case R.id.buttonL:
			btnclick.start();
			inputLetter('l');
			break;
		case R.id.buttonZ:
			btnclick.start();
			inputLetter('z');
			break;
		case R.id.buttonX:
			btnclick.start();
			inputLetter('x');
			break;
		case R.id.buttonC:
			btnclick.start();
			inputLetter('c');
			break;
		case R.id.buttonV:
			btnclick.start();
			inputLetter('v');
			break;
		case R.id.buttonB:
			btnclick.start();
			inputLetter('b');
			break;
		case R.id.buttonN:
			btnclick.start();
			inputLetter('n');
			break;
		case R.id.buttonM:
			btnclick.start();
			inputLetter('m');
			break;
		}
		checkResult();
	}
/**
 * Shows the interstitial if it has loaded, then finishes this round and starts a fresh one with
 * the same category index and name. The new activity picks a new word and starts with curMan at 0.
 */
public void nextOne(View view) {
	
	displayInterstitial();
	btnclick.start();
	Intent intent = new Intent(PlayActivity.this, PlayActivity.class);
	intent.putExtra("categories", curCategory);
	intent.putExtra("Values", categoryName);
	finish();
	startActivity(intent);
	}
/**
 * Unlike LargeAddShow, this listener only logs, so the ad is shown only from nextOne.
 */
private void init() {

	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId(AD_UNIT_ID);
	AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
	interstitial.loadAd(adRequest);
	interstitial.setAdListener(new AdListener() {

		public void onAdLoaded() {
			Log.e("before in listener", "before in it");
		}
	});
}

/**
 * If the ad has not finished loading, nothing is shown and nextOne continues.
 */
public void displayInterstitial() {
	Log.e("LARGE ADD", "Into display");
	if (interstitial.isLoaded()) {
		Log.e("LARGE ADD", "Into display " + interstitial.isLoaded());
		interstitial.show();
	}
}
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Toggles music: it either pauses the song and shows the off image, or sets musicOn and
	 * restarts the song with the on image. Nothing happens if ma.song is null. An exception from
	 * start is ignored, which leaves musicOn true while the button keeps the off image.
	 */
	public void sound(View view) {
		if (ma.song != null) {

			if (musicOn == true) {

				ma.song.pause();
				btaddsound.setBackgroundResource(R.drawable.off);
				musicOn = false;

			} else {
				musicOn = true;
				try {
					ma.song.start();
					btaddsound.setBackgroundResource(R.drawable.on);

				} catch (Exception e) {

				}
			}
		}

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
}
