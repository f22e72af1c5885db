/*
 * Pairs an availability state with a nullable integer reason from a MediaControlAvailabilityType
 * in a Serializable object, and rebuilds the message type with unwrap, setting only values that
 * are not null. equals and hashCode both cover exactly these two fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.AvailabilityState;
import com.sysalio.messaging.HeadUnitTypes.MediaControlAvailabilityType;

import java.io.Serializable;

/**
 * Wrapper class to wrap
 * com.sysalio.messaging.HeadUnitTypes.MediaControlAvailabilityType as
 * Serializable and make fully null-safe.
 *
 */
public class MediaControlAvailabilityTypeWrapper implements Serializable
{
    private AvailabilityState availability;
    /**
     * Integer rather than int so that a missing reason stays null instead of reading as 0; the
     * code gives no meaning to particular reason numbers.
     */
    private Integer availabilityReason;

    public MediaControlAvailabilityTypeWrapper()
    {}

    public MediaControlAvailabilityTypeWrapper(MediaControlAvailabilityType o)
    {
        // A null source leaves both fields null, as the no-argument constructor does.
        if (o != null) {
            this.availability = o.availability;
            this.availabilityReason = o.availabilityReason;
        }
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // A null reason prints as null, which keeps it apart from a reason of 0.
        return String.format(
            "MediaControlAvailabilityType(availability=%s; availabilityReason=%s)",
            this.availability, this.availabilityReason);
    }

    public AvailabilityState getAvailability()
    {
        return availability;
    }

    public void setAvailability(AvailabilityState availability)
    {
        this.availability = availability;
    }

    public Integer getAvailabilityReason()
    {
        return availabilityReason;
    }

    public void setAvailabilityReason(Integer availabilityReason)
    {
        this.availabilityReason = availabilityReason;
    }

    /**
     * @return an instance of HeadUnitTypes.MediaControlAvailabilityType.
     */
    public MediaControlAvailabilityType unwrap()
    {
        MediaControlAvailabilityType o = new MediaControlAvailabilityType();
        // Example: availability set and availabilityReason null calls only setAvailability, so no
        // reason, not even 0, is passed on.
        if (this.availability != null) {
            o.setAvailability(this.availability);
        }
        if (this.availabilityReason != null) {
            o.setAvailabilityReason(this.availabilityReason);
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

        if (!(o instanceof MediaControlAvailabilityTypeWrapper)) {
            return false;
        }

        MediaControlAvailabilityTypeWrapper other = (MediaControlAvailabilityTypeWrapper) o;

        // every field is compared, no short-circuit
        boolean isEquals = EqualsUtil.equals(this.availability, this, other.getAvailability(), other)
            & EqualsUtil.equals(this.availabilityReason, this, other.getAvailabilityReason(), other);

        return isEquals;
    }

    @Override
    public int hashCode() {
        // Seeds with 17, folds availability and then availabilityReason; this order fixes the hash
        // values produced.
        int result = 17;

        result = HashCodeUtil.hash(result, this.availability, this);
        result = HashCodeUtil.hash(result, this.availabilityReason, this);

        return result;
    }
}
