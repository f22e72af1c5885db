/*
 * A statistics page that supplies rating figures along with a DriveTrain value.
 */
package de.torvatec.connected.lib.edrive.statistics;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData.DriveTrain;

public interface RatingInfo extends ConsumptionInfo {
    CombinedRatingStats getRatingStats();

    DriveTrain getRemoteData();
}
