/*
 * Serializable copy of a head-unit source description, holding a source ID and an availability
 * flag as nullable boxed values. The constructor copies both from HeadUnitTypes.SourceDescription,
 * and unwrap builds a new head-unit object from them. equals and hashCode compare and combine the
 * same two fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class SourceDescriptionWrapper implements Serializable {

    /**
     * Boxed, so null marks a value that has not been set; unwrap skips null values.
     */
    private Integer sourceID;

    private Boolean available;

    public SourceDescriptionWrapper() {
    }

    /**
     * A null description leaves both fields null, as the no-argument constructor does.
     */
    public SourceDescriptionWrapper(HeadUnitTypes.SourceDescription sourceDescription) {
        if (sourceDescription != null) {
            sourceID = sourceDescription.sourceID;
            available = sourceDescription.available;
        }
    }

    @Override
    public String toString() {
        return String.format("SourceDescription(" + "sourceID=%s; " + "available=%s)", sourceID,
                available);
    }


    /**
     * Source ID.
     */
    public Integer getSourceID() {
        return sourceID;
    }

    public void setSourceID(Integer sourceID) {
        this.sourceID = sourceID;
    }

    /**
     * Source available.
     */
    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    /**
     * Converts this wrapper back into the head unit type.
     */
    public HeadUnitTypes.SourceDescription unwrap() {
        HeadUnitTypes.SourceDescription sourceDescription =
                new HeadUnitTypes.SourceDescription();
        // Only non-null values are passed on, so an unset field keeps the new head-unit object's
        // initial value.
        if (sourceID != null) {
            sourceDescription.setSourceID(sourceID);
        }
        if (available != null) {
            sourceDescription.setAvailable(available);
        }
        return sourceDescription;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SourceDescriptionWrapper)) {
            return false;
        }

        SourceDescriptionWrapper other = (SourceDescriptionWrapper) obj;

        // Both comparisons are computed before they are combined, so neither is short-circuited.
        boolean sourceIDEqual = EqualsUtil.equals(this.sourceID, this, other.getSourceID(), other);
        boolean availableEqual =
                EqualsUtil.equals(this.available, this, other.getAvailable(), other);

        return sourceIDEqual && availableEqual;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in sourceID and then available, matching the fields that equals
        // checks.
        int hash = 17;
        hash = HashCodeUtil.hash(hash, sourceID, this);
        hash = HashCodeUtil.hash(hash, available, this);
        return hash;
    }
}
