/*
 * Carries the elapsed and total values of an ItemTime as nullable Longs so it can be serialized.
 * The constructor copies the public fields, and unwrap creates a fresh ItemTime. Equals and
 * hashCode compare and hash field by field through EqualsUtil and HashCodeUtil.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ItemTime;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.ItemTime as Serializable and make fully
 * null-safe.
 */
public class ItemTimeWrapper implements Serializable {

    private Long elapsed;
    private Long total;

    public ItemTimeWrapper() {
    }

    public ItemTimeWrapper(ItemTime unwrapped) {
        // A null argument leaves both fields null.
        if (unwrapped != null) {
            elapsed = unwrapped.elapsed;
            total = unwrapped.total;
        }
    }

    @Override
    public String toString() {
        return String.format("ItemTime(elapsed=%s; total=%s)", elapsed, total);
    }

    public Long getElapsed() {
        return elapsed;
    }

    public void setElapsed(Long elapsed) {
        this.elapsed = elapsed;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    /**
     * @return an instance of HeadUnitTypes.ItemTime.
     */
    public ItemTime unwrap() {
        ItemTime unwrapped = new ItemTime();
        // Only non-null fields reach the new ItemTime, so a wrapper built empty unwraps to a
        // default ItemTime.
        if (elapsed != null) {
            unwrapped.setElapsed(elapsed);
        }
        if (total != null) {
            unwrapped.setTotal(total);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemTimeWrapper)) {
            return false;
        }
        ItemTimeWrapper other = (ItemTimeWrapper) o;
        return EqualsUtil.equals(elapsed, this, other.elapsed, other)
                & EqualsUtil.equals(total, this, other.total, other);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Example: elapsed 5 and total null give 37*(37*17+5)+0 = 37*634 = 23458.
        result = HashCodeUtil.hash(result, elapsed, this);
        result = HashCodeUtil.hash(result, total, this);
        return result;
    }
}
