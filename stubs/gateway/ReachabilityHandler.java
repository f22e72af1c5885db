// Stand-in for the gateway's reachability API (apis/reachability/IReachabilityApi): its path on the gateway
// stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /api/gateway/reachability/VIN with {locations: [{latitude, longitude}]}: each location "Reachable" when
 * it lies within the vehicle's remaining range (electric, else fuel; km) of the vehicle's position, as the
 * vehicle back-end holds them in the vehicle's status, else "Unreachable"; "Unknown" without a held
 * position or range.
 */
final class ReachabilityHandler implements GatewayHandler {

    private static final Pattern PATH = Pattern.compile("/api/gateway/reachability/([^/]+)");

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        Matcher path = PATH.matcher(request.path);
        if (!path.matches() || !request.method.equals("POST")) {
            return null;
        }
        if (gateway.user(request) == null) {
            return GcdmHandler.unauthorized();
        }
        JsonObject status = gateway.backend().vehicle(path.group(1)).getAsJsonObject("status");
        JsonObject position = status != null && status.has("position") ? status.getAsJsonObject("position") : null;
        JsonElement range = status == null ? null
                : status.has("remainingRangeElectric") ? status.get("remainingRangeElectric") : status.get("remainingRangeFuel");
        JsonArray locations = new JsonArray();
        for (JsonElement element : request.json().getAsJsonObject().getAsJsonArray("locations")) {
            JsonObject location = element.getAsJsonObject().deepCopy();
            String reachability = "Unknown";
            if (position != null && range != null) {
                double km = distanceKm(position.get("lat").getAsDouble(), position.get("lon").getAsDouble(),
                        location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble());
                reachability = km <= range.getAsDouble() ? "Reachable" : "Unreachable";
            }
            location.addProperty("reachabilityStatus", reachability);
            locations.add(location);
        }
        JsonObject answer = new JsonObject();
        answer.add("locations", locations);
        return GatewayStandIn.Answer.ok(answer);
    }

    /** Kilometres between the two points, on a sphere of the earth's mean radius. */
    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
