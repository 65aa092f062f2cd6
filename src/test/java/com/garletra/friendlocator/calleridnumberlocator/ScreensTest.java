/*
 * Robolectric tests for each screen the home buttons open, each built from the exact intent its
 * button started. Helpers fake a Google Maps install by registering an activity with a view filter
 * for the geo and google.navigation schemes, type into forms and tap, and make GPS fixes with a
 * fixed time. Tests that need Maps first run without the fake install to see the toast, then with
 * it to see the intent.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** The screens that the home buttons open, each started from the intent its button sends. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The package the screens pin their intents to; the fake install must use the same name for
	 * them to resolve.
	 */
	static final String MAPS = "com.google.android.apps.maps";
	HomeMainAct home = Robolectric.setupActivity(HomeMainAct.class);

	<T extends Activity> ActivityController<T> open(int button, Class<T> screen) {
		home.findViewById(button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Clearing home's queue makes a later read from it return only intents started after the
		// screen opened.
		shadowOf(home).clearNextStartedActivities();
		// setup drives the screen through create, start, resume and visible.
		return Robolectric.buildActivity(screen, intent).setup();
	}

	void installMaps() {
		ComponentName maps = new ComponentName(MAPS, MAPS + ".Maps");
		ShadowPackageManager packages = shadowOf(home.getPackageManager());
		packages.addActivityIfNotPresent(maps);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		// Intent.resolveActivity only matches filters that carry the default category.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("geo");
		filter.addDataScheme("google.navigation");
		packages.addIntentFilterForActivity(maps, filter);
	}

	/** Types into a form screen, taps its button and returns what was sent, if anything. */
	Intent submit(Activity form, int field, int button, String text) {
		((EditText) form.findViewById(field)).setText(text);
		form.findViewById(button).performClick();
		// Null when the click started nothing, as for empty input or no Maps.
		return shadowOf(form).getNextStartedActivity();
	}

	Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// A fixed timestamp lets the test compare the formatted time exactly.
		location.setTime(1700000000000L);
		return location;
	}

	@Test
	public void nearbyPlaceSearchesGoogleMapsOrToastsWithoutIt() {
		GridView tiles = open(R.id.btn, Grid_MainActivity.class).get().findViewById(R.id.gridView1);
		// Position 2 is the Bank tile, so the search is geo:0,0?q=Bank.
		tiles.performItemClick(null, 2, 2);
		assertEquals("Download Google maps app to work with this", ShadowToast.getTextOfLatestToast());
		installMaps();
		tiles.performItemClick(null, 2, 2);
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals("geo:0,0?q=Bank", search.getDataString());
		assertEquals(MAPS, search.getPackage());
	}

	@Test
	public void routeNavigatesToTheDestination() {
		installMaps();
		Intent route = submit(open(R.id.btn2, MainActivity.class).get(), R.id.destination, R.id.route, "Central Station");
		// The space is encoded as %20 by Uri.encode in MainActivity.
		assertEquals("google.navigation:q=Central%20Station", route.getDataString());
		assertEquals(MAPS, route.getPackage());
	}

	@Test
	public void addressShowsOnMapsAsGeoSearch() {
		installMaps();
		Intent search = submit(open(R.id.btn4, Addressact.class).get(), R.id.address, R.id.find, "10 Downing Street");
		assertEquals("geo:0,0?q=10%20Downing%20Street", search.getDataString());
	}

	@Test
	public void formToastsWhenEmptyOrWithoutMaps() {
		Addressact form = open(R.id.btn4, Addressact.class).get();
		// A lone space trims to empty: nothing starts and the empty message toasts.
		assertNull(submit(form, R.id.address, R.id.find, " "));
		assertEquals("Enter an address", ShadowToast.getTextOfLatestToast());
		// Valid text without the fake Maps install gives null and the download toast.
		assertNull(submit(form, R.id.address, R.id.find, "10 Downing Street"));
		assertEquals("Download Google maps app to work with this", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void currentLocationShowsEachFixUntilDestroyed() {
		shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		ActivityController<CurrentlocationMainActivity> screen = open(R.id.btn3, CurrentlocationMainActivity.class);
		CurrentlocationMainActivity current = screen.get();
		// Before any fix the text comes from the layout, since onCreate only sets text when
		// permission is missing.
		assertEquals("Waiting for location...", current.locationText.getText().toString());
		shadowOf(current.locationManager).simulateLocation(fix(51.5007, -0.1246));
		// Simulated fixes are delivered through the main looper, so it is idled before the text is
		// read.
		ShadowLooper.idleMainLooper();
		String shown = current.locationText.getText().toString();
		assertTrue(shown, shown.contains("51.5007") && shown.contains("-0.1246")
				&& shown.contains(DateFormat.getDateTimeInstance().format(new Date(1700000000000L))));
		// A second fix replaces the earlier text rather than appending to it.
		shadowOf(current.locationManager).simulateLocation(fix(48.8584, 2.2945));
		ShadowLooper.idleMainLooper();
		assertTrue(current.locationText.getText().toString().startsWith("Latitude: 48.8584"));
		screen.destroy();
		// Destroy must leave no listener registered with the shadow location manager.
		assertTrue(shadowOf(current.locationManager).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void currentLocationWithoutPermissionSaysSo() {
		CurrentlocationMainActivity current = open(R.id.btn3, CurrentlocationMainActivity.class).get();
		// No permission was granted in this test, so the screen stops at the message.
		assertEquals("Allow location access to see your location", current.locationText.getText().toString());
	}

	@Test
	public void liveAddressShowsTheStreetAddressOrNotFound() {
		shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Address_MainActivity live = open(R.id.live_add, Address_MainActivity.class).get();
		Address westminster = new Address(Locale.UK);
		westminster.setAddressLine(0, "Westminster, London SW1A 0AA");
		// The shadow geocoder returns this one-line address, which must appear above the
		// coordinates.
		shadowOf(live.geocoder).setFromLocation(Arrays.asList(westminster));
		shadowOf(live.locationManager).simulateLocation(fix(51.5007, -0.1246));
		ShadowLooper.idleMainLooper();
		assertTrue(live.locationText.getText().toString().startsWith("Westminster, London SW1A 0AA\nLatitude: 51.5007"));
		// An empty result keeps the default text.
		shadowOf(live.geocoder).setFromLocation(Collections.<Address>emptyList());
		shadowOf(live.locationManager).simulateLocation(fix(51.5007, -0.1246));
		ShadowLooper.idleMainLooper();
		assertTrue(live.locationText.getText().toString().startsWith("Address not found\nLatitude: 51.5007"));
	}
}
