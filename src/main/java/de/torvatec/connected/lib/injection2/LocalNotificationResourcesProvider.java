/*
 * Resolves the Resources provider again on each get() and passes the value to the module method,
 * so the factory keeps no NotificationChannelSpec of its own. A null result becomes a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import javax.inject.Provider;

/**
 * Third factory for NotificationChannelSpec, built through createLocalSettingsC from
 * Resources alone.
 */
public final class LocalNotificationResourcesProvider implements Factory<NotificationChannelSpec> {
  private final Provider<Resources> resources;

  public LocalNotificationResourcesProvider(Provider<Resources> resources) {  
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public NotificationChannelSpec get() {  
    // Calling get() twice calls the module method twice. Whether both calls return the same spec
    // depends on the module method and the bound Resources provider.
    return Preconditions.checkNotNull(NotificationModule.createLocalSettingsC(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationChannelSpec> create(Provider<Resources> resources) {  
    return new LocalNotificationResourcesProvider(resources);
  }
}
