// Stand-in for the gateway's FollowMe API (IFollowMeApi): sharing the live trip, its paths on the gateway
// stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The user's account holds "sharedTrip", the trip shared last: a share is made for a trip the account
 * holds, and its link expires an hour after the trip's arrival time. The state of a user not sharing
 * and the stop of a share not held answer 404.
 */
final class FollowMeHandler implements GatewayHandler {

    private static final String PATH = "/api/gateway/followmesec/api/v1/sharedtrips";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.startsWith(PATH)) {
            return null;
        }
        JsonObject account = gateway.user(request);
        if (account == null) {
            return GcdmHandler.unauthorized();
        }
        JsonObject shared = account.has("sharedTrip") ? account.getAsJsonObject("sharedTrip") : null;
        if (request.method.equals("GET")) {
            return shared == null ? GatewayStandIn.Answer.error(404, "no shared trip") : GatewayStandIn.Answer.ok(shared);
        }
        if (request.method.equals("DELETE")) {
            if (shared == null || !request.path.equals(PATH + "/" + shared.get("sharedTripId").getAsString())) {
                return GatewayStandIn.Answer.error(404, "no shared trip " + request.path.substring(PATH.length()));
            }
            account.remove("sharedTrip");
            return new GatewayStandIn.Answer(204, new byte[0], "application/json");
        }
        String tripId = request.json().getAsJsonObject().get("tripId").getAsString();
        if (!account.has("trips") || !account.getAsJsonObject("trips").has(tripId)) {
            return GatewayStandIn.Answer.error(400, "no trip " + tripId);
        }
        String arrival = account.getAsJsonObject("trips").getAsJsonObject(tripId).get("arrivalTime").getAsString();
        shared = new JsonObject();
        shared.addProperty("sharedTripId", tripId + "-" + gateway.received().size());
        shared.addProperty("sharedTripWebTrackingURL", "http://localhost:8080/followme/" + shared.get("sharedTripId").getAsString());
        shared.addProperty("sharedTripExpirationDateTime", OffsetDateTime.parse(arrival, TIME).plusHours(1).format(TIME));
        shared.addProperty("tripId", tripId);
        account.add("sharedTrip", shared);
        return GatewayStandIn.Answer.ok(shared);
    }
}
