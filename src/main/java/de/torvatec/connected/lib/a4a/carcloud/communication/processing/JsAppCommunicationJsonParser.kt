/*
 * Turns a raw message from the JS app into a typed event-bus object wrapped in an RxJava Single.
 * parseCarCloudMessage picks a target class by testing for quoted JSON keys, and some values, in a
 * fixed priority order. It then hands the string and the chosen class to isObjectOfType, which
 * deserializes with Gson and checks the result's type. Non-string, unrecognised or unparseable
 * input ends as an error Single carrying IllegalArgumentException.
 */
package de.torvatec.connected.lib.a4a.carcloud.communication.processing

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import de.torvatec.connected.lib.a4a.carcloud.model.IJsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.JsAppEventBusObject
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.client_count_changed.JsClientCountChanged
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.hello.JsHello
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.journey_start_response.fail.JsJourneyStartResponseError
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.journey_start_response.success.JsJourneyStartResponseSuccess
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.name.JsName
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.token_request.JsTokenRefreshRequest
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.trip_summary.JsTripSummary
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.walking_directions.JsWalkingDirections
import de.torvatec.connected.lib.a4a.carcloud.model.messages.incoming.widget_visibility.JsWidgetVisibility

import io.reactivex.Single

class JsAppCommunicationJsonParser : IJsAppCommunicationJsonParser {

    companion object {
        /**
         * The markers keep their surrounding quotes, so they match only a quoted JSON key or
         * string, not the same word inside a longer name.
         */
        private val ID_REFRESH_OMC_TOKEN_REQUEST = "\"refreshOmcTokenRequest\""
        private val ID_CAR_CLOUD_WIDGET_VISIBILITY = "\"carCloudWidgetVisibility\""
        private val ID_TRIP_SUMMARY = "\"tripSummary\""
        private val ID_USE_WALKING_DIRECTIONS = "\"useWalkingDirections\""
        /**
         * These two markers are unquoted, so they match a bare true or false anywhere in the
         * message, not only as the walking-directions value.
         */
        private val ID_USE_WALKING_DIRECTIONS_TRUE = "true"
        private val ID_USE_WALKING_DIRECTIONS_FALSE = "false"
        private val ID_JOURNEY_START_RESPONSE = "\"journeyStartResponse\""
        private val ID_JOURNEY_START_RESPONSE_SUCCESS_STATUS = "\"status\""
        private val ID_JOURNEY_START_RESPONSE_ERROR = "\"error\""
        private val ID_HELLO = "\"hello\""
        private val ID_CLIENT_COUNT_CHANGED = "\"clientCountChanged\""
        private val ID_API_REGISTRY = "\"apiRegistry\""
    }

    /**
     * The received message should get checked and parsed.
     */
    override fun parseCarCloudMessage(serializedObject: Any?): Single<IJsAppEventBusObject> {
        // Stays null when the input is null, not a String, or matches no marker, which leads to
        // the unknown-class error below.
        var clazz: Class<*>? = null

        // Branches are tested top to bottom and the first hit wins, so a message containing both
        // "tripSummary" and "hello" becomes JsTripSummary; place any new type with this priority
        // in mind.
        if ( serializedObject != null && serializedObject is String ) {

            // The target class is chosen by checking which keys and values the message contains.

            if ( serializedObject.contains(ID_REFRESH_OMC_TOKEN_REQUEST) ) {
                clazz = JsTokenRefreshRequest::class.java
            } else if ( serializedObject.contains(ID_CAR_CLOUD_WIDGET_VISIBILITY) ) {
                clazz = JsWidgetVisibility::class.java
            } else if ( serializedObject.contains(ID_TRIP_SUMMARY) ) {
                clazz = JsTripSummary::class.java
            } else if ( serializedObject.contains(ID_USE_WALKING_DIRECTIONS)
                    &&
                    (serializedObject.contains(ID_USE_WALKING_DIRECTIONS_TRUE) ||
                    serializedObject.contains(ID_USE_WALKING_DIRECTIONS_FALSE)) ) {
                clazz = JsWalkingDirections::class.java
            } else if ( serializedObject.contains(ID_JOURNEY_START_RESPONSE)
                    && serializedObject.contains(ID_JOURNEY_START_RESPONSE_SUCCESS_STATUS) ) {
                // Success is tested before error, so a journeyStartResponse that contains both
                // "status" and "error" parses as JsJourneyStartResponseSuccess.
                clazz = JsJourneyStartResponseSuccess::class.java
            } else if ( serializedObject.contains(ID_JOURNEY_START_RESPONSE)
                    && serializedObject.contains(ID_JOURNEY_START_RESPONSE_ERROR) ) {
                clazz = JsJourneyStartResponseError::class.java
            } else if ( serializedObject.contains(ID_HELLO) ) {
                clazz = JsHello::class.java
            } else if ( serializedObject.contains(ID_CLIENT_COUNT_CHANGED) ) {
                // A message with "clientCountChanged" is claimed here even if it also carries an
                // "apiRegistry" key, because this check comes before the apiRegistry one.
                clazz = JsClientCountChanged::class.java
            } else  if ( serializedObject.contains(ID_API_REGISTRY) ) {
                clazz = JsName::class.java
            }
        }

        if(clazz != null) {
            // Parsing happens now, on the calling thread, and not when the returned Single is
            // subscribed.
            val component: JsAppEventBusObject? = isObjectOfType(serializedObject as String, clazz) as JsAppEventBusObject?
            if(component != null)
                return Single.just(component as IJsAppEventBusObject)
            else
                return Single.error(IllegalArgumentException("Unable to parse object. " +
                        "Object does not implement interface IJsAppEventBusObject or is incomplete.")
                )
        } else {
            return Single.error(IllegalArgumentException("Unable to parse object to known class"))
        }
    }

    /**
     * Checks the given string if can be parsed to an object of the given class. If so, will return a created
     * object of the [ofType] class. Otherwise null is returned.
     */
    private fun <T> isObjectOfType(objectAsString: String,
                                   ofType: Class<T>): T? {
        var result: T?

        try {
            // Only JsonSyntaxException is caught, so any other exception thrown by Gson propagates
            // to the caller of parseCarCloudMessage.
            val componentToCheck: T = Gson().fromJson(objectAsString, ofType)
            // isInstance returns false for null, so a null from Gson also yields null, which the
            // caller turns into the incomplete-object error.
            result = if (ofType.isInstance(componentToCheck)) componentToCheck else null
        } catch (e: JsonSyntaxException) {
            result = null
        }

        return result
    }

}
