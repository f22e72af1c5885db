/*
 * Mirrors a SeekData message as a serializable bean whose frequency is itself held as a
 * FrequencyKhzWrapper. The constructor copies mode and percentage and wraps the nested frequency.
 * unwrap reverses this, calling frequency.unwrap() for the nested part and skipping any null
 * field. equals and hashCode cover mode, percentage and frequency in that order, so the frequency
 * comparison goes through the wrapper object rather than the raw message.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.SeekData;
import com.sysalio.messaging.HeadUnitTypes.SeekMode;

import java.io.Serializable;

public class SeekDataWrapper implements java.io.Serializable {

    private SeekMode mode;

    private Integer percentage;

    /**
     * Null when the source had no frequency; a null is never wrapped.
     */
    private FrequencyKhzWrapper frequency;

    public SeekDataWrapper() {
        // do nothing
    }

    public SeekDataWrapper(SeekData seekData) {
        if (seekData != null) {
            mode = seekData.mode;
            percentage = seekData.percentage;
            // This guard keeps a missing frequency null instead of turning it into a
            // FrequencyKhzWrapper built around null.
            if (seekData.frequency != null) {
                frequency = new FrequencyKhzWrapper(seekData.frequency);
            }
        }
    }

    @Override
    public String toString() {
        return String
                .format("SeekData(mode=%s; percentage=%s; frequency=%s)",
                        mode, percentage, frequency);
    }

    public SeekMode getMode() {
        return mode;
    }

    public void setMode(SeekMode mode) {
        this.mode = mode;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public FrequencyKhzWrapper getFrequency() {
        return frequency;
    }

    public void setFrequency(FrequencyKhzWrapper frequency) {
        this.frequency = frequency;
    }

    public SeekData unwrap() {
        SeekData ret = new SeekData();
        if (mode != null) {
            ret.setMode(mode);
        }
        if (percentage != null) {
            ret.setPercentage(percentage);
        }
        // The nested wrapper is unwrapped to its message type here; a null frequency leaves the
        // result's frequency unset.
        if (frequency != null) {
            ret.setFrequency(frequency.unwrap());
        }
        return ret;
    }

    /**
     * All three fields must match under EqualsUtil, with &= evaluating each.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeekDataWrapper)) {
            return false;
        }
        SeekDataWrapper other = (SeekDataWrapper) obj;
        boolean res = true;
        res &= EqualsUtil.equals(mode, this, other.getMode(), other);
        res &= EqualsUtil.equals(percentage, this,
                other.getPercentage(), other);
        res &= EqualsUtil.equals(frequency, this,
                other.getFrequency(), other);
        return res;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, mode, this);
        result = HashCodeUtil.hash(result, percentage, this);
        result = HashCodeUtil.hash(result, frequency, this);
        return result;
    }
}
