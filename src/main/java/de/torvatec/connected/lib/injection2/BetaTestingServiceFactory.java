/*
 * Exposes BetaTestingModule.createBetaTestingService as a Factory of FeatureDataSource, calling
 * the module again on each get() with no caching.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.beta_testing.repository.FeatureDataSource;

public final class BetaTestingServiceFactory implements Factory<FeatureDataSource> {
  private final BetaTestingModule betaTestingModule;

  public BetaTestingServiceFactory(BetaTestingModule betaTestingModule) {
    assert betaTestingModule != null;
    this.betaTestingModule = betaTestingModule;
  }

  @Override
  public FeatureDataSource get() {
    return createBetaTestingService();
  }

  public FeatureDataSource createBetaTestingService() {
    // The module builds a new FeatureDataService on every call, so this check passes unless
    // createBetaTestingService returns null.
    return Preconditions.checkNotNull(betaTestingModule.createBetaTestingService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureDataSource> create(BetaTestingModule betaTestingModule) {
    return new BetaTestingServiceFactory(betaTestingModule);
  }

}
