/*
 * Wraps a notification payload record, an Integer type and an Integer value, as a serializable
 * bean whose fields may each be null. The record comes in through the constructor and goes back
 * out through unwrap. equals, hashCode and toString work on both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaControlNotificationPayload;

import java.io.Serializable;

public class MediaControlNotificationPayloadWrapper implements Serializable {

    private Integer type;

    private Integer value;

    public MediaControlNotificationPayloadWrapper() {
    }

    /**
     * Null input yields the same all-null state as the no-arg constructor; a null source field
     * leaves the matching field null.
     */
    public MediaControlNotificationPayloadWrapper(MediaControlNotificationPayload mediaControlNotificationPayload) {
        if (mediaControlNotificationPayload != null) {
            if (mediaControlNotificationPayload.type != null) {
                this.type = mediaControlNotificationPayload.type;
            }
            if (mediaControlNotificationPayload.value != null) {
                this.value = mediaControlNotificationPayload.value;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.type, this.value
        };
        // With type 4 and value 9 this gives "MediaControlNotificationPayload(type=4; value=9)"; a
        // missing field prints as null.
        return String.format("MediaControlNotificationPayload(type=%s; value=%s)", args);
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
     * A new record is made per call, and only non-null fields are passed to its setters.
     */
    public MediaControlNotificationPayload unwrap() {
        final MediaControlNotificationPayload mediaControlNotificationPayload = new MediaControlNotificationPayload();
        if (this.type != null) {
            mediaControlNotificationPayload.setType(this.type);
        }
        if (this.value != null) {
            mediaControlNotificationPayload.setValue(this.value);
        }
        return mediaControlNotificationPayload;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlNotificationPayloadWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check; type and value are both compared.
        final MediaControlNotificationPayloadWrapper other = (MediaControlNotificationPayloadWrapper) obj;
        final boolean sameType = EqualsUtil.equals(this.type, this, other.getType(), other);
        final boolean sameValue = EqualsUtil.equals(this.value, this, other.getValue(), other);
        return sameType && sameValue;
    }

    @Override
    public int hashCode() {
        // Combines 17 with type and then with value, the same fields equals compares.
        return HashCodeUtil.hash(HashCodeUtil.hash(17, this.type, this), this.value, this);
    }

}
