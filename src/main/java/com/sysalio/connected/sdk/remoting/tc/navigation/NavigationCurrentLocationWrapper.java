/*
 * Holds a navigation current location as a mutable object: the guidable-location fields live in
 * the superclass, and this class adds heading and status. The message constructor copies both
 * extra fields. unwrap goes the other way, building a fresh NavigationCurrentLocation from the
 * superclass's unwrapped result plus the two fields. equals and hashCode first defer to the
 * superclass and then fold in heading and status, so both layers must agree for two wrappers to
 * match.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.LocationType;
import com.sysalio.messaging.HeadUnitTypes.NavigationCurrentLocation;
import com.sysalio.messaging.HeadUnitTypes.NavigationGuidableLocation;

public class NavigationCurrentLocationWrapper extends NavigationGuidableLocationWrapper {

	private Double heading;
	private LocationType status;

	public NavigationCurrentLocationWrapper() {
		super();
	}

	public NavigationCurrentLocationWrapper(NavigationCurrentLocation currentLocation) {
		// The superclass is given the message even when it is null; the null check below only
		// guards the two fields read here.
		super(currentLocation);
		if (currentLocation != null) {
			this.heading = currentLocation.heading;
			this.status = currentLocation.status;
		}
	}

	@Override
	public String toString() {
		return String.format("NavigationCurrentLocation(%s; heading=%s; status=%s)", super.toString(),
		      this.heading, this.status);
	}

	public Double getHeading() {
		return this.heading;
	}

	public void setHeading(Double heading) {
		this.heading = heading;
	}

	public LocationType getStatus() {
		return this.status;
	}

	public void setStatus(LocationType status) {
		this.status = status;
	}

	private NavigationCurrentLocationWrapper(NavigationGuidableLocation guidableLocation) {
	}

	@Override
	public NavigationCurrentLocation unwrap() {
		NavigationCurrentLocation navigationCurrentLocation = new NavigationCurrentLocation();
		// The guidable location fields are taken from the superclass's unwrapped result.
		NavigationGuidableLocation guidableLocation = super.unwrap();
		copyBaseLocation(guidableLocation, navigationCurrentLocation);
		// The entrance point list and navi location are assigned by reference from the superclass
		// result and are not copied here.
		navigationCurrentLocation.entrancePointList = guidableLocation.entrancePointList;
		navigationCurrentLocation.naviLocation = guidableLocation.naviLocation;
		// Null fields are not passed to the setters, so the message keeps whatever value it starts
		// with for them.
		if (this.heading != null) {
			navigationCurrentLocation.setHeading(this.heading);
		}
		if (this.status != null) {
			navigationCurrentLocation.setStatus(this.status);
		}
		return navigationCurrentLocation;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (!(o instanceof NavigationCurrentLocationWrapper)) {
			return false;
		}
		NavigationCurrentLocationWrapper other = (NavigationCurrentLocationWrapper) o;
		if (!super.equals(other)) {
			return false;
		}
		// The single & evaluates both comparisons even when the first one fails.
		return EqualsUtil.equals(this.heading, this, other.getHeading(), other) & EqualsUtil.equals(this.status, this, other.getStatus(), other);
	}

	@Override
	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode = HashCodeUtil.hash(hashCode, this.heading, this);
		hashCode = HashCodeUtil.hash(hashCode, this.status, this);
		return hashCode;
	}

}
