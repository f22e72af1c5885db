/*
 * Acts as a watch app against one of the app's SAAgent providers. connect() asks the agent for a
 * service connection. ask() sends a JSON request on channel 1988, then polls until onReceive has
 * stored an answer whose response_type matches, and takes that answer off the list. Both the
 * receive callback and the test's polling use the answers list, so every access holds its lock;
 * answers that no ask took stay there for unasked().
 */
package de.torvatec.connected.lib;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The paired watch for the app's tests: the watch app at the far end of the accessory stand-in's link. It asks
 * one of the app's agents for a connection, then sends its requests as the watch app does (JSON text with the
 * request type and the active vehicle) and is handed the app's answers.
 */
public final class WatchLink extends SAPeerAgent {
    /** The channel of the watch app's socket (GearAppSocket). */
    private static final int CHANNEL = 1988;

    /**
     * Every message received, kept in arrival order until ask() removes it.
     */
    private final List<JsonObject> answers = new ArrayList<>();

    /** The watch connects to the agent (a provider the framework started). */
    public static WatchLink connect(SAAgent agent) {
        WatchLink watch = new WatchLink();
        watch.requestServiceConnection(agent);
        return watch;
    }

    /** Asks for the request type, for the vehicle (none if null), and returns the answer of that type. */
    public JsonObject ask(String requestType, String vin) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("request_type", requestType);
        // Without a vin the request carries only request_type and no payload.
        if (vin != null) {
            request.add("payload", JsonParser.parseString("{active_vehicle:{id:'" + vin + "'}}"));
        }
        send(CHANNEL, request.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject[] answer = new JsonObject[1];
        // Polls until an answer of the type is there; the first match in arrival order is removed,
        // so two asks of the same type each get their own answer.
        AppStart.await(() -> {
            synchronized (answers) {
                // An answer without response_type makes get return null, and the poll then throws.
                answers.stream().filter(a -> requestType.equals(a.get("response_type").getAsString())).findFirst()
                        .ifPresent(a -> answers.remove(answer[0] = a));
            }
            return answer[0] != null;
        });
        return answer[0];
    }

    /** The answers of the type that the watch was handed and no ask took. */
    public List<JsonObject> unasked(String responseType) {
        synchronized (answers) {
            // Stream.toList returns a new list and leaves the answers in place.
            return answers.stream().filter(a -> responseType.equals(a.get("response_type").getAsString())).toList();
        }
    }

    @Override
    protected void onReceive(int channelId, byte[] data) {
        synchronized (answers) {
            // Each message has to be a JSON object; anything else throws from getAsJsonObject.
            answers.add(JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }
}
