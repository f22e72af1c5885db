// Stand-in for the app's REST hosts (see GatewayStandIn): the smart-access gateway API
// (apis/gateway/smart_access ISmartAccessGatewayApi): the digital keys' vehicles, their user slots, the
// secure elements' eligibility and the keys' data packages, under /api/gateway/.
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Keeps the smart-access vehicles of an account under its "smartAccessVehicles" (each with its master
 * slot and slave slots), and in data("smartAccess") the eligible secure elements ("eligible": {seId:
 * text}), the vehicle data packages by secure element ("packages": {seId: [package]}), the digital keys
 * by secure element ("keys": {seId: body}) and the slot ids handed out ("nextSlot"). The slots shared
 * with a user are the slave slots naming the user's e-mail address as their login name, in any account.
 */
public final class SmartAccessHandler implements GatewayHandler {
    private static final String OMC = "/api/gateway/smacc_omc/api/v2/";
    private static final String CORE = "/api/gateway/brs/smacc/core/";
    private static final String ISD_AID = "A000000151000000";
    private static final String KEY_AID = "A000000604536D6172744B6579000101";

    @Override
    public GatewayStandIn.Answer handle(GatewayStandIn gateway, GatewayStandIn.Request request) {
        if (!request.path.startsWith(OMC) && !request.path.startsWith(CORE)) {
            return null;
        }
        JsonObject account = gateway.user(request);
        JsonObject held = gateway.data("smartAccess");
        String path = request.path.startsWith(OMC) ? request.path.substring(OMC.length()) : request.path.substring(CORE.length());
        String[] p = path.split("/");
        String route = request.method + " " + (request.path.startsWith(OMC) ? "omc/" : "core/") + p[0];
        switch (route) {
            case "GET omc/smartaccessvehicles":
                if (p.length == 1) {
                    return GatewayStandIn.Answer.ok(vehicles(account));
                }
                JsonObject vehicle = vehicle(account, p[1]);
                return vehicle == null ? GatewayStandIn.Answer.error(404, "no smart-access vehicle " + p[1]) : GatewayStandIn.Answer.ok(vehicle);
            case "GET omc/slots":
                if (p.length == 1) {
                    return GatewayStandIn.Answer.ok(sharedWith(gateway, request));
                }
                JsonObject slot = slot(gateway, p[1]);
                return slot == null ? GatewayStandIn.Answer.error(404, "no slot " + p[1]) : GatewayStandIn.Answer.ok(slot);
            case "POST omc/slots":
                return p.length == 1 ? createSlot(gateway, account, held, request.json().getAsJsonObject()) : extend(gateway, request.json().getAsJsonArray());
            case "PUT omc/slots":
                return updateSlot(gateway, p[1], request.json().getAsJsonObject());
            case "DELETE omc/slots":
                return deleteSlot(gateway, p[1]);
            case "DELETE omc/servicepackages":
                return resetPackage(account, p[1]);
            case "PUT omc/device":
            case "DELETE omc/device":
                return swap(account, request.method.equals("PUT") ? request.params.get("seId") : null);
            case "DELETE omc/digitalkeys":
                return uninstall(account, held, p[1], p.length > 2 ? p[2] : null);
            case "GET core/v2":
            case "GET core/v1":
                return core(account, held, p, request);
            default:
                return GatewayStandIn.Answer.error(405, request.method + " " + request.path);
        }
    }

    private static GatewayStandIn.Answer core(JsonObject account, JsonObject held, String[] p, GatewayStandIn.Request request) {
        String seId = request.params.get("seId");
        switch (p[1]) {
            case "permissions":
                JsonArray permissions = new JsonArray();
                for (JsonElement vehicle : vehicles(account)) {
                    JsonObject master = vehicle.getAsJsonObject().getAsJsonObject("masterSlot");
                    if (master != null && master.has("currentDevice")) {
                        permissions.add(master);
                    }
                }
                return permissions.size() == 0 ? new GatewayStandIn.Answer(204, new byte[0], "application/json") : GatewayStandIn.Answer.ok(permissions);
            case "digitalKeys":
                JsonElement keys = child(held, "keys").get(seId);
                return keys == null ? GatewayStandIn.Answer.error(404, "no keys for " + seId) : GatewayStandIn.Answer.ok(keys);
            case "vdp":
                JsonElement packages = child(held, "packages").get(seId);
                return packages == null ? new GatewayStandIn.Answer(204, new byte[0], "application/json") : GatewayStandIn.Answer.ok(packages);
            case "devices": // devices/{seId}/check
                JsonObject check = new JsonObject();
                JsonElement text = child(held, "eligible").get(p[2]);
                check.addProperty("eligible", text != null);
                check.addProperty("text", text == null ? "This phone's secure element can not hold a digital key." : text.getAsString());
                return GatewayStandIn.Answer.ok(check);
            default:
                return GatewayStandIn.Answer.error(404, "no such path " + request.path);
        }
    }

    /** The smart-access vehicles of the account, made empty on first use. */
    public static JsonArray vehicles(JsonObject account) {
        if (!account.has("smartAccessVehicles")) {
            account.add("smartAccessVehicles", new JsonArray());
        }
        return account.getAsJsonArray("smartAccessVehicles");
    }

    private static JsonObject vehicle(JsonObject account, String vin) {
        for (JsonElement vehicle : vehicles(account)) {
            if (vin.equals(vehicle.getAsJsonObject().get("vin").getAsString())) {
                return vehicle.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray sharedWith(GatewayStandIn gateway, GatewayStandIn.Request request) {
        JsonArray shared = new JsonArray();
        String email = null;
        for (java.util.Map.Entry<String, JsonObject> entry : gateway.accounts().entrySet()) {
            if (entry.getValue() == gateway.user(request)) {
                email = entry.getKey();
            }
        }
        for (JsonObject owner : gateway.accounts().values()) {
            for (JsonElement vehicle : vehicles(owner)) {
                for (JsonElement slot : slaves(vehicle.getAsJsonObject())) {
                    JsonElement login = slot.getAsJsonObject().get("slaveLoginName");
                    if (login != null && login.getAsString().equals(email)) {
                        shared.add(slot);
                    }
                }
            }
        }
        return shared;
    }

    private static JsonArray slaves(JsonObject vehicle) {
        if (!vehicle.has("slaveSlots")) {
            vehicle.add("slaveSlots", new JsonArray());
        }
        return vehicle.getAsJsonArray("slaveSlots");
    }

    /** The slave slot with the id and the vehicle holding it, in any account. */
    private static JsonObject[] find(GatewayStandIn gateway, String userSlotId) {
        for (JsonObject owner : gateway.accounts().values()) {
            for (JsonElement vehicle : vehicles(owner)) {
                for (JsonElement slot : slaves(vehicle.getAsJsonObject())) {
                    if (userSlotId.equals(slot.getAsJsonObject().get("userSlotId").getAsString())) {
                        return new JsonObject[] {vehicle.getAsJsonObject(), slot.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject slot(GatewayStandIn gateway, String userSlotId) {
        JsonObject[] found = find(gateway, userSlotId);
        return found == null ? null : found[1];
    }

    /** A new slave slot of the vehicle of the service package, while the package has a slot free; or the master slot prepared for a device. */
    private static GatewayStandIn.Answer createSlot(GatewayStandIn gateway, JsonObject account, JsonObject held, JsonObject body) {
        JsonObject vehicle = null;
        for (JsonElement candidate : vehicles(account)) {
            if (body.get("servicePackageId").getAsString().equals(candidate.getAsJsonObject().get("servicePackageId").getAsString())) {
                vehicle = candidate.getAsJsonObject();
            }
        }
        if (vehicle == null) {
            return GatewayStandIn.Answer.error(404, "no service package " + body.get("servicePackageId"));
        }
        JsonObject device = new JsonObject();
        if ("MASTER".equals(body.get("slotType").getAsString())) {
            JsonObject master = vehicle.has("masterSlot") ? vehicle.getAsJsonObject("masterSlot") : new JsonObject();
            master.addProperty("userSlotId", next(held));
            master.addProperty("slotType", "MASTER");
            copy(vehicle, master, "vin", "model", "servicePackageId", "expiryDate");
            device.addProperty("deviceStatus", "WAIT_FOR_KEY_INSTALLATION");
            copy(body, device, "seId", "deviceName");
            int transponder = held.has("nextTransponder") ? held.get("nextTransponder").getAsInt() : 300;
            held.addProperty("nextTransponder", transponder + 1);
            device.addProperty("transponderId", String.valueOf(transponder));
            master.add("currentDevice", device);
            vehicle.add("masterSlot", master);
            install(gateway, held, master, transponder);
            return GatewayStandIn.Answer.json(201, master);
        }
        JsonObject slot = null;
        for (JsonElement shared : slaves(vehicle)) {
            if (body.has("slaveLoginName") && body.get("slaveLoginName").equals(shared.getAsJsonObject().get("slaveLoginName"))) {
                slot = shared.getAsJsonObject(); // invited again: the slot is renewed
            }
        }
        if (slot == null && vehicle.has("possibleSlaveSlots") && slaves(vehicle).size() >= vehicle.get("possibleSlaveSlots").getAsInt()) {
            return GatewayStandIn.Answer.error(403, "no slot left in service package " + body.get("servicePackageId"));
        }
        if (slot == null) {
            slot = new JsonObject();
            slot.addProperty("userSlotId", next(held));
            slaves(vehicle).add(slot);
        }
        slot.addProperty("slotType", "SLAVE");
        copy(vehicle, slot, "vin", "model", "servicePackageId", "expiryDate");
        copy(body, slot, "slaveLoginName", "slotUserName");
        slot.addProperty("vehicleOwnerUserName", account.getAsJsonObject("profile") == null ? ""
                : account.getAsJsonObject("profile").get("firstName").getAsString());
        device.addProperty("deviceStatus", "WAIT_FOR_ACCEPT");
        device.addProperty("activationTan", String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000)));
        copy(body, device, "isSafeShareKey");
        slot.add("currentDevice", device);
        return GatewayStandIn.Answer.json(201, slot);
    }

    /**
     * The key's installation on the slot's secure element, queued with the service manager (the digital-key applet
     * installed and personalised with the transponder id), and its vehicle data package (the vehicle's key for the applet).
     */
    private static void install(GatewayStandIn gateway, JsonObject held, JsonObject master, int transponder) {
        String seId = master.getAsJsonObject("currentDevice").get("seId").getAsString();
        TsmHandler.operation(gateway, seId,
                TsmHandler.notification("OperationStart", JsonParser.parseString("{operation:'install'}")),
                TsmHandler.notification("Script", JsonParser.parseString("{scripts:[{target:'" + ISD_AID + "', capdu:['80E60C001110" + KEY_AID
                        + "'], stopOnError:true}, {target:'" + KEY_AID + "', capdu:['80E2000002" + String.format("%04X", transponder) + "'], stopOnError:true}]}")),
                TsmHandler.notification("OperationEnd", JsonParser.parseString("{operation:'install', status:'success'}")));
        byte[] key = new byte[16];
        java.util.concurrent.ThreadLocalRandom.current().nextBytes(key);
        StringBuilder command = new StringBuilder("8050000010");
        for (byte b : key) {
            command.append(String.format("%02X", b));
        }
        JsonObject vehicleDataPackage = new JsonObject();
        copy(master, vehicleDataPackage, "vin");
        vehicleDataPackage.add("permissionId", master.get("userSlotId"));
        byte[] apdu = new byte[command.length() / 2];
        for (int i = 0; i < apdu.length; i++) {
            apdu[i] = (byte) Integer.parseInt(command.substring(2 * i, 2 * i + 2), 16);
        }
        vehicleDataPackage.addProperty("apduDataPackage", java.util.Base64.getEncoder().encodeToString(apdu));
        JsonArray packages = new JsonArray();
        packages.add(vehicleDataPackage);
        child(held, "packages").add(seId, packages);
    }

    /** The slot takes the device named in the body (a slave accepting its key on this phone). */
    private static GatewayStandIn.Answer updateSlot(GatewayStandIn gateway, String userSlotId, JsonObject body) {
        JsonObject slot = slot(gateway, userSlotId);
        if (slot == null) {
            return GatewayStandIn.Answer.error(404, "no slot " + userSlotId);
        }
        JsonObject device = slot.has("currentDevice") ? slot.getAsJsonObject("currentDevice") : new JsonObject();
        copy(body, device, "seId", "deviceName", "deviceStatus");
        slot.add("currentDevice", device);
        return GatewayStandIn.Answer.ok(slot);
    }

    /** The slots' expiry dates move to their vehicle's service package end. */
    private static GatewayStandIn.Answer extend(GatewayStandIn gateway, JsonArray userSlotIds) {
        for (JsonElement id : userSlotIds) {
            JsonObject[] found = find(gateway, id.isJsonPrimitive() ? id.getAsString() : id.getAsJsonObject().get("userSlotId").getAsString());
            if (found == null) {
                return GatewayStandIn.Answer.error(404, "no slot " + id);
            }
            copy(found[0], found[1], "expiryDate");
        }
        return new GatewayStandIn.Answer(204, new byte[0], "application/json");
    }

    private static GatewayStandIn.Answer deleteSlot(GatewayStandIn gateway, String userSlotId) {
        JsonObject[] found = find(gateway, userSlotId);
        for (JsonObject owner : gateway.accounts().values()) {
            for (JsonElement vehicle : vehicles(owner)) {
                JsonObject master = vehicle.getAsJsonObject().getAsJsonObject("masterSlot");
                if (master != null && userSlotId.equals(master.get("userSlotId").getAsString()) && master.has("currentDevice")) {
                    // the owner's key leaves its phone: the service manager deletes it from the secure element
                    String seId = master.getAsJsonObject("currentDevice").get("seId").getAsString();
                    master.remove("currentDevice");
                    child(gateway.data("smartAccess"), "packages").remove(seId);
                    TsmHandler.operation(gateway, seId,
                            TsmHandler.notification("OperationStart", JsonParser.parseString("{operation:'delete'}")),
                            TsmHandler.notification("Script", JsonParser.parseString("{scripts:[{target:'" + ISD_AID + "', capdu:['80E40000124F10" + KEY_AID
                                    + "'], stopOnError:true}]}")),
                            TsmHandler.notification("OperationEnd", JsonParser.parseString("{operation:'delete', status:'success'}")));
                    return GatewayStandIn.Answer.ok(master);
                }
            }
        }
        if (found == null) {
            return GatewayStandIn.Answer.error(404, "no slot " + userSlotId);
        }
        slaves(found[0]).remove(found[1]);
        return GatewayStandIn.Answer.ok(found[1]);
    }

    /** The service package's master slot loses its device. */
    private static GatewayStandIn.Answer resetPackage(JsonObject account, String servicePackageId) {
        for (JsonElement vehicle : vehicles(account)) {
            JsonObject master = vehicle.getAsJsonObject().getAsJsonObject("masterSlot");
            if (servicePackageId.equals(vehicle.getAsJsonObject().get("servicePackageId").getAsString()) && master != null) {
                master.remove("currentDevice");
                return new GatewayStandIn.Answer(204, new byte[0], "application/json");
            }
        }
        return GatewayStandIn.Answer.error(404, "no service package " + servicePackageId);
    }

    /** The account's master slots get the secure element as their swap device (PUT), or lose it (DELETE). */
    private static GatewayStandIn.Answer swap(JsonObject account, String seId) {
        for (JsonElement vehicle : vehicles(account)) {
            JsonObject master = vehicle.getAsJsonObject().getAsJsonObject("masterSlot");
            if (master == null) {
                continue;
            }
            if (seId == null) {
                master.remove("swapDevice");
                master.addProperty("isCurrentlySwapping", false);
            } else {
                JsonObject device = new JsonObject();
                device.addProperty("seId", seId);
                device.addProperty("deviceStatus", "CREATED");
                master.add("swapDevice", device);
                master.addProperty("isCurrentlySwapping", true);
            }
        }
        return new GatewayStandIn.Answer(204, new byte[0], "application/json");
    }

    /** The digital keys on the secure element (of one transponder, or all) are gone: their slots' devices are deactivated. */
    private static GatewayStandIn.Answer uninstall(JsonObject account, JsonObject held, String seId, String transponderId) {
        int removed = 0;
        for (JsonElement vehicle : vehicles(account)) {
            JsonObject master = vehicle.getAsJsonObject().getAsJsonObject("masterSlot");
            JsonObject device = master == null ? null : master.getAsJsonObject("currentDevice");
            if (device != null && device.has("seId") && seId.equals(device.get("seId").getAsString())
                    && (transponderId == null || (device.has("transponderId") && transponderId.equals(device.get("transponderId").getAsString())))) {
                device.addProperty("deviceStatus", "PERMISSION_DEACTIVATED");
                removed++;
            }
        }
        child(held, "keys").remove(seId);
        return removed == 0 && transponderId != null ? GatewayStandIn.Answer.error(404, "no key " + transponderId + " on " + seId)
                : new GatewayStandIn.Answer(204, new byte[0], "application/json");
    }

    private static String next(JsonObject held) {
        int next = held.has("nextSlot") ? held.get("nextSlot").getAsInt() : 1;
        held.addProperty("nextSlot", next + 1);
        return "slot-" + next;
    }

    /** An expiry date days from now, as the gateway writes dates. */
    public static JsonPrimitive date(int days) {
        return new JsonPrimitive(ZonedDateTime.now().plusDays(days).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")));
    }

    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            if (from.has(name) && !from.get(name).isJsonNull()) {
                to.add(name, from.get(name));
            }
        }
    }

    private static JsonObject child(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }
}
