// Stand-in for the app's REST hosts (see GatewayStandIn): the ride history service (apis/ridehistory
// IRideHistoryApi): the last trips and their summaries, the monthly driving summary and its header, and
// the statistical facts (achievements). The user is named by the x-btcapi-usid header.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Keeps each user's driving records (data "ride-history": {usid: {listHeader, trips: {id: {title,
 * subtitle, day, locations}}, summaryHeader, summaries: {id: summary}, achievements: {brand: {id:
 * achievement}}}}) and answers from them: the trip list groups the held trips by their day, a trip's
 * summary is its locations. What is not held is answered 404 with the error body the app reads.
 */
public final class RideHistoryHandler implements GatewayHandler {

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String path = request.path;
        if (!request.method.equals("GET") || !(path.startsWith("/api/gateway/statisticalfacts/")
                || path.startsWith("/api/v1/drivingSummary/") || path.startsWith("/api/gateway/ipadrivingsummary")
                || path.startsWith("/api/gateway/ridehistory/trips"))) {
            return null;
        }
        String usid = request.header("x-btcapi-usid");
        if (usid == null || usid.isEmpty()) {
            return GatewayStandIn.Answer.error(401, "no user");
        }
        JsonObject user = user(gateway, usid);
        String[] p = path.split("/");
        if (path.startsWith("/api/gateway/statisticalfacts/") && p.length == 7) { // {brand}/achievements/{id}
            return held(find(user.getAsJsonObject("achievements"), p[4], p[6]), "achievement " + p[6]);
        } else if (path.startsWith("/api/v1/drivingSummary/") && p.length == 5) {
            return held(find(user, "summaries", p[4]), "driving summary " + p[4]);
        } else if (path.startsWith("/api/gateway/ipadrivingsummary")) {
            return held(user.getAsJsonObject("summaryHeader"), "driving summary");
        } else if (p.length == 5) { // ridehistory/trips/
            JsonArray days = new JsonArray();
            JsonObject byDay = new JsonObject();
            for (String id : user.getAsJsonObject("trips").keySet()) {
                JsonObject trip = user.getAsJsonObject("trips").getAsJsonObject(id);
                String day = trip.get("day").getAsString();
                if (!byDay.has(day)) {
                    JsonObject group = new JsonObject();
                    group.addProperty("timestamp", day);
                    group.add("trips", new JsonArray());
                    byDay.add(day, group);
                    days.add(group);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("title", trip.get("title"));
                item.add("subtitle", trip.get("subtitle"));
                byDay.getAsJsonObject(day).getAsJsonArray("trips").add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("header", user.get("listHeader"));
            answer.add("timestamps", days);
            return GatewayStandIn.Answer.ok(answer);
        } else if (p.length == 6) { // ridehistory/trips/{id}
            JsonObject trip = find(user, "trips", p[5]);
            if (trip == null) {
                return held(null, "trip " + p[5]);
            }
            JsonObject answer = new JsonObject();
            answer.add("locations", trip.get("locations"));
            return GatewayStandIn.Answer.ok(answer);
        }
        return null;
    }

    /** The user's records, made empty on first use. */
    public static JsonObject user(GatewayStandIn gateway, String usid) {
        JsonObject users = gateway.data("ride-history");
        if (!users.has(usid)) {
            JsonObject user = new JsonObject();
            user.add("trips", new JsonObject());
            user.add("summaries", new JsonObject());
            user.add("achievements", new JsonObject());
            users.add(usid, user);
        }
        return users.getAsJsonObject(usid);
    }

    private static JsonObject find(JsonObject held, String key, String id) {
        JsonElement group = held == null ? null : held.get(key);
        return group == null || !group.isJsonObject() ? null : group.getAsJsonObject().getAsJsonObject(id);
    }

    private static GatewayStandIn.Answer held(JsonObject record, String name) {
        if (record == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("title", "Not available");
            error.addProperty("message", "no " + name);
            return GatewayStandIn.Answer.json(404, error);
        }
        return GatewayStandIn.Answer.ok(record);
    }
}
