/*
 * Supplies an IBCOWalkingHintWidgetCoordinator built from a CompositeDisposable, the widget
 * renderer factory, the JS app communicator and a PublishRelay of JsWalkingDirections. The
 * constructor stores the providers only. Each get() asks them in field order and hands the values
 * to ServiceModule2.createWalkingHintWidgetCoordinator, throwing a NullPointerException if that
 * returns null. Its inputs mirror the trip statistics factory, except that the relay carries
 * walking directions and no DurationSplitter is passed.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint.IBCOWalkingHintWidgetCoordinator;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jakewharton.rxrelay2.PublishRelay;

import javax.inject.Provider;

public final class WalkingHintWidgetCoordinatorFactory implements Factory<IBCOWalkingHintWidgetCoordinator> {
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
  
  private final Provider<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final Provider<IJsAppCommunicatorService> communicatorProvider;
  
  /**
   * This is an rxrelay2 PublishRelay, so it belongs to RxJava 2 like the disposable above and
   * cannot be fed from an RxJava 1 relay.
   */
  private final Provider<PublishRelay<JsWalkingDirections>> walkingDirectionsProvider;
  
  public WalkingHintWidgetCoordinatorFactory(Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IJsAppCommunicatorService> communicatorProvider, Provider<PublishRelay<JsWalkingDirections>> walkingDirectionsProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider is kept
    // and fails on the first get().
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert communicatorProvider != null;
    this.communicatorProvider = communicatorProvider;
    assert walkingDirectionsProvider != null;
    this.walkingDirectionsProvider = walkingDirectionsProvider;
  }
  
  @Override
  public IBCOWalkingHintWidgetCoordinator get() {
    return provideWalkingHintWidgetCoordinator();
  }
  
  public IBCOWalkingHintWidgetCoordinator provideWalkingHintWidgetCoordinator() {
    // Left-to-right argument evaluation means a throwing provider stops construction before the
    // later providers or the module method run; nothing here is cached between calls.
    return Preconditions.checkNotNull(ServiceModule2.createWalkingHintWidgetCoordinator(compositeDisposableProvider.get(), rendererFactoryProvider.get(), communicatorProvider.get(), walkingDirectionsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static wiring entry point that stores the providers without calling any of them.
   */
  public static Factory<IBCOWalkingHintWidgetCoordinator> create(Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<IBCOWidgetRendererFactory> rendererFactoryProvider, Provider<IJsAppCommunicatorService> communicatorProvider, Provider<PublishRelay<JsWalkingDirections>> walkingDirectionsProvider) {
    return new WalkingHintWidgetCoordinatorFactory(compositeDisposableProvider, rendererFactoryProvider, communicatorProvider, walkingDirectionsProvider);
  }
}
