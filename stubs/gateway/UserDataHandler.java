// Stand-in for the gateway's user data paths (the places the context service learned for the user, the
// deletion of all the user's data, the user's PIN attribute in the motorist API, and the ConnectedDrive
// portal's address in the service manager): its paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The user's data that the gateway holds in the account of the bearer: "learnedDestinations" (id, name,
 * address) and "typicalArrivalTimes" (arrivalLocationId, arrivalTimes), the attributes the app puts
 * ("attributes", by name), and, in the family data "portal", the portal's address by ConnectedDrive
 * country. Deleting all data removes the account.
 */
final class UserDataHandler implements GatewayHandler {

    private static final String LEARNED = "/api/gateway/context/(Locations|PredictedTripPatterns)/alllearned/([^/]+)";
    private static final String ATTRIBUTE = "/api/gateway/context-motorist/v1/motorist/([^/]+)/attributes/([^/]+)";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        String path = request.path;
        if (path.equals("/api/gateway/servicemanager/v0/ConnectedDrive/v2")) {
            JsonElement url = gateway.data("portal").get(String.valueOf(request.params.get("cdCountry")));
            JsonObject answer = new JsonObject();
            JsonArray configurations = new JsonArray();
            if (url != null) {
                JsonObject value = new JsonObject();
                value.add("url", url);
                JsonObject configuration = new JsonObject();
                configuration.addProperty("name", "ConnectedDrive");
                configuration.add("value", value);
                configurations.add(configuration);
            }
            answer.add("service_configurations", configurations);
            return GatewayStandIn.Answer.ok(answer);
        }
        String usid;
        if (path.matches(LEARNED)) {
            usid = path.replaceFirst(LEARNED, "$2");
        } else if (path.matches(ATTRIBUTE)) {
            usid = path.replaceFirst(ATTRIBUTE, "$1");
        } else if (path.equals("/api/Account/Delete") && request.method.equals("DELETE")) {
            usid = request.params.get("usid");
        } else {
            return null;
        }
        JsonObject account = gateway.user(request);
        if (account == null || !account.has("usid") || !account.get("usid").getAsString().equals(usid)) {
            return GatewayStandIn.Answer.error(401, "unknown or expired token");
        }
        if (path.matches(LEARNED)) {
            String name = path.replaceFirst(LEARNED, "$1").equals("Locations") ? "learnedDestinations" : "typicalArrivalTimes";
            return GatewayStandIn.Answer.ok(account.has(name) ? account.get(name) : new JsonArray());
        }
        if (path.matches(ATTRIBUTE) && request.method.equals("PUT")) {
            if (!account.has("attributes")) {
                account.add("attributes", new JsonObject());
            }
            account.getAsJsonObject("attributes").add(path.replaceFirst(ATTRIBUTE, "$2"), request.json());
            return new GatewayStandIn.Answer(204, new byte[0], "application/json");
        }
        if (path.equals("/api/Account/Delete")) {
            gateway.accounts().values().remove(account);
            return GatewayStandIn.Answer.ok(null);
        }
        return null;
    }
}
