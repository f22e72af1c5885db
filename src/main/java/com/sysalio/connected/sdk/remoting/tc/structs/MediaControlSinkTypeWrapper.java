/*
 * Converts a sink record, made of an id, a name, an availability, a volume, a MuteState and a sink
 * class id, between the head-unit message type and a serializable bean. Availability is itself
 * wrapped: the constructor builds a MediaControlAvailabilityTypeWrapper from the transport
 * availability, and unwrap calls that wrapper's unwrap, so conversion goes one level deep. The
 * other fields are copied directly when non-null. equals, hashCode and toString cover all six
 * fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaControlSinkType;
import com.sysalio.messaging.HeadUnitTypes.MuteState;

import java.io.Serializable;

public class MediaControlSinkTypeWrapper implements Serializable {

    private Integer sinkID;

    private String name;

    /**
     * Held as a nested wrapper rather than the transport type, so it is built through that
     * wrapper's constructor and turned back through its unwrap.
     */
    private MediaControlAvailabilityTypeWrapper availability;

    private Integer volume;

    /**
     * The message layer's MuteState value, copied by reference both in and out.
     */
    private MuteState muteState;

    private Integer sinkClassID;

    public MediaControlSinkTypeWrapper() {
    }

    /**
     * Null input leaves every field null; a null source availability leaves availability null
     * instead of building an empty nested wrapper.
     */
    public MediaControlSinkTypeWrapper(MediaControlSinkType mediaControlSinkType) {
        if (mediaControlSinkType != null) {
            if (mediaControlSinkType.sinkID != null) {
                this.sinkID = mediaControlSinkType.sinkID;
            }
            if (mediaControlSinkType.name != null) {
                this.name = mediaControlSinkType.name;
            }
            if (mediaControlSinkType.availability != null) {
                // Wraps the nested transport availability here, so any conversion that wrapper
                // does runs as part of this constructor.
                this.availability = new MediaControlAvailabilityTypeWrapper(mediaControlSinkType.availability);
            }
            if (mediaControlSinkType.volume != null) {
                this.volume = mediaControlSinkType.volume;
            }
            if (mediaControlSinkType.muteState != null) {
                this.muteState = mediaControlSinkType.muteState;
            }
            if (mediaControlSinkType.sinkClassID != null) {
                this.sinkClassID = mediaControlSinkType.sinkClassID;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.sinkID, this.name, this.availability, this.volume, this.muteState, this.sinkClassID
        };
        // The availability placeholder is filled through the nested wrapper's own toString, or
        // null when absent.
        return String
                .format(
                        "MediaControlSinkType(sinkID=%s; name=%s; availability=%s; volume=%s; muteState=%s; sinkClassID=%s)",
                        args);
    }

    public Integer getSinkID() {
        return this.sinkID;
    }

    public void setSinkID(Integer value) {
        this.sinkID = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns the nested wrapper itself, so changes made to it show up in this object's unwrap and
     * in its comparisons.
     */
    public MediaControlAvailabilityTypeWrapper getAvailability() {
        return this.availability;
    }

    public void setAvailability(MediaControlAvailabilityTypeWrapper value) {
        this.availability = value;
    }

    public Integer getVolume() {
        return this.volume;
    }

    public void setVolume(Integer value) {
        this.volume = value;
    }

    public MuteState getMuteState() {
        return this.muteState;
    }

    public void setMuteState(MuteState value) {
        this.muteState = value;
    }

    public Integer getSinkClassID() {
        return this.sinkClassID;
    }

    public void setSinkClassID(Integer value) {
        this.sinkClassID = value;
    }

    /**
     * Creates a new record on each call and sets only non-null fields.
     */
    public MediaControlSinkType unwrap() {
        final MediaControlSinkType mediaControlSinkType = new MediaControlSinkType();
        if (this.sinkID != null) {
            mediaControlSinkType.setSinkID(this.sinkID);
        }
        if (this.name != null) {
            mediaControlSinkType.setName(this.name);
        }
        if (this.availability != null) {
            // Unwraps the nested availability into a new transport value on each call, so the
            // returned record does not hold the wrapper.
            mediaControlSinkType.setAvailability(this.availability.unwrap());
        }
        if (this.volume != null) {
            mediaControlSinkType.setVolume(this.volume);
        }
        if (this.muteState != null) {
            mediaControlSinkType.setMuteState(this.muteState);
        }
        if (this.sinkClassID != null) {
            mediaControlSinkType.setSinkClassID(this.sinkClassID);
        }
        return mediaControlSinkType;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlSinkTypeWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check; all six comparisons run before the
        // result is ANDed, availability included through EqualsUtil.
        final MediaControlSinkTypeWrapper other = (MediaControlSinkTypeWrapper) obj;
        final boolean sameSinkID = EqualsUtil.equals(this.sinkID, this, other.getSinkID(), other);
        final boolean sameName = EqualsUtil.equals(this.name, this, other.getName(), other);
        final boolean sameAvailability = EqualsUtil.equals(this.availability, this, other.getAvailability(), other);
        final boolean sameVolume = EqualsUtil.equals(this.volume, this, other.getVolume(), other);
        final boolean sameMuteState = EqualsUtil.equals(this.muteState, this, other.getMuteState(), other);
        final boolean sameSinkClassID = EqualsUtil.equals(this.sinkClassID, this, other.getSinkClassID(), other);
        return sameSinkID && sameName && sameAvailability && sameVolume && sameMuteState && sameSinkClassID;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds the six fields in declaration order, the same fields equals
        // compares; availability contributes as the nested wrapper object.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.sinkID, this);
        hash = HashCodeUtil.hash(hash, this.name, this);
        hash = HashCodeUtil.hash(hash, this.availability, this);
        hash = HashCodeUtil.hash(hash, this.volume, this);
        hash = HashCodeUtil.hash(hash, this.muteState, this);
        hash = HashCodeUtil.hash(hash, this.sinkClassID, this);
        return hash;
    }

}
