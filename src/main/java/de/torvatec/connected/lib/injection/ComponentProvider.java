package de.torvatec.connected.lib.injection;

/**
 * Gives access to the vehicle mapping and account creation injectors.
 */
public interface ComponentProvider {
    /**
     * Injector for vehicle mapping; the method name does not say which feature it serves.
     */
    VehicleMappingInjector firstComponent();
    /**
     * Injector for account creation, returned by secondComponent.
     */
    AccountCreationInjector secondComponent();
}
