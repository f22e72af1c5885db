package de.torvatec.connected.lib.injection2;

/**
 * Supplies the UserStateTracker that AppModule2.createUserStateTracker builds from the current
 * AppForegroundProvider. A new call into the module happens on every get(), so any sharing of the
 * result depends on scoping outside this class.
 */
public final class ServiceFactory implements dagger.internal.Factory<de.torvatec.connected.lib.common.services.UserStateTracker> {
  private final javax.inject.Provider<de.torvatec.connected.lib.common.services.AppForegroundProvider> appForegroundProviderProvider;

  public ServiceFactory(javax.inject.Provider<de.torvatec.connected.lib.common.services.AppForegroundProvider> appForegroundProviderProvider) {
    assert appForegroundProviderProvider != null;
    this.appForegroundProviderProvider = appForegroundProviderProvider;
  }

  @Override
  public de.torvatec.connected.lib.common.services.UserStateTracker get() {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // injection site.
    return dagger.internal.Preconditions.checkNotNull(AppModule2.createUserStateTracker(appForegroundProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<de.torvatec.connected.lib.common.services.UserStateTracker> create(javax.inject.Provider<de.torvatec.connected.lib.common.services.AppForegroundProvider> appForegroundProviderProvider) {
    return new ServiceFactory(appForegroundProviderProvider);
  }
}
