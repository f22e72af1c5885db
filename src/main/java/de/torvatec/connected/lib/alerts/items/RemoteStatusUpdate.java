/*
 * Bundles vehicle status, RSU update, AMH settings and the recall list into one object in final
 * fields, as RemoteStatusCombiner builds it. Equality, hashing and toString cover all four fields.
 * Two updates built separately from equal contents therefore compare equal.
 */
package de.torvatec.connected.lib.alerts.items;

import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Class to group together all of the remote status info.
 *
 * @param vehicleStatus The VehicleStatus info.
 * @param rsuInfo Remote software upgrade info.
 * @param amhSettings Automate my habits settings.
 * @param recalls List of Recalls for the active vehicle.
 */
final class RemoteStatusUpdate {

    private final VehicleStatus vehicleStatus;
    private final AlertItem.RsuInfoUpdate rsuInfo;
    private final Settings2 amhSettings;
    /**
     * Holds the list reference passed in, which comes either from the network result or from the
     * cache.
     */
    private final List<Recall> recalls;

    /**
     * No argument is checked, so any of the four values may be null.
     */
    public RemoteStatusUpdate(VehicleStatus vehicleStatus,
                              AlertItem.RsuInfoUpdate rsuInfo,
                              Settings2 amhSettings,
                              List<Recall> recalls) {
        this.vehicleStatus = vehicleStatus;
        this.rsuInfo = rsuInfo;
        this.amhSettings = amhSettings;
        this.recalls = recalls;
    }

    public final VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public final AlertItem.RsuInfoUpdate getRsuInfo() {
        return rsuInfo;
    }

    public final Settings2 getAmhSettings() {
        return amhSettings;
    }

    public final List<Recall> getRecalls() {
        return recalls;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof RemoteStatusUpdate) {
                RemoteStatusUpdate that = (RemoteStatusUpdate)other;
                // Fields are compared in declaration order with null-aware equality, and the first
                // mismatch makes the updates unequal.
                if(Intrinsics.areEqual((Object)this.vehicleStatus, (Object)that.vehicleStatus) && Intrinsics.areEqual((Object)this.rsuInfo, (Object)that.rsuInfo) && Intrinsics.areEqual((Object)this.amhSettings, (Object)that.amhSettings) && Intrinsics.areEqual((Object)this.recalls, (Object)that.recalls)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        VehicleStatus status = this.vehicleStatus;
        // With only recalls non-null the hash is just the recalls hash, because each earlier step
        // multiplies 0 and the last field is added without a final multiplication.
        int result = (status != null?status.hashCode():0) * 31;
        AlertItem.RsuInfoUpdate rsu = this.rsuInfo;
        result = (result + (rsu != null?rsu.hashCode():0)) * 31;
        Settings2 settings = this.amhSettings;
        result = (result + (settings != null?settings.hashCode():0)) * 31;
        List<Recall> recallList = this.recalls;
        return result + (recallList != null?recallList.hashCode():0);
    }

    @Override
    public String toString() {
        return "RemoteStatusUpdate(vehicleStatus=" + this.vehicleStatus + ", rsuInfo=" + this.rsuInfo + ", amhSettings=" + this.amhSettings + ", recalls=" + this.recalls + ")";
    }
}
