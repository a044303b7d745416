package com.google.android.gms.maps.model;

/**
 * Stand-in for the maps library's LatLng, which no registry serves: a position in degrees, with
 * only the constructor and the two fields that Utilidades uses.
 */
public final class LatLng {

	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
