/*
 * Builds the object graph for one beta-testing signup screen, keyed by a feature id. The Builder
 * collects the id, and the constructor wraps it in a provider. initialize() then chains that
 * provider into a memoized feature data source and a memoized signup view model, which inject()
 * hands to a BetaTestingSignupFragment. The beta-testing module and the scheduler provider come
 * from the AppComponent passed in as root. Each instance keeps its own cached source and view
 * model, so injectors built with different ids never share them.
 */
package de.torvatec.connected.lib.dependency_injection.components;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The BetaTestingInjector of the app component: its bindings are scoped to one instance of it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class BetaTestingInjectorImpl implements de.torvatec.connected.lib.injection.BetaTestingInjector {
  // Parent component whose module and providers are read only inside initialize(); the reference
  // is kept for the life of this injector.
  final AppComponent root;
  Provider<java.lang.String> featureIdProvider;
  Provider<de.torvatec.connected.lib.beta_testing.repository.FeatureDataSource> betaTestingServiceFactoryProvider;
  Provider<de.torvatec.connected.lib.beta_testing.viewmodel.BetaTestingSignupViewModel> betaTestingFeatureFactoryProvider;
  private MembersInjector<de.torvatec.connected.lib.beta_testing.views.BetaTestingSignupFragment> betaTestingSignupFragmentMembersInjector;

  BetaTestingInjectorImpl(AppComponent root, java.lang.String featureId) {
    this.root = root;
    // Wraps the id so it can go wherever a Provider is expected; every get() on it returns this
    // same string.
    this.featureIdProvider = InstanceFactory.create(featureId);
    initialize();
  }

  private void initialize() {
    // Must be assigned before the next line reads it, or the view model factory would capture a
    // null provider. DoubleCheck caches the first instance created, so every later get() returns
    // the same source.
    this.betaTestingServiceFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BetaTestingServiceFactory.create(root.betaTestingModule));
    this.betaTestingFeatureFactoryProvider = DoubleCheck.provider(de.torvatec.connected.lib.injection2.BetaTestingFeatureFactory.create(root.betaTestingModule, featureIdProvider, betaTestingServiceFactoryProvider));
    this.betaTestingSignupFragmentMembersInjector = de.torvatec.connected.lib.beta_testing.views.BetaTestingSignupFragment_MembersInjector.create(betaTestingFeatureFactoryProvider, root.reactiveSchedulerProviderProvider);
  }

  @Override
  public void inject(de.torvatec.connected.lib.beta_testing.views.BetaTestingSignupFragment instance) {
    // Fills the fragment's injected fields; the view model is made on first use and reused for
    // every later fragment injected through this instance.
    betaTestingSignupFragmentMembersInjector.injectMembers(instance);
  }

  /**
   * Collects the values the BetaTestingInjector binds before it is built.
   */
  static final class Builder implements de.torvatec.connected.lib.injection.BetaTestingInjector.BetaTestingBuilder {
    private final AppComponent root;
    private java.lang.String featureId;

    Builder(AppComponent root) {
      this.root = root;
    }

    @Override
    public de.torvatec.connected.lib.injection.BetaTestingInjector.BetaTestingBuilder featureId(java.lang.String featureId) {
      // A later call overwrites the earlier id; returning this lets the call chain straight into
      // build().
      this.featureId = featureId;
      return this;
    }

    @Override
    public de.torvatec.connected.lib.injection.BetaTestingInjector build() {
      // Each call makes a fresh injector with its own cached graph, using whichever id was set
      // last.
      return new BetaTestingInjectorImpl(root, featureId);
    }
  }
}
