/*
 * Converts a source record, made of an id, a name, an availability and a source class id, between
 * the head-unit message type and a serializable bean. The constructor copies the plain fields when
 * non-null. It wraps the transport availability in a MediaControlAvailabilityTypeWrapper. unwrap
 * reverses both steps into a new record. equals, hashCode and toString cover all four fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaControlSourceType;

import java.io.Serializable;

public class MediaControlSourceTypeWrapper implements Serializable {

    private Integer sourceID;

    private String name;

    /**
     * Held as a nested wrapper, built by that wrapper's constructor and converted back by its
     * unwrap, rather than stored as the transport type.
     */
    private MediaControlAvailabilityTypeWrapper availability;

    private Integer sourceClassID;

    public MediaControlSourceTypeWrapper() {
    }

    /**
     * Null input leaves every field null; availability is only wrapped when the source has one, so
     * a missing availability stays null.
     */
    public MediaControlSourceTypeWrapper(MediaControlSourceType mediaControlSourceType) {
        if (mediaControlSourceType != null) {
            if (mediaControlSourceType.sourceID != null) {
                this.sourceID = mediaControlSourceType.sourceID;
            }
            if (mediaControlSourceType.name != null) {
                this.name = mediaControlSourceType.name;
            }
            if (mediaControlSourceType.availability != null) {
                // Any conversion done by the nested wrapper's constructor runs here, as part of
                // building this wrapper.
                this.availability = new MediaControlAvailabilityTypeWrapper(mediaControlSourceType.availability);
            }
            if (mediaControlSourceType.sourceClassID != null) {
                this.sourceClassID = mediaControlSourceType.sourceClassID;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.sourceID, this.name, this.availability, this.sourceClassID
        };
        // With sourceID 7, name "AUX", no availability and sourceClassID 2 this prints
        // "MediaControlSourceType(sourceID=7; name=AUX; availability=null; sourceClassID=2)".
        return String.format("MediaControlSourceType(sourceID=%s; name=%s; availability=%s; sourceClassID=%s)", args);
    }

    public Integer getSourceID() {
        return this.sourceID;
    }

    public void setSourceID(Integer value) {
        this.sourceID = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns the nested wrapper itself, so edits made through it change what unwrap later
     * produces.
     */
    public MediaControlAvailabilityTypeWrapper getAvailability() {
        return this.availability;
    }

    public void setAvailability(MediaControlAvailabilityTypeWrapper value) {
        this.availability = value;
    }

    public Integer getSourceClassID() {
        return this.sourceClassID;
    }

    public void setSourceClassID(Integer value) {
        this.sourceClassID = value;
    }

    /**
     * Makes a new record per call; null fields are skipped, and a non-null availability is
     * unwrapped into a fresh transport value.
     */
    public MediaControlSourceType unwrap() {
        final MediaControlSourceType mediaControlSourceType = new MediaControlSourceType();
        if (this.sourceID != null) {
            mediaControlSourceType.setSourceID(this.sourceID);
        }
        if (this.name != null) {
            mediaControlSourceType.setName(this.name);
        }
        if (this.availability != null) {
            mediaControlSourceType.setAvailability(this.availability.unwrap());
        }
        if (this.sourceClassID != null) {
            mediaControlSourceType.setSourceClassID(this.sourceClassID);
        }
        return mediaControlSourceType;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlSourceTypeWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check; the four comparisons are all evaluated
        // before combining.
        final MediaControlSourceTypeWrapper other = (MediaControlSourceTypeWrapper) obj;
        final boolean sameSourceID = EqualsUtil.equals(this.sourceID, this, other.getSourceID(), other);
        final boolean sameName = EqualsUtil.equals(this.name, this, other.getName(), other);
        final boolean sameAvailability = EqualsUtil.equals(this.availability, this, other.getAvailability(), other);
        final boolean sameSourceClassID = EqualsUtil.equals(this.sourceClassID, this, other.getSourceClassID(), other);
        return sameSourceID && sameName && sameAvailability && sameSourceClassID;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds sourceID, name, availability and sourceClassID in that order,
        // the same set equals compares.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.sourceID, this);
        hash = HashCodeUtil.hash(hash, this.name, this);
        hash = HashCodeUtil.hash(hash, this.availability, this);
        hash = HashCodeUtil.hash(hash, this.sourceClassID, this);
        return hash;
    }

}
