// Stand-in for the Google Places web service's nearby search, which the setting GOOGLE_PLACES_SEARCH_URL
// names (a server that is not rebuilt): its path on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET /nearbysearch/json?rankby=distance&type=...&location=lat,lng&key=...: the places held in
 * data("places") ("places": the places in the service's own form, "key": the API key it accepts) of
 * the type asked for, within 50 km of the location, nearest first.
 */
final class PlacesHandler implements GatewayHandler {

    private static final double RADIUS_METERS = 50_000;

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.equals("/nearbysearch/json")) {
            return null;
        }
        JsonObject data = gateway.data("places");
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        answer.add("results", results);
        String[] location = request.params.getOrDefault("location", "").split(",");
        if (!data.has("key") || !data.get("key").getAsString().equals(request.params.get("key"))) {
            answer.addProperty("status", "REQUEST_DENIED");
            answer.addProperty("error_message", "The provided API key is invalid.");
            return GatewayStandIn.Answer.ok(answer);
        }
        // Only rankby is checked here, while the Places service refuses a rankby=distance search
        // that names no keyword, name or type.
        if (location.length != 2 || !"distance".equals(request.params.get("rankby"))) {
            answer.addProperty("status", "INVALID_REQUEST");
            return GatewayStandIn.Answer.ok(answer);
        }
        double lat = Double.parseDouble(location[0]);
        double lng = Double.parseDouble(location[1]);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.has("places") ? data.getAsJsonArray("places") : new JsonArray()) {
            JsonObject place = element.getAsJsonObject();
            if (place.getAsJsonArray("types").contains(new com.google.gson.JsonPrimitive(request.params.get("type")))
                    && distance(lat, lng, place) <= RADIUS_METERS) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> distance(lat, lng, place)));
        // Every match is put into this one answer with no next_page_token, whereas the Places
        // nearby search gives at most 20 results per page.
        found.forEach(results::add);
        answer.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        return GatewayStandIn.Answer.ok(answer);
    }

    /** Metres from the location to the place, on a sphere of the earth's mean radius. */
    private static double distance(double lat, double lng, JsonObject place) {
        JsonObject at = place.getAsJsonObject("geometry").getAsJsonObject("location");
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(at.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(at.get("lng").getAsDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }
}
