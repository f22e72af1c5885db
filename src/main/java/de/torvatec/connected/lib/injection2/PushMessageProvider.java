/*
 * Dagger factory with no dependencies whose one shared INSTANCE is returned by instance(). Each
 * get() calls NotificationModule.createPushJobI and throws a NullPointerException if it returns
 * null.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.notifications.push.event.NotificationTypeParser;

public final class PushMessageProvider implements Factory<NotificationTypeParser> {
  private static final PushMessageProvider INSTANCE = new PushMessageProvider();

  @Override
  public NotificationTypeParser get() {  
    return Preconditions.checkNotNull(NotificationModule.createPushJobI(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationTypeParser> instance() {  
    return INSTANCE;
  }
}
