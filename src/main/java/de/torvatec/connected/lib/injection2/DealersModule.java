/*
 * Turns the dealers API, vehicle repository, login state, app version, platform and brand into a
 * PreferredDealerServiceImpl, which it returns as a PreferredDealerProvider.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.util.brand.Brand;
import de.torvatec.connected.lib.dealers.PreferredDealerProvider;
import de.torvatec.connected.lib.dealers.PreferredDealerServiceImpl;
import de.torvatec.connected.lib.dealers.api.DealersApi;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public final class DealersModule {

  public PreferredDealerProvider provideDealers(DealersApi dealersApi,
                                                VehicleRepository vehicleListService,
                                                LoginState userProfile,
                                                String appVersion, String platform, Brand appbrand) {
    // Arguments are passed straight through in declaration order; appVersion and platform are both
    // Strings, so swapping them at a call site still compiles.
    return new PreferredDealerServiceImpl(dealersApi, vehicleListService, userProfile, appVersion, platform, appbrand);
  }
}
