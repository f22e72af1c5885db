/*
 * Handles a click on one service alert. It derives the alert status from the CbsDatum and the view
 * model's clock, records a tracking event, then emits a route to the vehicle alerts screen
 * preselected on that service type. Vehicle and datum are fixed when CbsDatumHandler builds the
 * action, so a later run uses them even if the active vehicle has changed.
 */
package de.torvatec.connected.lib.alerts.items;

import com.torvatec.remote.remoteCommunication.vehicle3.CbsDatum;

import de.torvatec.connected.lib.alerts.ServiceAlertMappingKt;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle_alerts.persistence.ServiceAlert;
import de.torvatec.connected.lib.vehicle_alerts.view.ServiceAlertSelection;
import de.torvatec.connected.lib.vehicle_alerts.view.VehicleAlertSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VehicleAction extends Lambda implements Function0 {
    final Vehicle vehicle;
    final CbsDatumHandler cbsDatumHandler;
    final CbsDatum cbsDatum;

    VehicleAction(Vehicle vehicle, CbsDatumHandler cbsDatumHandler, CbsDatum cbsDatum) {
        super(0);
        this.vehicle = vehicle;
        this.cbsDatumHandler = cbsDatumHandler;
        this.cbsDatum = cbsDatum;
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // The clock is read when execute runs, not when the action was built.
        ServiceAlert.AlertStatus status = ServiceAlertMappingKt.serviceAlertStatus(cbsDatum, RemoteStatusViewModelImpl.getClock(cbsDatumHandler.viewModel));
        RemoteStatusViewModelImpl.trackServiceAlertClicked(cbsDatumHandler.viewModel, this.cbsDatum.getCbsType(), status);
        // The VIN comes from the captured vehicle, and the datum's Cbs type is converted to a
        // service alert type so the screen opens on that alert.
        RemoteStatusViewModelImpl.getNextRouteEmitter(cbsDatumHandler.viewModel).accept(new AlertScreen.VehicleAlertsScreen(vehicle.getVin(), (VehicleAlertSelection)(new ServiceAlertSelection(ServiceAlertMappingKt.toServiceAlertType(this.cbsDatum.getCbsType())))));
    }
}
