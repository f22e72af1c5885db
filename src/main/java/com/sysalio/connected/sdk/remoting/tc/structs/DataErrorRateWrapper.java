/*
 * Mirrors the DataErrorRate struct as a serializable bean: a nested bit error rate wrapper and a
 * packet error rate held as a Long. The struct constructor wraps the nested value and copies the
 * Long, and unwrap rebuilds a fresh struct from whichever fields are non-null. equals and hashCode
 * compare both fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.messaging.HeadUnitTypes.DataErrorRate;

import java.io.Serializable;

public class DataErrorRateWrapper implements Serializable {

    /** The bit error rate */
    private BitErrorRateWrapper ber;

    /** The packet error rate */
    private Long per;

    /**
     * Default constructor.
     */
    public DataErrorRateWrapper() {
        // nop
    }

    /**
     * Create a printable representation of this object.
     *
     * @return the printable string
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("DataErrorRate("); //$NON-NLS-1$
        result.append("ber=").append(ber); //$NON-NLS-1$
        result.append("; per=").append(per); //$NON-NLS-1$
        result.append(")"); //$NON-NLS-1$
        return result.toString();
}

    /**
     * Creates a wrapper for the given struct.
     */
    public DataErrorRateWrapper(DataErrorRate obj) {
        // A null struct leaves both fields null. A null ber in the struct also stays null instead
        // of being wrapped.
        if (obj != null) {
            if (obj.ber != null) {
                ber = new BitErrorRateWrapper(obj.ber);
            }
            // Copied as is, so a null in the struct stays null here.
            per = obj.per;
        }
}

    /**
     * @see DataErrorRate#ber
     */
    public BitErrorRateWrapper getBer() {
        return ber;
    }

    /**
     * @see DataErrorRate#ber
     */
    public void setBer(BitErrorRateWrapper _ber) {
        this.ber = _ber;
    }

    /**
     * @see DataErrorRate#per
     */
    public Long getPer() {
        return per;
    }

    /**
     * @see DataErrorRate#per
     */
    public void setPer(Long _per) {
        this.per = _per;
    }

    /**
     * Only non-null fields are set. A wrapper from the default constructor therefore unwraps to a
     * struct on which this method sets nothing.
     */
    public DataErrorRate unwrap() {
        DataErrorRate obj = new DataErrorRate();
        if (ber != null) {
            obj.setBer(ber.unwrap());
        }
        if (per != null) {
            obj.setPer(per);
        }
        return obj;
    }

    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof DataErrorRateWrapper)) {
            return false;
        }
        DataErrorRateWrapper other = (DataErrorRateWrapper) o;
        // The non-short-circuit & evaluates both comparisons every time.
        return com.sysalio.connected.sdk.util.EqualsUtil.equals(ber, this, other.getBer(), other)
            & com.sysalio.connected.sdk.util.EqualsUtil.equals(per, this, other.getPer(), other);
	}

        public int hashCode() {
            // Seeded with 17, then folds ber and per in that order, matching equals.
            int result = 17;
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, ber, this);
            result = com.sysalio.connected.sdk.util.HashCodeUtil.hash(result, per, this);
            return result;
        }

}
