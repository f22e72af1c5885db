// Stand-in for the gateway's telemetry service (a back-end that collects the phone's and the car's
// trip data): its path on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;

/**
 * The telemetry upload (IMapGatewayApi.sendTelemetryData): POST /api/gateway/telemetry/v2 with the user's
 * token keeps the envelope in data("telemetry") under "envelopes", oldest first; without a known token it
 * is refused with 401.
 */
final class TelemetryHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.equals("/api/gateway/telemetry/v2") || !request.method.equals("POST")) {
            return null;
        }
        if (gateway.user(request) == null) {
            return GatewayStandIn.Answer.error(401, "unknown token");
        }
        synchronized (gateway) {
            if (!gateway.data("telemetry").has("envelopes")) {
                gateway.data("telemetry").add("envelopes", new JsonArray());
            }
            gateway.data("telemetry").getAsJsonArray("envelopes").add(request.json());
        }
        return GatewayStandIn.Answer.json(200, null);
    }
}
