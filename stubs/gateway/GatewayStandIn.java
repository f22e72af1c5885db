// Stand-in for the app's REST hosts (the gateway APIs under lib/apis, the account and OAuth API, and the
// vehicle back-end): servers that are not rebuilt. One HTTP server on this machine, at the address that the
// app's base-URL settings name (res/values/strings_app.xml, http://localhost:8080).
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torvatec.remote.backend.VehicleBackendStandIn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's back-end hosts in one server. It answers from what it holds (accounts, their tokens and
 * vehicles, and each family's data) and from what it is sent. Each API family is a {@link GatewayHandler}
 * in a file of its own, listed in {@link #HANDLERS}; the vehicle back-end's paths go to the
 * {@link VehicleBackendStandIn}, which keeps the vehicles' records. Every request is kept in
 * {@link #received()}, so that a test can see what the app sent.
 */
public final class GatewayStandIn {

    /** The API families, each answering its own paths; the first that answers wins. */
    private static final GatewayHandler[] HANDLERS = {
            new ForcedUpgradeHandler(),
            new GcdmHandler(),
            new OAuthHandler(),
            new LegalDocumentHandler(),
            new MotoristHandler(),
            new MarketingSwitchHandler(),
            new ProactiveCarHandler(),
            new DriverNotificationsHandler(),
            new RideHistoryHandler(),
            new SettingsHandler(),
            new VehicleHandler(),
            new PlacesHandler(),
            new ChargingStationsHandler(),
            new DealersHandler(),
            new ReachabilityHandler(),
            new AccountRegistrationHandler(),
            new UserDataHandler(),
            new SmartAccessHandler(),
            new TsmHandler(),
            new JourneyHandler(),
            new StreamHandler(),
            new TelemetryHandler(),
            new RsuHandler(),
            new AvsHandler(),
            new TripDataHandler(),
            new TrafficHandler(),
            new WeatherHandler(),
            new MessagingHandler(),
            new FollowMeHandler(),
    };

    /** The vehicle back-end's path prefixes (com/torvatec/remote's client). */
    private static final String[] BACKEND_PATHS = {"/webapi/", "/api/vehicle/v2/", "/api/me/service/remoteservices/v1/", "/model/"};

    private static GatewayStandIn running;

    private final HttpServer server;
    private final VehicleBackendStandIn backend;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, JsonObject> data = new LinkedHashMap<>();
    private final List<Request> received = new ArrayList<>();

    private GatewayStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        backend = new VehicleBackendStandIn(server, BACKEND_PATHS);
        server.start();
    }

    /**
     * The stand-in listening on the port of the base-URL setting, started on first use and then
     * emptied of all it holds, so that each start of the app finds a new back-end.
     */
    public static synchronized GatewayStandIn start(String baseUrl) throws IOException {
        int port = java.net.URI.create(baseUrl).getPort();
        if (running == null || running.server.getAddress().getPort() != port) {
            if (running != null) {
                running.server.stop(0);
            }
            running = new GatewayStandIn(port);
        }
        running.clear();
        return running;
    }

    private synchronized void clear() {
        accounts.clear();
        data.clear();
        received.clear();
        backend.clear();
    }

    /** The vehicle back-end: its records are the vehicles that the gateway holds. */
    public VehicleBackendStandIn backend() {
        return backend;
    }

    /** The account held under the e-mail address, made empty on first use. */
    public synchronized JsonObject account(String email) {
        return accounts.computeIfAbsent(email, e -> new JsonObject());
    }

    /** The accounts held, by e-mail address. */
    public synchronized Map<String, JsonObject> accounts() {
        return accounts;
    }

    /** A family's own data (favourites, settings, ...), made empty on first use. */
    public synchronized JsonObject data(String family) {
        return data.computeIfAbsent(family, f -> new JsonObject());
    }

    /** The account whose gateway access token the request bears, or null. */
    public synchronized JsonObject user(Request request) {
        return accountWith("accessToken", request.bearer());
    }

    /** The account holding the value under the name (a token, a user id), or null. */
    public synchronized JsonObject accountWith(String name, String value) {
        for (JsonObject account : accounts.values()) {
            if (value != null && account.has(name) && value.equals(account.get(name).getAsString())) {
                return account;
            }
        }
        return null;
    }

    /** The requests received so far, oldest first. */
    public synchronized List<Request> received() {
        return new ArrayList<>(received);
    }

    /** A request as it was received: method, path, query and form parameters, headers and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Headers headers;
        public final String body;

        Request(String method, String path, Map<String, String> params, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** The token of the Authorization header "Bearer TOKEN", or null. */
        public String bearer() {
            String authorization = header("Authorization");
            return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        }

        /** The body read as JSON. */
        public JsonElement json() {
            return JsonParser.parseString(body);
        }

        @Override
        public String toString() {
            return method + " " + path + (params.isEmpty() ? "" : " " + params) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** An answer: status code, body and its content type. */
    public static final class Answer {
        final int code;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Answer(int code, byte[] body, String type) {
            this.code = code;
            this.body = body;
            this.type = type;
        }

        /** The answer with one more header (Location, Set-Cookie, ...). */
        public Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Answer json(int code, JsonElement json) {
            return new Answer(code, json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }

        public static Answer ok(JsonElement json) {
            return json(200, json);
        }

        /** An error with the given status, its description in a JSON body. */
        public static Answer error(int code, String description) {
            JsonObject error = new JsonObject();
            error.addProperty("error", code == 401 ? "invalid_grant" : "error");
            error.addProperty("error_description", description);
            return json(code, error);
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
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params,
                    exchange.getRequestHeaders(), body);
            synchronized (this) {
                received.add(request);
                // The gateway's APIs answer only a request that bears a gateway access token it issued.
                answer = request.path.startsWith("/api/gateway/") && user(request) == null
                        ? Answer.error(401, "unknown or expired token") : null;
                for (GatewayHandler handler : HANDLERS) {
                    if (answer != null) {
                        break;
                    }
                    answer = handler.handle(this, request);
                }
            }
            if (answer == null) {
                answer = Answer.error(404, "no such path " + request.path);
            }
        } catch (RuntimeException e) {
            answer = Answer.error(400, "bad request: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        answer.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(answer.code, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
