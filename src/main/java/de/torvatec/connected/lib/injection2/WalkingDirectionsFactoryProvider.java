/*
 * Supplies IJsWalkingDirectionsFactory instances by forwarding each get() to
 * JsAppModule.provideWalkingDirectionsFactory, which as shown builds a new
 * JsWalkingDirectionsFactory per call. A null result raises a NullPointerException. The output
 * type fits the walkingDirectionsFactoryProvider argument of ComFactoryProviderFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory;

public final class WalkingDirectionsFactoryProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideWalkingDirectionsFactory();
  }

  public WalkingDirectionsFactoryProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsWalkingDirectionsFactory provideWalkingDirectionsFactory() {
    return Preconditions.checkNotNull(
        jsAppModule.provideWalkingDirectionsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsWalkingDirectionsFactory> create(JsAppModule jsAppModule) {
    return new WalkingDirectionsFactoryProvider(jsAppModule);
  }
}
