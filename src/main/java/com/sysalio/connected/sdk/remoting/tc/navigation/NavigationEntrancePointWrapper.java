/*
 * Extends the base-location wrapper with a single guidable flag and converts to and from the
 * messaging NavigationEntrancePoint. The constructor hands the message to the superclass and reads
 * isGuidable itself. unwrap copies the superclass's unwrapped base fields into a new
 * entrance-point message, then sets the flag if it is non-null. equals and hashCode defer to the
 * superclass first, then add the flag.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationBaseLocation;
import com.sysalio.messaging.HeadUnitTypes.NavigationEntrancePoint;

public class NavigationEntrancePointWrapper extends NavigationBaseLocationWrapper {

	private Boolean isGuidable;

	public NavigationEntrancePointWrapper() {
		super();
	}

	public NavigationEntrancePointWrapper(NavigationEntrancePoint entrancePoint) {
		// The superclass also receives a null message; only the flag read is guarded here.
		super(entrancePoint);
		if (entrancePoint != null) {
			this.isGuidable = entrancePoint.isGuidable;
		}
	}

	@Override
	public String toString() {
		return String.format("NavigationEntrancePoint(%s; isGuidable=%s)", super.toString(),
		      this.isGuidable);
	}

	public Boolean getIsGuidable() {
		return this.isGuidable;
	}

	public void setIsGuidable(Boolean isGuidable) {
		this.isGuidable = isGuidable;
	}

	private NavigationEntrancePointWrapper(NavigationBaseLocation baseLocation) {
	}

	@Override
	public NavigationEntrancePoint unwrap() {
		NavigationEntrancePoint navigationEntrancePoint = new NavigationEntrancePoint();
		// The base location fields are taken from the superclass's unwrapped result.
		copyBaseLocation(super.unwrap(), navigationEntrancePoint);
		if (this.isGuidable != null) {
			navigationEntrancePoint.setIsGuidable(this.isGuidable);
		}
		return navigationEntrancePoint;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (!(o instanceof NavigationEntrancePointWrapper)) {
			return false;
		}
		NavigationEntrancePointWrapper other = (NavigationEntrancePointWrapper) o;
		if (!super.equals(other)) {
			return false;
		}
		// Reached only when the superclass fields match, so the flag alone decides the result.
		return EqualsUtil.equals(this.isGuidable, this, other.getIsGuidable(), other);
	}

	@Override
	public int hashCode() {
		int hashCode = super.hashCode();
		hashCode = HashCodeUtil.hash(hashCode, this.isGuidable, this);
		return hashCode;
	}

}
