/*
 * Holds a single nullable field strength byte, converts it to and from the messaging
 * FieldStrengthDbuv type, and bases equals and hashCode on that value.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.FieldStrengthDbuv;

import java.io.Serializable;

public class FieldStrengthDbuvWrapper implements Serializable {

    /**
     * A boxed Byte, so an absent reading stays null and can be told apart from a strength of 0;
     * unwrap sets it only when it is present.
     */
    private Byte strength;

    public FieldStrengthDbuvWrapper() {

    }

    public FieldStrengthDbuvWrapper(final FieldStrengthDbuv param) {
        if (param != null) {
            this.strength = param.strength;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return String.format("FieldStrengthDbuv(strength=%s)", strength);
    }

    public Byte getStrength() {
        return strength;
    }

    public void setStrength(Byte strength) {
        this.strength = strength;
    }

    /**
     * Returns a new object on each call. When strength is null no setter runs, and
     * FieldStrengthDbuv keeps its own default.
     */
    public FieldStrengthDbuv unwrap() {
        FieldStrengthDbuv param = new FieldStrengthDbuv();
        if (strength != null) {
            param.setStrength(strength);
        }
        return param;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if ( !(obj instanceof FieldStrengthDbuvWrapper)) {
            return false;
        }
        FieldStrengthDbuvWrapper rhs = (FieldStrengthDbuvWrapper)obj;

        return EqualsUtil.equals(strength, this, rhs.getStrength(), rhs);
    }

    @Override
    public int hashCode() {
        // The hash is 17 folded with the strength value, matching the single field that equals
        // compares.
        int result = 17;

        result = HashCodeUtil.hash(result, strength, this);

        return result;
    }

}
