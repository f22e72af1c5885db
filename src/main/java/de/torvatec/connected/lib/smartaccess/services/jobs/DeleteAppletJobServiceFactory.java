/*
 * Injects a DeviceAgentManager into the secureElementProxy field of a DeleteAppletJobService from
 * a single provider. The injector is built through create or the constructor, and injectMembers
 * delegates to injectFields for each instance.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import dagger.MembersInjector;

import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;

import javax.inject.Provider;

public final class DeleteAppletJobServiceFactory implements MembersInjector<DeleteAppletJobService> {

    private final Provider<DeviceAgentManager> secureElementProvider;

    /**
     * @param secureElementProvider The secure element
     */
    public DeleteAppletJobServiceFactory(Provider<DeviceAgentManager> secureElementProvider) {
        assert secureElementProvider != null;
        this.secureElementProvider = secureElementProvider;
    }

    @Override
    public void injectMembers(DeleteAppletJobService instance) {
        injectFields(instance);
    }

    /**
     * Static creation method.
     *
     * @param secureElementProvider The secure element
     */
    public static MembersInjector<DeleteAppletJobService> create(
            Provider<DeviceAgentManager> secureElementProvider) {
        return new DeleteAppletJobServiceFactory(secureElementProvider);
    }

    /**
     * Throws NullPointerException for a null target without calling the provider. Otherwise it
     * asks the provider once per call and stores the result in secureElementProxy.
     */
    public void injectFields(DeleteAppletJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.secureElementProxy = secureElementProvider.get();
    }
}
