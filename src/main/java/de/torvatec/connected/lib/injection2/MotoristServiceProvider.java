/*
 * Supplies a CommuteDataSource from seven providers: the motorist API, a trip request factory, a
 * commute data mapper, login state, a location source, a network monitor and a time source. It
 * passes them to the static MotoristModule.provideMotoristService, which builds a
 * CommuteDataRepository. The request factory and mapper inputs are the types that
 * MotoristApiBuilderProvider and MotoristRequestFactoryProvider supply. Nothing is cached, so each
 * get resolves all seven providers again and yields a new repository.
 */
package de.torvatec.connected.lib.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.apis.motorist.tripdata.TripDataRequest;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import javax.inject.Provider;

/**
 * Factory for CommuteDataSource.
 */
public final class MotoristServiceProvider implements Factory<CommuteDataSource> {
  private final Provider<IMotoristApi> motoristApi;

  private final Provider<TripDataRequest.RequestFactory> requestFactory;

  private final Provider<CommuteData.CommuteDataMapper> commuteDataMapper;

  private final Provider<LoginState> loginState;

  private final Provider<LocationSource2> locationSource2;

  private final Provider<NetworkMonitor> networkMonitorProvider;
  
  private final Provider<TimeSource> timeSource;

  public MotoristServiceProvider(
      Provider<IMotoristApi> motoristApi,
      Provider<TripDataRequest.RequestFactory> requestFactory,
      Provider<CommuteData.CommuteDataMapper> commuteDataMapper,
      Provider<LoginState> loginState,
      Provider<LocationSource2> locationSource2,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<TimeSource> timeSource) {
    // Asserts run only with assertions enabled, so a null provider can otherwise pass construction
    // and fail at the first get.
    assert motoristApi != null;
    this.motoristApi = motoristApi;
    assert requestFactory != null;
    this.requestFactory = requestFactory;
    assert commuteDataMapper != null;
    this.commuteDataMapper = commuteDataMapper;
    assert loginState != null;
    this.loginState = loginState;
    assert locationSource2 != null;
    this.locationSource2 = locationSource2;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert timeSource != null;
    this.timeSource = timeSource;
  }

  @Override
  public CommuteDataSource get() {
    return provideMotoristServiceImpl();
  }

  public CommuteDataSource provideMotoristServiceImpl() {
    // All seven argument types differ, so a misordered argument fails to compile rather than
    // reaching the wrong parameter. A null repository throws NullPointerException.
    return checkNotNull(MotoristModule.provideMotoristService(motoristApi.get(), requestFactory.get(), commuteDataMapper.get(), loginState.get(), locationSource2.get(), networkMonitorProvider.get(), timeSource.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper that only constructs a new provider; it resolves none of the seven providers.
   */
  public static Factory<CommuteDataSource> providerOfMotoristServiceImpl(
      Provider<IMotoristApi> motoristApi,
      Provider<TripDataRequest.RequestFactory> requestFactory,
      Provider<CommuteData.CommuteDataMapper> commuteDataMapper,
      Provider<LoginState> loginState,
      Provider<LocationSource2> locationSource2,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<TimeSource> timeSource) {
    return new MotoristServiceProvider(motoristApi, requestFactory, commuteDataMapper, loginState, locationSource2, networkMonitorProvider, timeSource);
  }
}
