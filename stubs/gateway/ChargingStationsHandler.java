// Stand-in for the gateway's charging station search (connected functions, IMapGatewayApi.searchChargingStations):
// its path on the gateway stand-in (see GatewayStandIn).
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /api/gateway/connected-functions/chargingstationsearch: the stations held in
 * data("chargingstations") ("stations", in the service's own form) within the home location's radius (in
 * km), nearest first, at most "limit", that pass the client's filters; "filtersToClient" offers the values
 * that the stations within the radius have.
 */
final class ChargingStationsHandler implements GatewayHandler {

    private static final String[] LISTS = {"operator", "provider", "paymentMethods", "authenticationMethods"};

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.equals("/api/gateway/connected-functions/chargingstationsearch") || !request.method.equals("POST")) {
            return null;
        }
        if (gateway.user(request) == null) {
            return GcdmHandler.unauthorized();
        }
        JsonObject query = request.json().getAsJsonObject();
        JsonObject home = query.getAsJsonObject("homeLocation");
        double lat = home.get("lat").getAsDouble();
        double lon = home.get("lon").getAsDouble();
        JsonObject filters = query.has("clientFilters") ? query.getAsJsonObject("clientFilters") : new JsonObject();
        JsonObject held = gateway.data("chargingstations");
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement station : held.has("stations") ? held.getAsJsonArray("stations") : new JsonArray()) {
            if (distanceKm(lat, lon, station.getAsJsonObject()) <= home.get("radius").getAsDouble()) {
                near.add(station.getAsJsonObject());
            }
        }
        near.sort(Comparator.comparingDouble(station -> distanceKm(lat, lon, station)));
        JsonArray found = new JsonArray();
        for (JsonObject station : near) {
            if (found.size() < query.get("limit").getAsInt() && passes(station, filters)) {
                found.add(station);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("chargingStations", found);
        answer.add("filtersToClient", offered(near));
        return GatewayStandIn.Answer.ok(answer);
    }

    private static boolean passes(JsonObject station, JsonObject filters) {
        for (String list : LISTS) {
            if (filters.has(list) && !matchesAny(station.get(list), filters.getAsJsonArray(list))) {
                return false;
            }
        }
        if (filters.has("connectors")) {
            JsonArray types = new JsonArray();
            filters.getAsJsonArray("connectors").forEach(connector -> types.add(connector.getAsJsonObject().get("type")));
            JsonArray stationTypes = new JsonArray();
            each(station.get("connectors")).forEach(connector -> stationTypes.add(connector.getAsJsonObject().get("type")));
            if (!matchesAny(stationTypes, types)) {
                return false;
            }
        }
        if (isSet(filters, "showOnlyAvailableChargingStations")
                && !(station.has("availableConnectors") && station.get("availableConnectors").getAsInt() > 0)) {
            return false;
        }
        return !isSet(filters, "showOnlyChargeNowChargingStations")
                || station.has("preferredPartner") && station.get("preferredPartner").getAsBoolean();
    }

    /** The filter values that the stations have: each list once per value, the connectors once per type. */
    private static JsonObject offered(List<JsonObject> stations) {
        JsonObject offered = new JsonObject();
        for (String list : new String[] {"operator", "provider", "paymentMethods", "access", "authenticationMethods", "availability"}) {
            JsonArray values = new JsonArray();
            for (JsonObject station : stations) {
                each(station.get(list)).forEach(value -> {
                    if (!values.contains(value)) {
                        values.add(value);
                    }
                });
            }
            offered.add(list, values);
        }
        Map<String, JsonElement> connectors = new LinkedHashMap<>();
        for (JsonObject station : stations) {
            each(station.get("connectors")).forEach(connector ->
                    connectors.putIfAbsent(connector.getAsJsonObject().get("type").getAsString(), connector));
        }
        JsonArray connectorList = new JsonArray();
        connectors.values().forEach(connectorList::add);
        offered.add("connectors", connectorList);
        return offered;
    }

    private static boolean matchesAny(JsonElement values, JsonArray wanted) {
        if (wanted.size() == 0) {
            return true;
        }
        for (JsonElement value : each(values)) {
            if (wanted.contains(value)) {
                return true;
            }
        }
        return false;
    }

    /** A list's values, a single value as a list of one, nothing for a missing value. */
    private static JsonArray each(JsonElement value) {
        JsonArray values = new JsonArray();
        if (value != null && value.isJsonArray()) {
            values.addAll(value.getAsJsonArray());
        } else if (value != null && !value.isJsonNull()) {
            values.add(value);
        }
        return values;
    }

    private static boolean isSet(JsonObject filters, String name) {
        return filters.has(name) && !filters.get(name).isJsonNull() && filters.get(name).getAsBoolean();
    }

    /** Kilometres from the location to the station, on a sphere of the earth's mean radius. */
    private static double distanceKm(double lat, double lon, JsonObject station) {
        double lat1 = Math.toRadians(lat);
        double lat2 = Math.toRadians(station.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(station.get("lon").getAsDouble() - lon);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }
}
