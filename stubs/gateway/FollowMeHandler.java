// Stand-in for the gateway's follow-me service (IFollowMeApi: a trip's live position shared through a
// web tracking link): its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * /api/gateway/followmesec/api/v1/sharedtrips: POST {tripId, userGivenName, userId} shares one of the
 * user's trips, until its arrival time, kept in the account's "sharedTrips" by share id; GET ?tripId
 * answers the trip's share; DELETE .../{shareId} ends it. Unknown trips and shares are not found.
 */
final class FollowMeHandler implements GatewayHandler {

    private static final String PATH = "/api/gateway/followmesec/api/v1/sharedtrips";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.startsWith(PATH)) {
            return null;
        }
        JsonObject account = gateway.user(request);
        if (!account.has("sharedTrips")) {
            account.add("sharedTrips", new JsonObject());
        }
        JsonObject shares = account.getAsJsonObject("sharedTrips");
        if (request.method.equals("POST") && request.path.equals(PATH)) {
            JsonObject asked = request.json().getAsJsonObject();
            String tripId = asked.get("tripId").getAsString();
            if (!asked.get("userId").getAsString().equals(account.get("usid").getAsString())) {
                return GatewayStandIn.Answer.error(403, "not the user's trips");
            }
            if (!account.has("trips") || !account.getAsJsonObject("trips").has(tripId)) {
                return GatewayStandIn.Answer.error(404, "no such trip " + tripId);
            }
            String id = "share" + (shares.size() + 1);
            JsonObject share = new JsonObject();
            share.addProperty("sharedTripId", id);
            share.addProperty("tripId", tripId);
            share.addProperty("sharedTripWebTrackingURL", "http://" + request.header("Host") + "/followme/" + id);
            share.add("sharedTripExpirationDateTime", account.getAsJsonObject("trips").getAsJsonObject(tripId).get("arrivalTime"));
            share.add("userGivenName", asked.get("userGivenName"));
            shares.add(id, share);
            return GatewayStandIn.Answer.ok(share);
        }
        if (request.method.equals("GET") && request.path.equals(PATH)) {
            for (Map.Entry<String, com.google.gson.JsonElement> share : shares.entrySet()) {
                if (share.getValue().getAsJsonObject().get("tripId").getAsString().equals(request.params.get("tripId"))) {
                    return GatewayStandIn.Answer.ok(share.getValue());
                }
            }
            return GatewayStandIn.Answer.error(404, "no share of the trip");
        }
        if (request.method.equals("DELETE") && shares.has(request.path.substring(PATH.length() + 1))) {
            shares.remove(request.path.substring(PATH.length() + 1));
            return new GatewayStandIn.Answer(204, new byte[0], "application/json");
        }
        return GatewayStandIn.Answer.error(404, "no such share");
    }
}
