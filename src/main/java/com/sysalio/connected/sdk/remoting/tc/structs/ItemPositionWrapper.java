/*
 * Holds the two fields of a head-unit ItemPosition in nullable Long fields so the value can be
 * serialized and compared. The constructor copies the fields in, unwrap builds a new ItemPosition
 * from them, and equals and hashCode treat a null field as a value of its own. A null ItemPosition
 * gives the same empty wrapper as the no-argument constructor.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ItemPosition;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.ItemPosition as Serializable and make fully
 * null-safe.
 */
public class ItemPositionWrapper implements Serializable {

    private Long position;
    private Long totalNumber;

    public ItemPositionWrapper() {
    }

    public ItemPositionWrapper(ItemPosition unwrapped) {
        if (unwrapped != null) {
            position = unwrapped.position;
            totalNumber = unwrapped.totalNumber;
        }
    }

    @Override
    public String toString() {
        // Nulls print as "null", e.g. ItemPosition(position=3; totalNumber=null); the label names
        // the wrapped type, not the wrapper.
        return String.format("ItemPosition(position=%s; totalNumber=%s)", position, totalNumber);
    }

    public Long getPosition() {
        return position;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    public Long getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(Long totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * @return an instance of HeadUnitTypes.ItemPosition.
     */
    public ItemPosition unwrap() {
        ItemPosition unwrapped = new ItemPosition();
        // A null field skips its setter, leaving whatever the new ItemPosition starts with.
        if (position != null) {
            unwrapped.setPosition(position);
        }
        if (totalNumber != null) {
            unwrapped.setTotalNumber(totalNumber);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemPositionWrapper)) {
            return false;
        }
        ItemPositionWrapper other = (ItemPositionWrapper) o;
        // The non-short-circuit & evaluates both comparisons even after a mismatch; the result is
        // the same as with &&.
        return EqualsUtil.equals(position, this, other.position, other)
                & EqualsUtil.equals(totalNumber, this, other.totalNumber, other);
    }

    @Override
    public int hashCode() {
        // With both fields null the result is 37*(37*17+0)+0 = 23273, the same for every empty
        // wrapper.
        int result = 17;
        result = HashCodeUtil.hash(result, position, this);
        result = HashCodeUtil.hash(result, totalNumber, this);
        return result;
    }
}
