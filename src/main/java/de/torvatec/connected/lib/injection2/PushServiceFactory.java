/*
 * Produces a TokenSource by passing the provided Resources to
 * PushServiceSelector.selectPushService on every get(), and rejects a null result with a
 * NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;

public final class PushServiceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Resources> resources;

  /**
   * The assert takes effect only with assertions enabled; otherwise a null provider fails at the
   * first get().
   */
  public PushServiceFactory(javax.inject.Provider<Resources> resources) {
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public Object get() {
    return providePushService();
  }

  public TokenSource providePushService() {
    return
        dagger.internal.Preconditions.checkNotNull(
            PushServiceSelector.selectPushService(resources.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<TokenSource> create(javax.inject.Provider<Resources> resources) {
    return new PushServiceFactory(resources);
  }
}
