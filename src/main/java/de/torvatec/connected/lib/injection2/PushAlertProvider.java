/*
 * Dagger factory that builds a TheftPushHandler from five injected providers. The constructor only
 * stores them, and nothing is resolved until get() reads each one and passes the values to
 * NotificationModule.createPushHandlerL. The static create method simply forwards to the
 * constructor. No result is cached, so every get() resolves all five providers again.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.notifications.push.handling.theft.handler.TheftPushHandler;
import javax.inject.Provider;

public final class PushAlertProvider implements Factory<TheftPushHandler> {
  private final Provider<Context> context;

  private final Provider<LocalNotificationManager> sender;

  private final Provider<DeviceInfo> deviceInfo;

  private final Provider<NotificationChannelSpec> notificationChannelSpec;

  private final Provider<CardTemplateRepository> cardTemplateRepository;

  public PushAlertProvider(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec, Provider<CardTemplateRepository> cardTemplateRepository) {  
    // These null checks depend on Java assertions being enabled. With assertions off, a null
    // provider is accepted and only shows up as a NullPointerException when get() calls it.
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
  public TheftPushHandler get() {  
    // Java evaluates arguments left to right, so context is resolved first and
    // cardTemplateRepository last. A null handler from the module method throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(NotificationModule.createPushHandlerL(context.get(), sender.get(), deviceInfo.get(), notificationChannelSpec.get(), cardTemplateRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TheftPushHandler> create(Provider<Context> context, Provider<LocalNotificationManager> sender, Provider<DeviceInfo> deviceInfo, Provider<NotificationChannelSpec> notificationChannelSpec, Provider<CardTemplateRepository> cardTemplateRepository) {  
    return new PushAlertProvider(context, sender, deviceInfo, notificationChannelSpec, cardTemplateRepository);
  }
}
