/*
 * Fills RsuAlarmReceiver's public fields from seven javax.inject Providers, as a Dagger
 * MembersInjector. The static create method and the constructor only store the providers. The
 * constructor asserts each one is non-null, which Java checks only when assertions are enabled.
 * injectMembers calls get() on every provider each time it runs, so the providers' scoping decides
 * whether instances are shared between receivers. It throws NullPointerException for a null
 * receiver.
 */
package de.torvatec.connected.lib.remote_software_update.alarm;

import dagger.MembersInjector;

import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.remote_software_update.services.NotificationProvider;
import de.torvatec.connected.lib.remote_software_update.services.RsuEventSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import javax.inject.Provider;

public final class RsuAlarmReceiver_MembersInjector implements MembersInjector<RsuAlarmReceiver> {
    private final Provider<LocalNotificationManager> notificationSenderProvider;

    private final Provider<NotificationProvider> expiryNotificationProviderProvider;

    private final Provider<VehicleRepository> vehicleListServiceProvider;

    private final Provider<RsuAlarmManager> rsuAlarmManagerProvider;

    private final Provider<RsuRequestCache> rsuRequestRepositoryProvider;

    /**
     * Fills rsuUpdateService on the receiver.
     */
    private final Provider<RsuEventSource> rsuUpdateServiceProvider;

    /**
     * Its value goes into the receiver's daysToExpiration field, despite the different name.
     */
    private final Provider<Integer> daysBeforeExpiryProvider;

    /**
     * The parameter order must match create and the component that calls it, since four of the
     * types are distinct but swapping any two breaks compilation only when their types differ.
     */
    public RsuAlarmReceiver_MembersInjector(
            Provider<LocalNotificationManager> notificationSenderProvider, 
            Provider<NotificationProvider> expiryNotificationProviderProvider, 
            Provider<VehicleRepository> vehicleListServiceProvider, 
            Provider<RsuAlarmManager> rsuAlarmManagerProvider, 
            Provider<RsuRequestCache> rsuRequestRepositoryProvider, 
            Provider<RsuEventSource> rsuUpdateServiceProvider, 
            Provider<Integer> daysBeforeExpiryProvider) {  
        assert notificationSenderProvider != null;
        this.notificationSenderProvider = notificationSenderProvider;
        assert expiryNotificationProviderProvider != null;
        this.expiryNotificationProviderProvider = expiryNotificationProviderProvider;
        assert vehicleListServiceProvider != null;
        this.vehicleListServiceProvider = vehicleListServiceProvider;
        assert rsuAlarmManagerProvider != null;
        this.rsuAlarmManagerProvider = rsuAlarmManagerProvider;
        assert rsuRequestRepositoryProvider != null;
        this.rsuRequestRepositoryProvider = rsuRequestRepositoryProvider;
        assert rsuUpdateServiceProvider != null;
        this.rsuUpdateServiceProvider = rsuUpdateServiceProvider;
        assert daysBeforeExpiryProvider != null;
        this.daysBeforeExpiryProvider = daysBeforeExpiryProvider;
    }

    /**
     * Static factory that passes the providers through unchanged in the same order.
     */
    public static MembersInjector<RsuAlarmReceiver> create(
            Provider<LocalNotificationManager> notificationSenderProvider,
            Provider<NotificationProvider> expiryNotificationProviderProvider,
            Provider<VehicleRepository> vehicleListServiceProvider,
            Provider<RsuAlarmManager> rsuAlarmManagerProvider,
            Provider<RsuRequestCache> rsuRequestRepositoryProvider,
            Provider<RsuEventSource> rsuUpdateServiceProvider,
            Provider<Integer> daysBeforeExpiryProvider) {
        return new RsuAlarmReceiver_MembersInjector(
                notificationSenderProvider,
                expiryNotificationProviderProvider,
                vehicleListServiceProvider,
                rsuAlarmManagerProvider,
                rsuRequestRepositoryProvider,
                rsuUpdateServiceProvider,
                daysBeforeExpiryProvider);
    }

    @Override
    public void injectMembers(RsuAlarmReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each assignment calls get() again, so a new receiver instance may get new objects unless
        // the provider is scoped.
        instance.notificationSender = notificationSenderProvider.get();
        instance.rsuExpiryNotificationProvider = expiryNotificationProviderProvider.get();
        instance.vehicleListService = vehicleListServiceProvider.get();
        instance.rsuAlarmManager = rsuAlarmManagerProvider.get();
        instance.rsuRequestRepository = rsuRequestRepositoryProvider.get();
        instance.rsuUpdateService = rsuUpdateServiceProvider.get();
        // Auto-unboxing the Integer here throws NullPointerException if the provider returns null.
        instance.daysToExpiration = daysBeforeExpiryProvider.get();
    }
}
