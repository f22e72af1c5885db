/*
 * Describes one adjustable seat function: whether it is selectable, which function it is, and the
 * directions it can move in. It converts this to and from HeadUnitTypes.SeatAdjustmentCapability.
 * The message side holds directions as a map from index to direction, while the wrapper keeps a
 * List. The constructor flattens the map's values into a list, and unwrap rebuilds an index-keyed
 * map from that list. SeatCapabilitiesWrapper creates one of these for each entry in its
 * adjustment list.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The <i>SeatAdjustmentCapability</i> struct describes the capabilities of an adjustable seat function, e.g. backrest adjustment.
 */
public class SeatAdjustmentCapabilityWrapper implements Serializable {
    private Boolean selectable;
    private HeadUnitTypes.SeatAdjustmentFunction function;
    private List<HeadUnitTypes.SeatAdjustmentDirection> directions;

    // Default constructor
    public SeatAdjustmentCapabilityWrapper() {
    }

    // Creates a SeatAdjustmentCapabilityWrapper from a HeadUnitTypes.SeatAdjustmentCapability object.
    public SeatAdjustmentCapabilityWrapper(HeadUnitTypes.SeatAdjustmentCapability tmp) {
        if (tmp != null) {
            // Only the directions copy is guarded: if the cast of the values collection fails, a
            // warning is logged and directions stays null. selectable and function are still
            // copied because they come after the try block.
            try {
                if (tmp.directions != null) {
                    // The list follows the iteration order of the message map's values() rather
                    // than an explicit sort by key, and any null directions are copied as they
                    // are.
                    this.directions = new ArrayList<HeadUnitTypes.SeatAdjustmentDirection>((java.util.Collection<HeadUnitTypes.SeatAdjustmentDirection>) tmp.directions.values());
                }
            } catch (ClassCastException e) {
                Timber.w(e);
            }
            this.selectable = tmp.selectable;
            this.function = tmp.function;
        }
    }

    @Override
    public String toString() {
        return String.format("SeatAdjustmentCapability(selectable=%s; function=%s; directions=%s)", this.selectable, this.function, this.directions);
    }

    // Flag if the function is selectable
    public Boolean getSelectable() {
        return selectable;
    };

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    };

    // Seat function of the adjustment (e.g. backrest)
    public HeadUnitTypes.SeatAdjustmentFunction getFunction() {
        return function;
    };

    public void setFunction(HeadUnitTypes.SeatAdjustmentFunction function) {
        this.function = function;
    };

    // Available adjustment directions
    public List<HeadUnitTypes.SeatAdjustmentDirection> getDirections() {
        return directions;
    };

    public void setDirections(List<HeadUnitTypes.SeatAdjustmentDirection> directions) {
        this.directions = directions;
    };

    // Creates a HeadUnitTypes.SeatAdjustmentCapability object from this wrapper.
    public HeadUnitTypes.SeatAdjustmentCapability unwrap() {
        final HeadUnitTypes.SeatAdjustmentCapability result = new HeadUnitTypes.SeatAdjustmentCapability();

        if (this.selectable != null) {
            result.setSelectable(this.selectable);
        }
        if (this.function != null) {
            result.setFunction(this.function);
        }
        // A null list leaves the message's directions unset, while an empty list still sets an
        // empty map.
        if (this.directions != null) {
            Map<Integer, HeadUnitTypes.SeatAdjustmentDirection> map;
            map = new HashMap<Integer, HeadUnitTypes.SeatAdjustmentDirection>();

            if (this.directions != null) {
                // Works on a snapshot copy of the list and keys each direction by its position, so
                // a list [a, b] becomes {0=a, 1=b}; null elements are stored as null values rather
                // than skipped.
                final List<HeadUnitTypes.SeatAdjustmentDirection> tmp = new ArrayList<HeadUnitTypes.SeatAdjustmentDirection>(this.directions);
                for (int i = 0; i < tmp.size(); i++) {
                    map.put(Integer.valueOf(i), tmp.get(i));
                }
            }
            result.setDirections(map);
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof SeatAdjustmentCapabilityWrapper)) {
            return false;
        }

        SeatAdjustmentCapabilityWrapper that = (SeatAdjustmentCapabilityWrapper) o;

        boolean result = true;
        // All three comparisons run because of the single &, and hashCode below folds the same
        // three fields in the same order.
        result = result & EqualsUtil.equals(selectable, this, that.getSelectable(), that);
        result = result & EqualsUtil.equals(function, this, that.getFunction(), that);
        result = result & EqualsUtil.equals(directions, this, that.getDirections(), that);

        return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, selectable, this);
        result = HashCodeUtil.hash(result, function, this);
        result = HashCodeUtil.hash(result, directions, this);

        return result;
    }

}
