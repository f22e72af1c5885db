/*
 * Builds the LastMileNotifications object through CarCloudModule.createLocalNotificationService.
 * Nine providers are stored at construction, and each provide() queries all of them in argument
 * order before calling the module. The Context, communicator, intent factory, disposable
 * container, first-mile source, sender, device info, channel spec and date formatter must
 * therefore all be resolvable whenever a notification service is requested.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.lastmile.LastMileNotifications;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import javax.inject.Provider;

public final class LocalNotificationsFactory implements Factory {
    private final CarCloudModule module;

    private final Provider<Context> contextProvider;

    private final Provider<IJsAppCommunicatorService> communicatorProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * Supplies an RxJava 2 CompositeDisposable, which is the fourth argument of the module call.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    /**
     * Typed as FirstMileSource, the product type of CarCloudFactory.create.
     */
    private final Provider<FirstMileSource> firstMileSourceProvider;

    /**
     * The module receives this LocalNotificationManager in its sender position, the sixth
     * argument.
     */
    private final Provider<LocalNotificationManager> senderProvider;

    private final Provider<DeviceInfo> deviceInfoProvider;

    private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;

    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

    @Override
    public Object get() {
        return provide();
    }

    public LocalNotificationsFactory(CarCloudModule module, Provider<Context> contextProvider,
            Provider<IJsAppCommunicatorService> communicatorProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
            Provider<FirstMileSource> firstMileSourceProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        // These asserts are evaluated only with assertions enabled. Otherwise a null provider is
        // stored and the NullPointerException appears at provide().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert communicatorProvider != null;
        this.communicatorProvider = communicatorProvider;
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
        assert firstMileSourceProvider != null;
        this.firstMileSourceProvider = firstMileSourceProvider;
        assert senderProvider != null;
        this.senderProvider = senderProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert notificationChannelSpecProvider != null;
        this.notificationChannelSpecProvider = notificationChannelSpecProvider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    }

    /**
     * Calling this resolves firstMileSourceProvider, and with it the whole FirstMileSource graph. Each
     * call builds a new instance.
     */
    public LastMileNotifications provide() {
        // Arguments are evaluated left to right, so the Context is resolved first and the
        // first-mile source fifth. If any provider throws, the later ones are not asked. A null
        // result from the module raises a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.createLocalNotificationService(contextProvider.get(),
                        communicatorProvider.get(), intentFactoryProvider.get(),
                        compositeDisposableProvider.get(), firstMileSourceProvider.get(), senderProvider.get(),
                        deviceInfoProvider.get(), notificationChannelSpecProvider.get(),
                        dateTimeFormatterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same ten arguments as the constructor and returns the instance typed as
     * Factory<LastMileNotifications>.
     */
    public static Factory<LastMileNotifications> create(CarCloudModule module,
            Provider<Context> contextProvider,
            Provider<IJsAppCommunicatorService> communicatorProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
            Provider<FirstMileSource> firstMileSourceProvider,
            Provider<LocalNotificationManager> senderProvider,
            Provider<DeviceInfo> deviceInfoProvider,
            Provider<NotificationChannelSpec> notificationChannelSpecProvider,
            Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        // Passed positionally, so the constructor's parameter order must stay in step with this
        // list.
        return new LocalNotificationsFactory(module, contextProvider, communicatorProvider,
                intentFactoryProvider, compositeDisposableProvider, firstMileSourceProvider, senderProvider,
                deviceInfoProvider, notificationChannelSpecProvider, dateTimeFormatterProvider);
    }
}
