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

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Sources of live vehicle readings; every method except the VIN returns a stream of updates.
 */
public interface VehicleDataSource {

    /**
     * Provides access to the current vehicle identification number.
     * @return A single that completes with one VIN or an error.
     */
    Single<VehicleVin> getVehicleVin();

    /**
     * Provides access to the fuel tank.
     * @return Observable that provides current tank fill levels.
     */
    Observable<SensorFuel> getFuel();

    /**
     * Provides access to the vehicles odometer value.
     * @return Observable that provides current odometer values.
     */
    Observable<DrivingOdometer> getOdometer();

    /**
     * Provides access to the average speed value.
     * @return Observable that provides current average speed.
     */
    Observable<DrivingAverageSpeed> getAverageSpeed();

    /**
     * Provides access to the average consumption value.
     * @return Observable that provides current average consumption.
     */
    Observable<DrivingAverageConsumption> getAverageConsumption();

    /**
     * Provides access to the current navigation position.
     * @return Observable that provides the current position of the navigation system.
     */
    Observable<NavigationCurrentPosition> getNavigationPosition();

    /**
     * Provides access to the current vehicle speed.
     * @return Observable that provides the actual vehicle speed.
     */
    Observable<DrivingActualSpeed> getActualSpeed();

    /**
     * Provides access to the current sunroof status.
     * @return Observable that provides the current sunroof state.
     */
    Observable<ControlSunroof> getSunroofStatus();

    /**
     * Provides access to the current parking brake status.
     * @return Observable that provides the current parking brake state.
     */
    Observable<DrivingParkingBrake> getParkingBrakeStatus();

    /**
     * Provides access to the current convertible top position.
     * @return Observable that provides the current convertible top position.
     */
    Observable<ControlConvertibleTopPosition> getConvertibleTopPosition();

    /**
     * Provides access to the current driving gear.
     * @return Observable that provides the current driving gear.
     */
    Observable<DrivingGear> getDrivingGear();
}
