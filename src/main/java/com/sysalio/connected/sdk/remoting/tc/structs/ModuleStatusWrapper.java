/*
 * Keeps a serializable copy of a HeadUnitTypes.ModuleStatus with three enum-typed fields:
 * reception quality, general status and tuning status. The constructor copies them from the
 * message, and unwrap builds a new message that receives only the fields that are not null. equals
 * and hashCode both cover all three fields in the same order.
 */
package com.sysalio.connected.sdk.remoting.tc.structs;

import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;
import com.sysalio.messaging.HeadUnitTypes;

import java.io.Serializable;

/**
 * The wrapper for ModuleStatus.
 */
public class ModuleStatusWrapper implements Serializable {

    private HeadUnitTypes.ReceptionQuality receptionQuality;
    private HeadUnitTypes.GuidanceState generalStatus;
    private HeadUnitTypes.TuningStatus tuningStatus;

    /**
     * Empty default constructor
     */
    public ModuleStatusWrapper() {
        super();
    }

    /**
     * Null data leaves all three fields null, as the no-argument constructor does.
     */
    public ModuleStatusWrapper(HeadUnitTypes.ModuleStatus data) {
        if (data != null) {
            this.receptionQuality = data.receptionQuality;
            this.generalStatus = data.generalStatus;
            this.tuningStatus = data.tuningStatus;
        }
    }

    @Override
    public String toString() {
        return String.format("ModuleStatus(receptionQuality=%s; generalStatus=%s; tuningStatus=%s)",
                receptionQuality, generalStatus, tuningStatus);
    }

    /**
     * A field getter
     */
    public HeadUnitTypes.ReceptionQuality getReceptionQuality() {
        return receptionQuality;
    }

    /**
     * A field setter
     */
    public void setReceptionQuality(HeadUnitTypes.ReceptionQuality receptionQuality) {
        this.receptionQuality = receptionQuality;
    }

    /**
     * A field getter
     */
    public HeadUnitTypes.GuidanceState getGeneralStatus() {
        return generalStatus;
    }

    /**
     * A field setter
     */
    public void setGeneralStatus(HeadUnitTypes.GuidanceState generalStatus) {
        this.generalStatus = generalStatus;
    }

    /**
     * A field getter
     */
    public HeadUnitTypes.TuningStatus getTuningStatus() {
        return tuningStatus;
    }

    /**
     * A field setter
     */
    public void setTuningStatus(HeadUnitTypes.TuningStatus tuningStatus) {
        this.tuningStatus = tuningStatus;
    }

    /**
     * Each setter is called only for a non-null field, so an unset field keeps the new message's
     * initial value.
     */
    public HeadUnitTypes.ModuleStatus unwrap() {
        HeadUnitTypes.ModuleStatus tmp = new HeadUnitTypes.ModuleStatus();

        if (receptionQuality != null) {
            tmp.setReceptionQuality(receptionQuality);
        }
        if (generalStatus != null) {
            tmp.setGeneralStatus(generalStatus);
        }
        if (tuningStatus != null) {
            tmp.setTuningStatus(tuningStatus);
        }

        return tmp;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ModuleStatusWrapper)) {
            return false;
        }

        ModuleStatusWrapper objRef = (ModuleStatusWrapper) obj;

        // With &=, all three comparisons run, and the wrappers are equal only if all three fields
        // match.
        boolean result = true;

        result &= EqualsUtil.equals(this.receptionQuality, this, objRef.getReceptionQuality(),
                objRef);
        result &= EqualsUtil.equals(this.generalStatus, this, objRef.getGeneralStatus(), objRef);
        result &= EqualsUtil.equals(this.tuningStatus, this, objRef.getTuningStatus(), objRef);

        return result;
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in the same three fields as equals, keeping equal wrappers'
        // hashes equal.
        int result = 17;

        result = HashCodeUtil.hash(result, this.receptionQuality, this);
        result = HashCodeUtil.hash(result, this.generalStatus, this);
        result = HashCodeUtil.hash(result, this.tuningStatus, this);

        return result;
    }
}
