/*
 * Holds one vehicle status snapshot in which every reading is nullable and the Gson field names
 * are fixed by `@SerializedName`. An instance comes from the primary constructor, from a `Parcel`
 * through `Creator`, or from an array of sensor objects through the secondary constructor, which
 * copies only readings that pass `isValid()`. `writeToParcel` and `Creator.createFromParcel` share
 * one field order, and each nullable field carries an int presence flag. `coordinates`,
 * `getAverageSpeed` and `getAverageConsumption` rebuild combined values from paired fields.
 * `equals` and `hashCode` both cover every field.
 */
package de.torvatec.connected.lib.a4a.cds.models

import android.os.Parcel
import android.os.Parcelable
import com.sysalio.connected.car.data.ControlConvertibleTopPosition
import com.sysalio.connected.car.data.ControlSunroof
import com.sysalio.connected.car.data.DrivingActualSpeed
import com.sysalio.connected.car.data.DrivingAverageConsumption
import com.sysalio.connected.car.data.DrivingAverageSpeed
import com.sysalio.connected.car.data.DrivingGear
import com.sysalio.connected.car.data.DrivingOdometer
import com.sysalio.connected.car.data.DrivingParkingBrake
import com.sysalio.connected.car.data.NavigationCurrentPosition
import com.sysalio.connected.car.data.SensorFuel
import com.velmeto.api.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import de.torvatec.connected.lib.common.extensions.isNotNull
import de.torvatec.connected.lib.common.extensions.isValid
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This model represents status data of a vehicle from CDS.
 */
data class A4AVehicleStatus(
        @SerializedName("vin") var vin: String,
        @SerializedName("lastUpdated") var lastUpdatedTimestamp: Long = 0,

        @SerializedName("fuelLevel") var fuelLevel: Int? = null,
        @SerializedName("fuelRange") var fuelRangeRemaining: Int? = null,
        @SerializedName("fuelOnReserve") var fuelOnReserve: Boolean? = null,

        @SerializedName("averageSpeed1") var averageSpeed1: Double? = null,
        @SerializedName("averageSpeed2") var averageSpeed2: Double? = null,
        @SerializedName("actualSpeed") var actualSpeed: Int? = null,

        @SerializedName("averageConsumption1") var averageConsumption1: Double? = null,
        @SerializedName("averageConsumption2") var averageConsumption2: Double? = null,

        @SerializedName("odometer") var odometer: Double? = null,

        @SerializedName("lastKnownLocationLat") var lastKnownLocationLat: Double? = null,
        @SerializedName("lastKnownLocationLong") var lastKnownLocationLong: Double? = null,

        @SerializedName("parkingBrakeStatus") var brakeIsOn: Boolean? = null,
        @SerializedName("gearStatus") var gear: DrivingGear? = null,

        @SerializedName("sunroofStatus") var sunroofStatus: ControlSunroof.SunroofStatus? = null,
        @SerializedName("convertableTopStatus") var convertibleTopPosition: ControlConvertibleTopPosition? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<A4AVehicleStatus> = Creator()
    }

    /**
     * Rebuilds instances from the byte layout that `writeToParcel` produces, so any change to one
     * side must be mirrored in the other.
     */
    class Creator : Parcelable.Creator<A4AVehicleStatus> {
        override fun createFromParcel(source: Parcel): A4AVehicleStatus {
            // The arguments are positional and follow the primary constructor order. Reading
            // starts with `vin` and the timestamp. Then, for each nullable field, it reads a flag
            // int, and only when the flag is nonzero does it read the value. For example, a null
            // `fuelLevel` was written as a single 0, so this line reads 0, yields null and
            // consumes nothing more for that field. Booleans arrive as ints, where nonzero means
            // true, and enum-like fields arrive as names resolved with `valueOf`.
            return A4AVehicleStatus(
                    source.readString()!!,
                    source.readLong(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readInt() != 0 else null,
                    if (source.readInt() != 0) DrivingGear.valueOf(source.readString()!!) else null,
                    if (source.readInt() != 0) ControlSunroof.SunroofStatus.valueOf(source.readString()!!) else null,
                    if (source.readInt() != 0) ControlConvertibleTopPosition.valueOf(source.readString()!!) else null)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the `Parcelable.Creator`
         * contract expects.
         */
        override fun newArray(size: Int): Array<A4AVehicleStatus?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Starts from the primary constructor with only `vin`, so every reading is null and
     * `lastUpdatedTimestamp` stays 0. Each element of `streams` is matched by runtime type. An
     * element that fails `isValid()` leaves its fields untouched. If two elements of the same type
     * are valid, the later one overwrites the earlier.
     */
    constructor(vin: String, streams: Array<Any>) : this(vin) {
        // Fetches the logger named "a4a" on each construction rather than keeping one in the
        // companion.
        val logger: Logger = LoggerFactory.getLogger("a4a")
        logger.info("construct A4AVehicleStatus")
        this.vin = vin

        for (monitorableData in streams) {
            // The `when` has no `else` branch, so elements of any other type are silently ignored.
            when (monitorableData) {
                is SensorFuel -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus fuel sensor value: $monitorableData")
                        // One fuel reading fills the three fuel fields together, so they come from
                        // the same sample.
                        fuelLevel = monitorableData.level
                        fuelOnReserve = monitorableData.isOnReserve
                        fuelRangeRemaining = monitorableData.remainingRange
                    }
                }
                is DrivingOdometer -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus odometer value: ${monitorableData.value}")
                        odometer = monitorableData.value.toDouble()
                    }
                }
                is DrivingAverageSpeed -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus average speed: $monitorableData")
                        // Both averages are copied together, because `getAverageSpeed` returns a
                        // value only when both are non-null.
                        averageSpeed1 = monitorableData.averageSpeed1
                        averageSpeed2 = monitorableData.averageSpeed2
                    }
                }
                is DrivingActualSpeed -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus actual speed value: ${monitorableData.value}")
                        // `actualSpeed` is stored here, but `isValid` does not consider it.
                        actualSpeed = monitorableData.value
                    }
                }
                is DrivingAverageConsumption -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus average consumption value: $monitorableData")
                        averageConsumption1 = monitorableData.averageConsumption1
                        averageConsumption2 = monitorableData.averageConsumption2
                    }
                }
                is NavigationCurrentPosition -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus navigation position: $monitorableData")
                        // Latitude and longitude come from the same position object, so on this
                        // path `coordinates()` sees either both or neither.
                        lastKnownLocationLat = monitorableData.latitude
                        lastKnownLocationLong = monitorableData.longitude
                    }
                }
                is DrivingGear -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus driving gear value: ${monitorableData.name}")
                        // Stores the object itself. Parceling later keeps only its `name`.
                        gear = monitorableData
                    }
                }
                is ControlSunroof -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus sunroof status: $monitorableData")
                        // Keeps only the sunroof's status, not the `ControlSunroof` object.
                        sunroofStatus = monitorableData.status
                    }
                }
                is DrivingParkingBrake -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus parking brake is put on: ${monitorableData.isPutOn}")
                        // `isPutOn` becomes `brakeIsOn`, so true means the parking brake is
                        // applied.
                        brakeIsOn = monitorableData.isPutOn
                    }
                }
                is ControlConvertibleTopPosition -> {
                    if (monitorableData.isValid()) {
                        logger.info("A4AVehicleStatus convertible top position: ${monitorableData.name}")
                        // Stored as is and, like `gear`, written to a parcel by name.
                        convertibleTopPosition = monitorableData
                    }
                }
            }
        }
    }

    /**
     * Copies the properties into locals because Kotlin cannot smart-cast mutable `var` properties
     * to non-null. Returns null unless both values are present. For example, latitude 48.1 with a
     * null longitude gives null.
     */
    fun coordinates(): LatLng? {
        val latitude = lastKnownLocationLat
        val longitude = lastKnownLocationLong
        return if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
    }

    /**
     * Same pattern as `coordinates`. For example, 52.0 and 48.5 produce a new
     * `DrivingAverageSpeed(52.0, 48.5)`, while a single missing value produces null.
     */
    fun getAverageSpeed() : DrivingAverageSpeed? {
        val averageSpeed1 = averageSpeed1
        val averageSpeed2 = averageSpeed2
        return if (averageSpeed1 != null && averageSpeed2 != null) {
            return DrivingAverageSpeed(averageSpeed1, averageSpeed2)
        } else {
            null
        }
    }

    /**
     * Pairs the two consumption averages into a new object, or returns null if either one is
     * missing.
     */
    fun getAverageConsumption() : DrivingAverageConsumption? {
        val averageConsumption1 = averageConsumption1
        val averageConsumption2 = averageConsumption2
        return if (averageConsumption1 != null && averageConsumption2 != null) {
            return DrivingAverageConsumption(averageConsumption1, averageConsumption2)
        } else {
            null
        }
    }

    /**
     * Checks if at least one of the status fields holds a value.
     */
    fun isValid(): Boolean {
        // `&&` binds tighter than `||`, so the location counts only when both latitude and
        // longitude are present. `vin`, the timestamp, `actualSpeed`, `averageSpeed2` and
        // `averageConsumption2` are not checked. For example, an instance whose only value is
        // `actualSpeed = 50` returns false.
        return isNotNull(fuelLevel) ||
                isNotNull(fuelRangeRemaining) ||
                isNotNull(fuelOnReserve) ||
                isNotNull(averageSpeed1) ||
                isNotNull(averageConsumption1) ||
                isNotNull(odometer) ||
                isNotNull(lastKnownLocationLat) && isNotNull(lastKnownLocationLong) ||
                isNotNull(gear) ||
                isNotNull(convertibleTopPosition) ||
                isNotNull(brakeIsOn) ||
                isNotNull(sunroofStatus)
    }

    /**
     * Builds a multi-line dump with one field per line, and prints enum-like fields by name so
     * null shows as "null".
     */
    override fun toString(): String {
        return "A4AVehicleStatus: vin=$vin," +
                "\nlastUpdatedTimestamp=$lastUpdatedTimestamp," +
                "\nfuelLevel=$fuelLevel," +
                "\nfuelRangeRemaining=$fuelRangeRemaining," +
                "\nfuelOnReserve=$fuelOnReserve," +
                "\naverageSpeed1=$averageSpeed1," +
                "\naverageSpeed2=$averageSpeed2," +
                "\nactualSpeed=$actualSpeed," +
                "\naverageConsumption1=$averageConsumption1," +
                "\naverageConsumption2=$averageConsumption2," +
                "\nodometer=$odometer," +
                "\nlastKnownLocationLat=$lastKnownLocationLat" +
                "\nlastKnownLocationLong=$lastKnownLocationLong" +
                "\nbrakeIsOn=$brakeIsOn," +
                "\ngearStatus=${gear?.name}," +
                "\nsunroofStatus=${sunroofStatus?.name}" +
                "\nconvertableTopStatus=${convertibleTopPosition?.name}"
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuit. The same instance is always equal to itself without comparing
        // fields.
        if (this === other) return true

        if (other !is A4AVehicleStatus) {
            return false
        }

        // Compares all seventeen properties, including `vin` and `lastUpdatedTimestamp`. Two
        // snapshots with identical readings but different timestamps are therefore not equal.
        return vin == other.vin &&
                lastUpdatedTimestamp == other.lastUpdatedTimestamp &&
                fuelLevel == other.fuelLevel &&
                fuelRangeRemaining == other.fuelRangeRemaining &&
                fuelOnReserve == other.fuelOnReserve &&
                averageSpeed1 == other.averageSpeed1 &&
                averageSpeed2 == other.averageSpeed2 &&
                actualSpeed == other.actualSpeed &&
                averageConsumption1 == other.averageConsumption1 &&
                averageConsumption2 == other.averageConsumption2 &&
                odometer == other.odometer &&
                lastKnownLocationLat == other.lastKnownLocationLat &&
                lastKnownLocationLong == other.lastKnownLocationLong &&
                brakeIsOn == other.brakeIsOn &&
                gear == other.gear &&
                sunroofStatus == other.sunroofStatus &&
                convertibleTopPosition == other.convertibleTopPosition
    }

    override fun hashCode(): Int {
        // Folds each field in `equals` order using the usual 31 multiplier, with a null field
        // contributing 0. This keeps equal instances producing the same hash.
        var result = vin.hashCode()
        result = 31 * result + lastUpdatedTimestamp.hashCode()
        result = 31 * result + (fuelLevel?.hashCode() ?: 0)
        result = 31 * result + (fuelRangeRemaining?.hashCode() ?: 0)
        result = 31 * result + (fuelOnReserve?.hashCode() ?: 0)
        result = 31 * result + (averageSpeed1?.hashCode() ?: 0)
        result = 31 * result + (averageSpeed2?.hashCode() ?: 0)
        result = 31 * result + (actualSpeed?.hashCode() ?: 0)
        result = 31 * result + (averageConsumption1?.hashCode() ?: 0)
        result = 31 * result + (averageConsumption2?.hashCode() ?: 0)
        result = 31 * result + (odometer?.hashCode() ?: 0)
        result = 31 * result + (lastKnownLocationLat?.hashCode() ?: 0)
        result = 31 * result + (lastKnownLocationLong?.hashCode() ?: 0)
        result = 31 * result + (brakeIsOn?.hashCode() ?: 0)
        result = 31 * result + (gear?.hashCode() ?: 0)
        result = 31 * result + (sunroofStatus?.hashCode() ?: 0)
        result = 31 * result + (convertibleTopPosition?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes `vin`, then the timestamp, then for each nullable field either 1 followed by the
     * value or a lone 0. The order must match `createFromParcel` exactly. For example, an
     * `odometer` of 12345.0 writes int 1 then double 12345.0. `flags` is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeLong(lastUpdatedTimestamp)
        if (fuelLevel != null) {
            parcel.writeInt(1)
            // The `!!` is needed even after the null check, because the compiler cannot smart-cast
            // a mutable property.
            parcel.writeInt(fuelLevel!!)
        } else {
            parcel.writeInt(0)
        }
        if (fuelRangeRemaining != null) {
            parcel.writeInt(1)
            parcel.writeInt(fuelRangeRemaining!!)
        } else {
            parcel.writeInt(0)
        }
        if (fuelOnReserve != null) {
            parcel.writeInt(1)
            // A Boolean travels as int 1 or 0 after its presence flag, and `createFromParcel`
            // reads any nonzero value as true.
            parcel.writeInt(if (fuelOnReserve!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (averageSpeed1 != null) {
            parcel.writeInt(1)
            parcel.writeDouble(averageSpeed1!!)
        } else {
            parcel.writeInt(0)
        }
        if (averageSpeed2 != null) {
            parcel.writeInt(1)
            parcel.writeDouble(averageSpeed2!!)
        } else {
            parcel.writeInt(0)
        }
        if (actualSpeed != null) {
            parcel.writeInt(1)
            parcel.writeInt(actualSpeed!!)
        } else {
            parcel.writeInt(0)
        }
        if (averageConsumption1 != null) {
            parcel.writeInt(1)
            parcel.writeDouble(averageConsumption1!!)
        } else {
            parcel.writeInt(0)
        }
        if (averageConsumption2 != null) {
            parcel.writeInt(1)
            parcel.writeDouble(averageConsumption2!!)
        } else {
            parcel.writeInt(0)
        }
        if (odometer != null) {
            parcel.writeInt(1)
            parcel.writeDouble(odometer!!)
        } else {
            parcel.writeInt(0)
        }
        if (lastKnownLocationLat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lastKnownLocationLat!!)
        } else {
            parcel.writeInt(0)
        }
        if (lastKnownLocationLong != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lastKnownLocationLong!!)
        } else {
            parcel.writeInt(0)
        }
        if (brakeIsOn != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (brakeIsOn!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (gear != null) {
            parcel.writeInt(1)
            // Writes the gear's `name` string, which `createFromParcel` turns back into a value
            // with `DrivingGear.valueOf`.
            parcel.writeString(gear?.name)
        } else {
            parcel.writeInt(0)
        }
        if (sunroofStatus != null) {
            parcel.writeInt(1)
            // The sunroof status is written by name and read back through
            // `ControlSunroof.SunroofStatus.valueOf`.
            parcel.writeString(sunroofStatus?.name)
        } else {
            parcel.writeInt(0)
        }
        if (convertibleTopPosition != null) {
            parcel.writeInt(1)
            // Last field in the layout. Any new field must be appended in the same position here
            // and in `createFromParcel`.
            parcel.writeString(convertibleTopPosition?.name)
        } else {
            parcel.writeInt(0)
        }
    }

}
