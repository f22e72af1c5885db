/*
 * Keeps a serializable copy of a HeadUnitTypes.Month holding one Integer month. The constructor
 * copies it in, and unwrap writes it to a new message only when it is not null.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * The wrapper for Month.
 */
public class MonthWrapper implements Serializable {

    private Integer month;

    /**
     * Empty default constructor
     */
    public MonthWrapper() {
        super();
    }

    /**
     * A null message leaves month null.
     */
    public MonthWrapper(HeadUnitTypes.Month data) {
        if (data != null) {

            this.month = data.month;
        }
    }

    @Override
    public String toString() {
        return String.format("Month(month=%s)", month);
    }

    /**
     * A field getter
     */
    public Integer getMonth() {
        return month;
    }

    /**
     * A field setter
     */
    public void setMonth(Integer month) {
        this.month = month;
    }

    /**
     * When month is null, setMonth is skipped and the new message keeps its initial value.
     */
    public HeadUnitTypes.Month unwrap() {
        HeadUnitTypes.Month tmp = new HeadUnitTypes.Month();

        if (month != null) {
            tmp.setMonth(month);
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

        if (!(obj instanceof MonthWrapper)) {
            return false;
        }

        MonthWrapper objRef = (MonthWrapper) obj;

        boolean result = true;

        result &= EqualsUtil.equals(this.month, this, objRef.getMonth(), objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the one field from a starting value of 17, the same field that equals compares.
        int result = 17;

        result = HashCodeUtil.hash(result, this.month, this);

        return result;
    }
}
