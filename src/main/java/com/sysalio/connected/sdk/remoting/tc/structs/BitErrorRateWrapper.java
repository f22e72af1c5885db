/*
 * Holds a bit error rate as a single nullable Long. The constructor builds it from a
 * HeadUnitTypes.BitErrorRate, and unwrap builds a new one from it; equals and hashCode use that
 * one field.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class BitErrorRateWrapper
        implements
        Serializable {

    private Long rate;

    public BitErrorRateWrapper() {}

    /**
     * A null source leaves rate null.
     */
    public BitErrorRateWrapper(HeadUnitTypes.BitErrorRate bitErrorRate) {
        if (bitErrorRate != null) {
            this.rate = bitErrorRate.rate;

        }
    }

    @Override
    public String toString() {
        return String.format("BitErrorRate(rate=%s)", this.rate);
    }

    public Long getRate() {
        return rate;
    }

    public void setRate(Long rate) {
        this.rate = rate;
    }

    /**
     * A null rate is not set on the new object, so it keeps whatever value its constructor gave
     * it.
     */
    public HeadUnitTypes.BitErrorRate unwrap() {

        HeadUnitTypes.BitErrorRate bitErrorRate = new HeadUnitTypes.BitErrorRate();
        if (this.rate != null) {
            bitErrorRate.setRate(this.rate);
        }

        return bitErrorRate;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {

            return false;
        }
        else if (obj == this) {

            return true;
        }
        else if (!(obj instanceof BitErrorRateWrapper)) {

            return false;
        }

        BitErrorRateWrapper rhs = (BitErrorRateWrapper) obj;
        boolean equals = true;

        // Unlike the & chains in the other wrappers, this uses &&. With only one comparison and
        // equals starting at true, the two operators give the same result.
        equals =
                equals
                        && ((EqualsUtil.equals(this.rate, this, rhs.getRate(), rhs)));

        return equals;
    }

    @Override
    public int hashCode() {

        // The hash starts at 17 and folds in rate, the only field equals compares.
        int hashCode = 17;
        hashCode =
                HashCodeUtil.hash(hashCode, this.rate, this);

        return hashCode;
    }
}
