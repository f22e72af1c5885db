/*
 * Reads an incoming JSON message into a nested model using Gson in the companion reader, e.g.
 * {"carcloud":{"carCloudWidgetVisibility":{"widgetVisible":true,"visibleContent":[1,2]}}}.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.widget_visibility

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.IJsAppJsonReader

/**
 * Defines the model for the incoming widget visibility message.
 *
 */
class JsWidgetVisibility(@SerializedName("carcloud") val carcloud: Carcloud) :
    JsAppEventBusObject() {

    data class Carcloud(@SerializedName("carCloudWidgetVisibility") val carCloudWidgetVisibility: CarCloudWidgetVisibility)

    /**
     * Both fields are declared non-null, but Gson sets them reflectively, so a missing key leaves
     * widgetVisible false and visibleContent null.
     */
    data class CarCloudWidgetVisibility(@SerializedName("widgetVisible") val widgetVisible: Boolean,
                                        @SerializedName("visibleContent") val visibleContent: List<Int>)

    companion object : IJsAppJsonReader<JsWidgetVisibility> {

        override fun fromJson(jsonObject: String): JsWidgetVisibility {
            // Malformed JSON makes Gson throw rather than return a partial model.
            return Gson().fromJson(jsonObject, JsWidgetVisibility::class.java)
        }

    }

}
