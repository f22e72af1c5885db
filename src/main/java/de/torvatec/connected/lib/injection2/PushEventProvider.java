/*
 * Supplies PushMessageHandler instances to the dependency graph through
 * NotificationModule.createPushHandlerO. The constructor captures five providers without calling
 * them. get() resolves context, sender, deviceInfo, notificationChannelSpec and
 * cardTemplateRepository in that order and passes them on, while the static create(...) is a thin
 * wrapper over the constructor. No handler is cached here, so every get() repeats the resolution
 * and the module call.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.alert.PushMessageHandler;
import javax.inject.Provider;

public final class PushEventProvider implements Factory<PushMessageHandler> {
  private final Provider<Context> context;

  private final Provider<LocalNotificationManager> sender;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<NotificationChannelSpec> notificationChannelSpec;

  private final Provider<CardTemplateRepository> cardTemplateRepository;

  public PushEventProvider(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec, Provider<CardTemplateRepository> cardTemplateRepository) {  
    // These asserts fire only when assertions are enabled. In a normal run a null provider slips
    // through and fails at its get() call.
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
  public PushMessageHandler get() {  
    // A null handler from the module method is rejected by checkNotNull with a
    // NullPointerException rather than returned to the caller.
    return Preconditions.checkNotNull(NotificationModule.createPushHandlerO(context.get(), sender.get(), deviceInfo.get(), notificationChannelSpec.get(), cardTemplateRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushMessageHandler> create(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec, Provider<CardTemplateRepository> cardTemplateRepository) {  
    return new PushEventProvider(context, sender, deviceInfo, notificationChannelSpec, cardTemplateRepository);
  }
}
