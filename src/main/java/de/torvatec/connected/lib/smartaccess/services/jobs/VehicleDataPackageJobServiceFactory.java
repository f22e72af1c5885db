/*
 * Injects the smart access service into a VehicleDataPackageJobService. create or the constructor
 * builds the injector, and injectMembers passes each instance to injectFields.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import dagger.MembersInjector;

import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

import javax.inject.Provider;

public final class VehicleDataPackageJobServiceFactory implements MembersInjector<VehicleDataPackageJobService> {

    private final Provider<SmartAccessService> smartAccessServiceProvider;

    /**
     * @param smartAccessServiceProvider Smart access service
     */
    public VehicleDataPackageJobServiceFactory(
            Provider<SmartAccessService> smartAccessServiceProvider) {
        assert smartAccessServiceProvider != null;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
    }

    @Override
    public void injectMembers(VehicleDataPackageJobService instance) {
        injectFields(instance);
    }

    /**
     * Static creation method.
     *
     * @param smartAccessServiceProvider Smart access service
     */
    public static MembersInjector<VehicleDataPackageJobService> create(
            Provider<SmartAccessService> smartAccessServiceProvider) {
        return new VehicleDataPackageJobServiceFactory(smartAccessServiceProvider);
    }

    /**
     * Throws NullPointerException on a null target before the provider is called. Otherwise it
     * sets smartAccessService from a fresh provider get. The service's onStartJob reads that field
     * after injection and would fail if it were still null.
     */
    public void injectFields(VehicleDataPackageJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.smartAccessService = smartAccessServiceProvider.get();
    }
}
