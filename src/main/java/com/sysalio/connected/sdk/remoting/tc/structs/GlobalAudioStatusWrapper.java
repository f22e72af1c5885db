/*
 * Wraps a global audio status message, an audio mode and a sink setting, in a serializable holder
 * that converts back with unwrap and compares by both values.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.AudioMode;
import com.sysalio.messaging.HeadUnitTypes.ConfigMode;
import com.sysalio.messaging.HeadUnitTypes.GlobalAudioStatus;

import java.io.Serializable;

public class GlobalAudioStatusWrapper implements Serializable {

    /**
     * The accessors for this field are named getEMode and setEMode, matching the setter that
     * unwrap calls on the message.
     */
    private AudioMode eMode;
    private ConfigMode sink;

    /**
     * Both values are copied by reference from the message, and a null message leaves both null.
     */
    public GlobalAudioStatusWrapper(GlobalAudioStatus globalAudioStatus) {
        if (globalAudioStatus != null) {
            eMode = globalAudioStatus.eMode;
            sink = globalAudioStatus.sink;
        }
    }

    public GlobalAudioStatusWrapper() {}

    @Override
    public String toString() {
        return String.format("GlobalAudioStatus(eMode=%s; sink=%s)", eMode, sink); // DO_NOT_TRANSLATE
    }

    public AudioMode getEMode() {
        return eMode;
    }

    public void setEMode(final AudioMode eMode) {
        this.eMode = eMode;
    }

    public ConfigMode getSink() {
        return sink;
    }

    public void setSink(final ConfigMode sink) {
        this.sink = sink;
    }

    /**
     * Only non-null values are set on the new message, so a wrapper from the no-argument
     * constructor unwraps to a fresh, untouched GlobalAudioStatus.
     */
    public GlobalAudioStatus unwrap() {
        final GlobalAudioStatus globalAudioStatus = new GlobalAudioStatus();
        if (eMode != null) {
            globalAudioStatus.setEMode(eMode);
        }
        if (sink != null) {
            globalAudioStatus.setSink(sink);
        }

        return globalAudioStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (!(o instanceof GlobalAudioStatusWrapper))
            return false;

        GlobalAudioStatusWrapper globalAudioStatusWrapper = (GlobalAudioStatusWrapper) o;

        // every field is compared, without short-circuiting
        boolean eModeEquals = EqualsUtil.equals(eMode, this, globalAudioStatusWrapper.getEMode(),
                globalAudioStatusWrapper);
        boolean sinkEquals = EqualsUtil.equals(sink, this, globalAudioStatusWrapper.getSink(),
                globalAudioStatusWrapper);

        return eModeEquals && sinkEquals;
    }

    @Override
    public int hashCode() {
        // The hash folds the seed 17 with eMode, then sink, using the same two fields and order as
        // equals.
        return HashCodeUtil.hash(HashCodeUtil.hash(17, eMode, this), sink, this);
    }
}
