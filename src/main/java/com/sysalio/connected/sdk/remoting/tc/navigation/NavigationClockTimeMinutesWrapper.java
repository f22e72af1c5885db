/*
 * Carries an hour-and-minute clock time with an invalid flag from a NavigationClockTimeMinutes
 * message, as a serializable bean whose boxed fields use null for not set. Values come in through
 * the copying constructor or the setters and go out through unwrap, which builds a new message.
 * The seconds wrapper extends this class and reuses its constructor, unwrap, equals and hashCode,
 * so changes made here carry over to it.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationClockTimeMinutes;

import java.io.Serializable;

public class NavigationClockTimeMinutesWrapper implements Serializable {

    private Boolean invalid;
    /**
     * No range is checked; hour and minute are stored and unwrapped exactly as given.
     */
    private Short hour;
    private Short minute;

    public NavigationClockTimeMinutesWrapper() {
    }

    /**
     * A null message leaves invalid, hour and minute all null.
     */
    public NavigationClockTimeMinutesWrapper(NavigationClockTimeMinutes from) {
        super();
        if (from != null) {
            this.invalid = from.invalid;
            this.hour = from.hour;
            this.minute = from.minute;
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationClockTimeMinutes(invalid=%s; hour=%s; minute=%s)", invalid, hour,
                minute);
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
     * Returns the hour of the clock.
     *
     * @return The clock hour.
     */
    public Short getHour() {
        return hour;
    }

    /**
     * Sets the hour of the clock.
     *
     * @param hour
     */
    public void setHour(Short hour) {
        this.hour = hour;
    }

    /**
     * Returns the minute of the clock.
     *
     * @return The clock minute.
     */
    public Short getMinute() {
        return minute;
    }

    /**
     * Sets the minute of the clock.
     *
     * @param minute
     */
    public void setMinute(Short minute) {
        this.minute = minute;
    }

    /**
     * Returns a new message on each call and sets only the fields that are non-null. The seconds
     * wrapper calls this method and copies the result's fields onto its own message type.
     */
    public NavigationClockTimeMinutes unwrap() {
        final NavigationClockTimeMinutes t = new NavigationClockTimeMinutes();
        if (invalid != null) {
            t.setInvalid(invalid);
        }
        if (hour != null) {
            t.setHour(hour);
        }

        if (minute != null) {
            t.setMinute(minute);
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
        } else if (!(o instanceof NavigationClockTimeMinutesWrapper)) {
            result = false;
        } else {
            NavigationClockTimeMinutesWrapper that = (NavigationClockTimeMinutesWrapper) o;
            // All three fields are compared through EqualsUtil, and all three must match.
            boolean exactInvalid = EqualsUtil.equals(this.invalid, this, that.getInvalid(), that);
            boolean exactHour = EqualsUtil.equals(this.hour, this, that.getHour(), that);
            boolean exactMinute = EqualsUtil.equals(this.minute, this, that.getMinute(), that);
            result = exactInvalid && exactHour && exactMinute;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // The seconds wrapper seeds its own hash with this value, so the field order here also
        // affects its hashes.
        int result = 17;

        result = HashCodeUtil.hash(result, this.invalid, this);
        result = HashCodeUtil.hash(result, this.hour, this);
        result = HashCodeUtil.hash(result, this.minute, this);

        return result;
    }

}
