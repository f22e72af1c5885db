/*
 * Carries a NavigationTimeZoneOffset message, made of a validity flag and two Short offsets, in a
 * Serializable bean whose boxed fields use null for values that are not set. The wrapping
 * constructor copies the message's public fields. unwrap builds a new message from the non-null
 * values only. equals and hashCode work from the same three fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationTimeZoneOffset;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationTimeZoneOffsetWrapper implements Serializable {
    /**
     * The validity flag is stored next to the offsets as a separate value. Neither the setters nor
     * unwrap check it against them, so an offset can be set while valid is false or null.
     */
    private Boolean valid = null;

    /**
     * The offset is kept as a boxed Short so that null can mean not set. A zero offset counts as
     * set and is passed on by unwrap.
     */
    private Short timeZoneOffset = null;

    private Short dayLightSavingTimeOffset = null;

    /** Constructor */
    public NavigationTimeZoneOffsetWrapper() {
    }

    /** @param obj NavigationTimeZoneOffset object to wrap. */
    public NavigationTimeZoneOffsetWrapper(NavigationTimeZoneOffset obj) {
        if (obj != null) {
            // All three values are copied straight from the message's public fields. A null
            // message leaves them all null.
            this.valid = obj.valid;            this.timeZoneOffset = obj.timeZoneOffset;            this.dayLightSavingTimeOffset = obj.dayLightSavingTimeOffset;        }
    }

    @Override
    public String toString() {
        return String.format("NavigationTimeZoneOffset(valid=%s; timeZoneOffset=%s; dayLightSavingTimeOffset=%s)", valid, timeZoneOffset, dayLightSavingTimeOffset);
    }

    public Boolean getValid() {
        return this.valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Short getTimeZoneOffset() {
        return this.timeZoneOffset;
    }

    public void setTimeZoneOffset(Short timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public Short getDayLightSavingTimeOffset() {
        return this.dayLightSavingTimeOffset;
    }

    public void setDayLightSavingTimeOffset(Short dayLightSavingTimeOffset) {
        this.dayLightSavingTimeOffset = dayLightSavingTimeOffset;
    }

    /** @return Unwrapped NavigationTimeZoneOffset */
    public NavigationTimeZoneOffset unwrap() {
        // Each value is set only when non-null. For example, valid true with both offsets null
        // unwraps to a message with only setValid(true) applied.
        NavigationTimeZoneOffset obj = new NavigationTimeZoneOffset();
        if (valid != null) {
            obj.setValid(valid);
        }
        if (timeZoneOffset != null) {
            obj.setTimeZoneOffset(timeZoneOffset);
        }
        if (dayLightSavingTimeOffset != null) {
            obj.setDayLightSavingTimeOffset(dayLightSavingTimeOffset);
        }
        return obj;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that == this) {
            return true;
        }

        if (!(that instanceof NavigationTimeZoneOffsetWrapper)) {
            return false;
        }

        NavigationTimeZoneOffsetWrapper thatObj = (NavigationTimeZoneOffsetWrapper)that;
        boolean retVal = true;

        // every field comparison is evaluated
        retVal = retVal & EqualsUtil.equals(this.valid, this, thatObj.getValid(), thatObj);
        // The offsets are compared as boxed Short values, and both are checked even after an
        // earlier mismatch.
        retVal = retVal & EqualsUtil.equals(this.timeZoneOffset, this, thatObj.getTimeZoneOffset(), thatObj);
        retVal = retVal & EqualsUtil.equals(this.dayLightSavingTimeOffset, this, thatObj.getDayLightSavingTimeOffset(), thatObj);
        return retVal;
    }

    @Override
    public int hashCode() {
        // The hash starts from 17 and folds in valid, then timeZoneOffset, then
        // dayLightSavingTimeOffset, matching the fields that equals compares.
        int result = 17;
        result = HashCodeUtil.hash(result, this.valid, this);
        result = HashCodeUtil.hash(result, this.timeZoneOffset, this);
        result = HashCodeUtil.hash(result, this.dayLightSavingTimeOffset, this);
        return result;
    }
}
