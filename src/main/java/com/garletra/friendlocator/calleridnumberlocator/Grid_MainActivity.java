/*
 * Builds a grid of 24 place categories, each pairing an icon decoded from app resources with a
 * title, and opens the maps app on a text search for whichever tile is tapped. onCreate loads a
 * banner ad, decodes the icons, fills the items list in alphabetical title order, and hands that
 * list to a GridAdapter bound to the grid view. The click listener reads back from the same list
 * by position, so the list order decides which search each tile runs.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Grid_MainActivity extends Activity {

	/**
	 * Entries in display order. The adapter and the click listener both index into this one list,
	 * so a tile's position equals its index here.
	 */
	ArrayList<GridItem> items = new ArrayList<GridItem>();
	GridAdapter adapter;
	GridView gridView;
	AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_activity_main);
		
		// Any exception from finding or loading the banner is swallowed, so the grid below is
		// built whether or not the ad loads.
		try{
			adView = this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			}catch(Exception e){}
		
		// Icons are decoded in a different order from the one they are added in below. Each bitmap
		// is matched to its title by variable name, not by position: for example, b2 (airport)
		// becomes the first tile.
		Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.atm);
		Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.airport);
		Bitmap b3 = BitmapFactory.decodeResource(getResources(), R.drawable.hindutemple);
		Bitmap b4 = BitmapFactory.decodeResource(getResources(), R.drawable.park);
		Bitmap b5 = BitmapFactory.decodeResource(getResources(), R.drawable.hospital);
		Bitmap b6 = BitmapFactory.decodeResource(getResources(), R.drawable.hotel);
		Bitmap b7 = BitmapFactory.decodeResource(getResources(), R.drawable.trainstation);
		Bitmap b8 = BitmapFactory.decodeResource(getResources(), R.drawable.travelgency);
		Bitmap b9 = BitmapFactory.decodeResource(getResources(), R.drawable.mosque);
		Bitmap b10 = BitmapFactory.decodeResource(getResources(), R.drawable.police);
		Bitmap b11 = BitmapFactory.decodeResource(getResources(), R.drawable.pub);
		Bitmap b12 = BitmapFactory.decodeResource(getResources(), R.drawable.zoo);
		Bitmap b13 = BitmapFactory.decodeResource(getResources(), R.drawable.carrepair);
		Bitmap b14 = BitmapFactory.decodeResource(getResources(), R.drawable.cafe);
		Bitmap b15 = BitmapFactory.decodeResource(getResources(), R.drawable.library);
		Bitmap b16 = BitmapFactory.decodeResource(getResources(), R.drawable.bank);
		Bitmap b17 = BitmapFactory.decodeResource(getResources(), R.drawable.bar);
		Bitmap b18 = BitmapFactory.decodeResource(getResources(), R.drawable.busstation);
		Bitmap b19 = BitmapFactory.decodeResource(getResources(), R.drawable.electronicsore);
		Bitmap b20 = BitmapFactory.decodeResource(getResources(), R.drawable.firestation);
		Bitmap b21 = BitmapFactory.decodeResource(getResources(), R.drawable.church);
		Bitmap b22 = BitmapFactory.decodeResource(getResources(), R.drawable.movietheater);
		Bitmap b23 = BitmapFactory.decodeResource(getResources(), R.drawable.shoppinmall);
		Bitmap b24 = BitmapFactory.decodeResource(getResources(), R.drawable.restaurant);
		
		
		
		// Titles are added alphabetically. The title text is also the map search query, so
		// renaming a label changes what gets searched.
		items.add(new GridItem(b2, "Airport"));
		items.add(new GridItem(b1, "ATM"));
		items.add(new GridItem(b16, "Bank"));
		items.add(new GridItem(b17, "Bar"));
		items.add(new GridItem(b18, "Bus Station"));
		items.add(new GridItem(b14, "Cafe"));
		items.add(new GridItem(b13, "Car Repair"));
		items.add(new GridItem(b21, "Church"));
		items.add(new GridItem(b19, "Electric Store"));
		items.add(new GridItem(b20, "Fire Station"));
		items.add(new GridItem(b3, "Hindu Temple"));
		items.add(new GridItem(b5, "Hospital"));
		items.add(new GridItem(b6, "Hotel"));
		items.add(new GridItem(b15, "Library"));
		items.add(new GridItem(b9, "Mosque"));
		items.add(new GridItem(b22, "Movie Theater"));
		items.add(new GridItem(b4, "Park"));
		items.add(new GridItem(b10, "Police"));
		items.add(new GridItem(b11, "Pub"));
		items.add(new GridItem(b24, "Restaurant"));
		items.add(new GridItem(b23, "Shopping Mall"));
		items.add(new GridItem(b7, "Train Station"));
		items.add(new GridItem(b8, "Travel Agency"));
		items.add(new GridItem(b12, "Zoo"));
		
		
		gridView = findViewById(R.id.gridView1);
		// row_grid is the per-cell layout. The adapter gets the same list instance the click
		// handler reads, which keeps tile positions and list indexes aligned.
		adapter = new GridAdapter(Grid_MainActivity.this, R.layout.row_grid, items);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Search the tapped place category in Google Maps
				Uri gmmIntentUri = Uri.parse ("geo:0,0?q="+items.get(position).getTitle());
				Intent mapIntent = new Intent (Intent.ACTION_VIEW, gmmIntentUri);
				
				// Pinning the package limits the intent to the maps app. When that app is absent,
				// resolveActivity returns null and the toast branch runs instead of startActivity
				// being called.
				mapIntent.setPackage ("com.google.android.apps.maps");
				if (mapIntent.resolveActivity(getPackageManager()) != null) {
					startActivity (mapIntent);
				}else{
					Toast.makeText(getApplicationContext(), "Download Google maps app to work with this", Toast.LENGTH_SHORT).show();
				}
				
				
			}
		});

	}
}
