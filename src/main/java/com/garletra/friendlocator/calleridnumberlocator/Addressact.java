/*
 * Only swaps the route form's settings in an instance initializer, which runs before
 * MainActivity.onCreate reads them.
 */
package com.garletra.friendlocator.calleridnumberlocator;

/**
 * Address search: the route screen's form, showing the typed address on Google Maps as a geo search.
 */
public class Addressact extends MainActivity {

	{
		layout = R.layout.addressact;
		inputId = R.id.address;
		buttonId = R.id.find;
		uriPrefix = "geo:0,0?q=";
		emptyMessage = "Enter an address";
	}
}
