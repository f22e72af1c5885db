/*
 * Holds a seat restore-memory capability as two nullable fields: selectable and a SeatMemorySlot
 * position. The constructor converts a HeadUnitTypes.SeatRestoreMemoryCapability into this form,
 * and unwrap rebuilds a new HeadUnitTypes object from it. The constructor copies the source's
 * public fields, and unwrap calls a setter only for fields that are not null. equals and hashCode
 * cover both fields through EqualsUtil and HashCodeUtil.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class SeatRestoreMemoryCapabilityWrapper
        implements
        Serializable {

    private Boolean selectable;

    private HeadUnitTypes.SeatMemorySlot position;

    public SeatRestoreMemoryCapabilityWrapper() {}

    /**
     * With a null source both fields stay null, matching the no-arg constructor.
     */
    public SeatRestoreMemoryCapabilityWrapper(HeadUnitTypes.SeatRestoreMemoryCapability seatRestoreMemoryCapability) {
        if (seatRestoreMemoryCapability != null) {
            this.selectable = seatRestoreMemoryCapability.selectable;
            this.position = seatRestoreMemoryCapability.position;

        }
    }

    @Override
    public String toString() {
        return String.format("SeatRestoreMemoryCapability(selectable=%s; position=%s)", this.selectable,
                this.position);
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public HeadUnitTypes.SeatMemorySlot getPosition() {
        return position;
    }

    public void setPosition(HeadUnitTypes.SeatMemorySlot position) {
        this.position = position;
    }

    /**
     * Each setter is guarded by a null check, so an unset wrapper field leaves the new object's
     * own starting value in place.
     */
    public HeadUnitTypes.SeatRestoreMemoryCapability unwrap() {

        HeadUnitTypes.SeatRestoreMemoryCapability seatRestoreMemoryCapability =
                new HeadUnitTypes.SeatRestoreMemoryCapability();
        if (this.selectable != null) {
            seatRestoreMemoryCapability.setSelectable(this.selectable);
        }
        if (this.position != null) {
            seatRestoreMemoryCapability.setPosition(this.position);
        }

        return seatRestoreMemoryCapability;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof SeatRestoreMemoryCapabilityWrapper)) {

            return false;
        }

        SeatRestoreMemoryCapabilityWrapper rhs = (SeatRestoreMemoryCapabilityWrapper) obj;
        boolean equals = true;

        equals =
                equals
                        & ((EqualsUtil.equals(this.selectable, this, rhs.getSelectable(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.position, this, rhs.getPosition(), rhs)));

        return equals;
    }

    /**
     * The hash starts from 17 and feeds in selectable and then position, so the order of these
     * calls determines the value. equals compares the same two fields, and any field added to one
     * method must be added to the other so that equal wrappers keep equal hashes.
     */
    @Override
    public int hashCode() {

        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.selectable, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.position, this);

        return hashCode;
    }
}
