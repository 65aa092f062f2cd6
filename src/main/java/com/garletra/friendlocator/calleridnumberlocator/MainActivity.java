/*
 * Form screen: on a button tap the trimmed text is URI-encoded after uriPrefix and sent as a view
 * intent pinned to the Google Maps package, or a toast says why nothing was sent. The layout, id,
 * prefix and message fields are its only settings, and subclasses set them before onCreate runs.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Route screen: the typed destination is handed to Google Maps navigation. Addressact reuses this
 * form with its own layout, ids, URI and words.
 */
public class MainActivity extends Activity {

	/**
	 * Defaults for the route form; Addressact overwrites all of them.
	 */
	int layout = R.layout.activity_main, inputId = R.id.destination, buttonId = R.id.route;
	String uriPrefix = "google.navigation:q=", emptyMessage = "Enter a destination";
	EditText input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		input = findViewById(inputId);
		findViewById(buttonId).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Trimming makes whitespace-only input count as empty, so " " gives the empty-text
				// toast.
				String text = input.getText().toString().trim();
				if (text.isEmpty()) {
					Toast.makeText(getApplicationContext(), emptyMessage, Toast.LENGTH_SHORT).show();
					return;
				}
				// Sent only to Google Maps, as Grid_MainActivity sends its search.
				Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + Uri.encode(text)));
				mapIntent.setPackage("com.google.android.apps.maps");
				// resolveActivity is null when no Maps activity handles the intent; checking first
				// avoids startActivity throwing.
				if (mapIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(mapIntent);
				} else {
					Toast.makeText(getApplicationContext(), "Download Google maps app to work with this", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
