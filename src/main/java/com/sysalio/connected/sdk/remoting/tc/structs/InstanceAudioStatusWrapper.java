/*
 * Holds a Serializable copy of a HeadUnitTypes.InstanceAudioStatus message in five boxed fields,
 * where null means "not set". The message-taking constructor copies the fields in; the setters
 * change them; unwrap builds a new message from them. equals and hashCode cover the same five
 * fields through EqualsUtil and HashCodeUtil, so a field added to one of them must be added to the
 * other, and to unwrap, or equal wrappers could hash differently or lose data on a round trip.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.InstanceAudioStatus;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.InstanceAudioStatus as Serializable and make fully
 * null-safe.
 */
public class InstanceAudioStatusWrapper implements Serializable {

    /**
     * Boxed rather than primitive so that a wrapper can tell "absent" apart from false or 0;
     * unwrap relies on this to skip unset values.
     */
    private Boolean isMuted;
    private Integer volumeLevel;
    private Integer minVolumeLevel;
    private Integer maxVolumeLevel;
    private Boolean isVolumeAdjustable;

    /**
     * Leaves every field null; used where the instance is filled in afterwards through the
     * setters.
     */
    public InstanceAudioStatusWrapper() {
    }

    /**
     * A null message is accepted and gives the same all-null wrapper as the no-argument
     * constructor, instead of throwing.
     */
    public InstanceAudioStatusWrapper(InstanceAudioStatus unwrapped) {
        if (unwrapped != null) {
            isMuted = unwrapped.isMuted;
            volumeLevel = unwrapped.volumeLevel;
            minVolumeLevel = unwrapped.minVolumeLevel;
            maxVolumeLevel = unwrapped.maxVolumeLevel;
            isVolumeAdjustable = unwrapped.isVolumeAdjustable;
        }
    }

    @Override
    public String toString() {
        // %s prints a null field as "null", so a partly filled wrapper still formats, for example
        // "isMuted=null; volumeLevel=5".
        return String.format("InstanceAudioStatus(isMuted=%s; volumeLevel=%s; minVolumeLevel=%s; maxVolumeLevel=%s; isVolumeAdjustable=%s)", isMuted, volumeLevel, minVolumeLevel, maxVolumeLevel, isVolumeAdjustable);
    }

    public Boolean getIsMuted() {
        return isMuted;
    }

    public void setIsMuted(Boolean isMuted) {
        this.isMuted = isMuted;
    }

    public Integer getVolumeLevel() {
        return volumeLevel;
    }

    public void setVolumeLevel(Integer volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public Integer getMinVolumeLevel() {
        return minVolumeLevel;
    }

    public void setMinVolumeLevel(Integer minVolumeLevel) {
        this.minVolumeLevel = minVolumeLevel;
    }

    public Integer getMaxVolumeLevel() {
        return maxVolumeLevel;
    }

    public void setMaxVolumeLevel(Integer maxVolumeLevel) {
        this.maxVolumeLevel = maxVolumeLevel;
    }

    public Boolean getIsVolumeAdjustable() {
        return isVolumeAdjustable;
    }

    public void setIsVolumeAdjustable(Boolean isVolumeAdjustable) {
        this.isVolumeAdjustable = isVolumeAdjustable;
    }

    /**
     * @return an instance of HeadUnitTypes.InstanceAudioStatus.
     */
    public InstanceAudioStatus unwrap() {
        // Always a fresh message, so later changes to this wrapper never reach an earlier result.
        InstanceAudioStatus unwrapped = new InstanceAudioStatus();
        // Each field is set only when non-null, so unset fields keep the new message's defaults;
        // for example, a wrapper with only volumeLevel=5 gives a message where only volumeLevel is
        // set, to 5.
        if (isMuted != null) {
            unwrapped.setIsMuted(isMuted);
        }
        if (volumeLevel != null) {
            unwrapped.setVolumeLevel(volumeLevel);
        }
        if (minVolumeLevel != null) {
            unwrapped.setMinVolumeLevel(minVolumeLevel);
        }
        if (maxVolumeLevel != null) {
            unwrapped.setMaxVolumeLevel(maxVolumeLevel);
        }
        if (isVolumeAdjustable != null) {
            unwrapped.setIsVolumeAdjustable(isVolumeAdjustable);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstanceAudioStatusWrapper)) {
            return false;
        }
        InstanceAudioStatusWrapper other = (InstanceAudioStatusWrapper) o;
        // The non-short-circuit & evaluates all five comparisons even after one fails; for
        // booleans the result is the same as with &&.
        return EqualsUtil.equals(isMuted, this, other.isMuted, other)
                & EqualsUtil.equals(volumeLevel, this, other.volumeLevel, other)
                & EqualsUtil.equals(minVolumeLevel, this, other.minVolumeLevel, other)
                & EqualsUtil.equals(maxVolumeLevel, this, other.maxVolumeLevel, other)
                & EqualsUtil.equals(isVolumeAdjustable, this, other.isVolumeAdjustable, other);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds the fields in a fixed order, so reordering these lines changes
        // every hash value; the field list must stay the same as the one in equals.
        int result = 17;
        result = HashCodeUtil.hash(result, isMuted, this);
        result = HashCodeUtil.hash(result, volumeLevel, this);
        result = HashCodeUtil.hash(result, minVolumeLevel, this);
        result = HashCodeUtil.hash(result, maxVolumeLevel, this);
        result = HashCodeUtil.hash(result, isVolumeAdjustable, this);
        return result;
    }
}
