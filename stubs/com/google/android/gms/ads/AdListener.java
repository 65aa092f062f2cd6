// Stand-in for the Google Mobile Ads SDK (a service that is not rebuilt): the callbacks the app overrides;
// b() is called when an interstitial closes, a() when it is loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}

	public void b() {
	}
}
