package de.torvatec.connected.lib.journey_management.model

import android.os.Parcel
import android.os.Parcelable
import com.velmeto.api.maps.model.LatLng
import java.util.Date

/**
 * A place the user can drive to: a stored destination, the end or a stop of a trip.
 */
data class Destination(
    val id: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val sourceType: DestinationSourceType,
    val type: DestinationType,
    val interactionTime: Date,
    val tag: DestinationTag = DestinationTag.UNKNOWN,
    val favoriteInfo: FavoriteInfo = FavoriteInfo(null, null)
) : Parcelable {

    val location: LatLng
        get() = LatLng(latitude, longitude)

    /**
     * A destination is a favorite once its favorite info carries a sync status.
     */
    fun hasFavoriteInfo(): Boolean = favoriteInfo.status != null

    enum class DestinationSourceType {
        SHARED, CALENDAR, LEARNED, PARKING, RECENT, CURRENT_LOCATION, VEHICLE, CONTACTS, DROP_PIN,
        AUTO_NAVI, GOOGLE_MAPS, HERE_MAPS, UNKNOWN
    }

    enum class DestinationType { DRIVER, PARKING, FUEL, DEALER, CHARGING_STATION, UNKNOWN }

    enum class DestinationTag { HOME, WORK, NONE, UNKNOWN }

    enum class FavoriteSyncStatus { SYNCED, SYNC_PENDING, SYNC_FAILED_MAX_FAVORITES_EXCEEDED }

    /**
     * The favorite's id on the server, and how far its sync got; both null for a non-favorite.
     */
    data class FavoriteInfo(val perseusId: Long?, val status: FavoriteSyncStatus?)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(sourceType.name)
        dest.writeString(type.name)
        dest.writeLong(interactionTime.time)
        dest.writeString(tag.name)
        dest.writeValue(favoriteInfo.perseusId)
        dest.writeString(favoriteInfo.status?.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Destination> {
            override fun createFromParcel(source: Parcel): Destination = Destination(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                DestinationSourceType.valueOf(source.readString()!!),
                DestinationType.valueOf(source.readString()!!),
                Date(source.readLong()),
                DestinationTag.valueOf(source.readString()!!),
                FavoriteInfo(source.readValue(Long::class.java.classLoader) as Long?,
                    source.readString()?.let { FavoriteSyncStatus.valueOf(it) })
            )

            override fun newArray(size: Int): Array<Destination?> = arrayOfNulls(size)
        }
    }
}
