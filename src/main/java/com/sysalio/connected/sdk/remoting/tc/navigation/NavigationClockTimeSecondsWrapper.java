/*
 * Extends the hour-and-minute clock wrapper with a seconds field for NavigationClockTimeSeconds
 * messages. Construction lets the superclass read the inherited fields and then reads seconds.
 * unwrap takes the superclass message and moves its three fields onto a NavigationClockTimeSeconds
 * before adding seconds. equals and hashCode build on the superclass results.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.NavigationClockTimeMinutes;
import com.sysalio.messaging.HeadUnitTypes.NavigationClockTimeSeconds;

public class NavigationClockTimeSecondsWrapper extends NavigationClockTimeMinutesWrapper {

    private Short seconds;

    public NavigationClockTimeSecondsWrapper() {
    }

    /**
     * The seconds message is passed up as the minutes type; a null message leaves all four fields
     * null.
     */
    public NavigationClockTimeSecondsWrapper(NavigationClockTimeSeconds from) {
        super(from);
        if (from != null) {
            this.seconds = from.seconds;
        }
    }

    @Override
    public String toString() {
        return String.format("NavigationClockTimeSeconds(%s; seconds=%s)",
                super.toString(), seconds);
    }

    /**
     * Returns the second of the clock.
     *
     * @return The clock second.
     */
    public Short getSeconds() {
        return seconds;
    }

    /**
     * Sets the second of the clock.
     *
     * @param seconds
     */
    public void setSeconds(Short seconds) {
        this.seconds = seconds;
    }

    private NavigationClockTimeSecondsWrapper(NavigationClockTimeMinutes from) {
    }

    @Override
    public NavigationClockTimeSeconds unwrap() {
        // The superclass returns a plain NavigationClockTimeMinutes, so its invalid, hour and
        // minute are copied field by field onto the subtype. Because the superclass has already
        // applied its null checks, an unset hour keeps the value it had on that fresh message.
        NavigationClockTimeSeconds t = new NavigationClockTimeSeconds();
        final NavigationClockTimeMinutes from = super.unwrap();
        t.invalid = from.invalid;
        t.hour = from.hour;
        t.minute = from.minute;

        if (seconds != null) {
            t.setSeconds(seconds);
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
        } else if (!(o instanceof NavigationClockTimeSecondsWrapper)) {
            result = false;
        } else {
            NavigationClockTimeSecondsWrapper that = (NavigationClockTimeSecondsWrapper) o;

            // A mismatch in invalid, hour or minute returns false before seconds is compared.
            boolean exactSuper = super.equals(that);
            if (!exactSuper) {
                return false;
            }
            boolean exactSeconds = EqualsUtil.equals(this.seconds, this, that.getSeconds(), that);
            result = exactSuper && exactSeconds;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Seeded from the superclass hash, so all four fields contribute.
        int result = super.hashCode();

        result = HashCodeUtil.hash(result, this.seconds, this);

        return result;
    }
}
