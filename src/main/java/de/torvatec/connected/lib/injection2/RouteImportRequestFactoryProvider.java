/*
 * Supplies IJsRouteImportRequestFactory instances by forwarding each get() to
 * JsAppModule.provideRouteImportRequestFactory, which as shown builds a new
 * JsRouteImportRequestFactory per call. A null result raises a NullPointerException. The output
 * type fits the routeImportRequestFactoryProvider argument of ComFactoryProviderFactory.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.factory.IJsRouteImportRequestFactory;

public final class RouteImportRequestFactoryProvider implements Factory {
  private final JsAppModule jsAppModule;

  @Override
  public Object get() {
    return provideRouteImportRequestFactory();
  }

  public RouteImportRequestFactoryProvider(JsAppModule jsAppModule) {
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
  }

  public IJsRouteImportRequestFactory provideRouteImportRequestFactory() {
    return Preconditions.checkNotNull(
        jsAppModule.provideRouteImportRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJsRouteImportRequestFactory> create(JsAppModule jsAppModule) {
    return new RouteImportRequestFactoryProvider(jsAppModule);
  }
}
