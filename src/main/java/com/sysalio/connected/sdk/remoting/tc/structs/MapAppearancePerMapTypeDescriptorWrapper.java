/*
 * Wraps a MapAppearancePerMapTypeDescriptor, which pairs a MapType with its
 * MapAppearancePerMapTypeEntry, into a Serializable value object. The constructor copies both
 * fields, unwrap builds a fresh descriptor, and equals and hashCode depend on both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MapAppearancePerMapTypeDescriptor;
import com.sysalio.messaging.HeadUnitTypes.MapAppearancePerMapTypeEntry;
import com.sysalio.messaging.HeadUnitTypes.MapType;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.MapAppearancePerMapTypeDescriptor as Serializable and make fully
 * null-safe.
 */
public class MapAppearancePerMapTypeDescriptorWrapper implements Serializable {

    private MapType mapType;
    /**
     * The wrapper refers to the same entry object as the descriptor it was built from; no copy is
     * made.
     */
    private MapAppearancePerMapTypeEntry mapAppearancePerMapTypeEntry;

    public MapAppearancePerMapTypeDescriptorWrapper() {
    }

    public MapAppearancePerMapTypeDescriptorWrapper(MapAppearancePerMapTypeDescriptor unwrapped) {
        if (unwrapped != null) {
            // With a null descriptor both fields stay null, as after the no-argument constructor.
            mapType = unwrapped.mapType;
            mapAppearancePerMapTypeEntry = unwrapped.mapAppearancePerMapTypeEntry;
        }
    }

    @Override
    public String toString() {
        // The entry is printed through its own toString.
        return String.format("MapAppearancePerMapTypeDescriptor(mapType=%s; mapAppearancePerMapTypeEntry=%s)", mapType, mapAppearancePerMapTypeEntry);
    }

    public MapType getMapType() {
        return mapType;
    }

    public void setMapType(MapType mapType) {
        this.mapType = mapType;
    }

    public MapAppearancePerMapTypeEntry getMapAppearancePerMapTypeEntry() {
        return mapAppearancePerMapTypeEntry;
    }

    public void setMapAppearancePerMapTypeEntry(MapAppearancePerMapTypeEntry mapAppearancePerMapTypeEntry) {
        this.mapAppearancePerMapTypeEntry = mapAppearancePerMapTypeEntry;
    }

    /**
     * @return an instance of HeadUnitTypes.MapAppearancePerMapTypeDescriptor.
     */
    public MapAppearancePerMapTypeDescriptor unwrap() {
        MapAppearancePerMapTypeDescriptor unwrapped = new MapAppearancePerMapTypeDescriptor();
        // Null fields are not set, so the returned descriptor keeps its own defaults for them; a
        // set entry is the wrapper's own object.
        if (mapType != null) {
            unwrapped.setMapType(mapType);
        }
        if (mapAppearancePerMapTypeEntry != null) {
            unwrapped.setMapAppearancePerMapTypeEntry(mapAppearancePerMapTypeEntry);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapAppearancePerMapTypeDescriptorWrapper)) {
            return false;
        }
        MapAppearancePerMapTypeDescriptorWrapper other = (MapAppearancePerMapTypeDescriptorWrapper) o;
        // Entries are compared through their own equals, since EqualsUtil falls back to
        // value.equals for values that are not arrays.
        return EqualsUtil.equals(mapType, this, other.mapType, other)
                & EqualsUtil.equals(mapAppearancePerMapTypeEntry, this, other.mapAppearancePerMapTypeEntry, other);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // mapType is folded in first, then the entry; reordering these lines changes every hash
        // code but not equality.
        result = HashCodeUtil.hash(result, mapType, this);
        result = HashCodeUtil.hash(result, mapAppearancePerMapTypeEntry, this);
        return result;
    }
}
