package de.torvatec.connected.lib.a4a.cds.models

import com.sysalio.connected.car.data.VehicleCountry
import com.sysalio.connected.car.data.VehicleLanguage
import com.sysalio.connected.car.data.VehicleType
import com.sysalio.connected.car.data.VehicleUnitSpeed
import com.sysalio.connected.car.data.VehicleUnits
import com.sysalio.connected.car.data.VehicleVin

import org.apache.commons.lang3.builder.HashCodeBuilder

/**
 * Define vehicle meta information such as a VIN, language, country, units etc.
 *
 * @property vin      The vehicle VIN.
 * @property country  The country the car is located in.
 * @property language The current language the vehicle.
 * @property type     The vehicle type.
 * @property units     The vehicle units in use.
 * @property unitSpeed     The vehicle unit speed
 */
data class VehicleMetaInfo(
        var vin: VehicleVin? = null,
        var country: VehicleCountry? = null,
        var language: VehicleLanguage? = VehicleLanguage.EN_US,
        var type: VehicleType? = null,
        val units: VehicleUnits? = null,
        val unitSpeed: VehicleUnitSpeed? = null
) {

    /**
     * Overriden [equals] method to verify otherObject is instance of [VehicleMetaInfo]
     * and country, language, type, VIN, units and unit speed are all equal.
     *
     * @param otherObject the object to compare with [VehicleMetaInfo]
     * @return returns True if [otherObject] is instance of VehicleMetaInfo and country,
     *         language, type, VIN, units and unit speed are equal else returns false.
     */
    override fun equals(otherObject: Any?): Boolean {
        // Any other type, including a subclass-free foreign object or null, is never equal.
        if (otherObject != null && otherObject is VehicleMetaInfo) {

            // Perform qualitative comparison, first basic fields, then VehicleVin's
            val basicSame = country == otherObject.country &&
                    language == otherObject.language &&
                    type == otherObject.type

            // Compare VehicleVin's
            val theirVehicleVin = otherObject.vin
            // VINs compare by their string value, not by VehicleVin identity, so two wrappers
            // holding the same VIN are equal; one null and one non-null is unequal.
            val vinSame = vin == null && theirVehicleVin == null ||
                    (vin != null && theirVehicleVin != null && vin?.vin == theirVehicleVin.vin)

            // Compare VehicleUnits
            val theirVehicleUnits = otherObject.units
            // Units compare field by field rather than with ==, so two separate VehicleUnits
            // instances with matching fields count as equal; hashCode feeds the same eight fields
            // in.
            @Suppress("ComplexCondition")
            val vehicleUnitsSame = units == null && theirVehicleUnits == null ||
                    (units != null && theirVehicleUnits != null
                            && units.timeUnit == theirVehicleUnits.timeUnit
                            && units.dateUnit == theirVehicleUnits.dateUnit
                            && units.distance == theirVehicleUnits.distance
                            && units.fuel == theirVehicleUnits.fuel
                            && units.airPressure == theirVehicleUnits.airPressure
                            && units.consumption == theirVehicleUnits.consumption
                            && units.electricConsumption == theirVehicleUnits.electricConsumption
                            && units.temperature == theirVehicleUnits.temperature)

            // Compare VehicleUnitSpeed
            val theirVehicleUnitSpeed = otherObject.unitSpeed
            // Unit speed is equal only when both are null or both carry the same value.
            val unitSpeedSame = unitSpeed == null && theirVehicleUnitSpeed == null ||
                    (unitSpeed != null && theirVehicleUnitSpeed != null
                            && unitSpeed?.value == theirVehicleUnitSpeed?.value)

            // All four groups must match; a difference in any single field makes the objects
            // unequal.
            return basicSame && vinSame && vehicleUnitsSame && unitSpeedSame
        }
        return false
    }

    /**
     * Generate a hash code for this [VehicleMetaInfo] object.
     *
     * @return the generated hash code.
     */
    override fun hashCode(): Int {
        // The hash is built only from values that equals compares, so equal objects always produce
        // equal hash codes.
        val hashCodeBuilder = HashCodeBuilder()

        // Country, language and type are enums
        country?.let { hashCodeBuilder.append(it.name) }
        // Enums are hashed by name, so the hash does not depend on identity hash codes and is
        // stable across runs.
        language?.let { hashCodeBuilder.append(it.name) }
        type?.let { hashCodeBuilder.append(it.name) }

        // VIN
        vin?.let { hashCodeBuilder.append(it.vin) }

        // VehicleUnits
        units?.let {
            // Each unit field is added only when non-null, so a null field and an absent one
            // contribute the same nothing; equals still treats them alike, keeping the contract.
            it.timeUnit?.let { timeUnit -> hashCodeBuilder.append(timeUnit.name) }
            it.dateUnit?.let { dateUnit -> hashCodeBuilder.append(dateUnit.name) }
            it.distance?.let { distance -> hashCodeBuilder.append(distance.name) }
            it.fuel?.let { fuel -> hashCodeBuilder.append(fuel.name) }
            it.airPressure?.let { airPressure -> hashCodeBuilder.append(airPressure.name) }
            it.consumption?.let { fconsumption -> hashCodeBuilder.append(fconsumption.name) }
            it.electricConsumption?.let { electricConsumption -> hashCodeBuilder.append(electricConsumption.name) }
            it.temperature?.let { temperature -> hashCodeBuilder.append(temperature.name) }
        }

        // VehicleUnitSpeed
        unitSpeed?.let { hashCodeBuilder.append(it.value) }

        return hashCodeBuilder.toHashCode()
    }

}
