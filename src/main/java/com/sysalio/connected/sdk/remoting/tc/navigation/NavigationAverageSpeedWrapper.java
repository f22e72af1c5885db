/*
 * Wraps a NavigationAverageSpeed message value as a serializable bean with a speed unit and a
 * boxed float value, where null marks a field that is not set. The copying constructor reads both
 * fields from a message, and unwrap builds a fresh message from whichever fields are set. equals
 * and hashCode use the same two fields, so wrappers can be compared or used as map keys.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationAverageSpeed;
import com.sysalio.messaging.HeadUnitTypes.SpeedUnit;

import java.io.Serializable;

public class NavigationAverageSpeedWrapper implements Serializable {

    private SpeedUnit unit;
    /**
     * Boxed so that null can mark a speed that was never set; unwrap then leaves the message's
     * value untouched.
     */
    private Float value;

    public NavigationAverageSpeedWrapper() {
    }

    /**
     * A null message leaves both fields null, which is the same state the no-argument constructor
     * gives.
     */
    public NavigationAverageSpeedWrapper(NavigationAverageSpeed from) {
        super();
        if (from != null) {
            this.unit = from.unit;
            this.value = from.value;
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationAverageSpeed(unit=%s; value=%s)", unit, value);
    }

    /**
     * Return the unit currently set.
     *
     * @return The unit of the speed.
     * @see SpeedUnit
     */
    public SpeedUnit getUnit() {
        return unit;
    }

    /**
     * Sets the unit of the speed value.
     *
     * @param unit
     */
    public void setUnit(SpeedUnit unit) {
        this.unit = unit;
    }

    /**
     * Returns the speed value.
     *
     * @return The speed value.
     */
    public Float getValue() {
        return value;
    }

    /**
     * Sets the speed value.
     *
     * @param value
     */
    public void setValue(Float value) {
        this.value = value;
    }

    /**
     * Returns a new message on each call and passes only non-null fields to its setters. For
     * example, a wrapper with only the unit set yields a message whose value keeps the message's
     * own initial value.
     */
    public NavigationAverageSpeed unwrap() {
        NavigationAverageSpeed t = new NavigationAverageSpeed();
        if (unit != null) {
            t.setUnit(unit);
        }
        if (value != null) {
            t.setValue(value);
        }
        return t;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o == null) {
            result = false;
        } else if (o == this) {
            result = true;
        } else if (!(o instanceof NavigationAverageSpeedWrapper)) {
            result = false;
        } else {
            NavigationAverageSpeedWrapper that = (NavigationAverageSpeedWrapper) o;
            // Both fields go through EqualsUtil together with their owning objects, and the
            // wrappers are equal only when unit and value both match.
            boolean exactUnit = EqualsUtil.equals(this.unit, this, that.getUnit(), that);
            boolean exactValue = EqualsUtil.equals(this.value, this, that.getValue(), that);
            result = exactUnit && exactValue;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in unit and then value; keep this list in step with the fields
        // compared in equals.
        int result = 17;

        result = HashCodeUtil.hash(result, this.unit, this);
        result = HashCodeUtil.hash(result, this.value, this);

        return result;
    }

}
