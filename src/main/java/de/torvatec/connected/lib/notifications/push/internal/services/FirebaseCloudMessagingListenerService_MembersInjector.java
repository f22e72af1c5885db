/*
 * Dagger injector that copies one value from each of three providers into the matching public
 * fields of FirebaseCloudMessagingListenerService. create builds it from the providers, and
 * injectMembers performs the copy into a given service.
 */
package de.torvatec.connected.lib.notifications.push.internal.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.auth.service.AgentRepository;
import de.torvatec.connected.lib.notifications.push.message.PushMessageHandler;
import de.torvatec.connected.lib.notifications.push.message.PushMessageParser;

import javax.inject.Provider;

public final class FirebaseCloudMessagingListenerService_MembersInjector implements MembersInjector<FirebaseCloudMessagingListenerService> {
    private final Provider<AgentRepository> agentsServiceProvider;

    private final Provider<PushMessageHandler> pushNotificationCoordinatorProvider;

    private final Provider<PushMessageParser> messageTransferObjectFactoryProvider;

    /**
     * The asserts only run when the JVM has assertions enabled; otherwise a null provider is
     * stored and fails only when injectMembers calls get on it.
     */
    public FirebaseCloudMessagingListenerService_MembersInjector(Provider<AgentRepository> agentsServiceProvider, Provider<PushMessageHandler> pushNotificationCoordinatorProvider, Provider<PushMessageParser> messageTransferObjectFactoryProvider) {
        assert agentsServiceProvider != null;
        this.agentsServiceProvider = agentsServiceProvider;
        assert pushNotificationCoordinatorProvider != null;
        this.pushNotificationCoordinatorProvider = pushNotificationCoordinatorProvider;
        assert messageTransferObjectFactoryProvider != null;
        this.messageTransferObjectFactoryProvider = messageTransferObjectFactoryProvider;
    }

    public static MembersInjector<FirebaseCloudMessagingListenerService> create(Provider<AgentRepository> agentsServiceProvider, Provider<PushMessageHandler> pushNotificationCoordinatorProvider, Provider<PushMessageParser> messageTransferObjectFactoryProvider) {
        return new FirebaseCloudMessagingListenerService_MembersInjector(agentsServiceProvider, pushNotificationCoordinatorProvider, messageTransferObjectFactoryProvider);
    }

    @Override
    public void injectMembers(FirebaseCloudMessagingListenerService instance) {
        // Rejects a null service with an explicit message before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider again, so whether services share one repository, handler
        // or parser depends on how the providers are scoped.
        instance.agentsService = agentsServiceProvider.get();
        instance.pushNotificationCoordinator = pushNotificationCoordinatorProvider.get();
        instance.messageTransferObjectFactory = messageTransferObjectFactoryProvider.get();
    }

}
