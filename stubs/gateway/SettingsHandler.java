// Stand-in for the app's REST hosts (see GatewayStandIn): the vehicle feature and user settings
// services (apis/settings ISettingsApi): the prepare-my-vehicle features of a vehicle and the user's
// settings document for a vehicle (its climate habits), under /api/gateway/.
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Keeps the features by VIN (data "settings": {features: {vin: feature tree}}) and the settings
 * documents by user and VIN ({documents: {usid: {vin: document}}}); answers them, and applies a PATCH's
 * replace operations at their paths in the document.
 */
public final class SettingsHandler implements GatewayHandler {
    private static final String FEATURES = "/api/gateway/ipaprepmyvehicle/v1/";
    private static final String SETTINGS = "/api/gateway/user-profile/v1/motorist/";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        JsonObject held = gateway.data("settings");
        if (request.path.startsWith(FEATURES) && request.method.equals("GET")) {
            String[] p = request.path.substring(FEATURES.length()).split("/"); // {vin}/features
            JsonObject features = child(held, "features").getAsJsonObject(p[0]);
            return features == null ? GatewayStandIn.Answer.error(404, "no features for " + p[0]) : GatewayStandIn.Answer.ok(features);
        }
        if (!request.path.startsWith(SETTINGS)) {
            return null;
        }
        String[] p = request.path.substring(SETTINGS.length()).split("/"); // {usid}/setting/{vin}
        if (p.length != 3 || !p[1].equals("setting")) {
            return null;
        }
        JsonObject user = child(child(held, "documents"), p[0]);
        switch (request.method) {
            case "GET":
                JsonObject document = user.getAsJsonObject(p[2]);
                return document == null ? GatewayStandIn.Answer.error(404, "no settings for " + p[2]) : GatewayStandIn.Answer.ok(document);
            case "PATCH":
                JsonObject target = child(user, p[2]);
                for (JsonElement operation : request.json().getAsJsonArray()) {
                    JsonObject op = operation.getAsJsonObject();
                    if (!op.get("op").getAsString().equals("replace")) {
                        return GatewayStandIn.Answer.error(400, "unsupported op " + op.get("op"));
                    }
                    // The path is split on each slash without RFC 6901's unescaping of ~1 and ~0.
                    // Missing members and parent objects are created, so a replace always writes,
                    // unlike RFC 6902, under which a replace whose target does not exist fails.
                    String[] path = op.get("path").getAsString().substring(1).split("/");
                    JsonObject parent = target;
                    for (int i = 0; i < path.length - 1; i++) {
                        parent = child(parent, path[i]);
                    }
                    parent.add(path[path.length - 1], op.get("value"));
                }
                return new GatewayStandIn.Answer(204, new byte[0], "application/json");
            default:
                return GatewayStandIn.Answer.error(405, request.method + " " + request.path);
        }
    }

    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }
}
