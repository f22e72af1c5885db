// Stand-in for the gateway's traffic API (apis/gateway/IMapGatewayApi.getTraffic: the trip's length and
// its traffic event line from the car's position to a destination): its path on the gateway stand-in
// (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * POST /api/gateway/commute/api/eventline with {origin: {latitude, longitude}, destination: {latitude,
 * longitude}, max_line_length}: status "OK", the trip's length in metres on the great circle (trip_length)
 * and its event line, one segment from the start to the trip's end (at most max_line_length when one is
 * given) in the condition held in data("traffic") ("condition", else LOW).
 */
final class TrafficHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.equals("/api/gateway/commute/api/eventline") || !request.method.equals("POST")) {
            return null;
        }
        if (gateway.user(request) == null) {
            return GcdmHandler.unauthorized();
        }
        JsonObject route = request.json().getAsJsonObject();
        JsonObject from = route.getAsJsonObject("origin");
        JsonObject to = route.getAsJsonObject("destination");
        int meters = (int) Math.round(TripDataHandler.distance(from, to));
        int maxLine = route.has("max_line_length") ? route.get("max_line_length").getAsInt() : 0;
        JsonObject data = gateway.data("traffic");
        JsonObject segment = new JsonObject();
        segment.addProperty("condition", data.has("condition") ? data.get("condition").getAsString() : "LOW");
        segment.addProperty("start", 0);
        segment.addProperty("end", maxLine > 0 ? Math.min(meters, maxLine) : meters);
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject eventLine = new JsonObject();
        eventLine.add("segments", segments);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "OK");
        answer.addProperty("trip_length", meters);
        answer.add("event_line", eventLine);
        return GatewayStandIn.Answer.ok(answer);
    }
}
