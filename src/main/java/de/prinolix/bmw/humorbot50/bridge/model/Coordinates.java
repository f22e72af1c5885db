/*
 * Immutable latitude/longitude pair that writes itself as a small JSON object with keys lat and
 * lng. Equality and hashing both compare the two doubles bit-wise through Double.
 */
package de.prinolix.bmw.humorbot50.bridge.model;

import com.google.gson.annotations.SerializedName;

public final class Coordinates {
	@SerializedName("lat")
	private final double latitude;

	@SerializedName("lng")
	private final double longitude;

	public Coordinates(final double latitude, final double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Built by hand rather than with Gson, using the same keys as the annotations. For example,
	 * new Coordinates(48.1, 11.5) gives {"lat":48.1,"lng":11.5}. Very small values are printed in
	 * exponent form such as 1.0E-5, which is still a valid JSON number.
	 */
	public final java.lang.String toJson() {
		java.lang.StringBuilder sb = new java.lang.StringBuilder();
		sb.append("{\"lat\":");
		sb.append(this.latitude);
		sb.append(",");
		sb.append("\"lng\":");
		sb.append(this.longitude);
		sb.append("}");
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Coordinates) {
				Coordinates other = (Coordinates) o;
				// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
				// keeps equals consistent with Double.hashCode.
				if (Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
	}

	@Override
	public java.lang.String toString() {
		return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
	}
}
