/*
 * Field injector for SmartAccessNfcLockForegroundService. It holds one Provider per dependency,
 * and on each injection it pulls a value from every provider and writes it into the service's
 * fields. The create factory and the constructor take the providers in the same order, which
 * differs from the field declaration order, so callers must follow the parameter list. Nothing is
 * cached here, and whether a provider returns a new object each time depends on that provider.
 */
package de.torvatec.connected.lib.smartaccess.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.session.Session;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.repository.NotificationProvider;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import javax.inject.Provider;

public final class SmartAccessNfcLockForegroundServiceMembersInjector implements MembersInjector<SmartAccessNfcLockForegroundService> {
    private final Provider<Session> sessionProvider;
    private final Provider<PushEventListener> pushProvider;
    private final Provider<LocalNotificationManager> localSenderProvider;
    private final Provider<PreconditionHandler> preconditionHandlerProvider;
    private final Provider<NotificationProvider> notificationDataProviderProvider;
    private final Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider;
    private final Provider<SmartAccessStorage> smartAccessStorageProvider;
    private final Provider<SmartAccessJobServiceScheduler> smartAccessJobServiceSchedulerProvider;
    private final Provider<SmartAccessService> serviceProvider;

    /**
     * Each assert runs only when the JVM has assertions enabled. Otherwise a null provider is
     * stored without complaint and fails later with a NullPointerException when injectService
     * calls get on it.
     */
    public SmartAccessNfcLockForegroundServiceMembersInjector(Provider<SmartAccessJobServiceScheduler> smartAccessJobServiceSchedulerProvider, Provider<SmartAccessStorage> smartAccessStorageProvider, Provider<NotificationProvider> notificationDataProviderProvider, Provider<Session> sessionProvider, Provider<PushEventListener> pushProvider, Provider<SmartAccessService> serviceProvider, Provider<PreconditionHandler> preconditionHandlerProvider, Provider<LocalNotificationManager> localSenderProvider, Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider) {
        assert smartAccessJobServiceSchedulerProvider != null;
        this.smartAccessJobServiceSchedulerProvider = smartAccessJobServiceSchedulerProvider;
        assert smartAccessStorageProvider != null;
        this.smartAccessStorageProvider = smartAccessStorageProvider;
        assert notificationDataProviderProvider != null;
        this.notificationDataProviderProvider = notificationDataProviderProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
        assert pushProvider != null;
        this.pushProvider = pushProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert preconditionHandlerProvider != null;
        this.preconditionHandlerProvider = preconditionHandlerProvider;
        assert localSenderProvider != null;
        this.localSenderProvider = localSenderProvider;
        assert smartAccessFeatureToggleManagerProvider != null;
        this.smartAccessFeatureToggleManagerProvider = smartAccessFeatureToggleManagerProvider;
    }

    /**
     * Static factory that only forwards its arguments to the constructor in the same order.
     */
    public static MembersInjector<SmartAccessNfcLockForegroundService> create(Provider<SmartAccessJobServiceScheduler> smartAccessJobServiceSchedulerProvider, Provider<SmartAccessStorage> smartAccessStorageProvider, Provider<NotificationProvider> notificationDataProviderProvider, Provider<Session> sessionProvider, Provider<PushEventListener> pushProvider, Provider<SmartAccessService> serviceProvider, Provider<PreconditionHandler> preconditionHandlerProvider, Provider<LocalNotificationManager> localSenderProvider, Provider<SmartAccessFeatureToggleManager> smartAccessFeatureToggleManagerProvider) {
        return new SmartAccessNfcLockForegroundServiceMembersInjector(smartAccessJobServiceSchedulerProvider, smartAccessStorageProvider, notificationDataProviderProvider, sessionProvider, pushProvider, serviceProvider, preconditionHandlerProvider, localSenderProvider, smartAccessFeatureToggleManagerProvider);
    }

    @Override
    public void injectMembers(SmartAccessNfcLockForegroundService instance) {
        // injectMembers does nothing beyond injectService, so both entry points set the same nine
        // fields.
        injectService(instance);
    }

    /**
     * The mapping below is the source of truth, e.g. sessionProvider feeds eventsProvider.
     */
    public void injectService(SmartAccessNfcLockForegroundService instance) {
        // The null check comes before any provider is asked, so a null instance triggers no
        // provider calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every get call happens once per injection, so injecting two service instances asks each
        // provider twice.
        instance.smartAccessJobServiceScheduler = this.smartAccessJobServiceSchedulerProvider.get();
        instance.storage = this.smartAccessStorageProvider.get();
        instance.notificationDataProvider = this.notificationDataProviderProvider.get();
        // The Session is cast to Session2, and a provider returning another Session type throws
        // ClassCastException. In that case the three fields above are already assigned and the
        // ones below stay untouched.
        instance.eventsProvider = (de.torvatec.connected.lib.common.session.Session2) this.sessionProvider.get();
        instance.notificationCoordinator = this.pushProvider.get();
        instance.smartAccessService = this.serviceProvider.get();
        instance.preconditionHandler = this.preconditionHandlerProvider.get();
        instance.localNotificationSender = this.localSenderProvider.get();
        instance.smartAccessFeatureToggleManager = this.smartAccessFeatureToggleManagerProvider.get();
    }
}
