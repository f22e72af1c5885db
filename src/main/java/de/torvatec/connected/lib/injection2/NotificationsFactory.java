/*
 * Builds a NotificationRegistration by passing a Session2, a SchedulerProvider and a
 * LocalNotificationManager to NotificationModule.createNotificationC. The three providers are
 * stored at construction and resolved in that order on each get(). Each call makes three lookups
 * and one module call, and a null result turns into a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.notifications.NotificationRegistration;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import javax.inject.Provider;

public final class NotificationsFactory implements Factory<NotificationRegistration> {

    private final Provider<Session2> session2Provider;
    /**
     * A javax.inject.Provider wrapping a SchedulerProvider; provide() calls get() on it to obtain
     * the SchedulerProvider object itself.
     */
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<LocalNotificationManager> senderProvider;

    public NotificationsFactory(
            Provider<Session2> session2Provider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<LocalNotificationManager> senderProvider) {
        // Assertions are off unless enabled, so a null provider may slip through here and only
        // fail inside provide().
        assert session2Provider != null;
        this.session2Provider = session2Provider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert senderProvider != null;
        this.senderProvider = senderProvider;
    }

    @Override
    public NotificationRegistration get() {
        return provide();
    }

    public NotificationRegistration provide() {
        // The session is resolved first; if session2Provider throws, the scheduler and sender
        // providers are never asked.
        return Preconditions.checkNotNull(
                NotificationModule.createNotificationC(
                        session2Provider.get(), schedulerProviderProvider.get(), senderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Convenience wrapper around the constructor, returning a new factory each time.
     */
    public static Factory<NotificationRegistration> create(
            Provider<Session2> session2Provider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<LocalNotificationManager> senderProvider) {
        return new NotificationsFactory(session2Provider, schedulerProviderProvider, senderProvider);
    }
}
