/*
 * Models the route import request sent to the car: toJSON serializes the whole nested tree with
 * Gson, giving carcloud.routeImportRequest with url, name and a finalDestination of latitude and
 * longitude.
 */
package de.torvatec.connected.lib.a4a.carcloud.model.messages.outgoing.route_import_request

import com.sysalio.connected.car.CarDataValue
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class JsOutRouteImportModel(@SerializedName("carcloud") val carcloud: JsOutRouteImportModel.Carcloud) : CarDataValue {

    override fun toJSON(): String {
        return Gson().toJson(this)
    }

    data class Carcloud(
            @SerializedName("routeImportRequest") val routeImportRequest: JsOutRouteImportModel.RouteImportRequest
    )

    data class RouteImportRequest(
            @SerializedName("url") val url: String,
            @SerializedName("name") val name: String,
            @SerializedName("finalDestination") val finalDestination: FinalDestination
    )

    /**
     * The coordinates are plain Doubles with no range check here, and Gson writes them as JSON
     * numbers.
     */
    data class FinalDestination(
            @SerializedName("latitude") val latitude: Double,
            @SerializedName("longitude") val longitude: Double
    )
}
