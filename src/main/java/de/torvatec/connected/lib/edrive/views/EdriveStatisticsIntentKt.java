/*
 * Builds the Intent that opens EdriveStatisticsDetailsActivity, carrying the screen to show, the
 * combined-consumption flag and the statistics under fixed extra keys.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Context;
import android.content.Intent;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;

import de.torvatec.connected.lib.edrive.info.EdriveStatisticType;
import de.torvatec.connected.lib.vehicle.format.VehicleStatistics2;

public final class EdriveStatisticsIntentKt {
    public static final Intent newIntent(Context context, EdriveStatisticType screenToShow, boolean shouldShowCombinedConsumption, VehicleStatistics2 vehicleStatistics, VehicleData.DriveTrain drivetrain) {
        Intent intent = new Intent(context, EdriveStatisticsDetailsActivity.class);
        intent.putExtra("extraScreenToShow", screenToShow);
        intent.putExtra("extraShowCombinedConsumption", shouldShowCombinedConsumption);
        intent.putExtra("extraVehicleStatistics", vehicleStatistics);
        // The drivetrain extra is added only when a drivetrain is given, so the receiving activity
        // must treat a missing "drivetrain" key as no drivetrain.
        if (drivetrain != null) {
            intent.putExtra("drivetrain", drivetrain);
        }
        return intent;
    }
}
