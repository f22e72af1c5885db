/*
 * Holds the construction rules for the JS app communication layer: the event bus, the JSON parser,
 * six message factories, the bundle grouping those factories, the protocol version and the
 * communicator service. Every instance method constructs a new object on each call. Only
 * provideComFactoryProvider and provideCommunicatorService take arguments, which the Factory
 * classes in this package supply from their providers. provideProtocolVersion is static and reads
 * an integer resource. The class and its instance methods are not final, so a subclass can
 * override them to swap implementations.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.Provides;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.communication.JsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.carcloud.communication.processing.IJsAppCommunicationJsonParser;
import de.torvatec.connected.lib.a4a.carcloud.communication.processing.JsAppCommunicationJsonParser;
import de.torvatec.connected.lib.a4a.carcloud.event_bus.IJsAppEventBus;
import de.torvatec.connected.lib.a4a.carcloud.event_bus.JsAppEventBus;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.JsComFactoryProvider;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.JsWalkingDirectionsFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory.IJsHelloFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory.JsHelloFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory.IJsApiRegistryFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory.JsApiRegistryFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.factory.IJsRouteImportRequestFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.factory.JsRouteImportRequestFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory.IJsStartFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory.JsStartFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory.IJsTokenFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory.JsTokenFactory;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;

public class JsAppModule {
  /**
   * No scope annotation is present, so each request through EventBusProvider gets its own
   * JsAppEventBus rather than one shared bus.
   */
  @Provides
  public IJsAppEventBus provideEventBus() {
    return new JsAppEventBus();
  }

  @Provides
  public IJsAppCommunicationJsonParser provideJsonParser() {
    return new JsAppCommunicationJsonParser();
  }

  @Provides
  public IJsHelloFactory provideHelloFactory() {
    return new JsHelloFactory();
  }

  @Provides
  public IJsTokenFactory provideTokenFactory() {
    return new JsTokenFactory();
  }

  @Provides
  public IJsStartFactory provideStartFactory() {
    return new JsStartFactory();
  }

  @Provides
  public IJsRouteImportRequestFactory provideRouteImportRequestFactory() {
    return new JsRouteImportRequestFactory();
  }

  @Provides
  public IJsWalkingDirectionsFactory provideWalkingDirectionsFactory() {
    return new JsWalkingDirectionsFactory();
  }

  @Provides
  public IJsApiRegistryFactory provideApiRegistryFactory() {
    return new JsApiRegistryFactory();
  }

  /**
   * Bundles the six message factories into one JsComFactoryProvider in the order apiRegistry,
   * hello, token, start, walkingDirections, routeImportRequest. ComFactoryProviderFactory pulls
   * each factory from its own provider and calls this method with them.
   */
  @Provides
  public JsComFactoryProvider provideComFactoryProvider(
      IJsApiRegistryFactory apiRegistryFactory,
      IJsHelloFactory helloFactory,
      IJsTokenFactory tokenFactory,
      IJsStartFactory startFactory,
      IJsWalkingDirectionsFactory walkingDirectionsFactory,
      IJsRouteImportRequestFactory routeImportRequestFactory) {
    return new JsComFactoryProvider(
        apiRegistryFactory,
        helloFactory,
        tokenFactory,
        startFactory,
        walkingDirectionsFactory,
        routeImportRequestFactory);
  }

  /**
   * Reads the JS app communication protocol version from the integer resources.
   */
  @Provides
  public static Integer provideProtocolVersion(Resources resources) {
    // This method is static, so ProtocolVersionFactory can call it with only a Resources provider
    // and no module instance. The value comes entirely from the integer resource, so changing the
    // protocol version means changing that resource, not this code.
    return resources.getInteger(R.integer.CAR_CLOUD_JS_APP_COMMUNICATION_PROTOCOL_VERSION);
  }

  /**
   * Each argument goes to the JsAppCommunicatorService constructor unchanged and in the same
   * order, from protocolVersion first to the CompositeDisposable last. Nothing is stored, so two
   * calls with the same inputs yield two separate services that share those input objects.
   */
  @Provides
  public IJsAppCommunicatorService provideCommunicatorService(
      Integer protocolVersion,
      com.jakewharton.rxrelay2.PublishRelay<TokenRefreshResult> tokenRefreshOptional,
      ICdsDataHub cdsDataHub,
      IJsAppEventBus iJsAppEventBus,
      LoginState session,
      IJsAppCommunicationJsonParser jsonParser,
      JsComFactoryProvider messageFactoryProvider,
      io.reactivex.disposables.CompositeDisposable bridge) {
    return new JsAppCommunicatorService(
        protocolVersion,
        tokenRefreshOptional,
        cdsDataHub,
        iJsAppEventBus,
        session,
        jsonParser,
        messageFactoryProvider,
        bridge);
  }
}
