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

import c.a.b_2;
import c.a.e_2;

import javax.a.a_2;

/**
 * This class takes the most inputs of any in the package: ten sources, each read anew on every b
 * call.
 */
public final class TrafficWidgetCoordinatorFactory implements b_2<IBCOTrafficWidgetCoordinator> {
  private final a_2<rx.i.b_2> schedulerProvider;
  
  private final a_2<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final a_2<IBCOTrafficWidgetDataFactory> trafficDataFactoryProvider;
  
  private final a_2<ICdsMetaService> cdsMetaServiceProvider;
  
  /**
   * Several field names here do not match their types. For example, storageProvider holds a
   * SchedulerProvider, trafficRepositoryProvider holds a DistanceFormatter, and
   * trafficStoreProvider holds a LocationSource2. Go by the types.
   */
  private final a_2<SchedulerProvider> storageProvider;
  
  private final a_2<IMapGatewayApi> mapGatewayApiProvider;
  
  /**
   * The declared type is DistanceFormatter, whatever the field name says.
   */
  private final a_2<DistanceFormatter> trafficRepositoryProvider;
  
  private final a_2<IBCOTrafficInfoFactory> trafficInfoFactoryProvider;
  
  /**
   * The declared type is LocationSource2, whatever the field name says.
   */
  private final a_2<LocationSource2> trafficStoreProvider;
  
  private final a_2<IBCOTrafficRequestFactory> trafficRequestFactoryProvider;
  
  public TrafficWidgetCoordinatorFactory(a_2<rx.i.b_2> schedulerProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IBCOTrafficWidgetDataFactory> trafficDataFactoryProvider, a_2<ICdsMetaService> cdsMetaServiceProvider, a_2<SchedulerProvider> storageProvider, a_2<IMapGatewayApi> mapGatewayApiProvider, a_2<DistanceFormatter> trafficRepositoryProvider, a_2<IBCOTrafficInfoFactory> trafficInfoFactoryProvider, a_2<LocationSource2> trafficStoreProvider, a_2<IBCOTrafficRequestFactory> trafficRequestFactoryProvider) {
    // These asserts are disabled by default at runtime. A null source is then caught only when the
    // coordinator is first built.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert trafficDataFactoryProvider != null;
    this.trafficDataFactoryProvider = trafficDataFactoryProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert trafficRepositoryProvider != null;
    this.trafficRepositoryProvider = trafficRepositoryProvider;
    assert trafficInfoFactoryProvider != null;
    this.trafficInfoFactoryProvider = trafficInfoFactoryProvider;
    assert trafficStoreProvider != null;
    this.trafficStoreProvider = trafficStoreProvider;
    assert trafficRequestFactoryProvider != null;
    this.trafficRequestFactoryProvider = trafficRequestFactoryProvider;
  }
  
  @Override
  public IBCOTrafficWidgetCoordinator b() {
    return provideTrafficWidgetCoordinator();
  }
  
  public IBCOTrafficWidgetCoordinator provideTrafficWidgetCoordinator() {
    // All ten arguments are positional and several share no type with their neighbours' names.
    // Reordering them only compiles if the types still line up, so keep the order exactly as
    // createTrafficWidgetCoordinator declares it.
    return e_2.a(ServiceModule2.createTrafficWidgetCoordinator(schedulerProvider.b(), rendererFactoryProvider.b(), trafficDataFactoryProvider.b(), cdsMetaServiceProvider.b(), storageProvider.b(), mapGatewayApiProvider.b(), trafficRepositoryProvider.b(), trafficInfoFactoryProvider.b(), trafficStoreProvider.b(), trafficRequestFactoryProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IBCOTrafficWidgetCoordinator> create(a_2<rx.i.b_2> schedulerProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IBCOTrafficWidgetDataFactory> trafficDataFactoryProvider, a_2<ICdsMetaService> cdsMetaServiceProvider, a_2<SchedulerProvider> storageProvider, a_2<IMapGatewayApi> mapGatewayApiProvider, a_2<DistanceFormatter> trafficRepositoryProvider, a_2<IBCOTrafficInfoFactory> trafficInfoFactoryProvider, a_2<LocationSource2> trafficStoreProvider, a_2<IBCOTrafficRequestFactory> trafficRequestFactoryProvider) {
    return new TrafficWidgetCoordinatorFactory(schedulerProvider, rendererFactoryProvider, trafficDataFactoryProvider, cdsMetaServiceProvider, storageProvider, mapGatewayApiProvider, trafficRepositoryProvider, trafficInfoFactoryProvider, trafficStoreProvider, trafficRequestFactoryProvider);
  }
}
