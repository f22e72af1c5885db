/*
 * Assembles an IBCOInsufficientFuelWidgetCoordinator from eight injected dependencies: a
 * disposable container, the widget renderer factory, fuel data, vehicle and user location, the map
 * gateway, traffic request building, distance formatting and a Boolean relay. Each is held as a
 * Provider and resolved only when get() runs. The resolved values go in a fixed order to
 * ServiceModule2.createInsufficientFuelWidgetCoordinator, which constructs a new
 * BCOInsufficientFuelWidgetCoordinator every time. The instance holds only its Provider
 * references, which create() supplies once.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_fuel_warning.IBCOInsufficientFuelWidgetCoordinator;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BCOInsufficientFuelWidgetCoordinatorProvider implements Factory<IBCOInsufficientFuelWidgetCoordinator> {
  /**
   * This is the CompositeDisposable container type. It is not interchangeable with the CompositeSubscription type used
   * by the traffic coordinator.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableSource;
  private final Provider<IBCOWidgetRendererFactory> widgetRendererFactorySource;
  private final Provider<ICdsFuelService> cdsFuelSource;
  private final Provider<IVehicleUserLocationProvider> locationProviderSource;
  private final Provider<IMapGatewayApi> mapGatewaySource;
  private final Provider<IBCOTrafficRequestFactory> trafficRequestFactorySource;
  private final Provider<DistanceFormatter> distanceFormatterSource;
  /**
   * Supplies an rxrelay2 PublishRelay of Boolean. The coordinator receives it as its last
   * constructor argument.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Boolean>> booleanSource;

  public BCOInsufficientFuelWidgetCoordinatorProvider(
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableSource,
      Provider<IBCOWidgetRendererFactory> widgetRendererFactorySource,
      Provider<ICdsFuelService> cdsFuelSource,
      Provider<IVehicleUserLocationProvider> locationProviderSource,
      Provider<IMapGatewayApi> mapGatewaySource,
      Provider<IBCOTrafficRequestFactory> trafficRequestFactorySource,
      Provider<DistanceFormatter> distanceFormatterSource,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Boolean>> booleanSource) {
    // Each assert guards one Provider but fires only with assertions enabled. Without them a null
    // slips through and fails as a NullPointerException inside get().
    assert compositeDisposableSource != null;
    this.compositeDisposableSource = compositeDisposableSource;
    assert widgetRendererFactorySource != null;
    this.widgetRendererFactorySource = widgetRendererFactorySource;
    assert cdsFuelSource != null;
    this.cdsFuelSource = cdsFuelSource;
    assert locationProviderSource != null;
    this.locationProviderSource = locationProviderSource;
    assert mapGatewaySource != null;
    this.mapGatewaySource = mapGatewaySource;
    assert trafficRequestFactorySource != null;
    this.trafficRequestFactorySource = trafficRequestFactorySource;
    assert distanceFormatterSource != null;
    this.distanceFormatterSource = distanceFormatterSource;
    assert booleanSource != null;
    this.booleanSource = booleanSource;
  }

  @Override
  public IBCOInsufficientFuelWidgetCoordinator get() {
    // The eight values are resolved left to right in the same order as the factory method's
    // parameters. Reordering them here would compile only where the types happen to match, so keep
    // both lists aligned. A null coordinator fails through checkNotNull.
    return Preconditions.checkNotNull(
        ServiceModule2.createInsufficientFuelWidgetCoordinator(compositeDisposableSource.get(), widgetRendererFactorySource.get(), cdsFuelSource.get(), locationProviderSource.get(), mapGatewaySource.get(), trafficRequestFactorySource.get(), distanceFormatterSource.get(), booleanSource.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new wrapper on every call rather than a shared instance, because each wrapper holds
   * its own set of Providers.
   */
  public static Factory<IBCOInsufficientFuelWidgetCoordinator> create(
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableSource,
      Provider<IBCOWidgetRendererFactory> widgetRendererFactorySource,
      Provider<ICdsFuelService> cdsFuelSource,
      Provider<IVehicleUserLocationProvider> locationProviderSource,
      Provider<IMapGatewayApi> mapGatewaySource,
      Provider<IBCOTrafficRequestFactory> trafficRequestFactorySource,
      Provider<DistanceFormatter> distanceFormatterSource,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Boolean>> booleanSource) {
    return new BCOInsufficientFuelWidgetCoordinatorProvider(compositeDisposableSource, widgetRendererFactorySource, cdsFuelSource, locationProviderSource, mapGatewaySource, trafficRequestFactorySource, distanceFormatterSource, booleanSource);
  }
};
