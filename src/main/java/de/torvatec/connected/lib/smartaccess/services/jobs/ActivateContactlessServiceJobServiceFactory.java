/*
 * Fills the two injectable fields of an ActivateContactlessServiceJobService from a pair of
 * providers. A caller builds the injector through create or the constructor and can reuse it. It
 * then calls injectMembers for each service instance, which hands the work to injectFields. Each
 * call asks each provider again through get and assigns whatever it returns.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import dagger.MembersInjector;

import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import javax.inject.Provider;

public final class ActivateContactlessServiceJobServiceFactory implements MembersInjector<ActivateContactlessServiceJobService> {

    private final Provider<SmartAccessService> smartAccessServiceProvider;

    /**
     * Feeds the service's smartAccessStorage field, not a field that shares this provider's name.
     */
    private final Provider<SmartAccessStorage> smartAccessDataProvider;

    /**
     * @param smartAccessServiceProvider The smart access service
     * @param smartAccessDataProvider The smart access storage
     */
    public ActivateContactlessServiceJobServiceFactory(
            Provider<SmartAccessService> smartAccessServiceProvider,
            Provider<SmartAccessStorage> smartAccessDataProvider) {
        assert smartAccessServiceProvider != null;
        this.smartAccessServiceProvider = smartAccessServiceProvider;
        assert smartAccessDataProvider != null;
        this.smartAccessDataProvider = smartAccessDataProvider;
    }

    @Override
    public void injectMembers(ActivateContactlessServiceJobService instance) {
        injectFields(instance);
    }

    /**
     * Static creation method.
     *
     * @param smartAccessServiceProvider The smart access service
     * @param smartAccessDataProvider The smart access storage
     */
    public static MembersInjector<ActivateContactlessServiceJobService> create(
            Provider<SmartAccessService> smartAccessServiceProvider,
            Provider<SmartAccessStorage> smartAccessDataProvider) {
        return new ActivateContactlessServiceJobServiceFactory(
                smartAccessServiceProvider, smartAccessDataProvider);
    }

    /**
     * A null target throws NullPointerException before any provider is asked, so no get call is
     * made for it. Otherwise the service field is set first, then the storage field.
     */
    public void injectFields(ActivateContactlessServiceJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.smartAccessService = smartAccessServiceProvider.get();
        instance.smartAccessStorage = smartAccessDataProvider.get();
    }
}
