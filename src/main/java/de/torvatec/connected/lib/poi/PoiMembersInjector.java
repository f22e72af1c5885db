package de.torvatec.connected.lib.poi;

import dagger.MembersInjector;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import javax.inject.Provider;

/**
 * Injects the view model, external router and analytics sender into a PoiFragment; field names
 * follow the constructor, not the types they supply.
 */
public final class PoiMembersInjector implements MembersInjector<PoiFragment> {
  private final Provider<PoiViewModel> poiServiceProvider;
  private final Provider<IntentFactory> bookingEngineProvider;
  private final Provider<Analytics> dataProvider;
  
  public PoiMembersInjector(Provider<PoiViewModel> poiServiceProvider, Provider<IntentFactory> bookingEngineProvider, Provider<Analytics> dataProvider) {  
    // Asserts only fire when the JVM runs with assertions enabled, so a null provider may
    // otherwise surface later inside injectMembers.
    assert poiServiceProvider != null;
    this.poiServiceProvider = poiServiceProvider;
    assert bookingEngineProvider != null;
    this.bookingEngineProvider = bookingEngineProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<PoiFragment> create(Provider<PoiViewModel> poiServiceProvider, Provider<IntentFactory> bookingEngineProvider, Provider<Analytics> dataProvider) {  
    return new PoiMembersInjector(poiServiceProvider, bookingEngineProvider, dataProvider);
  }

  @Override
  public void injectMembers(PoiFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared or fresh instance
    // depends on the provider's scope.
    instance.viewModel = poiServiceProvider.get();
    instance.externalRouter = bookingEngineProvider.get();
    instance.analyticsSender = dataProvider.get();
  }
  
}
