/*
 * Gathers seven inputs and combines them through NotificationModule.createPushHandlerH into an
 * RsuMessageListener: a LocalNotificationManager, an RSU NotificationFactory, an RsuEventSource, a
 * ToggleRepository, FeatureFlags, a PreferenceStore and RsuSettings. Each get() resolves all seven
 * providers afresh and then calls the module. The objects passed in are whatever the providers
 * return at that call, not objects captured when the factory was built.
 */
package de.torvatec.connected.lib.injection2;

/**
 * Builds the RsuMessageListener, which NotificationHandlersFactory takes as one of its inputs.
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
     * notificationFactoryProvider supplies the NotificationFactory that RsuNotificationFactoryFactory
     * produces.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> notificationFactoryProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.RsuEventSource> rsuEventSourceProvider;
    
    /**
     * Two separate switch sources arrive here: a ToggleRepository from featuretoggle and
     * FeatureFlags from bender.flags. They are distinct types in distinct slots, the fourth and
     * the fifth.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> featureFlagsProvider;
    
    /**
     * Persisted preferences and RSU settings come through separate providers, in the sixth and
     * seventh positions, and go to the module unchanged.
     */
    private final javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> preferenceStoreProvider;
    
    private final javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings> rsuSettingsProvider;

    /**
     * The parameter order must match the fields and the createPushHandlerH argument list. All
     * seven type arguments differ, so swapping two providers does not compile.
     */
    public RsuMessageListenerFactory(
     javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> notificationFactoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.RsuEventSource> rsuEventSourceProvider,
     javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider,
     javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> featureFlagsProvider,
     javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> preferenceStoreProvider,
     javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings> rsuSettingsProvider)  {
       // These asserts apply only with assertions enabled. A null provider otherwise stays stored
       // until createPushHandler calls its get().
       assert senderProvider != null;
       this.senderProvider = senderProvider;
       assert notificationFactoryProvider != null;
       this.notificationFactoryProvider = notificationFactoryProvider;
       assert rsuEventSourceProvider != null;
       this.rsuEventSourceProvider = rsuEventSourceProvider;
       assert toggleRepositoryProvider != null;
       this.toggleRepositoryProvider = toggleRepositoryProvider;
       assert featureFlagsProvider != null;
       this.featureFlagsProvider = featureFlagsProvider;
       assert preferenceStoreProvider != null;
       this.preferenceStoreProvider = preferenceStoreProvider;
       assert rsuSettingsProvider != null;
       this.rsuSettingsProvider = rsuSettingsProvider;
  }

  /**
   * Arguments are evaluated left to right, sender first and rsuSettings last. If, for instance,
   * rsuEventSourceProvider.get() throws, the sender and notification factory have already been
   * obtained. The toggle, flag, preference and settings providers are then never asked, and
   * createPushHandlerH does not run.
   */
  public de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener createPushHandler() {
    // A null from NotificationModule.createPushHandlerH becomes a NullPointerException
    // instead of propagating.
    return dagger.internal.Preconditions.checkNotNull(
        NotificationModule.createPushHandlerH(
            senderProvider.get(),
            notificationFactoryProvider.get(),
            rsuEventSourceProvider.get(),
            toggleRepositoryProvider.get(),
            featureFlagsProvider.get(),
            preferenceStoreProvider.get(),
            rsuSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call. The providers are kept as the same references, so two
   * factories created from one set of providers share them.
   */
  public static dagger.internal.Factory<de.torvatec.connected.lib.notifications.push.rsu.RsuMessageListener> create(
      javax.inject.Provider<de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager> senderProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.NotificationFactory> notificationFactoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.services.RsuEventSource> rsuEventSourceProvider,
      javax.inject.Provider<de.torvatec.connected.lib.featuretoggle.ToggleRepository> toggleRepositoryProvider,
      javax.inject.Provider<de.torvatec.connected.lib.bender.flags.FeatureFlags> featureFlagsProvider,
      javax.inject.Provider<de.torvatec.connected.lib.common.preferences.PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings> rsuSettingsProvider) {  
    return new RsuMessageListenerFactory(
        senderProvider, notificationFactoryProvider, rsuEventSourceProvider, toggleRepositoryProvider, featureFlagsProvider, preferenceStoreProvider, rsuSettingsProvider);
  }
}
