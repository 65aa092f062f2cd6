/*
 * Pair of bitmap and title read by GridAdapter; both are set once in the constructor and only
 * exposed through getters.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import android.graphics.Bitmap;

/**
 * One tile of the nearby-places grid: its icon and the title that is both its label and its Maps
 * query.
 */
public class GridItem {

	private Bitmap image;
	private String title;

	public GridItem(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}
}
