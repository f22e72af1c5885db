/*
 * Assembles an IBCOWeatherWidgetCoordinator from nine dependencies: an Android Context, an RxJava
 * 1 CompositeSubscription, the widget renderer factory, a weather data factory, the CDS meta
 * service, a SchedulerProvider, a DateFormatter, the map gateway API and a TemperatureFormatter.
 * The constructor only stores the providers. Each get() queries every provider once, in field
 * order, and passes the values to ServiceModule2.createWeatherWidgetCoordinator. A null result is
 * rejected with a NullPointerException. It shares the renderer factory, CDS meta service,
 * scheduler and gateway inputs with the traffic factory.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherWidgetCoordinatorFactory implements Factory<IBCOWeatherWidgetCoordinator> {
  /**
   * The Context is passed on as given; which kind of Context arrives is decided by its binding,
   * not here.
   */
  private final Provider<Context> contextProvider;
  
  /**
   * This is the RxJava 1 type from the rx.* package and is not interchangeable with the RxJava 2
   * CompositeDisposable.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  
  private final Provider<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final Provider<IBCOWeatherWidgetDataFactory> weatherDataFactoryProvider;
  
  private final Provider<ICdsMetaService> cdsMetaServiceProvider;
  
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  
  private final Provider<DateFormatter> dateFormatterProvider;
  
  private final Provider<IMapGatewayApi> mapGatewayApiProvider;
  
  private final Provider<TemperatureFormatter> temperatureFormatterProvider;
  
  /**
   * All nine parameter types differ, so a misordered argument fails to compile; keep this order
   * aligned with create and the module call anyway.
   */
  public WeatherWidgetCoordinatorFactory(Provider<Context> contextProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IBCOWeatherWidgetDataFactory> weatherDataFactoryProvider, Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DateFormatter> dateFormatterProvider, Provider<IMapGatewayApi> mapGatewayApiProvider, Provider<TemperatureFormatter> temperatureFormatterProvider) {
    // These run only with assertions enabled; with them off, a null provider is stored and
    // surfaces as a NullPointerException on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert weatherDataFactoryProvider != null;
    this.weatherDataFactoryProvider = weatherDataFactoryProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert mapGatewayApiProvider != null;
    this.mapGatewayApiProvider = mapGatewayApiProvider;
    assert temperatureFormatterProvider != null;
    this.temperatureFormatterProvider = temperatureFormatterProvider;
  }
  
  @Override
  public IBCOWeatherWidgetCoordinator get() {
    return provideWeatherWidgetCoordinator();
  }
  
  public IBCOWeatherWidgetCoordinator provideWeatherWidgetCoordinator() {
    // Nothing is cached: every call queries all nine providers again and runs the module method
    // again, and a provider that throws stops the providers after it.
    return Preconditions.checkNotNull(ServiceModule2.createWeatherWidgetCoordinator(contextProvider.get(), compositeSubscriptionProvider.get(), rendererFactoryProvider.get(), weatherDataFactoryProvider.get(), cdsMetaServiceProvider.get(), schedulerProviderProvider.get(), dateFormatterProvider.get(), mapGatewayApiProvider.get(), temperatureFormatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static wiring entry point; it calls none of the providers.
   */
  public static Factory<IBCOWeatherWidgetCoordinator> create(Provider<Context> contextProvider, Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IBCOWeatherWidgetDataFactory> weatherDataFactoryProvider, Provider<ICdsMetaService> cdsMetaServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DateFormatter> dateFormatterProvider, Provider<IMapGatewayApi> mapGatewayApiProvider, Provider<TemperatureFormatter> temperatureFormatterProvider) {
    return new WeatherWidgetCoordinatorFactory(contextProvider, compositeSubscriptionProvider, rendererFactoryProvider, weatherDataFactoryProvider, cdsMetaServiceProvider, schedulerProviderProvider, dateFormatterProvider, mapGatewayApiProvider, temperatureFormatterProvider);
  }
}
