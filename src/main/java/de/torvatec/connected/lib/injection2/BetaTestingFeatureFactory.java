/*
 * Supplies BetaTestingSignupViewModel instances by reading a feature id and a FeatureDataSource
 * from their providers and handing both to a BetaTestingModule instance. Unlike the static-module
 * factories, it holds the module object itself, which is fixed at construction. get() and
 * createBetaTestingFeature() give the same result, and no instance is cached.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.beta_testing.repository.FeatureDataSource;
import de.torvatec.connected.lib.beta_testing.viewmodel.BetaTestingSignupViewModel;
import javax.inject.Provider;

public final class BetaTestingFeatureFactory implements Factory<BetaTestingSignupViewModel> {
  private final BetaTestingModule betaTestingModule;

  /**
   * Typed only as String. The value is read again on every call, not captured at construction.
   */
  private final Provider<String> featureIdProvider;

  private final Provider<FeatureDataSource> featureDataSourceProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null argument is stored and
   * fails only when get() dereferences it.
   */
  public BetaTestingFeatureFactory(BetaTestingModule betaTestingModule, Provider<String> featureIdProvider, Provider<FeatureDataSource> featureDataSourceProvider) {
    assert betaTestingModule != null;
    this.betaTestingModule = betaTestingModule;
    assert featureIdProvider != null;
    this.featureIdProvider = featureIdProvider;
    assert featureDataSourceProvider != null;
    this.featureDataSourceProvider = featureDataSourceProvider;
  }

  @Override
  public BetaTestingSignupViewModel get() {
    return createBetaTestingFeature();
  }

  public BetaTestingSignupViewModel createBetaTestingFeature() {
    // featureIdProvider runs before featureDataSourceProvider. A null id is rejected by the
    // module's own parameter check, before this null check on the result.
    return Preconditions.checkNotNull(betaTestingModule.createBetaTestingFeature(featureIdProvider.get(), featureDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BetaTestingSignupViewModel> create(BetaTestingModule betaTestingModule, Provider<String> featureIdProvider, Provider<FeatureDataSource> featureDataSourceProvider) {  
    return new BetaTestingFeatureFactory(betaTestingModule, featureIdProvider, featureDataSourceProvider);
  }

}
