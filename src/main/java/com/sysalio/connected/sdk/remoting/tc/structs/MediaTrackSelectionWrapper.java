/*
 * Wraps a HeadUnitTypes.MediaTrackSelection, meaning a sink position, a menu entry, a session id
 * and a selected track id, as a Serializable bean. It is built from a source object or through
 * setters, turned back into a new MediaTrackSelection by unwrap, and compared and hashed over the
 * same four fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class MediaTrackSelectionWrapper implements Serializable {

    private HeadUnitTypes.SinkPosition sink;
    /**
     * The numeric fields are boxed, so null can mark a value as unset; unwrap skips null values,
     * and calling a getter into a primitive variable throws on null.
     */
    private Long menuEntry;
    private Integer sessionId;
    private Long selectedTrackId;

    public MediaTrackSelectionWrapper() {

    }

    /**
     * A null source leaves all four fields null; otherwise the values and the sink reference are
     * copied as they are.
     */
    public MediaTrackSelectionWrapper(final HeadUnitTypes.MediaTrackSelection source) {
        if (source != null) {
            this.sink = source.sink;
            this.menuEntry = source.menuEntry;
            this.sessionId = source.sessionId;
            this.selectedTrackId = source.selectedTrackId;
        }
    }

    @Override
    public String toString() {
        // Four placeholders for four arguments in field order; null prints as null.
        return String.format("MediaTrackSelection(" +
                "sink=%s; " +
                "menuEntry=%s; " +
                "sessionId=%s; " +
                "selectedTrackId=%s)",
                this.sink,
                this.menuEntry,
                this.sessionId,
                this.selectedTrackId);
    }

    public HeadUnitTypes.SinkPosition getSink() {
        return this.sink;
    }

    public void setSink(final HeadUnitTypes.SinkPosition sink) {
        this.sink = sink;
    }

    public Long getMenuEntry() {
        return this.menuEntry;
    }

    public void setMenuEntry(final Long menuEntry) {
        this.menuEntry = menuEntry;
    }

    public Integer getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(final Integer sessionId) {
        this.sessionId = sessionId;
    }

    public Long getSelectedTrackId() {
        return this.selectedTrackId;
    }

    public void setSelectedTrackId(final Long selectedTrackId) {
        this.selectedTrackId = selectedTrackId;
    }

    /**
     * Creates a new result on each call and passes it only the non-null fields. For example, with
     * only sessionId set, setSessionId alone is called on the result.
     */
    public HeadUnitTypes.MediaTrackSelection unwrap() {
        final HeadUnitTypes.MediaTrackSelection result = new HeadUnitTypes.MediaTrackSelection();
        if (this.sink != null) {
            result.setSink(this.sink);
        }
        if (this.menuEntry != null) {
            result.setMenuEntry(this.menuEntry);
        }
        if (this.sessionId != null) {
            result.setSessionId(this.sessionId);
        }
        if (this.selectedTrackId != null) {
            result.setSelectedTrackId(this.selectedTrackId);
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object == this) return true;
        if (!(object instanceof MediaTrackSelectionWrapper)) return false;

        final MediaTrackSelectionWrapper other = (MediaTrackSelectionWrapper) object;

        // All four comparisons run before they are combined, and equality needs every one of them
        // to hold.
        final boolean sinkEq = EqualsUtil.equals(this.sink, this, other.getSink(), other);
        final boolean menuEntryEq = EqualsUtil.equals(this.menuEntry, this, other.getMenuEntry(), other);
        final boolean sessionIdEq = EqualsUtil.equals(this.sessionId, this, other.getSessionId(), other);
        final boolean selectedTrackIdEq = EqualsUtil.equals(this.selectedTrackId, this, other.getSelectedTrackId(), other);

        return sinkEq
                && menuEntryEq
                && sessionIdEq
                && selectedTrackIdEq;
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds the same four fields as equals, in the same order.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, this.sink, this);
        hash = HashCodeUtil.hash(hash, this.menuEntry, this);
        hash = HashCodeUtil.hash(hash, this.sessionId, this);
        hash = HashCodeUtil.hash(hash, this.selectedTrackId, this);
        return hash;
    }
}
