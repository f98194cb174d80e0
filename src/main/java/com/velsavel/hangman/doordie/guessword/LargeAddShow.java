/*
 * Creates an interstitial ad for the given activity as soon as the object is constructed, and
 * shows it automatically once loading finishes. displayInterstitial can also be called directly,
 * and it does nothing until the ad has loaded.
 */
package com.velsavel.hangman.doordie.guessword;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LargeAddShow {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	public InterstitialAd interstitial; 
	Activity mContext;
	public LargeAddShow(Activity act) {
		this.mContext=act;
		Log.e("before in it","before in it");
		init();
		
	}

	private void init() {
		   interstitial = new InterstitialAd(mContext);
	        interstitial.setAdUnitId(AD_UNIT_ID);
	        AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();
	        interstitial.loadAd(adRequest);
	        // The ad appears from this callback with no further call from the activity.
	        interstitial.setAdListener(new AdListener() {

	            public void onAdLoaded() {
	        		Log.e("before in listener","before in it");
	        		displayInterstitial();
	            }
	        });
	}
	public void displayInterstitial() {
		Log.e("LARGE ADD","Into display");
		if (interstitial.isLoaded()) {
			Log.e("LARGE ADD","Into display "+interstitial.isLoaded());
   interstitial.show();
		}
 }
}
