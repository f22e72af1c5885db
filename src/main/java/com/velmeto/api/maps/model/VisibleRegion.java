/*
 * Holds the four corner points and the bounding box of the map's visible area as this API's LatLng
 * and LatLngBounds. One constructor copies them out of a Google Play services VisibleRegion by
 * wrapping each field, and the other takes the values directly.
 */
package com.velmeto.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmeto.api.AbstractMapAPIReflect;
import com.velmeto.api.Constants;
import com.velmeto.api.VelmeToAPIManager;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotSupportedException;

public class VisibleRegion extends AbstractMapAPIReflect implements Parcelable {

	public LatLng nearLeft, nearRight, farLeft, farRight;
	public LatLngBounds latLngBounds;

	/**
	 * The library object goes to the superclass first, then its fields are converted; under
	 * AUTONAVI_MAP_TYPE setupAllParams throws before any field is set.
	 */
	public VisibleRegion(Object visibleRegionReflect) {
		super("VisibleRegion", visibleRegionReflect);
		setupAllParams(visibleRegionReflect);
		
	}
	
	/**
	 * With no explicit super call, AbstractMapAPIReflect's no-argument constructor runs, so the
	 * reflective state is whatever that constructor sets.
	 */
	public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft,
			LatLng farRight, LatLngBounds latLngBounds) {
		this.nearLeft = nearLeft;
		this.nearRight = nearRight;
		this.farLeft = farLeft;
		this.farRight = farRight;
		this.latLngBounds = latLngBounds;
	}
	
	private void setupAllParams(Object visibleRegionReflect) {
		// AutoNavi maps are not supported
		if (VelmeToAPIManager.INSTANCE.getVelmeToAPIType() == Constants.AUTONAVI_MAP_TYPE) {
			throw new AutoNaviMapNotSupportedException();
		}
		// Any object other than the library's VisibleRegion throws ClassCastException here, and
		// null throws NullPointerException on the next line.
		com.google.android.gms.maps.model.VisibleRegion visibleRegionGoogle = (com.google.android.gms.maps.model.VisibleRegion) visibleRegionReflect;
		this.nearLeft = new LatLng(visibleRegionGoogle.nearLeft);
		this.nearRight = new LatLng(visibleRegionGoogle.nearRight);
		this.farLeft = new LatLng(visibleRegionGoogle.farLeft);
		this.farRight = new LatLng(visibleRegionGoogle.farRight);
		// The bounds are wrapped the same way as each corner point, from the library's own value.
		this.latLngBounds = new LatLngBounds(
				visibleRegionGoogle.latLngBounds);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	public static final Parcelable.Creator<VisibleRegion> CREATOR = new Parcelable.Creator<VisibleRegion>() {
		@Override
		public VisibleRegion createFromParcel(Parcel in) {
			return null;
		}

		@Override
		public VisibleRegion[] newArray(int size) {
			return null;
		}
	};

}
