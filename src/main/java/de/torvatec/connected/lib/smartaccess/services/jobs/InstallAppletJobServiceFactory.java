/*
 * Injects the device agent manager and the job scheduler into an InstallAppletJobService, each
 * from its own provider. The injector is built through create or the constructor and can then be
 * reused. injectMembers hands each instance to injectFields, which asks both providers anew on
 * every call.
 */
package de.torvatec.connected.lib.smartaccess.services.jobs;

import dagger.MembersInjector;

import de.torvatec.connected.lib.deviceagent.DeviceAgentManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;

import javax.inject.Provider;

public final class InstallAppletJobServiceFactory implements MembersInjector<InstallAppletJobService> {

    private final Provider<DeviceAgentManager> secureElementProvider;

    private final Provider<SmartAccessJobServiceScheduler> smartAccessJobServiceSchedulerProvider;

    /**
     * @param secureElementProvider The secure element
     * @param smartAccessJobServiceSchedulerProvider Reference to  the scheduler
     */
    public InstallAppletJobServiceFactory(
            Provider<DeviceAgentManager> secureElementProvider,
            Provider<SmartAccessJobServiceScheduler> smartAccessJobServiceSchedulerProvider) {
        assert secureElementProvider != null;
        this.secureElementProvider = secureElementProvider;
        assert smartAccessJobServiceSchedulerProvider != null;
        this.smartAccessJobServiceSchedulerProvider = smartAccessJobServiceSchedulerProvider;
    }

    @Override
    public void injectMembers(InstallAppletJobService instance) {
        injectFields(instance);
    }

    /**
     * Static creation method.
     *
     * @param secureElementProvider                  The secure element
     * @param smartAccessJobServiceSchedulerProvider Reference to  the scheduler
     */
    public static MembersInjector<InstallAppletJobService> create(
            Provider<DeviceAgentManager> secureElementProvider,
            Provider<SmartAccessJobServiceScheduler> smartAccessJobServiceSchedulerProvider) {
        return new InstallAppletJobServiceFactory(
                secureElementProvider, smartAccessJobServiceSchedulerProvider);
    }

    /**
     * A null target raises NullPointerException before either provider is asked, so no field is
     * set at all. Otherwise secureElementProxy is set first, then smartAccessJobServiceScheduler.
     */
    public void injectFields(InstallAppletJobService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.secureElementProxy = secureElementProvider.get();
        // The service's onStopJob cleanup reads this scheduler, so leaving it unset would fail
        // when the job is stopped rather than when it starts.
        instance.smartAccessJobServiceScheduler = smartAccessJobServiceSchedulerProvider.get();
    }
}
