/*
 * Holds a seat massage capability as two nullable fields, selectable and massageProgram. The
 * constructor builds it from a HeadUnitTypes.SeatMassageCapability, the getters and setters change
 * it, and unwrap turns it back into the HeadUnitTypes type. The constructor reads the source's
 * public fields directly, while unwrap creates a new HeadUnitTypes object and calls only the
 * setters whose wrapper field is set. equals and hashCode both go through EqualsUtil and
 * HashCodeUtil over the same two fields, so the two methods stay consistent.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class SeatMassageCapabilityWrapper
        implements
        Serializable {

    private Boolean selectable;

    private HeadUnitTypes.SeatMassageProgram massageProgram;

    public SeatMassageCapabilityWrapper() {}

    /**
     * A null source is accepted and leaves both fields null, the same state the no-arg constructor
     * gives.
     */
    public SeatMassageCapabilityWrapper(HeadUnitTypes.SeatMassageCapability seatMassageCapability) {
        if (seatMassageCapability != null) {
            this.selectable = seatMassageCapability.selectable;
            this.massageProgram = seatMassageCapability.massageProgram;

        }
    }

    @Override
    public String toString() {
        return String.format("SeatMassageCapability(selectable=%s; massageProgram=%s)", this.selectable,
                this.massageProgram);
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    public HeadUnitTypes.SeatMassageProgram getMassageProgram() {
        return massageProgram;
    }

    public void setMassageProgram(HeadUnitTypes.SeatMassageProgram massageProgram) {
        this.massageProgram = massageProgram;
    }

    /**
     * Null fields are skipped, so the returned object keeps whatever its own constructor set for
     * them rather than being handed null.
     */
    public HeadUnitTypes.SeatMassageCapability unwrap() {

        HeadUnitTypes.SeatMassageCapability seatMassageCapability = new HeadUnitTypes.SeatMassageCapability();
        if (this.selectable != null) {
            seatMassageCapability.setSelectable(this.selectable);
        }
        if (this.massageProgram != null) {
            seatMassageCapability.setMassageProgram(this.massageProgram);
        }

        return seatMassageCapability;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof SeatMassageCapabilityWrapper)) {

            return false;
        }

        SeatMassageCapabilityWrapper rhs = (SeatMassageCapabilityWrapper) obj;
        boolean equals = true;

        // The non-short-circuit & runs every field comparison even after one has failed; the
        // result is true only when both are true.
        equals =
                equals
                        & ((EqualsUtil.equals(this.selectable, this, rhs.getSelectable(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.massageProgram, this,
                                rhs.getMassageProgram(), rhs)));

        return equals;
    }

    @Override
    public int hashCode() {

        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.selectable, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.massageProgram, this);

        return hashCode;
    }
}
