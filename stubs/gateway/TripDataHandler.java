// Stand-in for the gateway's trip data service of the motorist API (IMotoristApi.getTripData: the
// routes, travel times and traffic from the user's position to trips' destinations): its path on the
// gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /api/gateway/context-motorist/v1/motorist/{usid}/tripdata with {request: [{tripId, locations:
 * [{locationType, geocoordinates: {latitude, longitude}}]}]}: per trip, one driving segment from each
 * location to the next, its distance on the great circle and its travel time at the speed held in
 * data("tripdata") ("speedKmh", else 30), with the "traffic" held there (else light).
 */
final class TripDataHandler implements GatewayHandler {

    private static final Pattern TRIP_DATA_PATH = Pattern.compile("/api/gateway/context-motorist/v1/motorist/([^/]+)/tripdata");

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        Matcher matcher = TRIP_DATA_PATH.matcher(request.path);
        if (!matcher.matches() || !request.method.equals("POST")) {
            return null;
        }
        JsonObject account = gateway.user(request);
        if (!account.has("usid") || !account.get("usid").getAsString().equals(matcher.group(1))) {
            return GcdmHandler.unauthorized();
        }
        JsonObject data = gateway.data("tripdata");
        double metersPerSecond = (data.has("speedKmh") ? data.get("speedKmh").getAsDouble() : 30) / 3.6;
        JsonArray answer = new JsonArray();
        for (JsonElement element : request.json().getAsJsonObject().getAsJsonArray("request")) {
            JsonObject trip = element.getAsJsonObject();
            JsonArray locations = trip.getAsJsonArray("locations");
            JsonArray segments = new JsonArray();
            int tripDistance = 0;
            for (int i = 1; i < locations.size(); i++) {
                int meters = (int) Math.round(distance(at(locations, i - 1), at(locations, i)));
                JsonObject segment = new JsonObject();
                segment.addProperty("segmentNumber", i);
                segment.addProperty("travelMode", "driving");
                segment.addProperty("travelTime", (int) Math.round(meters / metersPerSecond));
                segment.addProperty("baseTime", (int) Math.round(meters / metersPerSecond));
                segment.addProperty("segmentDistance", meters);
                segment.addProperty("traffic", data.has("traffic") ? data.get("traffic").getAsString() : "light");
                segments.add(segment);
                tripDistance += meters;
            }
            JsonObject result = new JsonObject();
            if (trip.has("tripId")) {
                result.add("TripId", trip.get("tripId"));
            }
            result.add("Segments", segments);
            result.addProperty("TripDistance", tripDistance);
            answer.add(result);
        }
        return GatewayStandIn.Answer.ok(answer);
    }

    private static JsonObject at(JsonArray locations, int index) {
        return locations.get(index).getAsJsonObject().getAsJsonObject("geocoordinates");
    }

    /** Metres between the two coordinates, on a sphere of the earth's mean radius. */
    static double distance(JsonObject from, JsonObject to) {
        double lat1 = Math.toRadians(from.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(to.get("latitude").getAsDouble());
        double dLng = Math.toRadians(to.get("longitude").getAsDouble() - from.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }
}
