package de.torvatec.connected.lib.smartaccess.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.session.Session;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.repository.NotificationProvider;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;

import javax.inject.Provider;

/**
 * Fills the service's fields from providers; each injected field gets a fresh get() on every
 * injection, so scoping is decided by the providers.
 */
public final class SmartAccessNfcLockForegroundServiceMembersInjector implements MembersInjector<SmartAccessNfcLockForegroundService> {
    private final Provider<Session> commonProvider;
    private final Provider<PushEventListener> pushProvider;
    private final Provider<LocalNotificationManager> localSenderProvider;
    private final Provider<PreconditionHandler> localNotificationProvider;
    private final Provider<NotificationProvider> smartAccessRepositoryProvider;
    private final Provider<SmartAccessFeatureToggleManager> settingsProvider;
    private final Provider<SmartAccessStorage> smartAccessStorageProvider;
    private final Provider<SmartAccessJobServiceScheduler> smartAccessProvider;
    private final Provider<SmartAccessService> serviceProvider;

    /**
     * Parameter order differs from the field declaration order; callers of create must pass
     * providers in this exact order or types still match only by the generic parameter.
     */
    public SmartAccessNfcLockForegroundServiceMembersInjector(Provider<SmartAccessJobServiceScheduler> smartAccessProvider, Provider<SmartAccessStorage> smartAccessStorageProvider, Provider<NotificationProvider> smartAccessRepositoryProvider, Provider<Session> commonProvider, Provider<PushEventListener> pushProvider, Provider<SmartAccessService> serviceProvider, Provider<PreconditionHandler> localNotificationProvider, Provider<LocalNotificationManager> localSenderProvider, Provider<SmartAccessFeatureToggleManager> settingsProvider) {
        // These asserts only run with assertions enabled; otherwise a null provider surfaces later
        // as a NullPointerException inside injectService.
        assert smartAccessProvider != null;
        this.smartAccessProvider = smartAccessProvider;
        assert smartAccessStorageProvider != null;
        this.smartAccessStorageProvider = smartAccessStorageProvider;
        assert smartAccessRepositoryProvider != null;
        this.smartAccessRepositoryProvider = smartAccessRepositoryProvider;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert pushProvider != null;
        this.pushProvider = pushProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert localNotificationProvider != null;
        this.localNotificationProvider = localNotificationProvider;
        assert localSenderProvider != null;
        this.localSenderProvider = localSenderProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<SmartAccessNfcLockForegroundService> create(Provider<SmartAccessJobServiceScheduler> smartAccessProvider, Provider<SmartAccessStorage> smartAccessStorageProvider, Provider<NotificationProvider> smartAccessRepositoryProvider, Provider<Session> commonProvider, Provider<PushEventListener> pushProvider, Provider<SmartAccessService> serviceProvider, Provider<PreconditionHandler> localNotificationProvider, Provider<LocalNotificationManager> localSenderProvider, Provider<SmartAccessFeatureToggleManager> settingsProvider) {
        return new SmartAccessNfcLockForegroundServiceMembersInjector(smartAccessProvider, smartAccessStorageProvider, smartAccessRepositoryProvider, commonProvider, pushProvider, serviceProvider, localNotificationProvider, localSenderProvider, settingsProvider);
    }

    @Override
    public void injectMembers(SmartAccessNfcLockForegroundService instance) {
        injectService(instance);
    }

    /**
     * Field names and provider names do not line up by meaning; the mapping below is the source of
     * truth, e.g. commonProvider feeds eventsProvider.
     */
    public void injectService(SmartAccessNfcLockForegroundService instance) {
        // A null instance fails fast here rather than partway through the assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignment order matters only if a provider's get() has side effects; all nine fields
        // are set on every call.
        instance.smartAccessJobServiceScheduler = this.smartAccessProvider.get();
        instance.storage = this.smartAccessStorageProvider.get();
        instance.notificationDataProvider = this.smartAccessRepositoryProvider.get();
        instance.eventsProvider = (de.torvatec.connected.lib.common.session.Session2) this.commonProvider.get();
        instance.notificationCoordinator = this.pushProvider.get();
        instance.smartAccessService = this.serviceProvider.get();
        instance.preconditionHandler = this.localNotificationProvider.get();
        instance.localNotificationSender = this.localSenderProvider.get();
        instance.smartAccessFeatureToggleManager = this.settingsProvider.get();
    }
}
