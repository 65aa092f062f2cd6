/*
 * Extends the current location screen so each fix is also reverse-geocoded: describe asks the
 * Geocoder for at most one address at the fix's coordinates and puts its joined lines above the
 * parent's coordinate and time text.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;

/**
 * Live address screen: the current location screen with each fix's street address above its
 * coordinates.
 */
public class Address_MainActivity extends CurrentlocationMainActivity {

	Geocoder geocoder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Built before super.onCreate, so it already exists when the parent starts requesting the
		// updates that end in describe.
		geocoder = new Geocoder(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	String describe(Location location) {
		String address = "Address not found";
		try {
			List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (found != null && !found.isEmpty()) {
				Address first = found.get(0);
				StringBuilder lines = new StringBuilder();
				// Address lines run from index 0 to getMaxAddressLineIndex inclusive, so a
				// one-line address (max index 0) gives one pass; later lines are joined with ", ".
				for (int i = 0; i <= first.getMaxAddressLineIndex(); i++) {
					lines.append(i > 0 ? ", " : "").append(first.getAddressLine(i));
				}
				address = lines.toString();
			}
		} catch (IOException e) {
		}
		// On an IOException or an empty result, the default "Address not found" stays as the first
		// line.
		return address + "\n" + super.describe(location);
	}
}
