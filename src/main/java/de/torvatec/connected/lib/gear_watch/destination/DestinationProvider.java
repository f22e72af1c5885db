/*
 * Builds a watch-ready fuel summary for one vehicle from the status cached in vehicle storage.
 * `lookup` reads the stored status by VIN and then fills three display strings: the status
 * timestamp, the fuel range and the remaining fuel volume. The two private helpers each format one
 * figure through an injected formatter. The injected formatters and storage are only read, never
 * changed, so calls carry no state between them.
 */
package de.torvatec.connected.lib.gear_watch.destination;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;

import de.torvatec.connected.lib.common.util.TimestampFormatter;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.common.util.locale.VolumeUnit;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.volume.VolumeFormatter;
import de.torvatec.connected.lib.gear_watch.model.FuelStatus;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

public class DestinationProvider implements DestinationLookup
{
    private VehicleStorage vehicleRepository;
    private DateTimeFormatter arrivalFormatter;
    private DistanceFormatter rangeFormatter;
    private VolumeFormatter fuelFormatter;

    public DestinationProvider(VehicleStorage vehicleRepository , DateTimeFormatter arrivalFormatter1 , DistanceFormatter rangeFormatter1 , VolumeFormatter fuelFormatter1) {
        this.vehicleRepository = vehicleRepository;
        this.arrivalFormatter = arrivalFormatter1;
        this.rangeFormatter = rangeFormatter1;
        this.fuelFormatter = fuelFormatter1;
    }

    /**
     * Formats remaining fuel as a liter value; a missing reading is shown as 0 rather than left
     * blank, so the watch always gets a string.
     */
    private String formatFuelLevel(VehicleStatus vehicleStatus) {
        float f = vehicleStatus.getRemainingFuel() == null ? 0 : vehicleStatus.getRemainingFuel().floatValue();
        return this.fuelFormatter.format(Float.valueOf(f), VolumeUnit.LITERS);
    }

    /**
     * Formats the fuel range as a metric distance; a null range becomes 0, so a missing reading is
     * displayed as a zero distance.
     */
    private String formatRange(VehicleStatus vehicleStatus) {
        Integer integer = vehicleStatus.getRemainingRangeFuel() == null ? 0 : vehicleStatus.getRemainingRangeFuel().intValue();
        return this.rangeFormatter.formatDistanceWithUnit(integer.intValue(), UnitSystem.METRIC);
    }

    @Override
    public FuelStatus lookup(String vin) {
        FuelStatus fuelStatus = new FuelStatus();
        VehicleStatus vehicleStatus = this.vehicleRepository.getVehicleStatus(vin);
        // All three fields are set only together, from the same status object, so the timestamp
        // matches the figures shown.
        if(vehicleStatus != null) {
            fuelStatus.setUpdatedAt(TimestampFormatter.formatStatusTimestamp(arrivalFormatter, vehicleStatus));
            fuelStatus.setRange(this.formatRange(vehicleStatus));
            fuelStatus.setFuelLevel(this.formatFuelLevel(vehicleStatus));
        }
        else {
            fuelStatus = null;
        }
        return fuelStatus;
    }
}
