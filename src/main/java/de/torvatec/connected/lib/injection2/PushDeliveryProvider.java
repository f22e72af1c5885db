/*
 * Produces an AchievementPushHandler for dependency injection by deferring to
 * NotificationModule.createPushHandlerK. The five providers are captured at construction and
 * resolved only inside get(), once per call. A fresh set of arguments therefore reaches the module
 * method every time, and nothing is kept between calls. The constructor and the static create(...)
 * take the same five providers in the same order.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.handling.achievement.handler.AchievementPushHandler;
import javax.inject.Provider;

public final class PushDeliveryProvider implements Factory<AchievementPushHandler> {
  private final Provider<Context> context;

  private final Provider<LocalNotificationManager> sender;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<NotificationChannelSpec> notificationChannelSpec;

  private final Provider<CardTemplateRepository> cardTemplateRepository;

  public PushDeliveryProvider(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec, Provider<CardTemplateRepository> cardTemplateRepository) {  
    // Each assert guards only when assertions are enabled. With them disabled, a null provider is
    // kept and the failure moves to get() as a NullPointerException.
    assert context != null;
    this.context = context;
    assert sender != null;
    this.sender = sender;
    assert deviceInfo != null;
    this.deviceInfo = deviceInfo;
    assert notificationChannelSpec != null;
    this.notificationChannelSpec = notificationChannelSpec;
    assert cardTemplateRepository != null;
    this.cardTemplateRepository = cardTemplateRepository;
  }

  @Override
  public AchievementPushHandler get() {  
    // The five values are fetched left to right before the module method runs. If any provider
    // throws, the exception escapes get() and the providers after it are never resolved.
    return Preconditions.checkNotNull(NotificationModule.createPushHandlerK(context.get(), sender.get(), deviceInfo.get(), notificationChannelSpec.get(), cardTemplateRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AchievementPushHandler> create(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec, Provider<CardTemplateRepository> cardTemplateRepository) {  
    return new PushDeliveryProvider(context, sender, deviceInfo, notificationChannelSpec, cardTemplateRepository);
  }
}
