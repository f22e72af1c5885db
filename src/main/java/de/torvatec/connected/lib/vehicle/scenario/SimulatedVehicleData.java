/*
 * Supplies the starting values and per-tick update rules that VehicleDataSource scans over. Each
 * getter returns a value built once as a field, and each step overload maps the previous value to
 * the next. Fuel, actual speed, odometer and average consumption change on every tick. The average
 * speed, parking brake, gear, convertible top and sunroof steps return the starting field, so
 * those streams repeat one value. The scenario is fixed to SCENARIO_1, which selects the GPX route
 * for navigation.
 */
package de.torvatec.connected.lib.vehicle.scenario;

import android.content.Context;

import com.sysalio.connected.car.data.ControlConvertibleTopPosition;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingParkingBrake;
import com.sysalio.connected.car.data.SensorFuel;

/**
 * Controls status data of an emulated vehicle.
 *
 * @param context The App context.
 */
public
final
class SimulatedVehicleData
    extends VehicleDataSource {
    /**
     * Starting values are shared by every subscription, since each scan is seeded with these same
     * instances.
     */
    final private SensorFuel fuel = new SensorFuel(100, 100, false);
    final private DrivingAverageSpeed averageSpeed = new DrivingAverageSpeed(0.0, 0.0);
    final private DrivingActualSpeed actualSpeed = new DrivingActualSpeed(0);
    final private DrivingAverageConsumption averageConsumption = new DrivingAverageConsumption(0.0, 0.0);
    final private DrivingOdometer odometer = new DrivingOdometer(0);
    final private DrivingParkingBrake parkingBrake = new DrivingParkingBrake(false);
    final private DrivingGear gear = DrivingGear._1;
    final private ControlConvertibleTopPosition convertibleTopPosition = ControlConvertibleTopPosition.CLOSED_AND_LOCKED;
    final private ControlSunroof sunroof = new ControlSunroof(ControlSunroof.SunroofStatus.CLOSED, 0, 0);

    public SimulatedVehicleData(Context context) {
        // Passing SCENARIO_1 makes navigationEvents use the bundled GPX route.
        super(context, VehicleDataSource.Scenario.SCENARIO_1);
    }

    @Override
    public
    SensorFuel getFuel() {
        return fuel;
    }

    @Override
    public
    DrivingAverageSpeed getAverageSpeed() {
        return averageSpeed;
    }

    @Override
    public
    DrivingActualSpeed getActualSpeed() {
        return actualSpeed;
    }

    @Override
    public
    DrivingAverageConsumption getAverageConsumption() {
        return averageConsumption;
    }

    @Override
    public
    DrivingOdometer getOdometer() {
        return odometer;
    }

    @Override
    public
    DrivingParkingBrake getParkingBrake() {
        return parkingBrake;
    }

    @Override
    public
    DrivingGear getGear() {
        return gear;
    }

    @Override
    public
    ControlConvertibleTopPosition getConvertibleTopPosition() {
        return convertibleTopPosition;
    }

    @Override
    public
    ControlSunroof getSunroof() {
        return sunroof;
    }

    @Override
    public
    SensorFuel step(SensorFuel current) {
        // Level and range each drop by 5 per tick and the reserve flag is carried over unchanged.
        // There is no floor, so from 100/100 the sequence goes 95, 90, … and reaches 0 at the 20th
        // step and -5 at the 21st.
        return new SensorFuel(
                current.level - 5,
                current.remainingRange - 5,
                current.isOnReserve
        );
    }

    @Override
    public
    DrivingAverageSpeed step(DrivingAverageSpeed current) {
        // Ignores current and returns the starting field, so the average speed stays at 0.0/0.0.
        return getAverageSpeed();
    }

    @Override
    public
    DrivingActualSpeed step(DrivingActualSpeed current) {
        // Adds 1 per tick without a limit: 0, 1, 2, …
        return new DrivingActualSpeed(current.value + 1);
    }

    @Override
    public
    DrivingAverageConsumption step(DrivingAverageConsumption current) {
        // The second value counts up to 5 and then resets. From (0.0, 0.0) the steps give (0.0,
        // 1.0) … (0.0, 5.0), then (25.0, 0.0), (25.0, 1.0) … (25.0, 5.0), (25.0, 0.0). An exact
        // double comparison works here because the counter only ever holds whole numbers.
        if (current.averageConsumption2 == 5.0) {
            return new DrivingAverageConsumption(25.0, 0.0);
        } else {
            return new DrivingAverageConsumption(
                    current.averageConsumption1,
                    current.averageConsumption2 + 1);
        }
    }

    @Override
    public
    DrivingOdometer step(DrivingOdometer current) {
        // Adds 1 per tick, the same pattern as actual speed.
        return new DrivingOdometer(current.value + 1);
    }

    @Override
    public
    DrivingParkingBrake step(DrivingParkingBrake current) {
        // Ignores current, so the parking brake always reports the starting false state.
        return getParkingBrake();
    }

    @Override
    public
    DrivingGear step(DrivingGear current) {
        // Ignores current, so the gear stays at the starting constant.
        return getGear();
    }

    @Override
    public
    ControlConvertibleTopPosition step(ControlConvertibleTopPosition current) {
        // Ignores current, so the top stays at CLOSED_AND_LOCKED.
        return getConvertibleTopPosition();
    }

    @Override
    public
    ControlSunroof step(ControlSunroof current) {
        // Ignores current, so the sunroof stays at its closed starting instance.
        return getSunroof();
    }
}
