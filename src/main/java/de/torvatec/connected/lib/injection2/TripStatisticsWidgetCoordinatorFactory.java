/*
 * Builds an IBCOTripStatisticsWidgetCoordinator from five inputs: a CompositeDisposable, the
 * widget renderer factory, the JS app communicator, a DurationSplitter and a PublishRelay of
 * JsTripSummary values. The constructor only stores the providers. Each get() pulls one value from
 * each, in field order, and passes them to ServiceModule2.createTripStatisticsWidgetCoordinator. A
 * null coordinator is rejected with a NullPointerException, so callers can rely on a non-null
 * result.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_trip_statistics.IBCOTripStatisticsWidgetCoordinator;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary;
import de.torvatec.connected.lib.settings.datetime.DurationSplitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jakewharton.rxrelay2.PublishRelay;

import javax.inject.Provider;

public final class TripStatisticsWidgetCoordinatorFactory implements Factory<IBCOTripStatisticsWidgetCoordinator> {
  /**
   * This is the RxJava 2 container from io.reactivex, distinct from the RxJava 1
   * CompositeSubscription taken by the traffic and weather factories.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
  
  private final Provider<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final Provider<IJsAppCommunicatorService> communicatorProvider;
  
  private final Provider<DurationSplitter> durationSplitterProvider;
  
  /**
   * The PublishRelay comes from rxrelay2, matching the RxJava 2 disposable above; a relay from the
   * older rxrelay package would not fit this type.
   */
  private final Provider<PublishRelay<JsTripSummary>> jsTripSummaryProvider;
  
  public TripStatisticsWidgetCoordinatorFactory(Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IJsAppCommunicatorService> communicatorProvider, Provider<DurationSplitter> durationSplitterProvider, Provider<PublishRelay<JsTripSummary>> jsTripSummaryProvider) {
    // These asserts run only with assertions enabled; with them off, a null provider is stored and
    // fails with a NullPointerException on the first get().
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert communicatorProvider != null;
    this.communicatorProvider = communicatorProvider;
    assert durationSplitterProvider != null;
    this.durationSplitterProvider = durationSplitterProvider;
    assert jsTripSummaryProvider != null;
    this.jsTripSummaryProvider = jsTripSummaryProvider;
  }
  
  @Override
  public IBCOTripStatisticsWidgetCoordinator get() {
    return provideTripStatisticsWidgetCoordinator();
  }
  
  public IBCOTripStatisticsWidgetCoordinator provideTripStatisticsWidgetCoordinator() {
    // Each call queries all five providers again, so whether callers share the same relay or
    // communicator instance depends on how those are bound, not on this class.
    return Preconditions.checkNotNull(ServiceModule2.createTripStatisticsWidgetCoordinator(compositeDisposableProvider.get(), rendererFactoryProvider.get(), communicatorProvider.get(), durationSplitterProvider.get(), jsTripSummaryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<IBCOTripStatisticsWidgetCoordinator> create(Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IJsAppCommunicatorService> communicatorProvider, Provider<DurationSplitter> durationSplitterProvider, Provider<PublishRelay<JsTripSummary>> jsTripSummaryProvider) {
    return new TripStatisticsWidgetCoordinatorFactory(compositeDisposableProvider, rendererFactoryProvider, communicatorProvider, durationSplitterProvider, jsTripSummaryProvider);
  }
}
