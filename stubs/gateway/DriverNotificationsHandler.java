// Stand-in for the app's REST hosts (see GatewayStandIn): the driver service's notifications, the
// content cards of the activity feed (apis/driver IDriverApi), under /api/gateway/context/.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Keeps each user's cards (data "driver-notifications": {usid: {id: card}}), answers the list from
 * them and deletes the one the app dismisses.
 */
public final class DriverNotificationsHandler implements GatewayHandler {
    private static final String PREFIX = "/api/gateway/context/";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.startsWith(PREFIX)) {
            return null;
        }
        String[] parts = request.path.substring(PREFIX.length()).split("/");
        if (parts.length < 2 || !parts[1].equals("notifications")) {
            return null;
        }
        JsonObject cards = cards(gateway, parts[0]);
        if (parts.length == 2 && request.method.equals("GET")) {
            JsonArray list = new JsonArray();
            for (String id : cards.keySet()) {
                JsonObject card = cards.getAsJsonObject(id).deepCopy();
                card.addProperty("id", id);
                list.add(card);
            }
            return GatewayStandIn.Answer.ok(list);
        }
        if (parts.length == 3 && request.method.equals("DELETE")) {
            JsonElement removed = cards.remove(parts[2]);
            return removed == null ? GatewayStandIn.Answer.error(404, "no notification " + parts[2])
                    : new GatewayStandIn.Answer(204, new byte[0], "application/json");
        }
        return null;
    }

    /** The user's cards by id, made empty on first use. */
    public static JsonObject cards(GatewayStandIn gateway, String usid) {
        JsonObject users = gateway.data("driver-notifications");
        if (!users.has(usid)) {
            users.add(usid, new JsonObject());
        }
        return users.getAsJsonObject(usid);
    }
}
