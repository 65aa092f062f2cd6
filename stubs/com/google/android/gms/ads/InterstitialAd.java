// Stand-in for the Google Mobile Ads SDK (a service that is not rebuilt): it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/** Whether an ad is loaded: never, here. */
	public boolean a() {
		return false;
	}

	public void show() {
	}

	public void setAdListener(AdListener listener) {
	}
}
