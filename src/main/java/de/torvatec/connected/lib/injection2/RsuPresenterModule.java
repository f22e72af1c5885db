/*
 * Turns RSU services into presentation objects. Each method checks its arguments with the Kotlin
 * runtime, constructs a new concrete pipeline object and returns it typed as a pipeline interface,
 * so consumers depend only on that interface. The Provider factories in this package call these
 * methods from their get(), after resolving the arguments from Dagger providers. Nothing is
 * cached, so repeated calls give distinct objects.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.remote_software_update.download.precheck.RsuPreconditionChecker;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuActionHandler;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuDownloadController;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuManager;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuPresenter;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuResultSource;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuRouteProvider;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateController;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStatePresenter;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateSource;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateStream;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RsuPresenterModule {
    public final RsuActionHandler provideRsuPresenter(RsuInteractor rsuInteractor,
                                            VehicleRepository vehicleListService,
                                            Analytics analyticsSender) {
        // A null argument throws here, naming the parameter, before any presenter is constructed.
        Intrinsics.checkParameterIsNotNull(rsuInteractor, "rsuInteractor");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        // Callers receive the RsuPresenter only through the RsuActionHandler type.
        return (RsuActionHandler)(new RsuPresenter(rsuInteractor, vehicleListService, analyticsSender));
    }

    /**
     * This method has the widest signature in the module. RsuDownloadPresenterProvider must pass
     * its six providers' values in exactly this order.
     */
    public final RsuDownloadController provideRsuDownloadPresenter(RsuInteractor rsuInteractor,
                                                         VehicleRepository vehicleListService,
                                                         RsuPreconditionChecker rsuPreconditionChecker,
                                                         RsuSettingsRepository rsuSettingsStorage,
                                                         Analytics analyticsSender,
                                                         PreferenceStore sharedPreferencesWrapper) {
        Intrinsics.checkParameterIsNotNull(rsuInteractor, "rsuInteractor");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        Intrinsics.checkParameterIsNotNull(rsuPreconditionChecker, "rsuPreconditionChecker");
        Intrinsics.checkParameterIsNotNull(rsuSettingsStorage, "rsuSettingsStorage");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        Intrinsics.checkParameterIsNotNull(sharedPreferencesWrapper, "sharedPreferencesWrapper");
        // All six arguments pass straight through to RsuStateController in the same order.
        return (RsuDownloadController)(new RsuStateController(rsuInteractor, vehicleListService, rsuPreconditionChecker, rsuSettingsStorage, analyticsSender, sharedPreferencesWrapper));
    }

    public final RsuStateSource provideRsuVehiclePresenter(RsuInteractor rsuInteractor,
                                                           VehicleRepository vehicleListService) {
        Intrinsics.checkParameterIsNotNull(rsuInteractor, "rsuInteractor");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        // Unlike the other methods, this one reads the repository's active vehicle once, at
        // construction, and gives RsuRouteProvider that value instead of the repository. The new
        // object holds the vehicle returned at this moment, not a live reference to the
        // repository.
        return (RsuStateSource)(new RsuRouteProvider(rsuInteractor, vehicleListService.getActiveVehicle()));
    }

    public final RsuResultSource provideRsuInfoPresenter(RsuInteractor rsuInteractor,
                                               VehicleRepository vehicleListService) {
        Intrinsics.checkParameterIsNotNull(rsuInteractor, "rsuInteractor");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        // The repository itself is passed, not a snapshot of its active vehicle.
        return (RsuResultSource)(new RsuManager(rsuInteractor, vehicleListService));
    }

    public final RsuStateStream provideRsuStatusPresenter(RsuInteractor rsuInteractor,
                                                          VehicleRepository vehicleListService) {
        Intrinsics.checkParameterIsNotNull(rsuInteractor, "rsuInteractor");
        Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
        // Same inputs as provideRsuInfoPresenter, but returns a separate RsuStatePresenter typed
        // as RsuStateStream.
        return (RsuStateStream)(new RsuStatePresenter(rsuInteractor, vehicleListService));
    }
}
