/*
 * Declares operations that turn a VehicleStatus, Settings2 or Vehicle into typed AlertItem values
 * or ServiceAlert lists; several take Kotlin function arguments supplied by the caller.
 */
package de.torvatec.connected.lib.alerts;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsDatum;

import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public interface ServiceAlertDataSource {
    /**
     * The function1 argument maps each CbsDatum to a no-argument action returning Unit, so every
     * resulting item can be paired with its own deferred callback.
     */
    List<AlertItem.CbsItem> filterServiceAlerts(VehicleStatus vehicleStatus, Function1<? super CbsDatum, ? extends Function0<Unit>> function1);

    List<AlertItem.AmhItem> getDueServiceAlerts(Settings2 settings2, Function1<? super ClimateFeature, Unit> function1);

    AlertItem.MileageItem getServiceAlertSummary(VehicleStatus vehicleStatus);

    AlertItem.VinItem getServiceAlertHistory(VehicleStatus vehicleStatus);

    List<ServiceAlert> getServiceAlertTypes(VehicleStatus vehicleStatus);

    /**
     * Takes an RsuInfoUpdate and returns an RsuInfoUpdate.
     */
    AlertItem.RsuInfoUpdate updateServiceAlert(AlertItem.RsuInfoUpdate rsuInfoUpdate);

    /**
     * Needs both the Vehicle and its VehicleStatus; function1 accepts a CcmItem and returns Unit.
     */
    List<AlertItem.CcmItem> getServiceAlertsForVehicle(Vehicle vehicle, VehicleStatus vehicleStatus, Function1<? super AlertItem.CcmItem, Unit> function1);
}
