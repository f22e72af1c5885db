package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.vehicle_tab.custom_views.view.BaseVehicleTabView;

/**
 * Injector for the vehicle tab views, reached through vehicleTabComponent of the app injector.
 */
public interface VehicleTabInjector {
    /**
     * Entry point for injecting into the {@link BaseVehicleTabView} class.
     *
     * @param injectee The view to inject into
     */
    void inject(BaseVehicleTabView injectee);
}
