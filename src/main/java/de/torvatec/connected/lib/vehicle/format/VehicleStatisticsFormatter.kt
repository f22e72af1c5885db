/*
 * Turns the last-trip and overall sections of VehicleStatistics2 into display strings, star
 * ratings and FormattedStatistic values. Each public method reads one nullable field through
 * getLastTrip or getOverall and converts it with EdriveUnits or the date and distance formatters.
 * When any link in that chain is null, it falls back to the double-dash resource string. Numeric
 * values pass through formatValue, formatNumericValue or formatPercentage, which pick a unit and
 * an optional conversion, and then through createValue, which builds the FormattedStatistic with a
 * localized value-with-unit text. Ratings come from toStarRating, which buckets a fraction into
 * half-star steps.
 */
package de.torvatec.connected.lib.vehicle.format

import android.content.res.Resources
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.edrive.units.EdriveUnits
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter
import de.torvatec.connected.lib.units.decimal.DecimalFormatter
import de.torvatec.connected.lib.units.distance.DistanceFormatter
import java.util.Calendar
import java.util.TimeZone

/**
 * Converts [VehicleStatistics2] into [FormattedStatistic]s which contain a value [String].
 *
 * @see [VehicleStatistics2]
 * @see [FormattedStatistic]
 */
class VehicleStatisticsFormatter(private val dateFormatter: DateTimeFormatter,
                                 private val distanceConverter: DistanceFormatter,
                                 private val efficiencyHelper: EdriveUnits,
                                 private val decimalFormatter: DecimalFormatter,
                                 private val resources: Resources) : StatisticsFormatter {

    /**
     * Date the vehicle was used.
     */
    override fun toDisplayString(vehicleStatistics: VehicleStatistics2): String {
        // parseTimestamp returns null for a missing or malformed timestamp, so both the weekday
        // date and the time of day fall back to the dash in that case.
        return vehicleStatistics
                .getLastTrip()
                ?.parseTimestamp()
                ?.let { dateFormatter.formatWeekdayDate(it) }
            ?:dashPlaceholder
    }

    /**
     * Time when the vehicle was used.
     */
    override fun getUnit(vehicleStatistics: VehicleStatistics2): String  {
        return vehicleStatistics
                .getLastTrip()
                ?.parseTimestamp()
                ?.let { time -> dateFormatter.formatTimeOfDay(time) }
            ?: dashPlaceholder
    }

    /**
     * Duration of the last trip.
     */
    override fun getValueAndUnit(vehicleStatistics: VehicleStatistics2): String {
        // durationMinutes is multiplied by 60 before formatting, e.g. 45 becomes 2700; a null trip
        // or null duration stops the chain and yields the dash.
        return vehicleStatistics
                .getLastTrip()
                ?.let { (it.durationMinutes ?: null) }
                ?.let { seconds -> dateFormatter.formatDuration(seconds!! * 60) }
            ?: dashPlaceholder
    }

    /**
     * Total distance of the last trip.
     */
    override fun getValueAsString(vehicleStatistics: VehicleStatistics2) : String{
        // totalDistanceKilometers is scaled by 1000 before formatting, e.g. 12.5 becomes 12500.0;
        // a missing trip or distance gives the dash.
        return vehicleStatistics
            .getLastTrip()
            ?.let { (it.totalDistanceKilometers ?: null) }
            ?.let { value -> distanceConverter.formatDistance(value!! * 1000) }
            ?: dashPlaceholder
    }

    /**
     * Returns the last trip efficiency rating.
     */
    override fun getSpeedValue(vehicleStatistics: VehicleStatistics2): Float? {
        // The safe-call result may be null, and toStarRating passes null through, so a missing
        // trip or rating returns null rather than zero stars.
        return vehicleStatistics.getLastTrip()?.let { (it.efficiency ?: null) }.toStarRating()
    }

    /**
     * Returns the last trip overall consumption rating.
     */
    override fun getDistanceValue(vehicleStatistics: VehicleStatistics2): Float? {
        return vehicleStatistics.getLastTrip()?.let { (it.totalConsumption ?: null) }.toStarRating()
    }

    /**
     * Returns the last trip auxiliary consumption rating.
     */
    override fun getDurationValue(vehicleStatistics: VehicleStatistics2): Float? {
        return vehicleStatistics.getLastTrip()?.let { (it.auxiliaryConsumption ?: null) }.toStarRating()
    }

    /**
     * Returns the last trip driving mode rating.
     */
    override fun getConsumptionValue(vehicleStatistics: VehicleStatistics2): Float? {
        return vehicleStatistics.getLastTrip()?.let { (it.drivingMode ?: null) }.toStarRating()
    }

    /**
     * Returns the last trip acceleration rating.
     */
    override fun getAltitudeValue(vehicleStatistics: VehicleStatistics2): Float? {
        return vehicleStatistics.getLastTrip()?.let { (it.acceleration ?: null) }.toStarRating()
    }

    /**
     * Returns the last trip anticipation rating.
     */
    override fun getTemperatureValue(vehicleStatistics: VehicleStatistics2): Float? {
        return vehicleStatistics.getLastTrip()?.let { (it.anticipation ?: null) }.toStarRating()
    }

    /**
     * Formatted average electric consumption of the last trip.
     */
    override fun formatTripDistance(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        // The nullable value is handed on with a plain let, so formatNumericValue still runs for
        // null and returns a dash statistic that carries the electric consumption unit.
        return vehicleStatistics.getLastTrip()?.let { (it.averageElectricConsumption ?: null) }.let { formatNumericValue(it) }
    }

    /**
     * Formatted overall average electric consumption of the user.
     */
    override fun formatTripDuration(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.averageElectricConsumption?.userAverage ?: null) }.let { formatNumericValue(it) }
    }


    /**
     * Formatted overall average electric consumption of the community.
     */
    override fun formatAverageSpeed(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.averageElectricConsumption?.communityAverage ?: null) }.let { formatNumericValue(it) }
    }


    /**
     * Formatted average combined consumption of the last trip.
     */
    override fun formatAverageConsumption(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        // Combined consumption goes through formatValue, which, unlike formatNumericValue, keeps
        // zero and negative values.
        return vehicleStatistics.getLastTrip()?.let { (it.averageCombinedConsumption ?: null) }.let { formatValue(it) }
    }


    /**
     * Formatted overall average combined consumption of the user.
     */
    override fun formatOverallDistance(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.averageCombinedConsumption?.userAverage ?: null) }.let { formatValue(it) }
    }

    /**
     * Formatted overall average combined consumption of the community.
     */
    override fun formatOverallDuration(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.averageCombinedConsumption?.communityAverage ?: null) }.let { formatValue(it) }
    }


    /**
     * Formatted average recuperation of the last trip.
     */
    override fun formatMaxSpeed(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getLastTrip()?.let { (it.averageRecuperation ?: null) }.let { formatNumericValue(it) }
    }

    /**
     * Formatted overall average recuperation of the user.
     */
    override fun formatTemperature(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.averageRecuperation?.userAverage ?: null) }.let { formatNumericValue(it) }
    }

    /**
     * Formatted overall average recuperation of the community.
     */
    override fun formatTirePressure(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.averageRecuperation?.communityAverage ?: null) }.let { formatNumericValue(it) }
    }

    /**
     * Formatted current charge cycle of the user.
     */
    override fun formatLimit(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        // Charge cycle values are formatted through formatPercentage, which uses the distance unit
        // and the distance conversion from EdriveUnits.
        return vehicleStatistics.getOverall()?.let { (it.chargeCycleRange?.userCurrentChargeCycle ?: null) }.formatPercentage()
    }

    /**
     * Formatted highest charge cycle of the user.
     */
    override fun formatRange(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.chargeCycleRange?.userHigh ?: null) }.formatPercentage()
    }

    /**
     * Formatted highest charge cycle of the community.
     */
    override fun formatTotal(vehicleStatistics: VehicleStatistics2) : FormattedStatistic {
        return vehicleStatistics.getOverall()?.let { (it.chargeCycleRange?.communityHigh ?: null) }.formatPercentage()
    }

    /**
     * Only null is treated as missing here; any other value, including zero, is converted to the
     * combined consumption unit before wrapping.
     */
    override  fun formatValue(value: Double?) : FormattedStatistic {
        return efficiencyHelper.getCombinedConsumptionUnit()
                .let { unit ->
                    (if (value != null)
                        efficiencyHelper.convertCombinedConsumption(value)
                    else
                        null).createValue(unit) }
    }

    /**
     * Null, zero and negative values are all treated as missing and shown as the dash with the
     * electric consumption unit, e.g. 0.0 gives the dash while 14.2 is converted and formatted.
     */
    override  fun formatNumericValue(value: Double?) : FormattedStatistic{
        return efficiencyHelper.getElectricConsumptionUnit()
                .let { unit ->
                    (if (value != null && value > 0)
                        efficiencyHelper.convertElectricConsumption(value)
                    else
                        null).createValue(unit) }
    }

    /**
     * A null receiver gives the dash statistic that still carries the distance unit.
     */
    private fun Double?.formatPercentage(): FormattedStatistic {
        return efficiencyHelper.getDistanceUnit()
                .let { unit -> (if (this != null) efficiencyHelper.convertDistance(this) else null).createValue(unit) }
    }

    /**
     * Wraps the value into a [FormattedStatistic] with the value, its formatted text, the unit
     * and the text showing the formatted value together with the unit.
     */
    private fun Double?.createValue(unit: String): FormattedStatistic {

        // A present value gets its decimal text plus the edrive_value_unit string built from that
        // text and the unit; a null value keeps the unit but uses the dash as text and an empty
        // combined string.
        return if(this != null)  {

            val valueString: String = decimalFormatter.format(this)
            val unitString : String = resources.getString(R.string.edrive_value_unit, valueString, unit)

            FormattedStatistic(this, valueString, unit, unitString)
        } else FormattedStatistic(null, dashPlaceholder, unit, "")
    }

    /**
     * Reads a fixed-position timestamp: year at 0-3, month 5-6, day 8-9, hour 11-12, minute 14-15,
     * offset sign at index 19, offset hours at 20-21 and offset minutes from 22 to the end, so
     * separators and the seconds at 17-18 are never read.
     */
    private fun VehicleStatistics2.LastTrip.parseTimestamp(): Calendar? {
        val year: Int
        val month: Int
        val date: Int
        val hour: Int
        val minute: Int
        var utcOffset: Int
        var utcOffsetMinutes: Int
        try {

            if (this.timestamp != null) {
                year = this.timestamp.substring(0, 4).toInt()
                month = this.timestamp.substring(5, 7).toInt()
                date = this.timestamp.substring(8, 10).toInt()
                hour = this.timestamp.substring(11, 13).toInt()
                minute = this.timestamp.substring(14, 16).toInt()
                val sign = this.timestamp.get(19)
                utcOffset = this.timestamp.substring(20, 22).toInt()
                utcOffsetMinutes = this.timestamp.substring(22, this.timestamp.length).toInt()
                // invert signs
                if (sign == '+') {
                    utcOffset *= -1
                    utcOffsetMinutes *= -1
                }

                val time = Calendar.getInstance()
                // The calendar is set to UTC so the fields and the offset arithmetic are not
                // shifted by the device time zone; Calendar months are zero-based, hence month -
                // 1.
                time.timeZone = TimeZone.getTimeZone("UTC")
                time.set(year, month - 1, date, hour, minute)
                // add rolls over into larger fields, so subtracting two hours from 01:00 moves the
                // date to the previous day.
                time.add(Calendar.HOUR_OF_DAY, utcOffset)
                time.add(Calendar.MINUTE, utcOffsetMinutes)
                return time
            }
        } catch (e: Exception) {
            return null
        }

        return null
    }

    /**
     * The when takes the first matching branch, so a boundary value lands in the higher bucket:
     * 0.95 gives 5.0, 0.85 gives 4.5 and 0.15 gives 1.0. Anything below 0.075, including negatives
     * and NaN, gives 0.0, and values above 1 give 5.0.
     */
    private fun Double?.toStarRating(): Float? {
        return if(this != null) {
            when  {
                this >= 0.95 -> 5.0f
                this >= 0.85 && this <= 0.95 -> 4.5f
                this >= 0.75 && this <= 0.85 -> 4.0f
                this >= 0.65 && this <= 0.75 -> 3.5f
                this >= 0.55 && this <= 0.65 -> 3.0f
                this >= 0.45 && this <= 0.55 -> 2.5f
                this >= 0.35 && this <= 0.45 -> 2.0f
                this >= 0.25 && this <= 0.35 -> 1.5f
                this >= 0.15 && this <= 0.25 -> 1.0f
                this >= 0.075 && this <= 0.15 -> 0.5f
                else -> 0.0f
            }
        }  else null
    }

    /**
     * Looked up from resources on every access rather than cached.
     */
    private val dashPlaceholder: String
        get() = resources.getString(R.string.double_dash)
}
