/*
 * Holds one instance of each of six message factories so that callers can reach any message
 * builder through a single object. The factories are set once in the constructor and there are no
 * setters, so the set can't change afterwards. Each getter returns exactly the instance passed in.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages;

import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.factory.IJsWalkingDirectionsFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.hello.factory.IJsHelloFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.register.factory.IJsApiRegistryFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request.factory.IJsRouteImportRequestFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.start.factory.IJsStartFactory;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.token.factory.IJsTokenFactory;

/**
 * Container class which holds the factories for the JS com message models
 */

public final class JsComFactoryProvider {

    private final IJsApiRegistryFactory jsApiRegistryFactory;
    private final IJsHelloFactory jsHelloFactory;
    private final IJsTokenFactory jsTokenFactory;
    private final IJsStartFactory jsStartFactory;
    /**
     * This factory builds a model from the incoming package (JsWalkingDirections), while the other
     * five build outgoing models.
     */
    private final IJsWalkingDirectionsFactory jsWalkingDirectionsFactory;
    private final IJsRouteImportRequestFactory jsRouteImportRequestFactory;

    /**
     * Arguments are stored without null checks. A null passed here is returned later by its
     * getter, and the failure only shows when a caller uses that factory.
     */
    public JsComFactoryProvider(IJsApiRegistryFactory jsApiRegistryFactory,
                                IJsHelloFactory jsHelloFactory,
                                IJsTokenFactory jsTokenFactory,
                                IJsStartFactory jsStartFactory,
                                IJsWalkingDirectionsFactory jsWalkingDirectionsFactory,
                                IJsRouteImportRequestFactory jsRouteImportRequestFactory) {
        this.jsApiRegistryFactory = jsApiRegistryFactory;
        this.jsHelloFactory = jsHelloFactory;
        this.jsTokenFactory = jsTokenFactory;
        this.jsStartFactory = jsStartFactory;
        this.jsWalkingDirectionsFactory = jsWalkingDirectionsFactory;
        this.jsRouteImportRequestFactory = jsRouteImportRequestFactory;
    }

    public final IJsApiRegistryFactory getJsApiRegistryFactory() {
        return jsApiRegistryFactory;
    }

    public final IJsHelloFactory getJsHelloFactory() {
        return jsHelloFactory;
    }

    public final IJsTokenFactory getJsTokenFactory() {
        return jsTokenFactory;
    }

    public final IJsStartFactory getJsStartFactory() {
        return jsStartFactory;
    }

    public final IJsWalkingDirectionsFactory getJsWalkingDirectionsFactory() {
        return jsWalkingDirectionsFactory;
    }

    public final IJsRouteImportRequestFactory getJsRouteImportRequestFactory() {
        return jsRouteImportRequestFactory;
    }
}
