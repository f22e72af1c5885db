// Stand-in for the app's REST hosts (see GatewayStandIn): the digital key's trusted service manager and its
// notification server, at the device agent's notification URL (TSM_NOTIFICATION_URL, /tsm/): the device polls
// it for the operations on its secure element and posts what it did.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

/**
 * Keeps in data("tsm") the notifications owed to each secure element ("queues": {seId: [notification]}), queued
 * by {@link #operation} (SmartAccessHandler queues the key's installation when a master slot is prepared), and every
 * notification a device sent ("received"). A poll (GET pull/notification/, Origin-URI cplc://seId@app) hands out
 * the DeviceId answer owed for a NotifyDeviceId, else the element's next queued operation, addressed to it.
 */
public final class TsmHandler implements GatewayHandler {
    private static final String PULL = "/tsm/pull/notification/";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.startsWith("/tsm/")) {
            return null;
        }
        JsonObject tsm = gateway.data("tsm");
        String origin = request.header("Origin-URI");
        if (request.method.equals("POST")) {
            JsonObject body = request.json().getAsJsonObject();
            JsonArray sent = body.has("notifications") ? body.getAsJsonArray("notifications") : wrap(body);
            for (JsonElement notification : sent) {
                array(tsm, "received").add(notification);
                JsonObject payload = notification.getAsJsonObject().getAsJsonObject("payload");
                if (payload.get("type").getAsString().equals("ScriptResponse") && !payload.toString().matches(".*\"status\":\"(?!ok\").*")) {
                    installed(gateway, seId(notification.getAsJsonObject().get("originURI").getAsString()));
                }
                if (payload.get("type").getAsString().equals("NotifyDeviceId")) {
                    // the DeviceId answer goes out with the next poll, before the operations
                    String seId = seId(notification.getAsJsonObject().get("originURI").getAsString());
                    JsonArray owed = wrap(wrap(notification("DeviceId", JsonParser.parseString("{status:{code:0, message:'registered'}}"))));
                    owed.addAll(queue(tsm, seId));
                    tsm.getAsJsonObject("queues").add(seId, owed);
                }
            }
            return new GatewayStandIn.Answer(202, new byte[0], "application/json");
        }
        if (!request.path.equals(PULL) || origin == null) {
            return GatewayStandIn.Answer.error(404, "no notification at " + request.path);
        }
        JsonArray queue = queue(tsm, seId(origin));
        JsonArray batch = new JsonArray();
        if (queue.size() > 0) {
            for (JsonElement notification : queue.remove(0).getAsJsonArray()) {
                notification.getAsJsonObject().addProperty("destinationURI", origin);
                batch.add(notification);
            }
        }
        JsonObject container = new JsonObject();
        container.add("notifications", batch);
        return GatewayStandIn.Answer.ok(container);
    }

    /** The key on the secure element is installed: the master slots waiting for it are active. */
    private static void installed(GatewayStandIn gateway, String seId) {
        for (JsonObject account : gateway.accounts().values()) {
            for (JsonElement vehicle : SmartAccessHandler.vehicles(account)) {
                JsonObject master = vehicle.getAsJsonObject().getAsJsonObject("masterSlot");
                JsonObject device = master == null ? null : master.getAsJsonObject("currentDevice");
                if (device != null && device.has("seId") && device.get("seId").getAsString().equals(seId)
                        && device.get("deviceStatus").getAsString().equals("WAIT_FOR_KEY_INSTALLATION")) {
                    device.addProperty("deviceStatus", "PERMISSION_ACTIVE");
                }
            }
        }
    }

    /** Queues one operation (its notifications, handed out in one poll) for the secure element. */
    static void operation(GatewayStandIn gateway, String seId, JsonObject... notifications) {
        JsonArray batch = new JsonArray();
        for (JsonObject notification : notifications) {
            batch.add(notification);
        }
        queue(gateway.data("tsm"), seId).add(batch);
    }

    /** A notification from the service manager with the payload's type and value. */
    static JsonObject notification(String type, JsonElement value) {
        JsonObject notification = new JsonObject();
        notification.addProperty("messageId", UUID.randomUUID().toString());
        notification.addProperty("originURI", "tsm://localhost");
        notification.addProperty("ttl", 600);
        notification.addProperty("confirmable", true);
        JsonObject payload = new JsonObject();
        payload.addProperty("type", type);
        payload.add("value", value);
        notification.add("payload", payload);
        return notification;
    }

    private static JsonArray queue(JsonObject tsm, String seId) {
        JsonObject queues = tsm.has("queues") ? tsm.getAsJsonObject("queues") : new JsonObject();
        tsm.add("queues", queues);
        if (!queues.has(seId)) {
            queues.add(seId, new JsonArray());
        }
        return queues.getAsJsonArray(seId);
    }

    private static JsonArray array(JsonObject parent, String name) {
        if (!parent.has(name)) {
            parent.add(name, new JsonArray());
        }
        return parent.getAsJsonArray(name);
    }

    private static JsonArray wrap(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** The secure element's id in its URI cplc://ID@app. */
    private static String seId(String uri) {
        return uri.substring(uri.indexOf("//") + 2, uri.indexOf('@') < 0 ? uri.length() : uri.indexOf('@'));
    }
}
