package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.bender.debug.BenderService;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import javax.inject.Provider;

/**
 * Builds a BenderService each time get() is called, from the FeatureFlags supplied by the provider
 * at that moment.
 */
public final class BenderServiceFactory implements Factory<BenderService> {
  private final Provider<FeatureFlags> benderStorage;

  public BenderServiceFactory(Provider<FeatureFlags> benderStorage) {
    // This assert runs only when assertions are enabled, so a null provider may otherwise surface
    // later, at get().
    assert benderStorage != null;
    this.benderStorage = benderStorage;
  }

  @Override
  public BenderService get() {
    return createBenderService();
  }

  public BenderService createBenderService() {
    // A null result from BenderProviders becomes an exception here rather than a null handed to
    // the caller.
    return Preconditions.checkNotNull(BenderProviders.createBenderService(benderStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BenderService> create(Provider<FeatureFlags> benderStorage) {
    return new BenderServiceFactory(benderStorage);
  }

}
