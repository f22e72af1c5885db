package de.torvatec.connected.lib.journey_management.model

import android.os.Parcel
import android.os.Parcelable
import de.torvatec.connected.lib.journey_management.arrivaltime.ArrivalTime
import java.util.Date

/**
 * A planned drive to a final destination, with optional stops on the way.
 */
data class Trip(
    val id: String,
    val name: String,
    val finalDestination: Destination,
    val intermediateDestinations: List<Destination>,
    val sourceType: TripSourceType,
    var arrivalTime: Date?,
    val status: TripStatus,
    val preconditioningStatus: ClimatizingState = ClimatizingState.NOT_CLIMATIZING
) : Parcelable {

    val isCalendarTrip: Boolean
        get() = sourceType == TripSourceType.CALENDAR

    /**
     * The scheduled arrival; [ArrivalTime.EMPTY] when the trip has no arrival time.
     */
    fun toCalendarEvent(): ArrivalTime = arrivalTime?.let { ArrivalTime(it) } ?: ArrivalTime.EMPTY

    enum class TripSourceType { USER, CALENDAR, CALENDAR_SUGGESTED, PREDICTED, PREDICTED_NO_TIME, SHARED, UNKNOWN }

    enum class TripStatus { PENDING, ACTIVE, INACTIVE }

    enum class ClimatizingState { CLIMATIZING, NOT_CLIMATIZING }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeParcelable(finalDestination, flags)
        dest.writeTypedList(intermediateDestinations)
        dest.writeString(sourceType.name)
        dest.writeValue(arrivalTime?.time)
        dest.writeString(status.name)
        dest.writeString(preconditioningStatus.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Trip> {
            override fun createFromParcel(source: Parcel): Trip = Trip(
                source.readString()!!,
                source.readString()!!,
                source.readParcelable(Destination::class.java.classLoader)!!,
                source.createTypedArrayList(Destination.CREATOR)!!,
                TripSourceType.valueOf(source.readString()!!),
                (source.readValue(Long::class.java.classLoader) as Long?)?.let { Date(it) },
                TripStatus.valueOf(source.readString()!!),
                ClimatizingState.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<Trip?> = arrayOfNulls(size)
        }
    }
}
