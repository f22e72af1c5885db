/*
 * Converts a notification-configuration record, an Integer type, a NotificationStatus status and
 * an Integer parameter, between the head-unit message type and a serializable bean. The
 * constructor copies in the non-null fields, and the setters allow edits. unwrap creates a new
 * record from whatever fields are set. equals, hashCode and toString cover the same three fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.MediaControlNotificationConfiguration;
import com.sysalio.messaging.HeadUnitTypes.NotificationStatus;

import java.io.Serializable;

public class MediaControlNotificationConfigurationWrapper implements Serializable {

    private Integer type;

    /**
     * Kept as the message layer's own NotificationStatus type, copied by reference on the way in
     * and passed as is to the record in unwrap.
     */
    private NotificationStatus status;

    private Integer parameter;

    public MediaControlNotificationConfigurationWrapper() {
    }

    /**
     * A null record leaves type, status and parameter all null; otherwise only non-null source
     * fields are copied.
     */
    public MediaControlNotificationConfigurationWrapper(
            MediaControlNotificationConfiguration mediaControlNotificationConfiguration) {
        if (mediaControlNotificationConfiguration != null) {
            if (mediaControlNotificationConfiguration.type != null) {
                this.type = mediaControlNotificationConfiguration.type;
            }
            if (mediaControlNotificationConfiguration.status != null) {
                this.status = mediaControlNotificationConfiguration.status;
            }
            if (mediaControlNotificationConfiguration.parameter != null) {
                this.parameter = mediaControlNotificationConfiguration.parameter;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.type, this.status, this.parameter
        };
        // With type 2, no status and parameter 0 the output is
        // "MediaControlNotificationConfiguration(type=2; status=null; parameter=0)".
        return String.format("MediaControlNotificationConfiguration(type=%s; status=%s; parameter=%s)", args);
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer value) {
        this.type = value;
    }

    public NotificationStatus getStatus() {
        return this.status;
    }

    public void setStatus(NotificationStatus value) {
        this.status = value;
    }

    public Integer getParameter() {
        return this.parameter;
    }

    public void setParameter(Integer value) {
        this.parameter = value;
    }

    /**
     * Fields that are null here are not set on the new record; the others are copied as they are,
     * status by reference.
     */
    public MediaControlNotificationConfiguration unwrap() {
        final MediaControlNotificationConfiguration mediaControlNotificationConfiguration = new MediaControlNotificationConfiguration();
        if (this.type != null) {
            mediaControlNotificationConfiguration.setType(this.type);
        }
        if (this.status != null) {
            mediaControlNotificationConfiguration.setStatus(this.status);
        }
        if (this.parameter != null) {
            mediaControlNotificationConfiguration.setParameter(this.parameter);
        }
        return mediaControlNotificationConfiguration;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlNotificationConfigurationWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check; all three comparisons run before the
        // results are ANDed.
        final MediaControlNotificationConfigurationWrapper other = (MediaControlNotificationConfigurationWrapper) obj;
        final boolean sameType = EqualsUtil.equals(this.type, this, other.getType(), other);
        final boolean sameStatus = EqualsUtil.equals(this.status, this, other.getStatus(), other);
        final boolean sameParameter = EqualsUtil.equals(this.parameter, this, other.getParameter(), other);
        return sameType && sameStatus && sameParameter;
    }

    @Override
    public int hashCode() {
        // Equivalent to folding 17 with type, then status, then parameter, since the innermost
        // call is applied first; keep the fields in step with equals.
        return HashCodeUtil.hash(HashCodeUtil.hash(HashCodeUtil.hash(17, this.type, this), this.status,
                this), this.parameter, this);
    }

}
