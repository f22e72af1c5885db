package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;

import c.a.b_2;
import c.a.e_2;

import com.d.c.c_2;

import javax.a.a_2;

/**
 * Builds the trip statistics coordinator from five sources, read on every b call.
 */
public final class TripStatisticsWidgetCoordinatorFactory implements b_2<IBCOTripStatisticsWidgetCoordinator> {
  private final a_2<io.a.b.b_2> executorProvider;
  
  private final a_2<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final a_2<IJsAppCommunicatorService> communicatorProvider;
  
  /**
   * Despite its name, this field holds a DurationSplitter.
   */
  private final a_2<DurationSplitter> tripSummaryProvider;
  
  private final a_2<c_2<JsTripSummary>> jsTripSummaryProvider;
  
  public TripStatisticsWidgetCoordinatorFactory(a_2<io.a.b.b_2> executorProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IJsAppCommunicatorService> communicatorProvider, a_2<DurationSplitter> tripSummaryProvider, a_2<c_2<JsTripSummary>> jsTripSummaryProvider) {
    // These asserts are active only when assertions are enabled at runtime.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert communicatorProvider != null;
    this.communicatorProvider = communicatorProvider;
    assert tripSummaryProvider != null;
    this.tripSummaryProvider = tripSummaryProvider;
    assert jsTripSummaryProvider != null;
    this.jsTripSummaryProvider = jsTripSummaryProvider;
  }
  
  @Override
  public IBCOTripStatisticsWidgetCoordinator b() {
    return provideTripStatisticsWidgetCoordinator();
  }
  
  public IBCOTripStatisticsWidgetCoordinator provideTripStatisticsWidgetCoordinator() {
    // The order must match createTripStatisticsWidgetCoordinator: executor, renderer factory,
    // communicator, duration splitter, then the trip summary source.
    return e_2.a(ServiceModule2.createTripStatisticsWidgetCoordinator(executorProvider.b(), rendererFactoryProvider.b(), communicatorProvider.b(), tripSummaryProvider.b(), jsTripSummaryProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IBCOTripStatisticsWidgetCoordinator> create(a_2<io.a.b.b_2> executorProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IJsAppCommunicatorService> communicatorProvider, a_2<DurationSplitter> tripSummaryProvider, a_2<c_2<JsTripSummary>> jsTripSummaryProvider) {
    return new TripStatisticsWidgetCoordinatorFactory(executorProvider, rendererFactoryProvider, communicatorProvider, tripSummaryProvider, jsTripSummaryProvider);
  }
}
