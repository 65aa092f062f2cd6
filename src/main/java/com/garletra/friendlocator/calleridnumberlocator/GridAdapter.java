/*
 * Binds a list of GridItem tiles to a grid: each row view is inflated from the layout id given to
 * the constructor, or reused from convertView, then filled with the item's bitmap and title.
 */
package com.garletra.friendlocator.calleridnumberlocator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each GridItem in the given row layout, its icon above its title.
 */
public class GridAdapter extends ArrayAdapter<GridItem> {

	int layoutResourceId;

	public GridAdapter(Context context, int layoutResourceId, ArrayList<GridItem> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row is refilled rather than reinflated, and both image and text are always
		// reset, so no earlier tile shows through.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		GridItem item = getItem(position);
		((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(item.getImage());
		((TextView) row.findViewById(R.id.item_text)).setText(item.getTitle());
		return row;
	}
}
