/*
 * Carries a single nullable speed value between the head-unit PlaybackSpeed struct and a
 * serializable, comparable wrapper. The constructor copies the value in, and unwrap builds a fresh
 * struct that carries it.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

public class PlaybackSpeedWrapper implements Serializable {

    private Integer speed;

    public PlaybackSpeedWrapper() {
        // default
    }

    /**
     * A null struct leaves speed null, the same as the no-argument constructor.
     */
    public PlaybackSpeedWrapper(HeadUnitTypes.PlaybackSpeed playbackSpeed) {
        if (playbackSpeed != null) {
            this.speed = playbackSpeed.speed;
        }
    }

    @Override
    public String toString() {
        return String.format("PlaybackSpeed(speed=%s)",
                        this.speed);
    }

    public Integer getSpeed() {
        return this.speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    /**
     * When speed is null the setter is not called, so the new struct keeps its own initial speed.
     */
    public HeadUnitTypes.PlaybackSpeed unwrap() {
        HeadUnitTypes.PlaybackSpeed playbackSpeed = new HeadUnitTypes.PlaybackSpeed();
        if (this.speed != null) {
            playbackSpeed.setSpeed(this.speed);
        }
        return playbackSpeed;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof PlaybackSpeedWrapper)) {
            return false;
        }
        PlaybackSpeedWrapper other = (PlaybackSpeedWrapper) otherObject;
        boolean mValid = true;
        mValid &= EqualsUtil.equals(speed, this, other.getSpeed(), other);
        return mValid;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in the single field; this must stay in step with the field that
        // equals compares.
        int result = 17;
        result = HashCodeUtil.hash(result, this.speed, this);
        return result;
    }

}
