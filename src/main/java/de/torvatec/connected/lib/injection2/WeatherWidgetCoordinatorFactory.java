package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_weather.IBCOWeatherWidgetCoordinator;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

import c.a.b_2;
import c.a.e_2;

import javax.a.a_2;

/**
 * Builds the weather coordinator from nine sources, all read fresh on each b call.
 */
public final class WeatherWidgetCoordinatorFactory implements b_2<IBCOWeatherWidgetCoordinator> {
  private final a_2<Context> contextProvider;
  
  private final a_2<rx.i.b_2> rxSchedulerProvider;
  
  private final a_2<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final a_2<IBCOWeatherWidgetDataFactory> weatherDataFactoryProvider;
  
  private final a_2<ICdsMetaService> cdsMetaServiceProvider;
  
  /**
   * Several names here do not match their types. storageProvider holds a SchedulerProvider,
   * weatherRepositoryProvider holds a DateFormatter, and weatherServiceProvider holds a
   * TemperatureFormatter.
   */
  private final a_2<SchedulerProvider> storageProvider;
  
  private final a_2<DateFormatter> weatherRepositoryProvider;
  
  private final a_2<IMapGatewayApi> mapGatewayApiProvider;
  
  private final a_2<TemperatureFormatter> weatherServiceProvider;
  
  public WeatherWidgetCoordinatorFactory(a_2<Context> contextProvider, a_2<rx.i.b_2> rxSchedulerProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IBCOWeatherWidgetDataFactory> weatherDataFactoryProvider, a_2<ICdsMetaService> cdsMetaServiceProvider, a_2<SchedulerProvider> storageProvider, a_2<DateFormatter> weatherRepositoryProvider, a_2<IMapGatewayApi> mapGatewayApiProvider, a_2<TemperatureFormatter> weatherServiceProvider) {
    // These asserts only fire when assertions are enabled. Otherwise a null source surfaces later,
    // when b runs.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rxSchedulerProvider != null;
    this.rxSchedulerProvider = rxSchedulerProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert weatherDataFactoryProvider != null;
    this.weatherDataFactoryProvider = weatherDataFactoryProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert weatherRepositoryProvider != null;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert weatherServiceProvider != null;
    this.weatherServiceProvider = weatherServiceProvider;
  }
  
  @Override
  public IBCOWeatherWidgetCoordinator b() {
    return provideWeatherWidgetCoordinator();
  }
  
  public IBCOWeatherWidgetCoordinator provideWeatherWidgetCoordinator() {
    // There are nine positional arguments. Keep the order exactly as
    // createWeatherWidgetCoordinator declares it: context, scheduler, renderer factory, data
    // factory, meta service, scheduler provider, date formatter, gateway, temperature formatter.
    return e_2.a(ServiceModule2.createWeatherWidgetCoordinator(contextProvider.b(), rxSchedulerProvider.b(), rendererFactoryProvider.b(), weatherDataFactoryProvider.b(), cdsMetaServiceProvider.b(), storageProvider.b(), weatherRepositoryProvider.b(), mapGatewayApiProvider.b(), weatherServiceProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IBCOWeatherWidgetCoordinator> create(a_2<Context> contextProvider, a_2<rx.i.b_2> rxSchedulerProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IBCOWeatherWidgetDataFactory> weatherDataFactoryProvider, a_2<ICdsMetaService> cdsMetaServiceProvider, a_2<SchedulerProvider> storageProvider, a_2<DateFormatter> weatherRepositoryProvider, a_2<IMapGatewayApi> mapGatewayApiProvider, a_2<TemperatureFormatter> weatherServiceProvider) {
    return new WeatherWidgetCoordinatorFactory(contextProvider, rxSchedulerProvider, rendererFactoryProvider, weatherDataFactoryProvider, cdsMetaServiceProvider, storageProvider, weatherRepositoryProvider, mapGatewayApiProvider, weatherServiceProvider);
  }
}
