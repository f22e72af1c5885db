/*
 * Reads an incoming JSON message into a nested model using Gson in the companion reader.
 * isComplete then reports whether the innermost walking-directions flag was actually present in
 * that message.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

/**
 * Defines the model for the incoming walking directions message.
 *
 */
class JsWalkingDirections(@SerializedName("carcloud") val carcloud: Carcloud) :
    JsAppEventBusObject() {

    data class Carcloud(@SerializedName("useWalkingDirections") val useWalkingDirections: UseWalkingDirections)

    /**
     * The key useWalkingDirections names both this object and the flag inside it, e.g.
     * {"carcloud":{"useWalkingDirections":{"useWalkingDirections":true}}}.
     */
    data class UseWalkingDirections(@SerializedName("useWalkingDirections") val useWalkingDirections: Boolean?)

    companion object : IJsAppJsonReader<JsWalkingDirections> {
        override fun fromJson(jsonObject: String): JsWalkingDirections {
            return Gson()
                .fromJson(jsonObject,
                    JsWalkingDirections::class.java)
        }
    }

    fun isComplete(): Boolean {
        // Gson fills fields without Kotlin's null checks, so a message lacking the inner flag
        // leaves it null and this returns false.
        return carcloud.useWalkingDirections.useWalkingDirections != null
    }
}
