/*
 * Supplies IJsApiRegistryFactory instances by forwarding each get() to the held module's
 * provideApiRegistryFactory and turning a null result into a NullPointerException. With
 * JsAppModule as shown, each call constructs a new JsApiRegistryFactory. The output type fits the
 * apiRegistryFactoryProvider slot of ComFactoryProviderFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory.IJsApiRegistryFactory;

public final class JsApiRegistryFactoryProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideApiRegistryFactory();
  }

  public JsApiRegistryFactoryProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsApiRegistryFactory provideApiRegistryFactory() {
    return Preconditions.checkNotNull(
        jsAppModule.provideApiRegistryFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsApiRegistryFactory> create(JsAppModule jsAppModule) {
    return new JsApiRegistryFactoryProvider(jsAppModule);
  }
}
