package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.a4a.bco.rendering.factory.IBCOWidgetRendererFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.renderer_walking_hint.IBCOWalkingHintWidgetCoordinator;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections;

import c.a.b_2;
import c.a.e_2;

import com.d.c.c_2;

import javax.a.a_2;

/**
 * Builds the walking hint coordinator from four sources. The shape matches the trip statistics
 * factory, minus the duration splitter.
 */
public final class WalkingHintWidgetCoordinatorFactory implements b_2<IBCOWalkingHintWidgetCoordinator> {
  private final a_2<io.a.b.b_2> executorProvider;
  
  private final a_2<IBCOWidgetRendererFactory> rendererFactoryProvider;
  
  private final a_2<IJsAppCommunicatorService> communicatorProvider;
  
  private final a_2<c_2<JsWalkingDirections>> walkingDirectionsProvider;
  
  /**
   * Each source is checked only by assert, which does nothing unless assertions are enabled.
   */
  public WalkingHintWidgetCoordinatorFactory(a_2<io.a.b.b_2> executorProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IJsAppCommunicatorService> communicatorProvider, a_2<c_2<JsWalkingDirections>> walkingDirectionsProvider) {
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert rendererFactoryProvider != null;
    this.rendererFactoryProvider = rendererFactoryProvider;
    assert communicatorProvider != null;
    this.communicatorProvider = communicatorProvider;
    assert walkingDirectionsProvider != null;
    this.walkingDirectionsProvider = walkingDirectionsProvider;
  }
  
  @Override
  public IBCOWalkingHintWidgetCoordinator b() {
    return provideWalkingHintWidgetCoordinator();
  }
  
  public IBCOWalkingHintWidgetCoordinator provideWalkingHintWidgetCoordinator() {
    // The arguments are positional and must follow the order createWalkingHintWidgetCoordinator
    // declares: executor, renderer factory, communicator, directions source.
    return e_2.a(ServiceModule2.createWalkingHintWidgetCoordinator(executorProvider.b(), rendererFactoryProvider.b(), communicatorProvider.b(), walkingDirectionsProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static b_2<IBCOWalkingHintWidgetCoordinator> create(a_2<io.a.b.b_2> executorProvider, a_2<IBCOWidgetRendererFactory> rendererFactoryProvider, a_2<IJsAppCommunicatorService> communicatorProvider, a_2<c_2<JsWalkingDirections>> walkingDirectionsProvider) {
    return new WalkingHintWidgetCoordinatorFactory(executorProvider, rendererFactoryProvider, communicatorProvider, walkingDirectionsProvider);
  }
}
