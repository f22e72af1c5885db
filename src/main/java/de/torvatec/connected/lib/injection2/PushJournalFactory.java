/*
 * Supplies the PushEventListener that NotificationModule.createPushHandlerJ builds, a
 * SmartAccessNotificationHandler. The factory keeps eleven providers and resolves them all on
 * every get() without caching, so each call produces a new handler. Several field names differ
 * from the type they hold, so match fields to parameters by type when changing the wiring.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.event.NotificationTextProvider;
import de.torvatec.connected.lib.notifications.push.event.PendingIntentFactory;
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessJobServiceScheduler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import javax.inject.Provider;

public final class PushJournalFactory implements Factory<PushEventListener> {
  private final Provider<Context> contextProvider;

  /**
   * Holds the LocalNotificationManager, the second argument of createPushHandlerJ, despite the
   * name senderProvider.
   */
  private final Provider<LocalNotificationManager> senderProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SmartAccessService> smartAccessServiceProvider;

  private final Provider<NotificationTextProvider> notificationTextProviderProvider;

  private final Provider<PendingIntentFactory> pendingIntentFactoryProvider;

  /**
   * Holds the SmartAccessStringProvider. The SmartAccessService comes from
   * smartAccessServiceProvider instead.
   */
  private final Provider<SmartAccessStringProvider> smartAccessProvider;

  /**
   * Holds the SmartAccessFeatureToggleManager, not a service type.
   */
  private final Provider<SmartAccessFeatureToggleManager> smartAccessServicesProvider;

  /**
   * Holds the SmartAccessJobServiceScheduler, which is resolved just before gsonProvider in get().
   */
  private final Provider<SmartAccessJobServiceScheduler> smartAccessBindingProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationChannelSpec> notificationChannelSpecProvider;

  public PushJournalFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalNotificationManager> senderProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<SmartAccessService> smartAccessServiceProvider,
      javax.inject.Provider<NotificationTextProvider> notificationTextProviderProvider,
      javax.inject.Provider<PendingIntentFactory> pendingIntentFactoryProvider,
      javax.inject.Provider<SmartAccessStringProvider> smartAccessProvider,
      javax.inject.Provider<SmartAccessFeatureToggleManager> smartAccessServicesProvider,
      javax.inject.Provider<SmartAccessJobServiceScheduler> smartAccessBindingProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
    // These asserts act only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert senderProvider != null;
    this.senderProvider = senderProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert notificationTextProviderProvider != null;
    this.notificationTextProviderProvider = notificationTextProviderProvider;
    assert pendingIntentFactoryProvider != null;
    this.pendingIntentFactoryProvider = pendingIntentFactoryProvider;
    assert smartAccessProvider != null;
    this.smartAccessProvider = smartAccessProvider;
    assert smartAccessServicesProvider != null;
    this.smartAccessServicesProvider = smartAccessServicesProvider;
    assert smartAccessBindingProvider != null;
    this.smartAccessBindingProvider = smartAccessBindingProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert notificationChannelSpecProvider != null;
    this.notificationChannelSpecProvider = notificationChannelSpecProvider;
  }

  @Override
  public PushEventListener get() {
    // Arguments follow createPushHandlerJ's parameter list, with the scheduler before Gson; that
    // method, not this one, reorders them for the handler constructor, so keep this list aligned
    // with the module signature. Each provider is resolved exactly once per call, left to right. A
    // null result from the module method raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        NotificationModule.createPushHandlerJ(
            contextProvider.get(),
            senderProvider.get(),
            deviceInfoProvider.get(),
            smartAccessServiceProvider.get(),
            notificationTextProviderProvider.get(),
            pendingIntentFactoryProvider.get(),
            smartAccessProvider.get(),
            smartAccessServicesProvider.get(),
            smartAccessBindingProvider.get(),
            gsonProvider.get(),
            notificationChannelSpecProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same eleven providers in the same order as the constructor, including the scheduler
   * before Gson, and returns the factory typed as Factory.
   */
  public static Factory<PushEventListener> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocalNotificationManager> senderProvider,
      javax.inject.Provider<DeviceInfo> deviceInfoProvider,
      javax.inject.Provider<SmartAccessService> smartAccessServiceProvider,
      javax.inject.Provider<NotificationTextProvider> notificationTextProviderProvider,
      javax.inject.Provider<PendingIntentFactory> pendingIntentFactoryProvider,
      javax.inject.Provider<SmartAccessStringProvider> smartAccessProvider,
      javax.inject.Provider<SmartAccessFeatureToggleManager> smartAccessServicesProvider,
      javax.inject.Provider<SmartAccessJobServiceScheduler> smartAccessBindingProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<NotificationChannelSpec> notificationChannelSpecProvider) {
    return new PushJournalFactory(
        contextProvider,
        senderProvider,
        deviceInfoProvider,
        smartAccessServiceProvider,
        notificationTextProviderProvider,
        pendingIntentFactoryProvider,
        smartAccessProvider,
        smartAccessServicesProvider,
        smartAccessBindingProvider,
        gsonProvider,
        notificationChannelSpecProvider);
  }
}
