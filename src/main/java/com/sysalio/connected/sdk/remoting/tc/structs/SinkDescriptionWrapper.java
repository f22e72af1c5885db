/*
 * Holds a SinkDescription's id, availability, volume and mute state as a serializable bean. The
 * constructor copies all four from a message, setters allow edits, and unwrap creates a new
 * SinkDescription passing only the non-null values. equals and hashCode both work over these four
 * fields in declaration order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ConfigMode;
import com.sysalio.messaging.HeadUnitTypes.SinkDescription;

import java.io.Serializable;

public class SinkDescriptionWrapper implements java.io.Serializable {

    private ConfigMode sinkID;

    /**
     * Boolean and Integer are boxed, so null can mark a value that was not supplied; unwrap relies
     * on that to decide which setters to call.
     */
    private Boolean available;

    private Integer volume;

    private Boolean muted;

    public SinkDescriptionWrapper() {
        // do nothing
    }

    /**
     * A null argument leaves all four fields null; no range check is applied to volume.
     */
    public SinkDescriptionWrapper(SinkDescription sinkDescription) {
        if (sinkDescription != null) {
            sinkID = sinkDescription.sinkID;
            available = sinkDescription.available;
            volume = sinkDescription.volume;
            muted = sinkDescription.muted;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "SinkDescription(sinkID=%s; available=%s; volume=%s; muted=%s)",
                sinkID, available, volume, muted);
    }

    public ConfigMode getSinkID() {
        return sinkID;
    }

    public void setSinkID(ConfigMode sinkID) {
        this.sinkID = sinkID;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public Boolean getMuted() {
        return muted;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    /**
     * For example, a wrapper with volume 5 and muted true but null sinkID and available calls only
     * setVolume(5) and setMuted(true).
     */
    public SinkDescription unwrap() {
        SinkDescription ret = new SinkDescription();
        if (sinkID != null) {
            ret.setSinkID(sinkID);
        }
        if (available != null) {
            ret.setAvailable(available);
        }
        if (volume != null) {
            ret.setVolume(volume);
        }
        if (muted != null) {
            ret.setMuted(muted);
        }
        return ret;
    }

    /**
     * Compares all four fields with EqualsUtil and combines them with &=, so every field is
     * checked and any mismatch yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SinkDescriptionWrapper)) {
            return false;
        }
        SinkDescriptionWrapper other = (SinkDescriptionWrapper) obj;
        boolean res = true;
        res &= EqualsUtil.equals(sinkID, this, other.getSinkID(), other);
        res &= EqualsUtil.equals(available, this,
                other.getAvailable(), other);
        res &= EqualsUtil.equals(volume, this, other.getVolume(), other);
        res &= EqualsUtil.equals(muted, this, other.getMuted(), other);
        return res;
    }

    /**
     * Seed 17 updated through HashCodeUtil.hash for sinkID, available, volume and muted in turn.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, sinkID, this);
        result = HashCodeUtil.hash(result, available, this);
        result = HashCodeUtil.hash(result, volume, this);
        result = HashCodeUtil.hash(result, muted, this);
        return result;
    }
}
