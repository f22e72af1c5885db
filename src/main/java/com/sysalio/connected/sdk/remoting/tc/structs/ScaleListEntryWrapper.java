/*
 * Holds the three numbers of a ScaleListEntry in boxed form so each can be null, which marks a
 * value that was never set. The constructor copies them from a message, and unwrap builds a new
 * ScaleListEntry passing only the non-null ones. equals and hashCode compare and hash the same
 * three fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ScaleListEntry;

import java.io.Serializable;

public class ScaleListEntryWrapper implements java.io.Serializable {

    /**
     * Boxed, so null can mean unset; unwrap never passes a null value on.
     */
    private Integer scaleId;

    private Long scaleInMeters;

    private Long millimetersPerPixel;

    public ScaleListEntryWrapper() {
        // do nothing
    }

    /**
     * Copies the three values unchanged; no conversion between meters and millimeters per pixel
     * happens here.
     */
    public ScaleListEntryWrapper(ScaleListEntry scaleListEntry) {
        if (scaleListEntry != null) {
            scaleId = scaleListEntry.scaleId;
            scaleInMeters = scaleListEntry.scaleInMeters;
            millimetersPerPixel = scaleListEntry.millimetersPerPixel;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "ScaleListEntry(scaleId=%s; scaleInMeters=%s; "
                        + "millimetersPerPixel=%s)", scaleId, scaleInMeters,
                millimetersPerPixel);
    }

    public Integer getScaleId() {
        return scaleId;
    }

    public void setScaleId(Integer scaleId) {
        this.scaleId = scaleId;
    }

    public Long getScaleInMeters() {
        return scaleInMeters;
    }

    public void setScaleInMeters(Long scaleInMeters) {
        this.scaleInMeters = scaleInMeters;
    }

    public Long getMillimetersPerPixel() {
        return millimetersPerPixel;
    }

    public void setMillimetersPerPixel(Long millimetersPerPixel) {
        this.millimetersPerPixel = millimetersPerPixel;
    }

    /**
     * With scaleId 3 and the other two null, only setScaleId(3) is called, and the other two
     * fields of the result keep their defaults.
     */
    public ScaleListEntry unwrap() {
        ScaleListEntry ret = new ScaleListEntry();
        if (scaleId != null) {
            ret.setScaleId(scaleId);
        }
        if (scaleInMeters != null) {
            ret.setScaleInMeters(scaleInMeters);
        }
        if (millimetersPerPixel != null) {
            ret.setMillimetersPerPixel(millimetersPerPixel);
        }
        return ret;
    }

    /**
     * All three fields must match per EqualsUtil; &= evaluates every comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ScaleListEntryWrapper)) {
            return false;
        }
        ScaleListEntryWrapper other = (ScaleListEntryWrapper) obj;
        boolean res = true;
        res &= EqualsUtil.equals(scaleId, this,
                other.getScaleId(), other);
        res &= EqualsUtil.equals(scaleInMeters, this,
                other.getScaleInMeters(), other);
        res &= EqualsUtil.equals(millimetersPerPixel, this,
                other.getMillimetersPerPixel(), other);
        return res;
    }

    /**
     * Seed 17, then the three fields in declaration order.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, scaleId, this);
        result = HashCodeUtil.hash(result, scaleInMeters, this);
        result = HashCodeUtil.hash(result, millimetersPerPixel, this);
        return result;
    }
}
