/*
 * Wraps the single value of an hour message in a serializable holder, converts back with unwrap,
 * and compares by that value.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.Hour;

import java.io.Serializable;

public class HourWrapper implements Serializable {

    private Integer hour;

    /**
     * The parameter shadows the field, so this.hour is the wrapper's field and hour.hour is the
     * message's value. A null message leaves the field null.
     */
    public HourWrapper(Hour hour) {
        if (hour != null) {
            this.hour = hour.hour;
        }
    }

    public HourWrapper() {}

    @Override
    public String toString() {
        return String.format("Hour(hour=%s)", hour); // DO_NOT_TRANSLATE
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(final Integer hour) {
        this.hour = hour;
    }

    /**
     * The local message shadows the field here too, which is why the check and the setter read
     * this.hour. A null value leaves the new message unset.
     */
    public Hour unwrap() {
        final Hour hour = new Hour();
        if (this.hour != null) {
            hour.setHour(this.hour);
        }

        return hour;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (!(o instanceof HourWrapper))
            return false;

        HourWrapper hourWrapper = (HourWrapper) o;

        return EqualsUtil.equals(hour, this, hourWrapper.getHour(), hourWrapper);
    }

    @Override
    public int hashCode() {
        return HashCodeUtil.hash(17, hour, this);
    }
}
