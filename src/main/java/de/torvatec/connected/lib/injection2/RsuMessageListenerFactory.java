package de.torvatec.connected.lib.injection2;

/**
 * Builds the RsuMessageListener, which NotificationHandlersFactory takes as one of its inputs. The
 * field names (client, identity, downloader) do not match their types, so use the generic
 * types instead.
 */
public final class RsuMessageListenerFactory
        implements dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener>
{
    @Override
    public de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener get()
    {
        return createPushHandler();
    }

    /**
     * serviceProvider supplies the NotificationFactory that RsuNotificationFactoryFactory
     * produces.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> serviceProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.RsuEventSource> jobServiceProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> clientProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> identityProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings> downloaderProvider;

    public RsuMessageListenerFactory(
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> serviceProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.RsuEventSource> jobServiceProvider,
     javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> clientProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> identityProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings> downloaderProvider)  {
       // These asserts are active only with assertions enabled, so in normal runs a null provider
       // fails at get().
       assert senderProvider != null;
       this.senderProvider = senderProvider;
       assert serviceProvider != null;
       this.serviceProvider = serviceProvider;
       assert jobServiceProvider != null;
       this.jobServiceProvider = jobServiceProvider;
       assert toggleRepositoryProvider != null;
       this.toggleRepositoryProvider = toggleRepositoryProvider;
       assert clientProvider != null;
       this.clientProvider = clientProvider;
       assert identityProvider != null;
       this.identityProvider = identityProvider;
       assert downloaderProvider != null;
       this.downloaderProvider = downloaderProvider;
  }

  /**
   * All seven providers are resolved on every call, in declaration order. A failure in an earlier
   * provider prevents the later ones from being queried.
   */
  public de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener createPushHandler() {
    // A null from NotificationModule.createPushHandlerH becomes a NullPointerException
    // instead of propagating.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createPushHandlerH(
            senderProvider.get(),
            serviceProvider.get(),
            jobServiceProvider.get(),
            toggleRepositoryProvider.get(),
            clientProvider.get(),
            identityProvider.get(),
            downloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that mirrors the constructor. Keep its parameter list aligned with the
   * constructor when adding a dependency.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> create(
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> serviceProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.RsuEventSource> jobServiceProvider,
      javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> clientProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> identityProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings> downloaderProvider) {  
    return new RsuMessageListenerFactory(
        senderProvider, serviceProvider, jobServiceProvider, toggleRepositoryProvider, clientProvider, identityProvider, downloaderProvider);
  }
}
