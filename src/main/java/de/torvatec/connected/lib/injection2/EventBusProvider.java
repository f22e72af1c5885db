/*
 * Hands out IJsAppEventBus instances by delegating each get() to JsAppModule.provideEventBus and
 * turning a null result into a NullPointerException. That module method as shown builds a new
 * JsAppEventBus per call, and nothing is cached here, so each get() yields a separate bus.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.event_bus.IJsAppEventBus;

public final class EventBusProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideEventBus();
  }

  public EventBusProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsAppEventBus provideEventBus() {
    return Preconditions.checkNotNull(
        jsAppModule.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsAppEventBus> create(JsAppModule jsAppModule) {
    return new EventBusProvider(jsAppModule);
  }
}
