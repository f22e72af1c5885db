/*
 * Holds a map type paired with a map orientation, copied out of a
 * MapOrientationPerMapTypeDescriptor into a Serializable object and turned back by unwrap. Either
 * value may be null: a null source leaves both null, and unwrap skips a null value instead of
 * passing it to the descriptor's setter. equals and hashCode cover just these two fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MapOrientation;
import com.sysalio.messaging.HeadUnitTypes.MapOrientationPerMapTypeDescriptor;
import com.sysalio.messaging.HeadUnitTypes.MapType;

import java.io.Serializable;

/**
 * Wrapper class to wrap
 * com.sysalio.messaging.HeadUnitTypes.MapOrientationPerMapTypeDescriptor as
 * Serializable and make fully null-safe.
 *
 */
public class MapOrientationPerMapTypeDescriptorWrapper implements Serializable
{
    private MapType mapType;
    private MapOrientation mapOrientation;

    public MapOrientationPerMapTypeDescriptorWrapper()
    {}

    public MapOrientationPerMapTypeDescriptorWrapper(MapOrientationPerMapTypeDescriptor o)
    {
        // A null source is accepted and gives the same empty pair as the no-argument constructor.
        if (o != null) {
            this.mapType = o.mapType;
            this.mapOrientation = o.mapOrientation;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // A null field prints as the text null through %s.
        return String.format(
            "MapOrientationPerMapTypeDescriptor(mapType=%s; mapOrientation=%s)",
            this.mapType, this.mapOrientation);
    }

    public MapType getMapType()
    {
        return mapType;
    }

    public void setMapType(MapType mapType)
    {
        this.mapType = mapType;
    }

    public MapOrientation getMapOrientation()
    {
        return mapOrientation;
    }

    public void setMapOrientation(MapOrientation mapOrientation)
    {
        this.mapOrientation = mapOrientation;
    }

    /**
     * @return an instance of
     *         HeadUnitTypes.MapOrientationPerMapTypeDescriptor.
     */
    public MapOrientationPerMapTypeDescriptor unwrap()
    {
        // A fresh descriptor is built per call; for example, with mapType set and mapOrientation
        // null, only setMapType runs and the orientation keeps the descriptor's starting value.
        MapOrientationPerMapTypeDescriptor o = new MapOrientationPerMapTypeDescriptor();
        if (this.mapType != null) {
            o.setMapType(this.mapType);
        }
        if (this.mapOrientation != null) {
            o.setMapOrientation(this.mapOrientation);
        }

        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }

        if (!(o instanceof MapOrientationPerMapTypeDescriptorWrapper)) {
            return false;
        }

        MapOrientationPerMapTypeDescriptorWrapper other = (MapOrientationPerMapTypeDescriptorWrapper) o;

        // every field is compared, no short-circuit
        boolean isEquals = EqualsUtil.equals(this.mapType, this, other.getMapType(), other)
            & EqualsUtil.equals(this.mapOrientation, this, other.getMapOrientation(), other);

        return isEquals;
    }

    @Override
    public int hashCode() {
        // Seeds with 17, then folds mapType before mapOrientation; swapping the two lines changes
        // the hash values produced.
        int result = 17;

        result = HashCodeUtil.hash(result, this.mapType, this);
        result = HashCodeUtil.hash(result, this.mapOrientation, this);

        return result;
    }
}
