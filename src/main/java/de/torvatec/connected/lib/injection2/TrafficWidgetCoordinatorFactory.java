/*
 * Assembles an IBCOTrafficWidgetCoordinator from ten dependencies covering subscription
 * bookkeeping, rendering, traffic data, request and info factories, scheduling, the map gateway
 * API, distance formatting and location. The constructor only stores the providers, so no
 * dependency is touched until get(). Each get() asks every provider once, in the order the fields
 * are declared, and hands the ten values to ServiceModule2.createTrafficWidgetCoordinator. A null
 * result is rejected with a NullPointerException. Nothing is cached here, so every get() call
 * repeats the whole chain.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_traffic.IBCOTrafficWidgetCoordinator;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrafficWidgetCoordinatorFactory implements Factory<IBCOTrafficWidgetCoordinator> {
  /**
   * This is the RxJava 1 subscription container from the rx.* package, not the RxJava 2
   * CompositeDisposable that other factories in this package take; the two types are not
   * interchangeable.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  
  private final Provider<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final Provider<IBCOTrafficWidgetDataFactory> trafficDataFactoryProvider;
  
  private final Provider<ICdsMetaService> cdsMetaServiceProvider;
  
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  
  private final Provider<IMapGatewayApi> mapGatewayApiProvider;
  
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  
  private final Provider<IBCOTrafficInfoFactory> trafficInfoFactoryProvider;
  
  private final Provider<LocationSource2> locationSource2Provider;
  
  private final Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider;
  
  /**
   * All ten parameter types differ, so a misordered argument fails to compile rather than wiring
   * the wrong object; keep this order aligned with create and the module call.
   */
  public TrafficWidgetCoordinatorFactory(Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IBCOTrafficWidgetDataFactory> trafficDataFactoryProvider, Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<IMapGatewayApi> mapGatewayApiProvider, Provider<DistanceFormatter> distanceFormatterProvider, Provider<IBCOTrafficInfoFactory> trafficInfoFactoryProvider, Provider<LocationSource2> locationSource2Provider, Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider) {
    // The asserts are checked only when assertions are enabled; with them off, a null provider is
    // kept and surfaces as a NullPointerException on the first get().
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert trafficDataFactoryProvider != null;
    this.trafficDataFactoryProvider = trafficDataFactoryProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert trafficInfoFactoryProvider != null;
    this.trafficInfoFactoryProvider = trafficInfoFactoryProvider;
    assert locationSource2Provider != null;
    this.locationSource2Provider = locationSource2Provider;
    assert trafficRequestFactoryProvider != null;
    this.trafficRequestFactoryProvider = trafficRequestFactoryProvider;
  }
  
  /**
   * This is the Provider contract method that callers use; it delegates so that both public entry
   * points share the same construction and null check.
   */
  @Override
  public IBCOTrafficWidgetCoordinator get() {
    return provideTrafficWidgetCoordinator();
  }
  
  public IBCOTrafficWidgetCoordinator provideTrafficWidgetCoordinator() {
    // Java evaluates the ten provider calls left to right before the module method runs, so a
    // provider that throws stops construction and the later providers are never asked.
    // checkNotNull then turns a null coordinator into a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(ServiceModule2.createTrafficWidgetCoordinator(compositeSubscriptionProvider.get(), rendererFactoryProvider.get(), trafficDataFactoryProvider.get(), cdsMetaServiceProvider.get(), schedulerProviderProvider.get(), mapGatewayApiProvider.get(), distanceFormatterProvider.get(), trafficInfoFactoryProvider.get(), locationSource2Provider.get(), trafficRequestFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point for wiring the graph; it is equivalent to the constructor and, like it,
   * calls none of the providers.
   */
  public static Factory<IBCOTrafficWidgetCoordinator> create(Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IBCOTrafficWidgetDataFactory> trafficDataFactoryProvider, Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<IMapGatewayApi> mapGatewayApiProvider, Provider<DistanceFormatter> distanceFormatterProvider, Provider<IBCOTrafficInfoFactory> trafficInfoFactoryProvider, Provider<LocationSource2> locationSource2Provider, Provider<IBCOTrafficRequestFactory> trafficRequestFactoryProvider) {
    return new TrafficWidgetCoordinatorFactory(compositeSubscriptionProvider, rendererFactoryProvider, trafficDataFactoryProvider, cdsMetaServiceProvider, schedulerProviderProvider, mapGatewayApiProvider, distanceFormatterProvider, trafficInfoFactoryProvider, locationSource2Provider, trafficRequestFactoryProvider);
  }
}
