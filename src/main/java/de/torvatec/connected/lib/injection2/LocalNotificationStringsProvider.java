package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import javax.inject.Provider;

/**
 * Factory for the NotificationChannelSpec built by createLocalSettingsB. Two other
 * factories in this package also produce NotificationChannelSpec, each through its own module
 * method.
 */
public final class LocalNotificationStringsProvider implements Factory<NotificationChannelSpec> {
  private final Provider<Resources> resources;

  public LocalNotificationStringsProvider(Provider<Resources> resources) {  
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public NotificationChannelSpec get() {  
    // Resources are fetched on each call. A null result from the module method throws
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNull(NotificationModule.createLocalSettingsB(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationChannelSpec> create(Provider<Resources> resources) {  
    return new LocalNotificationStringsProvider(resources);
  }
}
