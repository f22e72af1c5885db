/*
 * Builds three ride-history objects: a driving-summary repository over the ride-history API and
 * login state, a deep-link action handler that uses that service together with a URL, and an
 * element view mapper. Each returned object is created fresh per call.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.ridehistory.IRideHistoryApi;
import de.torvatec.connected.lib.common.util.UrlParser;
import de.torvatec.connected.lib.ridehistory.presenter.DeepLinkActionHandler;
import de.torvatec.connected.lib.ridehistory.presenter.DeepLinkActionSource;
import de.torvatec.connected.lib.ridehistory.model.RideHistoryMapper;
import de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryRepository;
import de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService;
import de.torvatec.connected.lib.ridehistory.util.ElementViewMapper;
import de.torvatec.connected.lib.ridehistory.util.ElementViewMapperImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RideHistoryModule3 {
  public final DeepLinkActionSource createRideHistoryRepository(final String url,
          final DrivingSummaryService drivingSummaryService) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Intrinsics.checkParameterIsNotNull(drivingSummaryService, "drivingSummaryService");
    // Each handler gets its own new UrlParser and RideHistoryMapper, so handlers share only the
    // service and URL they are given.
    return new DeepLinkActionHandler(new UrlParser(), drivingSummaryService, new RideHistoryMapper(), url);
  }

  public final DrivingSummaryService createRideHistoryService(final IRideHistoryApi rideHistoryApi,
          final LoginState userProfile) {
    Intrinsics.checkParameterIsNotNull(rideHistoryApi, "rideHistoryApi");
    Intrinsics.checkParameterIsNotNull(userProfile, "userProfile");
    return new DrivingSummaryRepository(rideHistoryApi, userProfile);
  }

  /**
   * Takes no inputs and does no checks.
   */
  public final ElementViewMapper createRideHistoryCache() {
    return new ElementViewMapperImpl();
  }
}
