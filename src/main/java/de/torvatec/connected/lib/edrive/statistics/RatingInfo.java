package de.torvatec.connected.lib.edrive.statistics;

import com.torvatec.remote.remoteCommunication.vehicle.DriveTrain;

/**
 * A statistics page that shows ratings rather than bars.
 */
public interface RatingInfo extends ConsumptionInfo {
    CombinedRatingStats getRatingStats();

    DriveTrain getRemoteData();
}
