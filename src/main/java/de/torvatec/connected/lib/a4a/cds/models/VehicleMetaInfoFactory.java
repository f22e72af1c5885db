/*
 * Builds VehicleMetaInfo from vehicle data parts, substituting a default language when none is
 * given.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;

public final class VehicleMetaInfoFactory implements IVehicleMetaInfoFactory {

    @Override
    public VehicleMetaInfo createVehicleMetaInfo(final VehicleVin vin, final VehicleCountry country, final VehicleLanguage language,
                                                 final VehicleType type, VehicleUnits units, VehicleUnitSpeed speed) {
        // A null language becomes VehicleLanguage.EN_US, so this factory never hands the model a
        // null language. Every other argument, null or not, is passed through as is.
        final VehicleLanguage properLanguage = language == null ? VehicleLanguage.EN_US : language;
        return new VehicleMetaInfo(vin, country, properLanguage, type,units,speed);
    }

}
