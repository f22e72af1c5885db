/*
 * Holds the four fields of a MainConnectionStruct as nullable references so the struct can travel
 * as a Serializable value. Unwrap rebuilds a struct, and equals and hashCode cover all four fields
 * in the same order. Keep both methods in step when a field is added, or equal wrappers could hash
 * differently.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.ConfigMode;
import com.sysalio.messaging.HeadUnitTypes.MainConnectionStruct;
import com.sysalio.messaging.HeadUnitTypes.MainConnectionState;

import java.io.Serializable;

/**
 * Wrapper class to wrap com.sysalio.messaging.HeadUnitTypes.MainConnectionStruct as Serializable and make fully
 * null-safe.
 */
public class MainConnectionWrapper implements Serializable {

    private Integer mainConnectionID;
    private Integer sourceID;
    private ConfigMode sinkID;
    private MainConnectionState conState;

    public MainConnectionWrapper() {
    }

    public MainConnectionWrapper(MainConnectionStruct unwrapped) {
        if (unwrapped != null) {
            // Plain assignment: the wrapper and the struct share the same sinkID and conState
            // objects rather than copies.
            mainConnectionID = unwrapped.mainConnectionID;
            sourceID = unwrapped.sourceID;
            sinkID = unwrapped.sinkID;
            conState = unwrapped.conState;
        }
    }

    @Override
    public String toString() {
        // Example output: MainConnectionStruct(mainConnectionID=4; sourceID=null; sinkID=null;
        // conState=null).
        return String.format("MainConnectionStruct(mainConnectionID=%s; sourceID=%s; sinkID=%s; conState=%s)", mainConnectionID, sourceID, sinkID, conState);
    }

    public Integer getMainConnectionID() {
        return mainConnectionID;
    }

    public void setMainConnectionID(Integer mainConnectionID) {
        this.mainConnectionID = mainConnectionID;
    }

    public Integer getSourceID() {
        return sourceID;
    }

    public void setSourceID(Integer sourceID) {
        this.sourceID = sourceID;
    }

    public ConfigMode getSinkID() {
        return sinkID;
    }

    public void setSinkID(ConfigMode sinkID) {
        this.sinkID = sinkID;
    }

    public MainConnectionState getConState() {
        return conState;
    }

    public void setConState(MainConnectionState conState) {
        this.conState = conState;
    }

    /**
     * @return an instance of HeadUnitTypes.MainConnectionStruct.
     */
    public MainConnectionStruct unwrap() {
        MainConnectionStruct unwrapped = new MainConnectionStruct();
        // Each setter runs only for a non-null field, so a wrapper with missing fields never
        // passes null to the struct's setters.
        if (mainConnectionID != null) {
            unwrapped.setMainConnectionID(mainConnectionID);
        }
        if (sourceID != null) {
            unwrapped.setSourceID(sourceID);
        }
        if (sinkID != null) {
            unwrapped.setSinkID(sinkID);
        }
        if (conState != null) {
            unwrapped.setConState(conState);
        }
        return unwrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MainConnectionWrapper)) {
            return false;
        }
        MainConnectionWrapper other = (MainConnectionWrapper) o;
        // All four comparisons run because of &; the wrappers are equal only when every field
        // matches, with null matching only null.
        return EqualsUtil.equals(mainConnectionID, this, other.mainConnectionID, other)
                & EqualsUtil.equals(sourceID, this, other.sourceID, other)
                & EqualsUtil.equals(sinkID, this, other.sinkID, other)
                & EqualsUtil.equals(conState, this, other.conState, other);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order; with all four null the result is 17 times 37 to
        // the fourth power, 31860737.
        int result = 17;
        result = HashCodeUtil.hash(result, mainConnectionID, this);
        result = HashCodeUtil.hash(result, sourceID, this);
        result = HashCodeUtil.hash(result, sinkID, this);
        result = HashCodeUtil.hash(result, conState, this);
        return result;
    }
}
