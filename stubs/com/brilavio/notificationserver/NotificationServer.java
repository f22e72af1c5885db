/*
 * Stand-in for the notification server the device agent polls (not rebuilt): a small HTTP server
 * on this machine (127.0.0.1, a free port) that answers from what it is sent and holds. GET
 * pull/notification/ hands out the replies it owes the asking origin (a DeviceId for each
 * NotifyDeviceId it received), then the next queued batch, else an empty list; GET
 * pull/notification/{id} and GET of any other path hand out a held notification; POST
 * pull/notification/ and tencent/registration/ record what the device sent, or fail with 500
 * while failures are set.
 */
package com.brilavio.notificationserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NotificationServer {

    static final String PULL = "/pull/notification/";

    final JsonAdapter<Map> json = new Moshi.Builder().build().adapter(Map.class);
    final HttpServer server;
    final Deque<List<String>> batches = new ArrayDeque<>();
    final Map<String, Deque<String>> replies = new HashMap<>();
    final Map<String, String> held = new HashMap<>();
    final List<Map<String, Object>> received = Collections.synchronizedList(new ArrayList<>());
    final List<String> polls = Collections.synchronizedList(new ArrayList<>());
    int failures;

    public NotificationServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Queues one batch of notifications (JSON objects) for the next poll. */
    public synchronized void queue(String... notifications) {
        batches.add(new ArrayList<>(List.of(notifications)));
    }

    /** Holds a notification to be pulled by its message id or at path. */
    public synchronized void hold(String key, String notification) {
        held.put(key, notification);
    }

    /** The next count POSTs fail with 500. */
    public synchronized void failNextPosts(int count) {
        failures = count;
    }

    /** Every notification the device sent, in order. */
    public List<Map<String, Object>> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The Origin-URI of every poll. */
    public List<String> polls() {
        synchronized (polls) {
            return new ArrayList<>(polls);
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String origin = exchange.getRequestHeaders().getFirst("Origin-URI");
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (failures > 0) {
                    failures--;
                    respond(exchange, 500, "{\"code\":500,\"error\":\"unavailable\",\"message\":\"try again\"}");
                    return;
                }
            }
            record(path.startsWith(PULL) ? json.fromJson(body) : Map.of("notifications", List.of(json.fromJson(body))));
            respond(exchange, 202, "");
        } else if (path.equals(PULL)) {
            polls.add(origin);
            respond(exchange, 200, container(next(origin)));
        } else {
            String key = path.startsWith(PULL) ? path.substring(PULL.length()) : path;
            String notification;
            synchronized (this) {
                notification = held.get(key);
            }
            respond(exchange, notification == null ? 404 : 200,
                    notification == null ? "{\"code\":404,\"error\":\"not found\",\"message\":\"" + key + "\"}"
                            : container(List.of(notification)));
        }
    }

    @SuppressWarnings("unchecked")
    void record(Map<String, Object> container) {
        for (Map<String, Object> notification : (List<Map<String, Object>>) container.get("notifications")) {
            received.add(notification);
            Map<String, Object> payload = (Map<String, Object>) notification.get("payload");
            if ("NotifyDeviceId".equals(payload.get("type"))) {
                String origin = (String) notification.get("originURI");
                synchronized (this) {
                    replies.computeIfAbsent(origin, o -> new ArrayDeque<>()).add("{\"messageId\":\"" + UUID.randomUUID()
                            + "\",\"originURI\":\"ns://notificationserver\",\"destinationURI\":\"" + origin
                            + "\",\"ttl\":0,\"confirmable\":false,\"payload\":{\"type\":\"DeviceId\",\"value\":"
                            + "{\"status\":{\"code\":0,\"message\":\"registered\"}}}}");
                }
            }
        }
    }

    synchronized List<String> next(String origin) {
        Deque<String> owed = replies.get(origin);
        if (owed != null && !owed.isEmpty()) {
            List<String> batch = new ArrayList<>(owed);
            owed.clear();
            return batch;
        }
        return batches.isEmpty() ? Collections.<String>emptyList() : batches.poll();
    }

    static String container(List<String> notifications) {
        return "{\"notifications\":[" + String.join(",", notifications) + "]}";
    }

    static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
