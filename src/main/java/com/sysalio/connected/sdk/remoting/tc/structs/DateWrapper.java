/*
 * Mirrors the Date2 struct as a serializable bean made of year, month and day wrappers. The struct
 * constructor wraps each part that is present, and unwrap calls each non-null part's own unwrap to
 * rebuild a fresh Date2. Each part is handled independently, so a date can carry any subset of the
 * three parts.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.Date2;

import java.io.Serializable;

public class DateWrapper implements Serializable {

    /**
     * Null when the struct had no year. The same holds for month and day below.
     */
    private YearWrapper year;

    private MonthWrapper month;

    private DayWrapper day;

    /**
     * Default constructor.
     */
    public DateWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Date("); //$NON-NLS-1$
        result.append("year=").append(year); //$NON-NLS-1$
        result.append("; month=").append(month); //$NON-NLS-1$
        result.append("; day=").append(day); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public DateWrapper(Date2 obj) {
        // Each part is wrapped separately, so a struct with only a day gives a wrapper whose year
        // and month are null.
        if (obj != null) {
            if (obj.year != null) {
                year = new YearWrapper(obj.year);
            }
            if (obj.month != null) {
                month = new MonthWrapper(obj.month);
            }
            if (obj.day != null) {
                day = new DayWrapper(obj.day);
            }
        }
}

    /**
     * @see Date2#year
     */
    public YearWrapper getYear() {
        return year;
    }

    /**
     * @see Date2#year
     */
    public void setYear(YearWrapper _year) {
        this.year = _year;
    }

    /**
     * @see Date2#month
     */
    public MonthWrapper getMonth() {
        return month;
    }

    /**
     * @see Date2#month
     */
    public void setMonth(MonthWrapper _month) {
        this.month = _month;
    }

    /**
     * @see Date2#day
     */
    public DayWrapper getDay() {
        return day;
    }

    /**
     * @see Date2#day
     */
    public void setDay(DayWrapper _day) {
        this.day = _day;
    }

    /**
     * A part left null is not set on the new Date2. For example, a wrapper holding only a month
     * unwraps to a Date2 with just its month set by this method.
     */
    public Date2 unwrap() {
        Date2 obj = new Date2();
        if (year != null) {
            obj.setYear(year.unwrap());
        }
        if (month != null) {
            obj.setMonth(month.unwrap());
        }
        if (day != null) {
            obj.setDay(day.unwrap());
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
        if (!(o instanceof DateWrapper)) {
            return false;
        }
        DateWrapper other = (DateWrapper) o;
        // All three comparisons are evaluated, because & does not short-circuit.
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(year, this, other.getYear(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(month, this, other.getMonth(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(day, this, other.getDay(), other);
	}

        public int hashCode() {
            // Folds year, month and day from 17 in that order, matching the fields that equals
            // compares.
            int result = 17;
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, year, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, month, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, day, this);
            return result;
        }

}
