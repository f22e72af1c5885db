/*
 * Dagger factory for PendingIntentFactory. It resolves the Context provider on each get(), passes
 * it to NotificationModule.createPushJobD and rejects a null result with a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.push.event.PendingIntentFactory;
import javax.inject.Provider;

public final class PushChannelProvider implements Factory<PendingIntentFactory> {
  private final Provider<Context> context;

  public PushChannelProvider(Provider<Context> context) {  
    // Checked only when assertions are enabled. Otherwise a null provider fails at the first
    // get().
    assert context != null;
    this.context = context;
  }

  @Override
  public PendingIntentFactory get() {  
    return Preconditions.checkNotNull(NotificationModule.createPushJobD(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PendingIntentFactory> create(Provider<Context> context) {  
    return new PushChannelProvider(context);
  }
}
