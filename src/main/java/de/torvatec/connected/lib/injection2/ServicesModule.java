/*
 * Holds instance factory methods that assemble the vehicle-preparation and habit-automation
 * objects from their collaborators. The Factory classes in this package call these methods from
 * their get() methods. Each method constructs a new object per call, and the module keeps no state
 * of its own.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.apis.settings.ISettingsApi;
import de.torvatec.connected.lib.automate_my_habits.data.SettingsDataSource;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.impl.HabitsSettingsRepository;
import de.torvatec.connected.lib.common.cache2.Cache;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.preparevehicle.repository.PrepareVehicleSettingsRepository;
import de.torvatec.connected.lib.preparevehicle.repository.PrepareVehicleSettingsSource;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehiclePresenter;
import de.torvatec.connected.lib.preparevehicle.viewmodel.PrepareVehicleViewModel;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

/**
 * Provides dependency injected objects for any services to use in other services or Presenter.
 */
public final class ServicesModule {

    public final PrepareVehicleSettingsSource providePrepareMyVehicleService(ISettingsApi settingsApi) {
        return new PrepareVehicleSettingsRepository(settingsApi);
    }

    public final PrepareVehicleViewModel providePrepareMyVehicleViewModel(
            PrepareVehicleSettingsSource prepareMyVehicleService
            , Session2 eventsProvider
            , EventBus<Object> eventBus
            , VehicleRepository vehicleListService
            , Cache cache) {
        // The presenter receives the value getActiveVehicle() returns at this moment, not the
        // repository. This method does not re-read it if the active vehicle changes later.
        return new PrepareVehiclePresenter(prepareMyVehicleService, eventsProvider,
                eventBus, vehicleListService.getActiveVehicle(),
                cache);
    }

    public final AutomationRepository provideAutomateMyHabitsService(
            SettingsDataSource automateMyHabitsService
            , Session2 eventsProvider
            , EventBus<Object> eventBus
            , VehicleRepository vehicleListService
            , Cache cache) {
        // Same pattern as the presenter above: the active vehicle is resolved once here and passed
        // in place of the VehicleRepository.
        return new HabitsSettingsRepository(automateMyHabitsService, eventsProvider
                , eventBus, vehicleListService.getActiveVehicle(), cache);
    }
}
