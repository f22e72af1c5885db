/*
 * Models a received message that holds an API registry entry with a name, and reads it from JSON
 * through the static Companion reader. Gson maps the JSON keys apiRegistry and name onto the final
 * fields by reflection. For example, {"apiRegistry":{"name":"x"}} gives a
 * getApiRegistry().getName() of "x".
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.name;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonSyntaxException;

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject;
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader;

public final class JsName extends JsAppEventBusObject {

    public static final Companion Companion = new Companion();

    @SerializedName("apiRegistry")
    private final ApiRegistry apiRegistry;

    public JsName(ApiRegistry apiRegistry) {
        this.apiRegistry = apiRegistry;
    }

    public final ApiRegistry getApiRegistry() {
        return apiRegistry;
    }

    public static final class ApiRegistry {
        @SerializedName("name")
        private final String name;

        public ApiRegistry(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }
    }

    /**
     * The constructor is private, so the static Companion field is the only instance of this
     * reader.
     */
    public static final class Companion implements IJsAppJsonReader<JsName> {

        private Companion() {
        }

        @Override
        public JsName fromJson(String jsonObject) throws JsonSyntaxException {
            // Each call creates a new Gson. A null input gives null, and a key missing from the
            // JSON leaves its field null.
            return new Gson().fromJson(jsonObject, JsName.class);
        }
    }
}
