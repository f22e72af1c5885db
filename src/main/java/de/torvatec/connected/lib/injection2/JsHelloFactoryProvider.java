/*
 * Supplies IJsHelloFactory instances by forwarding each get() to JsAppModule.provideHelloFactory,
 * which as shown builds a new JsHelloFactory per call. A null result raises a
 * NullPointerException. The output type fits the helloFactoryProvider argument of
 * ComFactoryProviderFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory.IJsHelloFactory;

public final class JsHelloFactoryProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideHelloFactory();
  }

  public JsHelloFactoryProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsHelloFactory provideHelloFactory() {
    return Preconditions.checkNotNull(
        jsAppModule.provideHelloFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsHelloFactory> create(JsAppModule jsAppModule) {
    return new JsHelloFactoryProvider(jsAppModule);
  }
}
