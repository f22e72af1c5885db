/*
 * Holds a seat training status as a SeatTrainingButton and a nullable selectable flag. The
 * constructor builds it from a HeadUnitTypes.SeatTrainingStatus, and unwrap turns it back into
 * one. The constructor copies the source's public fields as they are, and unwrap applies only the
 * non-null ones. equals and hashCode both take button first and selectable second, through
 * EqualsUtil and HashCodeUtil.
 */
package com.sysalio.connected.sdk.remoting.tc.seat;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class SeatTrainingStatusWrapper
        implements
        Serializable {

    private HeadUnitTypes.SeatTrainingButton button;

    private Boolean selectable;

    public SeatTrainingStatusWrapper() {}

    /**
     * A null source is accepted and leaves button and selectable null.
     */
    public SeatTrainingStatusWrapper(HeadUnitTypes.SeatTrainingStatus seatTrainingStatus) {
        if (seatTrainingStatus != null) {
            this.button = seatTrainingStatus.button;
            this.selectable = seatTrainingStatus.selectable;

        }
    }

    @Override
    public String toString() {
        return String.format("SeatTrainingStatus(button=%s; selectable=%s)", this.button, this.selectable);
    }

    public HeadUnitTypes.SeatTrainingButton getButton() {
        return button;
    }

    public void setButton(HeadUnitTypes.SeatTrainingButton button) {
        this.button = button;
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public void setSelectable(Boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * A null button or selectable is not passed on; the new object keeps the value its constructor
     * gave it.
     */
    public HeadUnitTypes.SeatTrainingStatus unwrap() {

        HeadUnitTypes.SeatTrainingStatus seatTrainingStatus = new HeadUnitTypes.SeatTrainingStatus();
        if (this.button != null) {
            seatTrainingStatus.setButton(this.button);
        }
        if (this.selectable != null) {
            seatTrainingStatus.setSelectable(this.selectable);
        }

        return seatTrainingStatus;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof SeatTrainingStatusWrapper)) {

            return false;
        }

        SeatTrainingStatusWrapper rhs = (SeatTrainingStatusWrapper) obj;
        boolean equals = true;

        equals =
                equals
                        & ((EqualsUtil.equals(this.button, this, rhs.getButton(), rhs)));
        equals =
                equals
                        & ((EqualsUtil.equals(this.selectable, this, rhs.getSelectable(), rhs)));

        return equals;
    }

    /**
     * The hash is seeded with 17 and folds in button and then selectable. Swapping the two calls
     * changes the result but still keeps it consistent with equals.
     */
    @Override
    public int hashCode() {

        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.button, this);
        hashCode =
                HashCodeUtil.hash(hashCode, this.selectable, this);

        return hashCode;
    }
}
