package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;

/**
 * Provides a TokenSource chosen by PushServiceSelector from the provided Resources.
 */
public final class PushServiceFactory implements c.a.b_2 {
  private final javax.a.a_2<Resources> resources;

  public PushServiceFactory(javax.a.a_2<Resources> resources) {
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public Object b() {
    return providePushService();
  }

  /**
   * The Resources are fetched on every call, so the flag is read again and a new token source is
   * built each time.
   */
  public TokenSource providePushService() {
    return
        c.a.e_2.a(
            PushServiceSelector.selectPushService(resources.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c.a.b_2<TokenSource> create(javax.a.a_2<Resources> resources) {
    return new PushServiceFactory(resources);
  }
}
