/*
 * Mirrors the Day struct as a serializable bean holding one boxed integer. The constructor,
 * unwrap, equals and hashCode all pass that value straight through.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.Day;

import java.io.Serializable;

public class DayWrapper implements Serializable {

    private Integer day;

    /**
     * Default constructor.
     */
    public DayWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Day("); //$NON-NLS-1$
        result.append("day=").append(day); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public DayWrapper(Day obj) {
        if (obj != null) {
            // Copied as a boxed Integer, so a missing value stays null rather than becoming 0.
            day = obj.day;
        }
}

    /**
     * @see Day#day
     */
    public Integer getDay() {
        return day;
    }

    /**
     * @see Day#day
     */
    public void setDay(Integer _day) {
        this.day = _day;
    }

    /**
     * A null day is not set on the new struct.
     */
    public Day unwrap() {
        Day obj = new Day();
        if (day != null) {
            obj.setDay(day);
        }
        return obj;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof DayWrapper)) {
            return false;
        }
        DayWrapper other = (DayWrapper) o;
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(day, this, other.getDay(), other);
	}

        public int hashCode() {
            // Seeded with 17 and folded with the single field.
            int result = 17;
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, day, this);
            return result;
        }

}
