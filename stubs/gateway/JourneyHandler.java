// Stand-in for the gateway's journey APIs (the motorist API's locations and trips, IMotoristApi v2, and the
// favourites of the PDS API, IFavoritesApi): their paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The user's account holds "locations" and "trips" (by id, as they were put) and "favorites" (by the id
 * given when one was added, one more than the highest held). The trips answer carries the trips and the
 * locations they lead to; a trip put with its locations keeps them too. Deleting what is not held answers 404.
 */
final class JourneyHandler implements GatewayHandler {

    private static final Pattern MOTORIST = Pattern.compile("/api/gateway/context-motorist/v2/motorist/([^/]+)/(locations|trips)(?:/([^/]+))?");
    private static final Pattern FAVORITES = Pattern.compile("/api/gateway/pds/v1/motorists/([^/]+)/(favorites)(?:/([^/]+))?");

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        Matcher matcher = MOTORIST.matcher(request.path);
        if (!matcher.matches()) {
            matcher = FAVORITES.matcher(request.path);
            if (!matcher.matches()) {
                return null;
            }
        }
        JsonObject account = gateway.user(request);
        if (!account.has("usid") || !account.get("usid").getAsString().equals(matcher.group(1))) {
            return GcdmHandler.unauthorized();
        }
        String family = matcher.group(2);
        JsonObject held = object(account, family);
        String id = matcher.group(3);
        switch (request.method) {
            case "GET":
                JsonArray all = new JsonArray();
                held.entrySet().forEach(entry -> all.add(entry.getValue()));
                if (family.equals("locations")) {
                    return GatewayStandIn.Answer.ok(all);
                }
                JsonObject answer = new JsonObject();
                answer.add(family, all);
                if (family.equals("trips")) {
                    JsonArray locations = new JsonArray();
                    for (JsonElement trip : all) {
                        for (JsonElement location : trip.getAsJsonObject().getAsJsonArray("destinationLocationIds")) {
                            if (object(account, "locations").has(location.getAsString())) {
                                locations.add(object(account, "locations").get(location.getAsString()));
                            }
                        }
                    }
                    answer.add("locations", locations);
                }
                return GatewayStandIn.Answer.ok(answer);
            case "PUT":
                JsonObject sent = request.json().getAsJsonObject();
                if (family.equals("trips")) {
                    for (JsonElement location : sent.getAsJsonArray("locations")) {
                        object(account, "locations").add(location.getAsJsonObject().get("id").getAsString(), location);
                    }
                    held.add(id, sent.get("trip"));
                } else if (family.equals("locations")) {
                    held.add(id, sent);
                } else if (id == null) {
                    long next = held.keySet().stream().mapToLong(Long::parseLong).max().orElse(0) + 1;
                    sent.addProperty("id", next);
                    held.add(String.valueOf(next), sent);
                    return GatewayStandIn.Answer.ok(sent);
                } else if (held.has(id)) {
                    sent.addProperty("id", Long.parseLong(id));
                    held.add(id, sent);
                } else {
                    return GatewayStandIn.Answer.error(404, "no favorite " + id);
                }
                return new GatewayStandIn.Answer(204, new byte[0], "application/json");
            case "DELETE":
                if (held.remove(id) == null) {
                    return GatewayStandIn.Answer.error(404, "no " + family + " " + id);
                }
                return new GatewayStandIn.Answer(204, new byte[0], "application/json");
            default:
                return null;
        }
    }

    private static JsonObject object(JsonObject held, String name) {
        if (!held.has(name)) {
            held.add(name, new JsonObject());
        }
        return held.getAsJsonObject(name);
    }
}
