/*
 * Holds a distance as display text plus a unit, converting to and from the messaging
 * NavigationFormattedDistance. The constructor copies both fields, unwrap builds a fresh message
 * with just the non-null ones, and equals and hashCode use both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.DistanceUnit;
import com.sysalio.messaging.HeadUnitTypes.NavigationFormattedDistance;

import java.io.Serializable;

public class NavigationFormattedDistanceWrapper implements Serializable {

    /**
     * Kept as text rather than a number, so nothing here parses it or checks it against unit.
     */
    private String distance;
    private DistanceUnit unit;

    public NavigationFormattedDistanceWrapper() {
        super();
    }

    /**
     * A null message leaves both fields null.
     */
    public NavigationFormattedDistanceWrapper(NavigationFormattedDistance navigationFormattedDistance) {
        if (navigationFormattedDistance != null) {
            this.distance = navigationFormattedDistance.distance;
            this.unit = navigationFormattedDistance.unit;
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationFormattedDistance(distance=%s; unit=%s)", this.distance, this.unit);
    }

    public String getDistance() {
        return this.distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public DistanceUnit getUnit() {
        return this.unit;
    }

    public void setUnit(DistanceUnit unit) {
        this.unit = unit;
    }

    /**
     * Returns a new message on each call; a null field is not passed to its setter, so the message
     * keeps its starting value for it.
     */
    public NavigationFormattedDistance unwrap() {
        NavigationFormattedDistance navigationFormattedDistance = new NavigationFormattedDistance();
        if (this.distance != null) {
            navigationFormattedDistance.setDistance(this.distance);
        }
        if (this.unit != null) {
            navigationFormattedDistance.setUnit(this.unit);
        }
        return navigationFormattedDistance;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof NavigationFormattedDistanceWrapper)) {
            return false;
        }
        NavigationFormattedDistanceWrapper other = (NavigationFormattedDistanceWrapper) o;
        // Both fields must match; the single & runs both comparisons even after a mismatch.
        return EqualsUtil.equals(this.distance, this, other.getDistance(), other)
                & EqualsUtil.equals(this.unit, this, other.getUnit(), other);
    }

    @Override
    public int hashCode() {
        // Seeded with 17, then folds in distance and unit in that order.
        int hashCode = 17;
        hashCode = HashCodeUtil.hash(hashCode, this.distance, this);
        hashCode = HashCodeUtil.hash(hashCode, this.unit, this);
        return hashCode;
    }

}
