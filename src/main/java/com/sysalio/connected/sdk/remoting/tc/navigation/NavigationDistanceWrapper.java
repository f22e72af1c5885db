/*
 * Holds a navigation distance as a unit, a length for display and a raw length in meters, and
 * converts to and from the messaging NavigationDistance. The constructor copies the three fields
 * from a message, and unwrap builds a fresh message, setting only the fields that are non-null.
 * equals and hashCode both use all three fields.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.DistanceUnit;
import com.sysalio.messaging.HeadUnitTypes.NavigationDistance;

import java.io.Serializable;

public class NavigationDistanceWrapper implements Serializable {

    private DistanceUnit unit;
    /**
     * displayLength and rawLengthMeter are independent: nothing here derives one from the other or
     * from unit, so callers of the setters keep them consistent.
     */
    private Double displayLength;
    private Double rawLengthMeter;

    public NavigationDistanceWrapper() {
        super();
    }

    /**
     * A null message leaves all three fields null.
     */
    public NavigationDistanceWrapper(NavigationDistance navigationDistance) {
        if (navigationDistance != null) {
            this.unit = navigationDistance.unit;
            this.displayLength = navigationDistance.displayLength;
            this.rawLengthMeter = navigationDistance.rawLengthMeter;
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationDistance(unit=%s; displayLength=%s; rawLengthMeter=%s)",
                this.unit, this.displayLength, this.rawLengthMeter);
    }

    public DistanceUnit getUnit() {
        return this.unit;
    }

    public void setUnit(DistanceUnit unit) {
        this.unit = unit;
    }

    public Double getDisplayLength() {
        return this.displayLength;
    }

    public void setDisplayLength(Double displayLength) {
        this.displayLength = displayLength;
    }

    public Double getRawLengthMeter() {
        return this.rawLengthMeter;
    }

    public void setRawLengthMeter(Double rawLengthMeter) {
        this.rawLengthMeter = rawLengthMeter;
    }

    /**
     * Only non-null fields reach the setters, so a wrapper from the no-argument constructor
     * unwraps to a message holding just its starting values.
     */
    public NavigationDistance unwrap() {
        NavigationDistance navigationDistance = new NavigationDistance();
        if (this.unit != null) {
            navigationDistance.setUnit(this.unit);
        }
        if (this.displayLength != null) {
            navigationDistance.setDisplayLength(this.displayLength);
        }
        if (this.rawLengthMeter != null) {
            navigationDistance.setRawLengthMeter(this.rawLengthMeter);
        }
        return navigationDistance;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof NavigationDistanceWrapper)) {
            return false;
        }
        NavigationDistanceWrapper other = (NavigationDistanceWrapper) o;
        // Uses the single &, so all three comparisons run; any one mismatch makes the result
        // false.
        return EqualsUtil.equals(this.unit, this, other.getUnit(), other)
                & EqualsUtil.equals(this.displayLength, this, other.getDisplayLength(), other)
                & EqualsUtil.equals(this.rawLengthMeter, this, other.getRawLengthMeter(), other);
    }

    @Override
    public int hashCode() {
        // Seeded with 17, then folds in unit, displayLength and rawLengthMeter in turn.
        int hashCode = 17;
        hashCode = HashCodeUtil.hash(hashCode, this.unit, this);
        hashCode = HashCodeUtil.hash(hashCode, this.displayLength, this);
        hashCode = HashCodeUtil.hash(hashCode, this.rawLengthMeter, this);
        return hashCode;
    }

}
