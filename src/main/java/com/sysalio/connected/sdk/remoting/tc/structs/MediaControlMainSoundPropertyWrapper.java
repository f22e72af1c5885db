/*
 * Wraps a two-field sound-property record, an Integer type and an Integer value, as a serializable
 * bean whose fields may be null. The transport record comes in through the constructor and goes
 * back out through unwrap. equals, hashCode and toString use both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaControlMainSoundProperty;

import java.io.Serializable;

public class MediaControlMainSoundPropertyWrapper implements Serializable {

    private Integer type;

    private Integer value;

    public MediaControlMainSoundPropertyWrapper() {
    }

    /**
     * Passing null gives the same empty state as the no-arg constructor; null source fields stay
     * null here.
     */
    public MediaControlMainSoundPropertyWrapper(MediaControlMainSoundProperty mediaControlMainSoundProperty) {
        if (mediaControlMainSoundProperty != null) {
            if (mediaControlMainSoundProperty.type != null) {
                this.type = mediaControlMainSoundProperty.type;
            }
            if (mediaControlMainSoundProperty.value != null) {
                this.value = mediaControlMainSoundProperty.value;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.type, this.value
        };
        // With type 1 and value 5 this prints "MediaControlMainSoundProperty(type=1; value=5)";
        // the printed name leaves out the word Wrapper.
        return String.format("MediaControlMainSoundProperty(type=%s; value=%s)", args);
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer value) {
        this.type = value;
    }

    public Integer getValue() {
        return this.value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * Builds a new record on every call and sets only the non-null fields; null ones keep the
     * transport constructor's state.
     */
    public MediaControlMainSoundProperty unwrap() {
        final MediaControlMainSoundProperty mediaControlMainSoundProperty = new MediaControlMainSoundProperty();
        if (this.type != null) {
            mediaControlMainSoundProperty.setType(this.type);
        }
        if (this.value != null) {
            mediaControlMainSoundProperty.setValue(this.value);
        }
        return mediaControlMainSoundProperty;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlMainSoundPropertyWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check; both fields are then compared before
        // combining.
        final MediaControlMainSoundPropertyWrapper other = (MediaControlMainSoundPropertyWrapper) obj;
        final boolean sameType = EqualsUtil.equals(this.type, this, other.getType(), other);
        final boolean sameValue = EqualsUtil.equals(this.value, this, other.getValue(), other);
        return sameType && sameValue;
    }

    @Override
    public int hashCode() {
        // Nested form of the seeded fold: 17 is combined with type first, then that result with
        // value, matching the fields equals compares.
        return HashCodeUtil.hash(HashCodeUtil.hash(17, this.type, this), this.value, this);
    }

}
