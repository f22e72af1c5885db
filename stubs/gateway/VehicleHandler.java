// Stand-in for the gateway's vehicle APIs (vehicle mapping, the vehicle's head-unit state, the recall
// campaigns, the motorist's active vehicle and preferred dealer): their paths on the gateway stand-in
// (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The vehicles of the account and the vehicles that can be added to it. A vehicle of the account is a
 * record of the vehicle back-end holding "vehicle"; a vehicle that can be added is held in data("vehicles")
 * under its VIN, with its "vehicle" values and the confirmation "code" that the car shows. Mapping a VIN
 * keeps the request and the user under "mapping" of that entry; the right code then moves the vehicle
 * into the back-end, so that it is in the vehicle list; deleting a mapping moves it back. A record's
 * "state" holds the head unit and telematics unit, data("recalls") the recall campaigns by VIN; the
 * account whose token the request bears keeps the profile sent for mapping ("vehicleProfile"), the
 * active vehicle and the preferred dealer.
 */
final class VehicleHandler implements GatewayHandler {

    private static final String MAPPING = "/api/gateway/vehicle/api/VehicleService/";
    private static final Pattern MOTORIST = Pattern.compile(MAPPING + "v[23]/motorists/([^/]+)/(longVins|vehicles|mappings|profile)/?([^/]*)(/mappable)?");
    private static final Pattern STATE = Pattern.compile("/api/gateway/mg-vehicle/v1/vehicle/([^/]+)");
    private static final Pattern RECALLS = Pattern.compile("/api/gateway/recall/api/v1/campaign/(vin|campaignref)/([^/]+)");
    private static final Pattern CONTEXT = Pattern.compile("/api/gateway/context-motorist/v1/motorist/([^/]+)/(activevehicle|attributes/preferredDealerId)");

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        Matcher matcher = MOTORIST.matcher(request.path);
        if (matcher.matches()) {
            JsonObject account = account(gateway, request, matcher.group(1));
            return account == null ? GcdmHandler.unauthorized() : mapping(gateway, request, account, matcher.group(2), matcher.group(3));
        }
        matcher = CONTEXT.matcher(request.path);
        if (matcher.matches()) {
            JsonObject account = account(gateway, request, matcher.group(1));
            return account == null ? GcdmHandler.unauthorized() : context(gateway, request, account, matcher.group(2));
        }
        if (request.path.equals(MAPPING + "confirmToken") || request.path.equals(MAPPING + "resendToken")) {
            JsonObject account = gateway.user(request);
            if (account == null) {
                return GcdmHandler.unauthorized();
            }
            JsonObject body = request.json().getAsJsonObject();
            return request.path.endsWith("confirmToken") ? confirm(gateway, account, body) : resend(gateway, account, body.get("vin").getAsString());
        }
        matcher = STATE.matcher(request.path);
        if (matcher.matches()) {
            JsonObject record = gateway.backend().vehicle(matcher.group(1));
            if (!record.has("vehicle")) {
                return GatewayStandIn.Answer.error(404, "unknown vehicle " + matcher.group(1));
            }
            return GatewayStandIn.Answer.ok(record.has("state") ? record.get("state") : new JsonObject());
        }
        matcher = RECALLS.matcher(request.path);
        if (matcher.matches()) {
            return recalls(gateway.data("recalls"), matcher.group(1), matcher.group(2));
        }
        return null;
    }

    /** The account whose token the request bears, when its user id is the one in the path. */
    private static JsonObject account(GatewayStandIn gateway, GatewayStandIn.Request request, String usid) {
        JsonObject account = gateway.user(request);
        return account != null && account.has("usid") && account.get("usid").getAsString().equals(usid) ? account : null;
    }

    private static GatewayStandIn.Answer mapping(GatewayStandIn gateway, GatewayStandIn.Request request, JsonObject account,
                                                 String kind, String vin) {
        JsonObject vehicles = gateway.data("vehicles");
        switch (kind) {
            case "longVins": {
                JsonArray longVins = new JsonArray();
                for (String longVin : vehicles.keySet()) {
                    if (longVin.endsWith(vin)) {
                        longVins.add(longVin);
                    }
                }
                if (longVins.size() == 0) {
                    return GatewayStandIn.Answer.error(404, "no vehicle ends in " + vin);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("isUniqueLongVin", longVins.size() == 1);
                answer.add("longVins", longVins);
                return GatewayStandIn.Answer.ok(answer);
            }
            case "vehicles": {
                if (gateway.backend().vehicle(vin).has("vehicle")) {
                    return status(409, "status", "EXISTS", "error", "vehicle " + vin + " is mapped already");
                }
                if (!vehicles.has(vin)) {
                    return status(404, "status", "INVALIDLONGVIN", "error", "unknown vehicle " + vin);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("vin", vin);
                answer.add("model", vehicles.getAsJsonObject(vin).getAsJsonObject("vehicle").get("model"));
                answer.addProperty("policyId", "policy-" + vin);
                answer.addProperty("isValidUserProfile", account.has("vehicleProfile"));
                answer.addProperty("marketChange", false);
                return GatewayStandIn.Answer.ok(answer);
            }
            case "mappings":
                if (request.method.equals("DELETE")) {
                    JsonObject record = gateway.backend().vehicle(vin);
                    if (!record.has("vehicle")) {
                        return GatewayStandIn.Answer.error(404, "unknown vehicle " + vin);
                    }
                    JsonObject entry = new JsonObject();
                    entry.add("vehicle", record.remove("vehicle"));
                    vehicles.add(vin, entry);
                    return new GatewayStandIn.Answer(200, new byte[0], "application/json");
                }
                if (gateway.backend().vehicle(vin).has("vehicle")) {
                    return status(409, "mappingStatus", "EXISTS", "message", "vehicle " + vin + " is mapped already");
                }
                if (!vehicles.has(vin)) {
                    return status(404, "mappingStatus", "INVALIDLONGVIN", "message", "unknown vehicle " + vin);
                }
                JsonObject mapping = request.json().getAsJsonObject();
                mapping.add("usid", account.get("usid"));
                vehicles.getAsJsonObject(vin).add("mapping", mapping);
                return status(200, "mappingStatus", "OK", "message", null);
            case "profile": {
                JsonObject profile = request.json().getAsJsonObject();
                JsonElement customer = profile.get("customer");
                if (customer == null || !customer.getAsJsonObject().has("firstName") || !customer.getAsJsonObject().has("lastName")) {
                    return status(400, "status", "UPDATEPROFILEMISSINGFIELDS", "error", "name missing");
                }
                account.add("vehicleProfile", profile);
                return status(200, "status", "OK", "error", null);
            }
            default:
                return null;
        }
    }

    /** The vehicle mapped by the account, or null. */
    private static JsonObject mapped(GatewayStandIn gateway, JsonObject account, String vin) {
        JsonObject entry = gateway.data("vehicles").getAsJsonObject(vin);
        return entry != null && entry.has("mapping")
                && entry.getAsJsonObject("mapping").get("usid").equals(account.get("usid")) ? entry : null;
    }

    /** The confirmation code of a mapped vehicle: the right one adds the vehicle to the account. */
    private static GatewayStandIn.Answer confirm(GatewayStandIn gateway, JsonObject account, JsonObject token) {
        String vin = token.get("vin").getAsString();
        JsonObject entry = mapped(gateway, account, vin);
        if (entry == null) {
            return status(404, "mappingStatus", "NOT_MAPPED", "error", "no mapping of " + vin);
        }
        if (!entry.get("code").getAsString().equals(token.get("token").getAsString())) {
            return status(400, "mappingStatus", "SECURITYTOKEN_NOT_MATCHING", "error", "wrong code for " + vin);
        }
        gateway.data("vehicles").remove(vin);
        gateway.backend().vehicle(vin).add("vehicle", entry.get("vehicle"));
        return status(200, "mappingStatus", "OK", "error", null);
    }

    /** The car shows its code again; counted in the vehicle's entry. */
    private static GatewayStandIn.Answer resend(GatewayStandIn gateway, JsonObject account, String vin) {
        JsonObject entry = mapped(gateway, account, vin);
        if (entry == null) {
            return status(404, "mappingStatus", "NOT_MAPPED", "message", "no mapping of " + vin);
        }
        entry.addProperty("resent", entry.has("resent") ? entry.get("resent").getAsInt() + 1 : 1);
        return status(200, "mappingStatus", "OK", "message", null);
    }

    private static GatewayStandIn.Answer recalls(JsonObject recalls, String by, String key) {
        if (by.equals("vin")) {
            return GatewayStandIn.Answer.ok(recalls.has(key) ? recalls.get(key) : new JsonArray());
        }
        for (Map.Entry<String, JsonElement> vin : recalls.entrySet()) {
            for (JsonElement campaign : vin.getValue().getAsJsonArray()) {
                if (campaign.getAsJsonObject().get("id").getAsString().equals(key)) {
                    return GatewayStandIn.Answer.ok(campaign);
                }
            }
        }
        return GatewayStandIn.Answer.error(404, "unknown campaign " + key);
    }

    private static GatewayStandIn.Answer context(GatewayStandIn gateway, GatewayStandIn.Request request, JsonObject account, String what) {
        if (what.equals("activevehicle")) {
            JsonObject active = request.json().getAsJsonObject().getAsJsonObject("activeVehicle");
            if (!gateway.backend().vehicle(active.get("vin").getAsString()).has("vehicle")) {
                return GatewayStandIn.Answer.error(404, "unknown vehicle " + active.get("vin").getAsString());
            }
            account.add("activeVehicle", active);
            return new GatewayStandIn.Answer(204, new byte[0], "application/json");
        }
        switch (request.method) {
            case "PUT":
                account.add("preferredDealerId", request.json().getAsJsonObject().get("value"));
                return new GatewayStandIn.Answer(204, new byte[0], "application/json");
            case "DELETE":
                account.remove("preferredDealerId");
                return new GatewayStandIn.Answer(204, new byte[0], "application/json");
            default:
                if (!account.has("preferredDealerId")) {
                    return GatewayStandIn.Answer.error(404, "no preferred dealer");
                }
                JsonObject answer = new JsonObject();
                answer.add("value", account.get("preferredDealerId"));
                return GatewayStandIn.Answer.ok(answer);
        }
    }

    /** A JSON answer with the status under the status key and the message (when there is one). */
    private static GatewayStandIn.Answer status(int code, String statusKey, String status, String messageKey, String message) {
        JsonObject json = new JsonObject();
        json.addProperty(statusKey, status);
        if (message != null) {
            json.addProperty(messageKey, message);
        }
        return GatewayStandIn.Answer.json(code, json);
    }
}
