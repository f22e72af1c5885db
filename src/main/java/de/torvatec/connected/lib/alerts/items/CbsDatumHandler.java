/*
 * Turns a CbsDatum into a click action bound to whichever vehicle is active when the conversion
 * happens. invoke adapts this to Kotlin's one-argument function type. The returned VehicleAction
 * later reaches the view model through this handler's viewModel field.
 */
package de.torvatec.connected.lib.alerts.items;

import com.torvatec.remote.remoteCommunication.vehicle3.CbsDatum;

import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CbsDatumHandler extends Lambda implements Function1 {
    final RemoteStatusViewModelImpl viewModel;
    final VehicleRepository vehicleRepository;

    CbsDatumHandler(RemoteStatusViewModelImpl viewModel, VehicleRepository vehicleRepository) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.viewModel = viewModel;
        this.vehicleRepository = vehicleRepository;
    }

    @Override
    public Object invoke(Object p1) {
        return (Function0)
                createAction((CbsDatum) p1);
    }

    public final Function0<Unit> createAction(CbsDatum cbsDatum) {
        Function0<Unit> function0;
        Intrinsics.checkParameterIsNotNull(cbsDatum, "cbsDatum");
        // When no vehicle is active the result is null, so callers get no action and must cope
        // with a null Function0.
        Vehicle vehicle = this.vehicleRepository.getActiveVehicle();
        if (vehicle != null) {
            function0 = new VehicleAction(vehicle, this, cbsDatum);
        } else {
            function0 = null;
        }
        return (Function0<Unit>) function0;
    }
}
