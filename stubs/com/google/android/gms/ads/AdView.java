// Stand-in for Google Mobile Ads' banner view, which no registry here serves. There is no ad server: it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests no ad, unlike AdView.
	 */
	public void loadAd(AdRequest request) {
	}
}
