/*
 * Holds a calendar date taken from a NavigationClockDate message as a serializable bean. It has a
 * flag for whether the date is invalid plus a year, month and day, each boxed so that null means
 * not set. Values come in through the copying constructor or the setters, and unwrap writes the
 * set ones back into a new message. equals and hashCode cover the same four fields.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationClockDate;

import java.io.Serializable;

public class NavigationClockDateWrapper implements Serializable {

    /**
     * Kept separate from the date parts: a wrapper can carry a year, month and day while this flag
     * says the date is invalid, and nothing here cross-checks the two.
     */
    private Boolean invalid;
    private Integer year;
    /**
     * Short, like day, to match the message field. No range is checked, so a month of 0 or 13 is
     * stored and unwrapped exactly as given.
     */
    private Short month;
    private Short day;

    public NavigationClockDateWrapper() {
    }

    /**
     * Passing null leaves every field null, as the no-argument constructor does.
     */
    public NavigationClockDateWrapper(NavigationClockDate from) {
        super();
        if (from != null) {
            this.invalid = from.invalid;
            this.year = from.year;
            this.month = from.month;
            this.day = from.day;
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationClockDate(invalid=%s; year=%s; month=%s; day=%s)", invalid, year, month, day);
    }

    /**
     * Returns the information, if the clock is invalid.
     *
     * @return The information.
     */
    public Boolean getInvalid() {
        return invalid;
    }

    /**
     * Sets the information, if the clock is invalid.
     *
     * @param invalid
     */
    public void setInvalid(Boolean invalid) {
        this.invalid = invalid;
    }

    /**
     * Gets the year.
     *
     * @return The clock year.
     */
    public Integer getYear() {
        return year;
    }

    /**
     * Sets the year.
     *
     * @param year
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    /**
     * Gets the month.
     *
     * @return The clock month.
     */
    public Short getMonth() {
        return month;
    }

    /**
     * Sets the month.
     *
     * @param month
     */
    public void setMonth(Short month) {
        this.month = month;
    }

    /**
     * Gets the day.
     *
     * @return The clock day.
     */
    public Short getDay() {
        return day;
    }

    /**
     * Sets the day.
     *
     * @param day
     */
    public void setDay(Short day) {
        this.day = day;
    }

    /**
     * Only non-null fields reach the message setters. For example, a wrapper with only the year
     * set yields a message whose invalid flag, month and day keep the message's initial values.
     */
    public NavigationClockDate unwrap() {
        final NavigationClockDate t = new NavigationClockDate();
        if (invalid != null) {
            t.setInvalid(invalid);
        }
        if (year != null) {
            t.setYear(year);
        }
        if (month != null) {
            t.setMonth(month);
        }
        if (day != null) {
            t.setDay(day);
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
        } else if (!(o instanceof NavigationClockDateWrapper)) {
            result = false;
        } else {
            NavigationClockDateWrapper that = (NavigationClockDateWrapper) o;
            // Each of the four fields is compared through EqualsUtil, and all four must match.
            boolean exactInvalid = EqualsUtil.equals(this.invalid, this, that.getInvalid(), that);
            boolean exactYear = EqualsUtil.equals(this.year, this, that.getYear(), that);
            boolean exactMonth = EqualsUtil.equals(this.month, this, that.getMonth(), that);
            boolean exactDay = EqualsUtil.equals(this.day, this, that.getDay(), that);
            result = exactInvalid && exactYear && exactMonth && exactDay;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds in the four fields from 17, in the same order that equals compares them.
        int result = 17;

        result = HashCodeUtil.hash(result, this.invalid, this);
        result = HashCodeUtil.hash(result, this.year, this);
        result = HashCodeUtil.hash(result, this.month, this);
        result = HashCodeUtil.hash(result, this.day, this);

        return result;
    }
}
