// Stand-in for the vehicle back-end, the server that commands the vehicles (see the class comment).
package com.torvatec.remote.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the vehicle back-end, the server that commands the vehicles (not rebuilt). A plain
 * HTTP server on this machine's loopback address that answers each path RemoteCommunicationClient
 * calls from what it is sent and what it holds: per vehicle a record of JSON values ("vehicle",
 * "status", "type", "chargingProfile", "lastTrip", "allTrips", "remote360", "climateTimer",
 * "remoteServices", "pois", "push"), the remote service events, and files (vehicle images
 * "image/VIN/VIEW", 3D models "model/NAME", Remote360 data packages "package/VIN/EVENT/ID", or
 * "package/VIN/EVENT/ID/FILENAME" with the package's file name). The
 * vehicles' side is played by the server itself: a remote service event moves one step, INITIATED,
 * PENDING, EXECUTED, each time its status is asked for, and takes effect on the held status when
 * executed. Whoever starts it fills the records (vehicle(vin)) and files (putFile), and hands
 * baseUrl() to the client as its base URL setting.
 */
public final class VehicleBackendStandIn implements Closeable {

    private static final Pattern VEHICLE_PATH = Pattern.compile("/webapi/v1/(?:user/)?vehicles/([^/]+)(/.*)?");
    private static final Pattern TYPE_PATH = Pattern.compile("/api/vehicle/v2/([^/]+)");
    private static final Pattern ACTIVATION_PATH = Pattern.compile("/api/me/service/remoteservices/v1/([^/]+)");
    private static final String[] EVENT_STEPS = {"INITIATED", "PENDING", "EXECUTED"};

    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private int nextEventId = 1;

    /** Starts the server on a free port of the loopback address. */
    public VehicleBackendStandIn() throws IOException {
        this(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), "/");
        server.start();
    }

    /** Answers the back-end's paths, under the given path prefixes, on a server that its caller runs. */
    public VehicleBackendStandIn(HttpServer server, String... contexts) {
        this.server = server;
        for (String context : contexts) {
            server.createContext(context, this::handle);
        }
    }

    /** Forgets every vehicle, event and file. */
    public synchronized void clear() {
        records.clear();
        files.clear();
        events.clear();
        nextEventId = 1;
    }

    /** The base URL to give the client, with its trailing slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The record held for the vehicle, made empty on first use; the caller may fill or read it. */
    public synchronized JsonObject vehicle(String vin) {
        return records.computeIfAbsent(vin, v -> new JsonObject());
    }

    /** The remote service event held under the id, with the form values it was started with. */
    public synchronized JsonObject event(String eventId) {
        return events.get(eventId);
    }

    public synchronized void putFile(String name, byte[] content) {
        files.put(name, content);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static final class Answer {
        final int code;
        final byte[] body;
        final String type;

        Answer(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Map<String, String> params = decode(exchange.getRequestURI().getRawQuery());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(decode(body));
            }
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params, body);
            }
        } catch (RuntimeException e) {
            answer = error(400, "bad request: " + e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.code, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(String method, String path, Map<String, String> params, String body) {
        if (path.equals("/webapi/v1/user/vehicles")) {
            return vehicleList(params.get("brand"));
        }
        if (path.startsWith("/model/")) {
            return file(path.substring(1));
        }
        Matcher matcher = TYPE_PATH.matcher(path);
        if (matcher.matches()) {
            return held(matcher.group(1), "type", null);
        }
        matcher = ACTIVATION_PATH.matcher(path);
        if (matcher.matches() && method.equals("POST")) {
            return activateServices(matcher.group(1), JsonParser.parseString(body).getAsJsonObject());
        }
        matcher = VEHICLE_PATH.matcher(path);
        if (!matcher.matches()) {
            return error(404, "no such path " + path);
        }
        String vin = matcher.group(1);
        String action = matcher.group(2) == null ? "" : matcher.group(2);
        if (action.equals("/image")) {
            return file("image/" + vin + "/" + params.get("view"));
        }
        if (!records.containsKey(vin) || !records.get(vin).has("vehicle")) {
            return error(404, "unknown vehicle " + vin);
        }
        JsonObject record = records.get(vin);
        switch (action) {
            case "":
                return held(vin, "vehicle", "vehicle");
            case "/status":
                return held(vin, "status", "vehicleStatus");
            case "/chargingprofile":
                return held(vin, "chargingProfile", null);
            case "/statistics/lastTrip":
                return held(vin, "lastTrip", "lastTrip");
            case "/statistics/allTrips":
                return held(vin, "allTrips", "allTrips");
            case "/statistics/reset":
                record.add("lastTrip", new JsonObject());
                record.add("allTrips", new JsonObject());
                return ok(null);
            case "/executeService":
                return executeService(vin, params);
            case "/serviceExecutionStatus":
                return serviceExecutionStatus(vin, params.get("eventId"));
            case "/terminateService":
                return terminate(vin, params.get("eventId"));
            case "/serviceExecutionHistory":
                return history(vin, params);
            case "/remote360executionStatus":
                return remote360Status(vin, params.get("eventId"));
            case "/remote360downloadPackage":
                return file(packageFile(vin, params.get("eventId"), params.get("dataPackageId")));
            case "/sendpoi":
                append(record, "pois", JsonParser.parseString(params.get("data")).getAsJsonObject().get("poi"));
                return ok(null);
            case "/updatePush":
                return updatePush(record, JsonParser.parseString(params.get("data")).getAsJsonObject());
            default:
                return error(404, "no such path " + path);
        }
    }

    private Answer vehicleList(String brand) {
        JsonArray vehicles = new JsonArray();
        for (JsonObject record : records.values()) {
            JsonObject vehicle = record.getAsJsonObject("vehicle");
            // the app's two brands that share one back-end brand (AppModule2.getRemoteCarBrand) both list under it
            if (vehicle != null && (brand == null || brand.equals("ALL") || vehicle.has("brand")
                    && brand.equals(vehicle.get("brand").getAsString().replace("BMW_I", "BMW")))) {
                vehicles.add(vehicle);
            }
        }
        JsonObject list = new JsonObject();
        list.add("vehicles", vehicles);
        return ok(list);
    }

    /** The held value, wrapped under wrapKey when given; a value not held is not found. */
    private Answer held(String vin, String key, String wrapKey) {
        JsonObject record = records.get(vin);
        if (record == null || !record.has(key)) {
            return error(404, key + " of " + vin + " not found");
        }
        if (wrapKey == null) {
            return ok(record.get(key));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add(wrapKey, record.get(key));
        return ok(wrapper);
    }

    private Answer file(String name) {
        byte[] content = files.get(name);
        if (content == null) {
            return error(404, name + " not found");
        }
        if (name.endsWith(".json")) {
            return new Answer(200, content, "application/json");
        }
        return new Answer(200, content, "application/octet-stream");
    }

    private Answer activateServices(String vin, JsonObject operation) {
        JsonObject record = records.get(vin);
        if (record == null || !record.has("vehicle")) {
            return error(404, "unknown vehicle " + vin);
        }
        record.addProperty("remoteServices", operation.get("operation").getAsString());
        // the car takes the activation: its remote services offered but not activated become activated
        if (operation.get("operation").getAsString().equals("ACTIVATE")) {
            JsonObject vehicle = record.getAsJsonObject("vehicle");
            for (String service : vehicle.keySet()) {
                if (vehicle.get(service).isJsonPrimitive() && vehicle.get(service).getAsString().equals("NOT_ACTIVATED")) {
                    vehicle.addProperty(service, "ACTIVATED");
                }
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", "OK");
        return ok(status);
    }

    private Answer executeService(String vin, Map<String, String> params) {
        String serviceType = params.get("serviceType");
        if (serviceType == null) {
            return error(400, "serviceType missing");
        }
        JsonObject event = new JsonObject();
        event.addProperty("eventId", String.valueOf(nextEventId++));
        event.addProperty("serviceType", serviceType);
        event.addProperty("status", EVENT_STEPS[0]);
        event.addProperty("initiatedAt", timestamp(new Date()));
        event.addProperty("vin", vin);
        if (params.get("data") != null) {
            event.add("data", JsonParser.parseString(params.get("data")));
        }
        for (String key : new String[]{"count", "extendedStatusUpdates", "bmwSkAnswer"}) {
            if (params.get(key) != null) {
                event.addProperty(key, params.get(key));
            }
        }
        events.put(event.get("eventId").getAsString(), event);
        if (serviceType.equals("REMOTE360") && event.has("data")
                && event.getAsJsonObject("data").getAsJsonObject("remote360").has("publicKey")) {
            JsonObject remote360 = new JsonObject();
            remote360.addProperty("eventId", event.get("eventId").getAsString());
            remote360.addProperty("executionStatus", "IN_PROGRESS");
            remote360.add("statusHistory", new JsonArray());
            remote360.add("availablePackages", new JsonArray());
            vehicle(vin).add("remote360Event", remote360);
        }
        return ok(executionStatus(event));
    }

    private static JsonObject executionStatus(JsonObject event) {
        JsonObject status = new JsonObject();
        for (String key : new String[]{"eventId", "serviceType", "status"}) {
            status.add(key, event.get(key));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("executionStatus", status);
        return wrapper;
    }

    private Answer serviceExecutionStatus(String vin, String eventId) {
        JsonObject event = events.get(eventId);
        if (event == null || !event.get("vin").getAsString().equals(vin)) {
            return error(404, "unknown event " + eventId);
        }
        String status = event.get("status").getAsString();
        for (int i = 0; i < EVENT_STEPS.length - 1; i++) {
            if (EVENT_STEPS[i].equals(status)) {
                event.addProperty("status", EVENT_STEPS[i + 1]);
                if (i + 1 == EVENT_STEPS.length - 1) {
                    takeEffect(vin, event);
                }
                break;
            }
        }
        return ok(executionStatus(event));
    }

    /** What an executed service leaves behind on the vehicle. */
    private void takeEffect(String vin, JsonObject event) {
        JsonObject record = vehicle(vin);
        JsonObject status = record.has("status") ? record.getAsJsonObject("status") : new JsonObject();
        JsonElement data = event.get("data");
        switch (event.get("serviceType").getAsString()) {
            case "DOOR_LOCK":
                status.addProperty("doorLockState", "SECURED");
                break;
            case "DOOR_UNLOCK":
                status.addProperty("doorLockState", "UNLOCKED");
                break;
            case "CHARGING_CONTROL":
                record.add("chargingProfile", data);
                break;
            case "CLIMATE_CONTROL":
            case "CLIMATE_CONTROL_REMOTE_ENGINE_START":
                record.add("climateTimer", data.getAsJsonObject().get("timer"));
                break;
            default:
                break;
        }
        status.addProperty("updateReason", "ON_DEMAND");
        status.addProperty("updateTime", timestamp(new Date()));
        record.add("status", status);
    }

    private Answer terminate(String vin, String eventId) {
        JsonObject event = events.get(eventId);
        if (event == null || !event.get("vin").getAsString().equals(vin)) {
            return error(404, "unknown event " + eventId);
        }
        if (!event.get("status").getAsString().equals("EXECUTED")) {
            event.addProperty("status", "NOT_EXECUTED");
        }
        JsonObject remote360 = vehicle(vin).getAsJsonObject("remote360Event");
        if (remote360 != null && remote360.get("eventId").getAsString().equals(eventId)) {
            remote360.addProperty("executionStatus", "TERMINATED");
        }
        return ok(null);
    }

    /** Newest first, paged by offset and limit; maxAge drops events older than that many days. */
    private Answer history(String vin, Map<String, String> params) {
        JsonArray items = new JsonArray();
        long oldest = params.get("maxAge") == null ? 0
                : System.currentTimeMillis() - Long.parseLong(params.get("maxAge")) * 86_400_000L;
        for (JsonObject event : events.values()) {
            if (event.get("vin").getAsString().equals(vin) && parse(event.get("initiatedAt").getAsString()) >= oldest) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"eventId", "serviceType", "status", "initiatedAt"}) {
                    item.add(key, event.get(key));
                }
                items.add(item);
            }
        }
        JsonArray page = new JsonArray();
        int offset = params.get("offset") == null ? 0 : Integer.parseInt(params.get("offset"));
        int limit = params.get("limit") == null ? items.size() : Integer.parseInt(params.get("limit"));
        for (int i = items.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
            page.add(items.get(i));
        }
        JsonObject history = new JsonObject();
        history.add("serviceExecutionHistory", page);
        return ok(history);
    }

    /**
     * With an event id, the Remote360 run of that event, which finishes with the packages held for
     * it on the second look; without one, the vehicle's own Remote360 state (its lock time).
     */
    private Answer remote360Status(String vin, String eventId) {
        JsonObject record = records.get(vin);
        JsonObject status;
        if (eventId == null) {
            status = record.has("remote360") ? record.getAsJsonObject("remote360") : new JsonObject();
        } else {
            status = record.getAsJsonObject("remote360Event");
            if (status == null || !status.get("eventId").getAsString().equals(eventId)) {
                return error(404, "unknown Remote360 event " + eventId);
            }
            JsonArray history = status.getAsJsonArray("statusHistory");
            if (status.get("executionStatus").getAsString().equals("IN_PROGRESS")) {
                JsonObject step = new JsonObject();
                step.addProperty("statusId", history.size() + 1);
                step.addProperty("timestamp", System.currentTimeMillis());
                // the car's codes: 3 started, then 2004 its upload of the packages
                step.addProperty("statusCode", history.size() == 0 ? 3 : 2004);
                history.add(step);
                if (history.size() > 1) {
                    status.addProperty("executionStatus", "OK");
                    status.add("availablePackages", packages(vin, eventId));
                }
            }
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("remote360Status", status);
        return ok(wrapper);
    }

    private JsonArray packages(String vin, String eventId) {
        JsonArray packages = new JsonArray();
        String prefix = "package/" + vin + "/" + eventId + "/";
        for (String name : files.keySet()) {
            if (name.startsWith(prefix)) {
                JsonObject dataPackage = new JsonObject();
                String[] idAndName = name.substring(prefix.length()).split("/", 2);
                dataPackage.addProperty("dataPackageId", Integer.parseInt(idAndName[0]));
                dataPackage.addProperty("filenamePackage", idAndName[idAndName.length - 1]);
                packages.add(dataPackage);
            }
        }
        return packages;
    }

    /** The held file of the package with the id, named "package/VIN/EVENT/ID" or "package/VIN/EVENT/ID/FILENAME". */
    private String packageFile(String vin, String eventId, String id) {
        String name = "package/" + vin + "/" + eventId + "/" + id;
        for (String held : files.keySet()) {
            if (held.startsWith(name + "/")) {
                return held;
            }
        }
        return name;
    }

    /** Keeps one registration per device and app; a registration with push type OFF ends it. */
    private Answer updatePush(JsonObject record, JsonObject container) {
        JsonObject info = container.getAsJsonObject("pushInformation");
        JsonObject push = record.has("push") ? record.getAsJsonObject("push") : new JsonObject();
        String key = info.get("uuid").getAsString() + "/" + info.get("appId").getAsString();
        if (info.get("pushType").getAsString().equals("OFF")) {
            push.remove(key);
        } else {
            push.add(key, info);
        }
        record.add("push", push);
        return ok(null);
    }

    private static void append(JsonObject record, String key, JsonElement value) {
        if (!record.has(key)) {
            record.add(key, new JsonArray());
        }
        record.getAsJsonArray(key).add(value);
    }

    private Answer ok(JsonElement json) {
        if (json == null) {
            return new Answer(200, new byte[0], "application/json");
        }
        return new Answer(200, gson.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private Answer error(int code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("description", description);
        JsonObject error = new JsonObject();
        error.add("error", body);
        return new Answer(code, gson.toJson(error).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String timestamp(Date date) {
        return format().format(date);
    }

    private static long parse(String timestamp) {
        try {
            return format().parse(timestamp).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                values.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
