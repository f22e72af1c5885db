package de.torvatec.connected.lib.injection2;

/**
 * Factory for PushNotificationTypeFactory. It takes no dependencies, so one shared stateless
 * instance serves every caller.
 */
public final class PushConfigFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeFactory>
{
    @Override
    public de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeFactory get()
    {
        return createConfig();
    }

  /**
   * This is safe to share because the class has no fields besides this constant.
   */
  private static final PushConfigFactory INSTANCE = new PushConfigFactory();

  /**
   * NotificationModule.createPushBroadcastQ runs on every call, so each get() may
   * return a new object. A null result raises a NullPointerException.
   */
  public de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeFactory createConfig() {    return dagger.internal.Preconditions.checkNotNull(NotificationModule.createPushBroadcastQ(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.message.PushNotificationTypeFactory> create() {
    // Always returns the same factory instance.
    return INSTANCE;
  }
}
