/*
 * Fills a PoiFragment's view model, external router and analytics sender from Dagger providers.
 * create builds the injector. Each injectMembers call then takes one value from each provider and
 * writes it straight into the fragment's fields, so those fields cannot be private.
 */
package de.torvatec.connected.lib.poi;

import dagger.MembersInjector;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import javax.inject.Provider;

/**
 * Injects the view model, external router and analytics sender into a PoiFragment.
 */
public final class PoiMembersInjector implements MembersInjector<PoiFragment> {
  private final Provider<PoiViewModel> viewModelProvider;
  private final Provider<IntentFactory> externalRouterProvider;
  private final Provider<Analytics> analyticsSenderProvider;
  
  public PoiMembersInjector(Provider<PoiViewModel> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<Analytics> analyticsSenderProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public static MembersInjector<PoiFragment> create(Provider<PoiViewModel> viewModelProvider, Provider<IntentFactory> externalRouterProvider, Provider<Analytics> analyticsSenderProvider) {  
    return new PoiMembersInjector(viewModelProvider, externalRouterProvider, analyticsSenderProvider);
  }

  @Override
  public void injectMembers(PoiFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share an instance depends on how
    // each provider is bound.
    instance.viewModel = viewModelProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
  }
  
}
