/*
 * Gson serializer for UserRole that returns no tree for UNKNOWN and otherwise the role's
 * @SerializedName value, such as PRIMARY for PRIMARY_DRIVER.
 */
package de.torvatec.connected.lib.vehicle_mapping.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Custom Serializer to serialize the user role, if unknown - no role - will be serialized
 */
public class UserRoleSerializer implements JsonSerializer<UserRole> {

    @Override public JsonElement serialize(UserRole userRole, Type type, JsonSerializationContext jsonSerializationContext) {
        return serializeRole(userRole, type, jsonSerializationContext);
    }

    public JsonElement serializeRole(UserRole userRole, Type type, JsonSerializationContext jsonSerializationContext) {
        if (userRole.equals(UserRole.UNKNOWN)) {
            return null;
        }
        // A fresh Gson has no custom serializer registered, so the enum is written from its
        // annotations and the call does not come back into this class.
        Gson gson = new Gson();
        return gson.toJsonTree(userRole);
    }

}
