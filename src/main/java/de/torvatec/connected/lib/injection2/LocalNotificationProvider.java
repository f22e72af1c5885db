/*
 * Dagger factory that holds a Resources provider. On each get() it resolves the provider and hands
 * the result to NotificationModule.createLocalSettingsD, and the NotificationChannelSpec it
 * returns must not be null.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import javax.inject.Provider;

/**
 * Factory for NotificationChannelSpec through createLocalSettingsD. It builds the same
 * type as two sibling factories from a different module method.
 */
public final class LocalNotificationProvider implements Factory<NotificationChannelSpec> {
  private final Provider<Resources> resources;

  public LocalNotificationProvider(Provider<Resources> resources) {  
    // The assert runs only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException inside get().
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public NotificationChannelSpec get() {  
    return Preconditions.checkNotNull(NotificationModule.createLocalSettingsD(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationChannelSpec> create(Provider<Resources> resources) {  
    return new LocalNotificationProvider(resources);
  }
}
