package de.torvatec.connected.lib.injection;

/**
 * Gives access to the vehicle mapping and account creation injectors.
 */
public interface ComponentProvider {
    /**
     * Injector for vehicle mapping.
     */
    VehicleMappingInjector vehicleMappingInjector();
    /**
     * Injector for account creation.
     */
    AccountCreationInjector accountCreationInjector();
}
