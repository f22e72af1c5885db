/*
 * Wraps a messaging POI base id made of a Long id and a Short source id. The constructor copies
 * both values, unwrap builds a fresh id that receives only the non-null values, and equals and
 * hashCode combine the two fields.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationPoiBaseId;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationPoiBaseIdWrapper implements Serializable {

    private Long id;
    private Short sourceId;

    /**
     * Leaves both values null until the setters are used.
     */
    public NavigationPoiBaseIdWrapper() {

    }

    public NavigationPoiBaseIdWrapper(NavigationPoiBaseId napoId) {
        // A null source leaves both fields null.
        if (napoId != null) {
            id = napoId.id;
            sourceId = napoId.sourceId;
        }

    }

    @Override
    public String toString() {
        return String.format("NavigationPoiBaseId(id=%s; sourceId=%s)", id, sourceId);
    }

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the sourceId
     */
    public Short getSourceId() {
        return sourceId;
    }

    /**
     * @param sourceId
     *            the sourceId to set
     */
    public void setSourceId(Short sourceId) {
        this.sourceId = sourceId;
    }

    public NavigationPoiBaseId unwrap() {
        NavigationPoiBaseId navigationPoiBaseId = new NavigationPoiBaseId();
        // Values are passed on only when non-null; the new id keeps its own defaults for any that
        // are missing.
        if (id != null) {
            navigationPoiBaseId.setId(id);
        }
        if (sourceId != null) {
            navigationPoiBaseId.setSourceId(sourceId);
        }
        return navigationPoiBaseId;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }

        if (that == this) {
            return true;
        }

        if (!(that instanceof NavigationPoiBaseIdWrapper)) {
            return false;
        } else {
            final NavigationPoiBaseIdWrapper thatVal = (NavigationPoiBaseIdWrapper) that;
            final boolean id1 = EqualsUtil.equals(this.id, this, thatVal.getId(),
                    thatVal);
            final boolean sourceId1 = EqualsUtil.equals(this.sourceId, this, thatVal.getSourceId(),
                    thatVal);
            // Equal only when both the id and the source id compare equal.
            return id1 && sourceId1;
        }
    }

    @Override
    public int hashCode() {
        // Seed 17, then id, then sourceId, each mixed into the previous result.
        return HashCodeUtil.hash(
                HashCodeUtil.hash(17, this.id, this),
                this.sourceId, this);
    }


}
