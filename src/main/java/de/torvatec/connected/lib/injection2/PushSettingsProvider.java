/*
 * Stateless factory for NotificationTextProvider. instance() always returns the same shared
 * INSTANCE, while each get() calls NotificationModule.createPushJobF again and throws a
 * NullPointerException on a null result.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.push.event.NotificationTextProvider;

public final class PushSettingsProvider implements Factory<NotificationTextProvider> {
  private static final PushSettingsProvider INSTANCE = new PushSettingsProvider();

  @Override
  public NotificationTextProvider get() {  
    return Preconditions.checkNotNull(NotificationModule.createPushJobF(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationTextProvider> instance() {  
    return INSTANCE;
  }
}
