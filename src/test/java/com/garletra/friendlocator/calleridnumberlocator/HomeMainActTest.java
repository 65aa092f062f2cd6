/*
 * Robolectric tests of the home screen that click its views and read back the intents, toasts and
 * dialogs it produces. The tap helper clicks a view and pops the next intent the shadow activity
 * recorded. The startup test changes the shadow connectivity and location services before starting
 * a second activity, to reach the warnings.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeMainActTest {

	/**
	 * JUnit makes a new test instance per method, so each test gets its own activity already
	 * created, started and resumed.
	 */
	HomeMainAct home = Robolectric.setupActivity(HomeMainAct.class);

	/** Taps a home button and returns the intent it started. */
	Intent tap(int id) {
		home.findViewById(id).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue, so each tap sees only
		// what its own click started, or null.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void startAsksPermissionAndWarnsOfNoNetworkAndGps() {
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		Context app = RuntimeEnvironment.getApplication();
		// Both shadows are changed before the second setupActivity, so its startup checks see no
		// default network and GPS turned off.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		HomeMainAct started = Robolectric.setupActivity(HomeMainAct.class);
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
				shadowOf(started).getLastRequestedPermission().requestedPermissions[0]);
		// The permission request shows up as a started intent with the permission-request action,
		// and reading it here leaves the settings intent next in the queue.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(started).getNextStartedActivity().getAction());
		assertEquals("Check your Internet Connection", ShadowToast.getTextOfLatestToast());
		AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
		gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the dialog click posted before the next intent is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(started).getNextStartedActivity().getAction());

		// A third start shows the GPS dialog again, this time to check that the negative button
		// only closes it.
		Robolectric.setupActivity(HomeMainAct.class);
		gps = (AlertDialog) ShadowDialog.getLatestDialog();
		gps.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(gps.isShowing());
	}

	@Test
	public void nearbyPlacesOpensTheGrid() {
		Grid_MainActivity grid = Robolectric.buildActivity(Grid_MainActivity.class, tap(R.id.btn)).setup().get();
		GridView tiles = grid.findViewById(R.id.gridView1);
		// The grid holds 24 tiles: the first is titled Airport with an image drawable, the last,
		// at index 23, is titled Zoo.
		assertEquals(24, tiles.getAdapter().getCount());
		View first = tiles.getAdapter().getView(0, null, tiles);
		assertEquals("Airport", ((TextView) first.findViewById(R.id.item_text)).getText().toString());
		assertNotNull(((ImageView) first.findViewById(R.id.item_image)).getDrawable());
		assertEquals("Zoo", ((GridItem) tiles.getAdapter().getItem(23)).getTitle());
	}

	@Test
	public void adGatedButtonsOpenTheirScreensAtOnce() {
		// Each tap must start its screen directly, checked by target class name.
		assertEquals(MainActivity.class.getName(), tap(R.id.btn2).getComponent().getClassName());
		assertEquals(CurrentlocationMainActivity.class.getName(), tap(R.id.btn3).getComponent().getClassName());
		assertEquals(Addressact.class.getName(), tap(R.id.btn4).getComponent().getClassName());
		assertEquals(Address_MainActivity.class.getName(), tap(R.id.live_add).getComponent().getClassName());
	}

	@Test
	public void rateOpensThisAppsMarketPage() {
		// The market URI is built from the runtime package name, so the expectation follows the
		// app id.
		assertEquals("market://details?id=" + home.getPackageName(), tap(R.id.rate).getDataString());
	}

	@Test
	public void moreAppsSearchesTheMarket() {
		// Only the prefix is checked, leaving the publisher name free.
		assertTrue(tap(R.id.moreapps).getDataString().startsWith("market://search?q=pub:"));
	}

	@Test
	public void shareSendsPlainText() {
		Intent share = tap(R.id.share);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
	}

	@Test
	public void backOpensTheMoreAppsDialog() {
		// Expected package per icon, in the same order as the icon ids; entries repeat because
		// several icons open the same listing.
		String[] apps = { "com.example.torchlight.flashlightonclap", "com.instadownload.instasaveforinstagram",
				"com.instadownload.instasaveforinstagram", "com.instadownload.instasaveforinstagram",
				"free.vpn_proxy.vpnanonytun.freevpn.unblock", "com.instadownload.instasaveforinstagram" };
		int[] icons = { R.id.app1, R.id.app2, R.id.app3, R.id.app4, R.id.app5, R.id.app6 };
		// Back opens the dialog instead of leaving; each icon click starts a market details intent
		// for its package.
		home.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int i = 0; i < icons.length; i++) {
			dialog.findViewById(icons[i]).performClick();
			assertEquals("market://details?id=" + apps[i], shadowOf(home).getNextStartedActivity().getDataString());
		}
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());

		// A second back press opens a new dialog whose exit button starts the home screen and
		// kills this process.
		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
		assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
