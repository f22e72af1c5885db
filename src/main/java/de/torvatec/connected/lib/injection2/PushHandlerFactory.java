/*
 * Produces a PushMessageParser by passing a PushNotificationTypeFactory and a
 * NotificationTypeParser to NotificationModule.createPushBroadcastK. Both providers are resolved
 * on each get(), and a null parser is rejected with a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.push.message.PushMessageParser;
import de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeFactory;
import de.torvatec.connected.lib.notifications.push.event.NotificationTypeParser;
import javax.inject.Provider;

public final class PushHandlerFactory implements Factory<PushMessageParser> {

    /**
     * Supplies the PushNotificationTypeFactory that provide() passes as the first argument.
     */
    private final Provider<PushNotificationTypeFactory> pushBridgeProvider;
    private final Provider<NotificationTypeParser> notificationTypeParserProvider;

    public PushHandlerFactory(
            Provider<PushNotificationTypeFactory> pushBridgeProvider,
            Provider<NotificationTypeParser> notificationTypeParserProvider) {
        // These asserts do nothing unless assertions are enabled, so a null provider is caught
        // only when it is used.
        assert pushBridgeProvider != null;
        this.pushBridgeProvider = pushBridgeProvider;
        assert notificationTypeParserProvider != null;
        this.notificationTypeParserProvider = notificationTypeParserProvider;
    }

    @Override
    public PushMessageParser get() {
        return provide();
    }

    public PushMessageParser provide() {
        // The type factory is resolved before the type parser; if the first provider throws, the
        // second is never asked and no parser is built.
        return Preconditions.checkNotNull(
                NotificationModule.createPushBroadcastK(
                        pushBridgeProvider.get(), notificationTypeParserProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory per call holding the two given providers.
     */
    public static Factory<PushMessageParser> create(
            Provider<PushNotificationTypeFactory> pushBridgeProvider,
            Provider<NotificationTypeParser> notificationTypeParserProvider) {
        return new PushHandlerFactory(pushBridgeProvider, notificationTypeParserProvider);
    }
}
