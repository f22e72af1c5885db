/*
 * Carries a RegionCode's selection flag and name as a serializable bean: the constructor copies
 * both from a message, setters allow edits, and unwrap builds a new RegionCode. A null message
 * leaves both fields null, and unwrap skips null fields. equals and hashCode use the same two
 * fields.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.RegionCode;

import java.io.Serializable;

public class RegionCodeWrapper implements java.io.Serializable {

    private OnOff selected;

    private String regionCodeName;

    public RegionCodeWrapper() {
        // do nothing
    }

    /**
     * Assigns the message's references directly; nothing is checked or converted.
     */
    public RegionCodeWrapper(RegionCode regionCode) {
        if (regionCode != null) {
            selected = regionCode.selected;
            regionCodeName = regionCode.regionCodeName;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "RegionCode(selected=%s; regionCodeName=%s)",
                selected, regionCodeName);
    }

    public OnOff getSelected() {
        return selected;
    }

    public void setSelected(OnOff selected) {
        this.selected = selected;
    }

    public String getRegionCodeName() {
        return regionCodeName;
    }

    public void setRegionCodeName(String regionCodeName) {
        this.regionCodeName = regionCodeName;
    }

    /**
     * A field left null is not passed to the message, so that field stays at whatever new
     * RegionCode() sets.
     */
    public RegionCode unwrap() {
        RegionCode ret = new RegionCode();
        if (selected != null) {
            ret.setSelected(selected);
        }
        if (regionCodeName != null) {
            ret.setRegionCodeName(regionCodeName);
        }
        return ret;
    }

    /**
     * Matches on both fields through EqualsUtil, combined with &=, so one mismatch gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RegionCodeWrapper)) {
            return false;
        }
        RegionCodeWrapper other = (RegionCodeWrapper) obj;
        boolean res = true;
        res &= EqualsUtil.equals(selected, this,
                other.getSelected(), other);
        res &= EqualsUtil.equals(regionCodeName, this,
                other.getRegionCodeName(), other);
        return res;
    }

    /**
     * Seed 17, then selected and regionCodeName in turn.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = HashCodeUtil.hash(result, selected, this);
        result = HashCodeUtil.hash(result, regionCodeName, this);
        return result;
    }
}
