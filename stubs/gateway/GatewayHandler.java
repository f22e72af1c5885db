// Stand-in for the app's REST hosts (see GatewayStandIn): one API family's paths.
package gateway;

/** Answers the requests of one API family; each family has its own handler file. */
public interface GatewayHandler {
    /** The answer to the request, or null when its path is not this family's. */
    GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request);
}
