/*
 * Supplies IJsStartFactory instances by forwarding each get() to JsAppModule.provideStartFactory,
 * which as shown builds a new JsStartFactory per call. A null result raises a
 * NullPointerException. The output type fits the startFactoryProvider argument of
 * ComFactoryProviderFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory.IJsStartFactory;

public final class JsStartFactoryProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideStartFactory();
  }

  public JsStartFactoryProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsStartFactory provideStartFactory() {
    return Preconditions.checkNotNull(
        jsAppModule.provideStartFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsStartFactory> create(JsAppModule jsAppModule) {
    return new JsStartFactoryProvider(jsAppModule);
  }
}
