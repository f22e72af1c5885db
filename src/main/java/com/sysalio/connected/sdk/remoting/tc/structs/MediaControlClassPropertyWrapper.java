/*
 * Mirrors a two-field class-property record from the head-unit message types as a serializable
 * bean whose Integer fields may each be null. The constructor that takes the transport record
 * copies data in, and the setters can change it. unwrap builds a fresh transport record from the
 * current fields. equals, hashCode and toString all work on the same two fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaControlClassProperty;

import java.io.Serializable;

public class MediaControlClassPropertyWrapper implements Serializable {

    /**
     * Boxed, so null here means the source record had no value or none has been set yet; unwrap
     * then skips this field.
     */
    private Integer classProperty;

    private Integer value;

    public MediaControlClassPropertyWrapper() {
    }

    /**
     * A null argument gives the same all-null state as the no-arg constructor; otherwise each
     * field is copied only when the source field is non-null.
     */
    public MediaControlClassPropertyWrapper(MediaControlClassProperty mediaControlClassProperty) {
        if (mediaControlClassProperty != null) {
            if (mediaControlClassProperty.classProperty != null) {
                this.classProperty = mediaControlClassProperty.classProperty;
            }
            if (mediaControlClassProperty.value != null) {
                this.value = mediaControlClassProperty.value;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.classProperty, this.value
        };
        // Null fields print as "null" through %s, e.g. classProperty 3 with no value gives
        // "MediaControlClassProperty(classProperty=3; value=null)".
        return String.format("MediaControlClassProperty(classProperty=%s; value=%s)", args);
    }

    public Integer getClassProperty() {
        return this.classProperty;
    }

    public void setClassProperty(Integer value) {
        this.classProperty = value;
    }

    public Integer getValue() {
        return this.value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * Returns a new transport record on every call; a null field skips its setter, so that field
     * keeps whatever the transport constructor gave it.
     */
    public MediaControlClassProperty unwrap() {
        final MediaControlClassProperty mediaControlClassProperty = new MediaControlClassProperty();
        if (this.classProperty != null) {
            mediaControlClassProperty.setClassProperty(this.classProperty);
        }
        if (this.value != null) {
            mediaControlClassProperty.setValue(this.value);
        }
        return mediaControlClassProperty;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlClassPropertyWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check, which also lets subclasses through.
        final MediaControlClassPropertyWrapper other = (MediaControlClassPropertyWrapper) obj;
        final boolean sameClassProperty = EqualsUtil.equals(this.classProperty, this, other.getClassProperty(), other);
        final boolean sameValue = EqualsUtil.equals(this.value, this, other.getValue(), other);
        return sameClassProperty && sameValue;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds classProperty, then value, into it; keep the hashed fields
        // matching the ones equals compares, because a field hashed here but not compared there
        // would let equal wrappers hash differently.
        return HashCodeUtil.hash(HashCodeUtil.hash(17, this.classProperty, this), this.value, this);
    }

}
