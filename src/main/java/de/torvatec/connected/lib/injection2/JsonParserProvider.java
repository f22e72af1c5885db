/*
 * Supplies IJsAppCommunicationJsonParser instances by forwarding each get() to
 * JsAppModule.provideJsonParser, which as shown builds a new JsAppCommunicationJsonParser per
 * call. A null result raises a NullPointerException. The output type fits the jsonParserProvider
 * argument of JsAppCommunicatorServiceFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.communication.processing.IJsAppCommunicationJsonParser;

public final class JsonParserProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideJsonParser();
  }

  public JsonParserProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsAppCommunicationJsonParser provideJsonParser() {
    return Preconditions.checkNotNull(
        jsAppModule.provideJsonParser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsAppCommunicationJsonParser> create(JsAppModule jsAppModule) {
    return new JsonParserProvider(jsAppModule);
  }
}
