/*
 * Builds the remote-status ItemSource: createRemoteStatusPresenter passes its eleven
 * collaborators, unchanged and in the same order, to a new RemoteStatusViewModelImpl. The class
 * has no fields, so each call yields an independent instance.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.alerts.ServiceAlertDataSource;
import de.torvatec.connected.lib.alerts.items.ItemSource;
import de.torvatec.connected.lib.alerts.items.RemoteStatusViewModelImpl;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.remote_software_update.services.RsuInteractor;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;

public final class RemoteStatusModule {
    /**
     * Several parameter names differ from their types: remoteStatusFormatter is the
     * ServiceAlertDataSource, settingsRepository the AutomationRepository, vehicleAlertsRepository
     * the RecallService, and clock the TimeSource. RemoteStatusFactory2 supplies them in this
     * exact order.
     */
    public final ItemSource createRemoteStatusPresenter(
            final VehicleRepository vehicleListService,
            final VehicleStatusService vehicleStatusService,
            final ServiceAlertDataSource remoteStatusFormatter,
            final ToggleRepository featureToggleManager,
            final FeatureFlags benderStorage,
            final RsuInteractor rsuInteractor,
            final AutomationRepository settingsRepository,
            final PrepareVehicleViewModel prepVehicleRepository,
            final RecallService vehicleAlertsRepository,
            final Analytics analyticsSender,
            final TimeSource clock ) {

        // The concrete view model is returned typed as ItemSource, so callers of this method see
        // only that type.
        return new RemoteStatusViewModelImpl(
                vehicleListService,
                vehicleStatusService,
                remoteStatusFormatter,
                featureToggleManager,
                benderStorage,
                rsuInteractor,
                settingsRepository,
                prepVehicleRepository,
                vehicleAlertsRepository,
                analyticsSender,
                clock);

    }
}
