/*
 * Wraps the one Integer position of a ListPosition so it can be serialized, compared and hashed by
 * value, and rebuilt with unwrap.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ListPosition;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.ListPosition as Serializable and make fully
 * null-safe.
 */
public class ListPositionWrapper implements Serializable {

    /**
     * Null means no position was copied, either because the no-argument constructor was used or
     * because a null ListPosition was passed.
     */
    private Integer position;

    public ListPositionWrapper() {
    }

    public ListPositionWrapper(ListPosition unwrapped) {
        if (unwrapped != null) {
            position = unwrapped.position;
        }
    }

    @Override
    public String toString() {
        return String.format("ListPosition(position=%s)", position);
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * @return an instance of HeadUnitTypes.ListPosition.
     */
    public ListPosition unwrap() {
        ListPosition unwrapped = new ListPosition();
        if (position != null) {
            // Skipping null keeps the new ListPosition at its own starting position.
            unwrapped.setPosition(position);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListPositionWrapper)) {
            return false;
        }
        ListPositionWrapper other = (ListPositionWrapper) o;
        // EqualsUtil returns true when both positions are null.
        return EqualsUtil.equals(position, this, other.position, other);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Position 3 hashes to 37*17+3 = 632; a null position hashes to 629.
        result = HashCodeUtil.hash(result, position, this);
        return result;
    }
}
