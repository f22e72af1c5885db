/*
 * Holds a main-connection record from the head-unit message types as a serializable bean: three
 * Integer ids, a delay and a ConnectionState2 value, any of which may be null. Data enters through
 * the constructor that takes the transport record and can be edited through the setters. It leaves
 * through unwrap, which builds a new transport record on each call. equals and hashCode cover all
 * five fields, and toString prints them in declaration order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ConnectionState2;
import com.sysalio.messaging.HeadUnitTypes.MediaControlMainConnectionType;

import java.io.Serializable;

public class MediaControlMainConnectionTypeWrapper implements Serializable {

    /**
     * Boxed like the other numeric fields, so null means the source record left it unset or no
     * setter has filled it; unwrap skips null fields.
     */
    private Integer mainConnectionID;

    private Integer sourceID;

    private Integer sinkID;

    private Integer delay;

    /**
     * Copied by reference from the transport record and handed back the same way in unwrap, with
     * no conversion.
     */
    private ConnectionState2 connectionState;

    public MediaControlMainConnectionTypeWrapper() {
    }

    /**
     * Null input leaves all five fields null; otherwise each non-null source field is copied and
     * each null one stays null.
     */
    public MediaControlMainConnectionTypeWrapper(MediaControlMainConnectionType mediaControlMainConnectionType) {
        if (mediaControlMainConnectionType != null) {
            if (mediaControlMainConnectionType.mainConnectionID != null) {
                this.mainConnectionID = mediaControlMainConnectionType.mainConnectionID;
            }
            if (mediaControlMainConnectionType.sourceID != null) {
                this.sourceID = mediaControlMainConnectionType.sourceID;
            }
            if (mediaControlMainConnectionType.sinkID != null) {
                this.sinkID = mediaControlMainConnectionType.sinkID;
            }
            if (mediaControlMainConnectionType.delay != null) {
                this.delay = mediaControlMainConnectionType.delay;
            }
            if (mediaControlMainConnectionType.connectionState != null) {
                this.connectionState = mediaControlMainConnectionType.connectionState;
            }
        }
    }

    @Override
    public String toString() {
        final Object[] args = new Object[] {
                this.mainConnectionID, this.sourceID, this.sinkID, this.delay, this.connectionState
        };
        // Placeholders follow the order of the args array, so a new field has to go into both the
        // array and the format string at the same position.
        return String
                .format(
                        "MediaControlMainConnectionType(mainConnectionID=%s; sourceID=%s; sinkID=%s; delay=%s; connectionState=%s)",
                        args);
    }

    public Integer getMainConnectionID() {
        return this.mainConnectionID;
    }

    public void setMainConnectionID(Integer value) {
        this.mainConnectionID = value;
    }

    public Integer getSourceID() {
        return this.sourceID;
    }

    public void setSourceID(Integer value) {
        this.sourceID = value;
    }

    public Integer getSinkID() {
        return this.sinkID;
    }

    public void setSinkID(Integer value) {
        this.sinkID = value;
    }

    public Integer getDelay() {
        return this.delay;
    }

    public void setDelay(Integer value) {
        this.delay = value;
    }

    public ConnectionState2 getConnectionState() {
        return this.connectionState;
    }

    public void setConnectionState(ConnectionState2 value) {
        this.connectionState = value;
    }

    /**
     * Sets only the non-null fields on a freshly made record, so wrapping a record and unwrapping
     * it again carries over the fields that were set and leaves the rest as the transport
     * constructor made them.
     */
    public MediaControlMainConnectionType unwrap() {
        final MediaControlMainConnectionType mediaControlMainConnectionType = new MediaControlMainConnectionType();
        if (this.mainConnectionID != null) {
            mediaControlMainConnectionType.setMainConnectionID(this.mainConnectionID);
        }
        if (this.sourceID != null) {
            mediaControlMainConnectionType.setSourceID(this.sourceID);
        }
        if (this.sinkID != null) {
            mediaControlMainConnectionType.setSinkID(this.sinkID);
        }
        if (this.delay != null) {
            mediaControlMainConnectionType.setDelay(this.delay);
        }
        if (this.connectionState != null) {
            mediaControlMainConnectionType.setConnectionState(this.connectionState);
        }
        return mediaControlMainConnectionType;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaControlMainConnectionTypeWrapper)) {
            return false;
        }
        // The cast cannot fail after the instanceof check above.
        final MediaControlMainConnectionTypeWrapper other = (MediaControlMainConnectionTypeWrapper) obj;
        // All five comparisons are evaluated before the final AND, so every getter on the other
        // object is called even when an earlier field already differs.
        final boolean sameMainConnectionID = EqualsUtil.equals(this.mainConnectionID, this, other.getMainConnectionID(), other);
        final boolean sameSourceID = EqualsUtil.equals(this.sourceID, this, other.getSourceID(), other);
        final boolean sameSinkID = EqualsUtil.equals(this.sinkID, this, other.getSinkID(), other);
        final boolean sameDelay = EqualsUtil.equals(this.delay, this, other.getDelay(), other);
        final boolean sameConnectionState = EqualsUtil.equals(this.connectionState, this, other.getConnectionState(), other);
        return sameMainConnectionID && sameSourceID && sameSinkID && sameDelay && sameConnectionState;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds the fields in declaration order, each call feeding the next; a
        // field hashed here but not compared in equals would let equal wrappers hash differently,
        // so change both together.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.mainConnectionID, this);
        hash = HashCodeUtil.hash(hash, this.sourceID, this);
        hash = HashCodeUtil.hash(hash, this.sinkID, this);
        hash = HashCodeUtil.hash(hash, this.delay, this);
        hash = HashCodeUtil.hash(hash, this.connectionState, this);
        return hash;
    }

}
