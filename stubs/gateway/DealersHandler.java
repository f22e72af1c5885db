// Stand-in for the gateway's dealer APIs (dealers/api/DealersApi: the dealer search and the vehicle's service
// partner; the dealers' appointments of IMapGatewayApi): their paths on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * data("dealers") holds "dealers" (in the service's own form, by "dealerId"), "servicePartners" (the service
 * partner set for each VIN) and "appointments" (by dealer id, each with the VIN it is for). The search answers
 * the dealers of the brand within the radius (in miles) of the position, nearest first, the vehicle's service
 * partner marked preferred; a service partner set is kept for the VIN.
 */
final class DealersHandler implements GatewayHandler {

    private static final Pattern SERVICE_PARTNER = Pattern.compile("/api/gateway/mybmw/v[12]/vehicles/([^/]+)/servicepartner");
    private static final Pattern APPOINTMENTS = Pattern.compile("/api/gateway/oas/api/v1/dealers/([^/]+)/appointments");

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        Matcher partner = SERVICE_PARTNER.matcher(request.path);
        Matcher appointments = APPOINTMENTS.matcher(request.path);
        if (!request.path.equals("/api/gateway/mybmw/v5/dealers") && !partner.matches() && !appointments.matches()) {
            return null;
        }
        if (gateway.user(request) == null) {
            return GcdmHandler.unauthorized();
        }
        JsonObject held = gateway.data("dealers");
        JsonObject partners = object(held, "servicePartners");
        JsonObject answer = new JsonObject();
        if (appointments.matches()) {
            JsonObject byDealer = object(held, "appointments");
            answer.add("appointments", byDealer.has(appointments.group(1)) ? byDealer.get(appointments.group(1)) : new JsonArray());
            return GatewayStandIn.Answer.ok(answer);
        }
        if (partner.matches() && request.method.equals("POST")) {
            partners.add(partner.group(1), request.json());
            return new GatewayStandIn.Answer(204, new byte[0], "application/json");
        }
        JsonArray found = new JsonArray();
        answer.add("dataContent", found);
        if (partner.matches()) {
            JsonObject dealer = dealer(held, partners.get(partner.group(1)));
            if (dealer != null) {
                found.add(dealer);
            }
            return GatewayStandIn.Answer.ok(answer);
        }
        double lat = Double.parseDouble(request.params.get("lat"));
        double lng = Double.parseDouble(request.params.get("long"));
        JsonObject preferred = dealer(held, request.params.get("vin") == null ? null : partners.get(request.params.get("vin")));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : held.has("dealers") ? held.getAsJsonArray("dealers") : new JsonArray()) {
            JsonObject dealer = element.getAsJsonObject().deepCopy();
            if (request.params.get("brand").equalsIgnoreCase(dealer.get("brand").getAsString())
                    && miles(lat, lng, dealer) <= Double.parseDouble(request.params.get("radius"))) {
                dealer.addProperty("isPreferred", preferred != null && preferred.get("dealerId").equals(dealer.get("dealerId")));
                near.add(dealer);
            }
        }
        near.sort(Comparator.comparingDouble(dealer -> miles(lat, lng, dealer)));
        near.stream().limit(Integer.parseInt(request.params.get("maxResults"))).forEach(found::add);
        return GatewayStandIn.Answer.ok(answer);
    }

    /** The held dealer that the service partner names, or null. */
    private static JsonObject dealer(JsonObject held, JsonElement partner) {
        for (JsonElement dealer : partner == null || !held.has("dealers") ? new JsonArray() : held.getAsJsonArray("dealers")) {
            if (dealer.getAsJsonObject().get("dealerId").equals(partner.getAsJsonObject().get("dealerId"))) {
                return dealer.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject object(JsonObject held, String name) {
        if (!held.has(name)) {
            held.add(name, new JsonObject());
        }
        return held.getAsJsonObject(name);
    }

    /** Miles from the position to the dealer, on a sphere of the earth's mean radius. */
    private static double miles(double lat, double lng, JsonObject dealer) {
        JsonObject at = dealer.getAsJsonObject("geoLocation");
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(at.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(at.get("longitude").getAsDouble() - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 3958.8 * Math.asin(Math.sqrt(h));
    }
}
