/*
 * Shows the device's latest location fix as text. onCreate checks fine location permission through
 * HomeMainAct, and only when it is granted registers this activity with both the GPS and network
 * providers. Each fix they deliver goes through describe, which subclasses override, into
 * locationText. onDestroy unregisters the listener.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

/**
 * Current location screen. It listens to the GPS and network providers while it lives and shows
 * each fix's coordinates and time.
 */
public class CurrentlocationMainActivity extends Activity implements LocationListener {

	TextView locationText;
	LocationManager locationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currentlocation);
		locationText = findViewById(R.id.location);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Without permission the screen keeps this message and never registers, so
		// onLocationChanged is not called.
		if (!HomeMainAct.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			locationText.setText("Allow location access to see your location");
			return;
		}
		// Zero minimum time and distance ask for every fix, and whichever provider reports last
		// sets the shown text.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
	}

	@Override
	protected void onDestroy() {
		// Removing updates here stops fixes reaching a destroyed screen; ScreensTest checks that
		// no listeners remain.
		locationManager.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		locationText.setText(describe(location));
	}

	/** The text shown for a fix: its coordinates and the fix's own time. */
	String describe(Location location) {
		return "Latitude: " + location.getLatitude() + "\nLongitude: " + location.getLongitude()
				+ "\nTime: " + DateFormat.getDateTimeInstance().format(new Date(location.getTime()));
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
