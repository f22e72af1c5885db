/*
 * Wraps the single antenna-availability value of an SdarsCodings message in a serializable bean.
 * The constructor reads it, the setter replaces it, and unwrap writes it into a new message only
 * when it is not null. equals and hashCode both depend on that one field alone.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.SdarsAntennaAvailability;
import com.sysalio.messaging.HeadUnitTypes.SdarsCodings;

import java.io.Serializable;

public class SdarsCodingsWrapper implements java.io.Serializable {

    private SdarsAntennaAvailability sdarsAvailability;

    public SdarsCodingsWrapper() {
        // do nothing
    }

    /**
     * A null message leaves the field null, which unwrap then turns into a message with nothing
     * set.
     */
    public SdarsCodingsWrapper(SdarsCodings sdarsCodings) {
        if (sdarsCodings != null) {
            sdarsAvailability = sdarsCodings.sdarsAvailability;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "SdarsCodings(sdarsAvailability=%s)", sdarsAvailability);
    }

    public SdarsAntennaAvailability getSdarsAvailability() {
        return sdarsAvailability;
    }

    public void setSdarsAvailability(
            SdarsAntennaAvailability sdarsAvailability) {
        this.sdarsAvailability = sdarsAvailability;
    }

    public SdarsCodings unwrap() {
        SdarsCodings ret = new SdarsCodings();
        if (sdarsAvailability != null) {
            ret.setSdarsAvailability(sdarsAvailability);
        }
        return ret;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SdarsCodingsWrapper)) {
            return false;
        }
        SdarsCodingsWrapper other = (SdarsCodingsWrapper) obj;
        boolean res = true;
        // With one field, && and &= give the same result; equality rests entirely on EqualsUtil's
        // verdict for sdarsAvailability.
        res = res && EqualsUtil.equals(sdarsAvailability, this,
                other.getSdarsAvailability(), other);
        return res;
    }

    /**
     * Seed 17 folded once with the only field.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, sdarsAvailability, this);
        return result;
    }
}
