package de.torvatec.connected.lib.cararea.vehicledata;

import com.sysalio.connected.car.data.ControlConvertibleTopPosition;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingParkingBrake;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.VehicleVin;

import io.a.p;
import io.a.y;

/**
 * Sources of live vehicle readings; every method except the VIN returns a stream of updates.
 */
public interface VehicleDataSource {

    /**
     * Provides access to the current vehicle identification number.
     * @return A single that completes with one VIN or an error.
     */
    y<VehicleVin> getVehicleVin();

    /**
     * Provides access to the fuel tank.
     * @return Observable that provides current tank fill levels.
     */
    p<SensorFuel> getFuel();

    /**
     * Provides access to the vehicles odometer value.
     * @return Observable that provides current odometer values.
     */
    p<DrivingOdometer> getOdometer();

    /**
     * Provides access to the average speed value.
     * @return Observable that provides current average speed.
     */
    p<DrivingAverageSpeed> getAverageSpeed();

    /**
     * Provides access to the average consumption value.
     * @return Observable that provides current average consumption.
     */
    p<DrivingAverageConsumption> getAverageConsumption();

    /**
     * Provides access to the current navigation position.
     * @return Observable that provides the current position of the navigation system.
     */
    p<NavigationCurrentPosition> getNavigationPosition();

    /**
     * Provides access to the current vehicle speed.
     * @return Observable that provides the actual vehicle speed.
     */
    p<DrivingActualSpeed> getActualSpeed();

    /**
     * Provides access to the current sunroof status.
     * @return Observable that provides the current sunroof state.
     */
    p<ControlSunroof> getSunroofStatus();

    /**
     * Provides access to the current parking brake status.
     * @return Observable that provides the current parking brake state.
     */
    p<DrivingParkingBrake> getParkingBrakeStatus();

    /**
     * Provides access to the current convertible top position.
     * @return Observable that provides the current convertible top position.
     */
    p<ControlConvertibleTopPosition> getConvertibleTopPosition();

    /**
     * Provides access to the current driving gear.
     * @return Observable that provides the current driving gear.
     */
    p<DrivingGear> getDrivingGear();
}
