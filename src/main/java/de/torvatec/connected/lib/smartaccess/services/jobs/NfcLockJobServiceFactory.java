/*
 * Injects the smart access service into the smartAccessService field of an NfcLockJobService. The
 * injector is built through create or the constructor and serves each instance through
 * injectMembers, which defers to injectFields.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import dagger.MembersInjector;

import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;

import javax.inject.Provider;

public final class NfcLockJobServiceFactory implements MembersInjector<NfcLockJobService> {

    private final Provider<SmartAccessService> smartAccessServiceProvider;

    /**
     * @param smartAccessServiceProvider Smart access service to lock/unlock the car
     */
    public NfcLockJobServiceFactory(Provider<SmartAccessService> smartAccessServiceProvider) {
        assert smartAccessServiceProvider != null;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
    }

    @Override
    public void injectMembers(NfcLockJobService instance) {
        injectFields(instance);
    }

    /**
     * Static creation method.
     *
     * @param smartAccessServiceProvider Smart access service to lock/unlock the car
     */
    public static MembersInjector<NfcLockJobService> create(
            Provider<SmartAccessService> smartAccessServiceProvider) {
        return new NfcLockJobServiceFactory(smartAccessServiceProvider);
    }

    /**
     * A null target throws NullPointerException before the provider is used. Each successful call
     * gets the service from the provider again. The service's onStartJob relies on this field
     * being set right after its own inject call.
     */
    public void injectFields(NfcLockJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.smartAccessService = smartAccessServiceProvider.get();
    }
}
