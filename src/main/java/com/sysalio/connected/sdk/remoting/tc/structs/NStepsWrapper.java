/*
 * Keeps a serializable copy of a HeadUnitTypes.NSteps holding one Byte step count. The constructor
 * copies it in, and unwrap writes it to a new message only when it is not null.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * The wrapper for NSteps.
 */
public class NStepsWrapper implements Serializable {

    private Byte steps;

    /**
     * Empty default constructor
     */
    public NStepsWrapper() {
        super();
    }

    /**
     * A null message leaves steps null.
     */
    public NStepsWrapper(HeadUnitTypes.NSteps data) {
        if (data != null) {

            this.steps = data.steps;
        }
    }

    @Override
    public String toString() {
        return String.format("NSteps(steps=%s)", steps);
    }

    /**
     * A field getter
     */
    public Byte getSteps() {
        return steps;
    }

    /**
     * A field setter
     */
    public void setSteps(Byte steps) {
        this.steps = steps;
    }

    /**
     * When steps is null, setSteps is not called, so the new message keeps its initial value.
     */
    public HeadUnitTypes.NSteps unwrap() {
        HeadUnitTypes.NSteps tmp = new HeadUnitTypes.NSteps();

        if (steps != null) {
            tmp.setSteps(steps);
        }

        return tmp;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof NStepsWrapper)) {
            return false;
        }

        NStepsWrapper objRef = (NStepsWrapper) obj;

        boolean result = true;

        result &= EqualsUtil.equals(this.steps, this, objRef.getSteps(), objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the single field from a starting value of 17, matching what equals compares.
        int result = 17;

        result = HashCodeUtil.hash(result, this.steps, this);

        return result;
    }
}
