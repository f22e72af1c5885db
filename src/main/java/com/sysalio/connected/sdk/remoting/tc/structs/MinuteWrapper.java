/*
 * Keeps a serializable copy of a HeadUnitTypes.Minute holding one Integer minute. The constructor
 * copies it in, and unwrap writes it to a new message only when it is not null.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * The wrapper for Minute.
 */
public class MinuteWrapper implements Serializable {

    private Integer minute;

    /**
     * Empty default constructor
     */
    public MinuteWrapper() {
        super();
    }

    /**
     * A null message leaves minute null.
     */
    public MinuteWrapper(HeadUnitTypes.Minute data) {
        if (data != null) {

            this.minute = data.minute;
        }
    }

    @Override
    public String toString() {
        return String.format("Minute(minute=%s)", minute);
    }

    /**
     * A field getter
     */
    public Integer getMinute() {
        return minute;
    }

    /**
     * A field setter
     */
    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    /**
     * When minute is null, setMinute is never called on the new message.
     */
    public HeadUnitTypes.Minute unwrap() {
        HeadUnitTypes.Minute tmp = new HeadUnitTypes.Minute();

        if (minute != null) {
            tmp.setMinute(minute);
        }

        return tmp;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MinuteWrapper)) {
            return false;
        }

        MinuteWrapper objRef = (MinuteWrapper) obj;

        boolean result = true;

        result &= EqualsUtil.equals(this.minute, this, objRef.getMinute(), objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the single field from a starting value of 17, matching the field equals compares.
        int result = 17;

        result = HashCodeUtil.hash(result, this.minute, this);

        return result;
    }
}
