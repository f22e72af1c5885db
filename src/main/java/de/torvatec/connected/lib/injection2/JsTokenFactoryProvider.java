/*
 * Supplies IJsTokenFactory instances by forwarding each get() to JsAppModule.provideTokenFactory,
 * which as shown builds a new JsTokenFactory per call. A null result raises a
 * NullPointerException. The output type fits the tokenFactoryProvider argument of
 * ComFactoryProviderFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory.IJsTokenFactory;

public final class JsTokenFactoryProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideTokenFactory();
  }

  public JsTokenFactoryProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsTokenFactory provideTokenFactory() {
    return Preconditions.checkNotNull(
        jsAppModule.provideTokenFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsTokenFactory> create(JsAppModule jsAppModule) {
    return new JsTokenFactoryProvider(jsAppModule);
  }
}
