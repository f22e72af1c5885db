/*
 * Holds a seat save-memory capability as two nullable fields, selectable and a SeatMemorySlot
 * position. It converts between that form and HeadUnitTypes.SeatSaveMemoryCapability: the
 * constructor reads the source's public fields, and unwrap sets only the non-null ones on a new
 * object. Its fields match the restore-memory wrapper, but the two classes are separate.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class SeatSaveMemoryCapabilityWrapper
        implements
        Serializable {

    private Boolean selectable;

    private HeadUnitTypes.SeatMemorySlot position;

    public SeatSaveMemoryCapabilityWrapper() {}

    /**
     * A null source leaves both fields null instead of throwing.
     */
    public SeatSaveMemoryCapabilityWrapper(HeadUnitTypes.SeatSaveMemoryCapability seatSaveMemoryCapability) {
        if (seatSaveMemoryCapability != null) {
            this.selectable = seatSaveMemoryCapability.selectable;
            this.position = seatSaveMemoryCapability.position;

        }
    }

    @Override
    public String toString() {
        return String.format("SeatSaveMemoryCapability(selectable=%s; position=%s)", this.selectable,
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
     * Skipping null fields means a wrapper with both fields null unwraps to a newly constructed
     * object that no setter has touched.
     */
    public HeadUnitTypes.SeatSaveMemoryCapability unwrap() {

        HeadUnitTypes.SeatSaveMemoryCapability seatSaveMemoryCapability =
                new HeadUnitTypes.SeatSaveMemoryCapability();
        if (this.selectable != null) {
            seatSaveMemoryCapability.setSelectable(this.selectable);
        }
        if (this.position != null) {
            seatSaveMemoryCapability.setPosition(this.position);
        }

        return seatSaveMemoryCapability;
    }

    /**
     * A SeatRestoreMemoryCapabilityWrapper holding the same values is never equal to this, because
     * the instanceof check rejects it before any field is compared.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof SeatSaveMemoryCapabilityWrapper)) {

            return false;
        }

        SeatSaveMemoryCapabilityWrapper rhs = (SeatSaveMemoryCapabilityWrapper) obj;
        boolean equals = true;

        equals =
                equals
                        & ((EqualsUtil.equals(this.selectable, this, rhs.getSelectable(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.position, this, rhs.getPosition(), rhs)));

        return equals;
    }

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
