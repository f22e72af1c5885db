/*
 * Holds one station entry of an operator profile as plain fields that can be serialized and
 * compared. The constructor copies them out of the head-unit message struct, and unwrap builds a
 * fresh struct from them again. The nested list position is converted through ListPositionWrapper
 * in both directions, so this wrapper holds only a ListPositionWrapper and never the head-unit
 * position object. Fields stay null until the constructor or a setter fills them, and unwrap skips
 * any that are still null.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class OperatorProfileStationListEntryWrapper implements Serializable {

    private HeadUnitTypes.OnOff isSelected;

    private ListPositionWrapper listPosition;

    private String stationName;

    public OperatorProfileStationListEntryWrapper() {
        // default
    }

    /**
     * A null entry leaves all three fields null, the same as the no-argument constructor. A
     * non-null entry whose listPosition is null leaves listPosition null rather than wrapping it.
     */
    public OperatorProfileStationListEntryWrapper(HeadUnitTypes.OperatorProfileStationListEntry operatorProfileStationListEntry) {
        if (operatorProfileStationListEntry != null) {
            this.isSelected = operatorProfileStationListEntry.isSelected;
            if (operatorProfileStationListEntry.listPosition != null) {
                this.listPosition = new ListPositionWrapper(operatorProfileStationListEntry.listPosition);
            }
            this.stationName = operatorProfileStationListEntry.stationName;
        }
    }

    @Override
    public String toString() {
        return String.format("OperatorProfileStationListEntry(isSelected=%s; listPosition=%s; stationName=%s)",
                        this.isSelected,
                        this.listPosition,
                        this.stationName);
    }

    public HeadUnitTypes.OnOff getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(HeadUnitTypes.OnOff isSelected) {
        this.isSelected = isSelected;
    }

    public ListPositionWrapper getListPosition() {
        return this.listPosition;
    }

    public void setListPosition(ListPositionWrapper listPosition) {
        this.listPosition = listPosition;
    }

    public String getStationName() {
        return this.stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Builds a new struct on each call and skips every null field, so the new struct keeps
     * whatever its own constructor set for that field. The listPosition is converted back through
     * its wrapper's unwrap.
     */
    public HeadUnitTypes.OperatorProfileStationListEntry unwrap() {
        HeadUnitTypes.OperatorProfileStationListEntry operatorProfileStationListEntry = new HeadUnitTypes.OperatorProfileStationListEntry();
        if (this.isSelected != null) {
            operatorProfileStationListEntry.setIsSelected(this.isSelected);
        }
        if (this.listPosition != null) {
            operatorProfileStationListEntry.setListPosition(this.listPosition.unwrap());
        }
        if (this.stationName != null) {
            operatorProfileStationListEntry.setStationName(this.stationName);
        }
        return operatorProfileStationListEntry;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof OperatorProfileStationListEntryWrapper)) {
            return false;
        }
        OperatorProfileStationListEntryWrapper other = (OperatorProfileStationListEntryWrapper) otherObject;
        // The &= chain runs every field comparison, even after a mismatch, because it does not
        // short-circuit. The fields compared here must stay the same as those hashed in hashCode
        // so that equal wrappers get equal hashes.
        boolean mValid = true;
        mValid &= EqualsUtil.equals(isSelected, this, other.getIsSelected(), other);
        mValid &= EqualsUtil.equals(listPosition, this, other.getListPosition(), other);
        mValid &= EqualsUtil.equals(stationName, this, other.getStationName(), other);
        return mValid;
    }

    @Override
    public int hashCode() {
        // Folds each field into a seed of 17 in a fixed order. A new field must be added here, in
        // equals, in the constructor, in unwrap and in toString.
        int result = 17;
        result = HashCodeUtil.hash(result, this.isSelected, this);
        result = HashCodeUtil.hash(result, this.listPosition, this);
        result = HashCodeUtil.hash(result, this.stationName, this);
        return result;
    }

}
