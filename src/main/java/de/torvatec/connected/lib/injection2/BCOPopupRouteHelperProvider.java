/*
 * Produces IBCOPopupRouteHelper instances from five dependencies: trip provision, the journey
 * repository, the data hub, the navigation service and the smart navigation service. Each
 * dependency is kept as a Provider and resolved at get() time. The values are passed to
 * ServiceModule2.createPopupRouteHelper, which constructs a new BCOPopupRouteHelper for each call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BCOPopupRouteHelperProvider implements Factory<IBCOPopupRouteHelper> {
  private final Provider<ITripProviderService> tripProviderService;
  /**
   * Despite its name, this Provider supplies a JourneyRepository, which becomes the second
   * argument of the helper's constructor.
   */
  private final Provider<JourneyRepository> journeyManagementService;
  private final Provider<ICdsDataHub> cdsDataHub;
  private final Provider<ICdsNavigationService> cdsNavigationService;
  private final Provider<ISmartNavService> smartNavService;

  public BCOPopupRouteHelperProvider(
      Provider<ITripProviderService> tripProviderService,
      Provider<JourneyRepository> journeyManagementService,
      Provider<ICdsDataHub> cdsDataHub,
      Provider<ICdsNavigationService> cdsNavigationService,
      Provider<ISmartNavService> smartNavService) {
    // These asserts are active only with assertions enabled. A null Provider otherwise surfaces as
    // a NullPointerException when get() dereferences it.
    assert tripProviderService != null;
    this.tripProviderService = tripProviderService;
    assert journeyManagementService != null;
    this.journeyManagementService = journeyManagementService;
    assert cdsDataHub != null;
    this.cdsDataHub = cdsDataHub;
    assert cdsNavigationService != null;
    this.cdsNavigationService = cdsNavigationService;
    assert smartNavService != null;
    this.smartNavService = smartNavService;
  }

  @Override
  public IBCOPopupRouteHelper get() {
    // Providers are queried in constructor-argument order each time, so a Provider that is not
    // scoped may hand this helper different service instances than other consumers receive. A null
    // helper is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        ServiceModule2.createPopupRouteHelper(tripProviderService.get(), journeyManagementService.get(), cdsDataHub.get(), cdsNavigationService.get(), smartNavService.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOPopupRouteHelper> create(
      Provider<ITripProviderService> tripProviderService,
      Provider<JourneyRepository> journeyManagementService,
      Provider<ICdsDataHub> cdsDataHub,
      Provider<ICdsNavigationService> cdsNavigationService,
      Provider<ISmartNavService> smartNavService) {
    return new BCOPopupRouteHelperProvider(tripProviderService, journeyManagementService, cdsDataHub, cdsNavigationService, smartNavService);
  }
};
