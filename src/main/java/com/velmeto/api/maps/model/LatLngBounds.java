/*
 * Wraps a library LatLngBounds. Points go in through the nested Builder, which creates the
 * library's LatLngBounds.Builder under the key LatLngBounds_Builder, forwards include calls to it,
 * and wraps whatever build returns.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.AbstractMapAPIReflect;

/**
 * Wraps the map library's LatLngBounds; made by its Builder or read from a VisibleRegion.
 */
public class LatLngBounds extends AbstractMapAPIReflect {

	public LatLngBounds(Object latLngBoundsReflect) {
		super("LatLngBounds", latLngBoundsReflect);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Collects points into the library's LatLngBounds.Builder.
	 */
	public static final class Builder extends AbstractMapAPIReflect {

		public Builder() {
			super("LatLngBounds_Builder", true);
			try {
				mInstance = mClass.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public Builder include(LatLng point) {
			// Returns this so calls can chain; each point is converted to a new library LatLng
			// before the call.
			invokeMethodByName("include", point.getLatLngClass(), point.getLatLngInstance());
			return this;
		}

		/**
		 * The library throws when no point was included; that ends as a bounds with no instance.
		 */
		public LatLngBounds build() {
			return new LatLngBounds(invokeNoParamsMethodByName("build"));
		}
	}
}
