/*
 * Gson mapping for a Google Places search reply: the top level holds the places, a status and an
 * optional error message. Each place keeps its nested geometry private and exposes its position
 * only through coordinates(). SerializedName carries the key mapping wherever field names differ
 * from the JSON.
 */
package de.torvatec.connected.lib.apis.google_places

import com.velmeto.api.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class GooglePlacesResponse(
        @SerializedName("results") val locations: List<GooglePlacesLocation>,
        @SerializedName("status") val status: Status,
        @SerializedName("error_message") val errorMessage: String?
) {

    data class GooglePlacesLocation(
            @SerializedName("place_id") val id: String,
            @SerializedName("name") val name: String,
            @SerializedName("vicinity") val address: String?,
            @SerializedName("geometry") private val geometry: Geometry
    ) {
        /**
         * Builds a new LatLng on each call from the latitude and longitude in geometry.location.
         */
        fun coordinates(): LatLng {
            return LatLng(geometry.location.latitude, geometry.location.longitude)
        }
    }

    data class Geometry(
            @SerializedName("location") val location: Location
    ) {
        data class Location(
                @SerializedName("lat") val latitude: Double,
                @SerializedName("lng") val longitude: Double
        )
    }

    /**
     * Each constant names its JSON spelling explicitly, so the wire strings decide how status
     * parses.
     */
    enum class Status {
        @SerializedName("OK")
        OK,
        @SerializedName("ZERO_RESULTS")
        ZERO_RESULTS,
        @SerializedName("OVER_QUERY_LIMIT")
        OVER_QUERY_LIMIT,
        @SerializedName("REQUEST_DENIED")
        REQUEST_DENIED,
        @SerializedName("INVALID_REQUEST")
        INVALID_REQUEST
    }
}
