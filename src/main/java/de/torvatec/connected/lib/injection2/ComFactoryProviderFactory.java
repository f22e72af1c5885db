/*
 * Supplies a JsComFactoryProvider to the dependency graph by pulling one instance from each of six
 * message-factory providers and handing them to JsAppModule.provideComFactoryProvider. The
 * constructor or the static create stores the module and the providers once. After that, get() and
 * provideComFactoryProvider() do the work on every call. No result is kept here, so each request
 * reaches all six providers again. A null returned by the module is never passed on; Preconditions
 * turns it into a NullPointerException with the stated message.
 */
package de.torvatec.connected.lib.injection2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.JsComFactoryProvider;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory.IJsHelloFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory.IJsApiRegistryFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.factory.IJsRouteImportRequestFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory.IJsStartFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory.IJsTokenFactory;

public final class ComFactoryProviderFactory implements Factory {
  /**
   * Module whose provideComFactoryProvider builds the result; the providers below only supply that
   * method's arguments.
   */
  private final JsAppModule jsAppModule;
  private final Provider<IJsApiRegistryFactory> apiRegistryFactoryProvider;
  private final Provider<IJsHelloFactory> helloFactoryProvider;
  private final Provider<IJsTokenFactory> tokenFactoryProvider;
  private final Provider<IJsStartFactory> startFactoryProvider;
  private final Provider<IJsWalkingDirectionsFactory> walkingDirectionsFactoryProvider;
  private final Provider<IJsRouteImportRequestFactory> routeImportRequestFactoryProvider;

  /**
   * Raw Factory entry point that returns the same value as provideComFactoryProvider, typed as
   * Object, so callers using the raw interface must cast to JsComFactoryProvider.
   */
  @Override
  public Object get() {
    return provideComFactoryProvider();
  }

  public ComFactoryProviderFactory(JsAppModule jsAppModule,
                                   Provider<IJsApiRegistryFactory> apiRegistryFactoryProvider,
                                   Provider<IJsHelloFactory> helloFactoryProvider,
                                   Provider<IJsTokenFactory> tokenFactoryProvider,
                                   Provider<IJsStartFactory> startFactoryProvider,
                                   Provider<IJsWalkingDirectionsFactory> walkingDirectionsFactoryProvider,
                                   Provider<IJsRouteImportRequestFactory> routeImportRequestFactoryProvider) {
    // These assert checks take effect only when the JVM runs with assertions enabled. Without
    // them, a null argument is stored and fails later with a NullPointerException on the first
    // get().
    assert jsAppModule != null;
    this.jsAppModule = jsAppModule;
    assert apiRegistryFactoryProvider != null;
    this.apiRegistryFactoryProvider = apiRegistryFactoryProvider;
    assert helloFactoryProvider != null;
    this.helloFactoryProvider = helloFactoryProvider;
    assert tokenFactoryProvider != null;
    this.tokenFactoryProvider = tokenFactoryProvider;
    assert startFactoryProvider != null;
    this.startFactoryProvider = startFactoryProvider;
    assert walkingDirectionsFactoryProvider != null;
    this.walkingDirectionsFactoryProvider = walkingDirectionsFactoryProvider;
    assert routeImportRequestFactoryProvider != null;
    this.routeImportRequestFactoryProvider = routeImportRequestFactoryProvider;
  }

  /**
   * Java evaluates the six get() calls left to right: apiRegistry, hello, token, start,
   * walkingDirections, then routeImportRequest. This matches the module method's parameter order.
   * An exception from one provider leaves the later ones uncalled, and no bundle is built.
   */
  public JsComFactoryProvider provideComFactoryProvider() {
    return Preconditions.checkNotNull(
        jsAppModule.provideComFactoryProvider(apiRegistryFactoryProvider.get(), helloFactoryProvider.get(), tokenFactoryProvider.get(), startFactoryProvider.get(), walkingDirectionsFactoryProvider.get(), routeImportRequestFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wiring helper, equivalent to the constructor; each call returns a new factory.
   */
  public static Factory<JsComFactoryProvider> create(JsAppModule jsAppModule,
                                                     Provider<IJsApiRegistryFactory> apiRegistryFactoryProvider,
                                                     Provider<IJsHelloFactory> helloFactoryProvider,
                                                     Provider<IJsTokenFactory> tokenFactoryProvider,
                                                     Provider<IJsStartFactory> startFactoryProvider,
                                                     Provider<IJsWalkingDirectionsFactory> walkingDirectionsFactoryProvider,
                                                     Provider<IJsRouteImportRequestFactory> routeImportRequestFactoryProvider) {
    return new ComFactoryProviderFactory(jsAppModule, apiRegistryFactoryProvider, helloFactoryProvider, tokenFactoryProvider, startFactoryProvider, walkingDirectionsFactoryProvider, routeImportRequestFactoryProvider);
  }
}
