/*
 * Dagger members injector for LocaleChangedReceiver: it holds a provider and, in injectMembers,
 * assigns the provider's current LocalNotificationManager to the receiver's public
 * notificationSender field.
 */
package de.torvatec.connected.lib.notifications.local.sender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleChangedReceiver_MembersInjector implements MembersInjector<LocaleChangedReceiver> {

    private final Provider<LocalNotificationManager> notificationSenderProvider;

    public LocaleChangedReceiver_MembersInjector(Provider<LocalNotificationManager> notificationSenderProvider) {
        assert notificationSenderProvider != null;
        this.notificationSenderProvider = notificationSenderProvider;
    }

    public static MembersInjector<LocaleChangedReceiver> create(
            Provider<LocalNotificationManager> notificationSenderProvider) {
        return new LocaleChangedReceiver_MembersInjector(notificationSenderProvider);
    }

    @Override
    public void injectMembers(LocaleChangedReceiver instance) {
        if (instance == null) {
            // A null receiver fails at once with a NullPointerException instead of partway through
            // injection.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every call, so each injection gets whatever the provider
        // returns at that moment.
        instance.notificationSender = notificationSenderProvider.get();
    }
}
