/*
 * Dagger factory yielding a JourneyStatusProvider built by AppModule2.createHumorbotController
 * from a PreferredDealerProvider and a JourneyFactory. Both providers are captured in the
 * constructor and queried only when get() runs, dealers first and journey second. A null result
 * raises a NullPointerException.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.humorbot50.JourneyStatusProvider;
import de.torvatec.connected.lib.journey_management.factory.JourneyFactory;
import javax.inject.Provider;

public final class DealerJourneyFactory implements Factory<JourneyStatusProvider> {
  private final Provider<PreferredDealerProvider> dealersProvider;

  private final Provider<JourneyFactory> journeyProvider;

  /**
   * The two provider types differ, so swapping the arguments fails to compile rather than
   * miswiring.
   */
  public DealerJourneyFactory(
      Provider<PreferredDealerProvider> dealersProvider,
      Provider<JourneyFactory> journeyProvider) {
    assert dealersProvider != null;
    this.dealersProvider = dealersProvider;
    assert journeyProvider != null;
    this.journeyProvider = journeyProvider;
  }

  @Override
  public JourneyStatusProvider get() {
    return Preconditions.checkNotNull(
        AppModule2.createHumorbotController(dealersProvider.get(), journeyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JourneyStatusProvider> create(
      Provider<PreferredDealerProvider> dealersProvider,
      Provider<JourneyFactory> journeyProvider) {
    // Builds a new factory per call.
    return new DealerJourneyFactory(dealersProvider, journeyProvider);
  }
}
