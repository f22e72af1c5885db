// Stand-in for the gateway's remote software update service (a back-end that prepares the cars'
// software updates): its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import java.nio.charset.StandardCharsets;

/**
 * The update status of a vehicle (IRsuApi): GET /api/gateway/rsuclient/v1/vehicle/{vin}/rsustatus with the
 * user's token answers the status the stand-in holds in data("rsu") under the VIN, 404 when it holds none;
 * GET /rsu-files/{name} (the update's download host, reached without the gateway's token) answers the update
 * chunk held in data("rsuFiles") under the name.
 */
final class RsuHandler implements GatewayHandler {

    private static final String PREFIX = "/api/gateway/rsuclient/v1/";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String file = request.path.startsWith("/rsu-files/") ? request.path.substring("/rsu-files/".length()) : "";
        if (gateway.data("rsuFiles").has(file)) {
            return new GatewayStandIn.Answer(200, gateway.data("rsuFiles").get(file).getAsString()
                    .getBytes(StandardCharsets.UTF_8), "application/octet-stream");
        }
        if (!request.path.startsWith(PREFIX)) {
            return null;
        }
        String[] parts = request.path.substring(PREFIX.length()).split("/");
        if (parts.length != 3 || !parts[0].equals("vehicle") || !parts[2].equals("rsustatus")) {
            return null;
        }
        if (gateway.user(request) == null) {
            return GatewayStandIn.Answer.error(401, "unknown token");
        }
        if (!gateway.data("rsu").has(parts[1])) {
            return GatewayStandIn.Answer.error(404, "no update for " + parts[1]);
        }
        return GatewayStandIn.Answer.ok(gateway.data("rsu").get(parts[1]));
    }
}
