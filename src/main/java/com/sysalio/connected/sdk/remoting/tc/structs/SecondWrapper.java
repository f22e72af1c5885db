/*
 * Wraps the one Integer of a Second message so it can be serialized and edited: the constructor
 * copies it, unwrap writes it to a new Second only when non-null, and equals and hashCode use only
 * that value.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.Second;

import java.io.Serializable;

public class SecondWrapper implements java.io.Serializable {

    private Integer second;

    public SecondWrapper() {
        // do nothing
    }

    /**
     * A null argument leaves second null rather than zero, so unwrap then sets nothing.
     */
    public SecondWrapper(Second sec) {
        if (sec != null) {
            second = sec.second;
        }
    }

    @Override
    public String toString() {
        return String
                .format("Second(second=%s)", second);
    }

    public Integer getSecond() {
        return second;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public Second unwrap() {
        Second ret = new Second();
        if (second != null) {
            ret.setSecond(second);
        }
        return ret;
    }

    /**
     * Equality depends only on second, compared through EqualsUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecondWrapper)) {
            return false;
        }
        SecondWrapper other = (SecondWrapper) obj;
        boolean res = true;
        res = res && EqualsUtil.equals(second, this,
                other.getSecond(), other);
        return res;
    }

    /**
     * Seed 17 folded with second alone.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, second, this);
        return result;
    }
}
