// Stand-in for the gateway's Alexa voice service client (a back-end that keeps the directives Alexa
// gives the car and passes the player's events on to Alexa): its paths on the gateway stand-in (see
// GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * IAvsApi: GET /api/gateway/avsclient/v1/payloadstorage?payloadId=ID answers the directive held in
 * data("avs") under "payloads" and the id (no directive when none is held); POST
 * /api/gateway/avsclient/v1/avsevents/{audioplayer|playbackcontroller} keeps the event in data("avs") under
 * "events", oldest first, and answers that Alexa gives no further directive.
 */
final class AvsHandler implements GatewayHandler {

    private static final String PREFIX = "/api/gateway/avsclient/v1/";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.startsWith(PREFIX)) {
            return null;
        }
        JsonObject avs = gateway.data("avs");
        String path = request.path.substring(PREFIX.length());
        JsonObject answer = new JsonObject();
        if (path.equals("payloadstorage") && request.method.equals("GET")) {
            JsonObject payloads = avs.has("payloads") ? avs.getAsJsonObject("payloads") : new JsonObject();
            String id = request.params.get("payloadId");
            if (id != null && payloads.has(id)) {
                answer.add("directive", payloads.get(id));
            }
            return GatewayStandIn.Answer.ok(answer);
        }
        if ((path.equals("avsevents/audioplayer") || path.equals("avsevents/playbackcontroller")) && request.method.equals("POST")) {
            if (!avs.has("events")) {
                avs.add("events", new JsonArray());
            }
            avs.getAsJsonArray("events").add(request.json());
            answer.add("directives", new JsonArray());
            return GatewayStandIn.Answer.ok(answer);
        }
        return null;
    }
}
