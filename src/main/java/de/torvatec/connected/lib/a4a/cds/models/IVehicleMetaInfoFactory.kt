package de.torvatec.connected.lib.a4a.cds.models

import com.sysalio.connected.car.data.VehicleCountry
import com.sysalio.connected.car.data.VehicleLanguage
import com.sysalio.connected.car.data.VehicleType
import com.sysalio.connected.car.data.VehicleUnitSpeed
import com.sysalio.connected.car.data.VehicleUnits
import com.sysalio.connected.car.data.VehicleVin

/**
 * Provide a factory for creating [VehicleMetaInfo] objects.
 */
interface IVehicleMetaInfoFactory {
    /**
     * Create an instance of [VehicleMetaInfo].
     *
     * @param vin      The vehicle VIN.
     * @param country  The country the car is located in.
     * @param language The current language the vehicle.
     * @param type     The vehicle type.
     * @param units    The vehicle units in use.
     * @param unitSpeed The vehicle unit speed.
     * @return A [VehicleMetaInfo].
     */
    fun createVehicleMetaInfo(vin: VehicleVin? = null,
                              country: VehicleCountry? = null,
                              language: VehicleLanguage? = null,
                              type: VehicleType? = null,
                              units: VehicleUnits? = null,
                              unitSpeed: VehicleUnitSpeed? = null): VehicleMetaInfo
}
