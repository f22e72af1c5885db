/*
 * Base class that turns subclass-defined start values and step rules into timed CarDataEvent
 * streams. Every property stream scans the shared two-second interval. It is seeded with the
 * getter's value and advanced by the matching step overload, then mapped to an event carrying that
 * property's code. The navigation stream instead zips the interval with GPX route points loaded
 * for the scenario. Subclasses supply only the getter and step pairs; timing, event codes and
 * route loading stay here.
 */
package de.torvatec.connected.lib.vehicle.scenario;

import android.content.Context;

import com.sysalio.connected.car.BaseCarDataValue;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.data.ControlConvertibleTopPosition;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingParkingBrake;
import com.sysalio.connected.car.data.SensorFuel;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.vehicle.route.GpxRouteLoader;

import rx.Observable;
import rx.functions.Func2;

import java.util.concurrent.TimeUnit;

/**
 * Simulates changes in vehicle properties over time.
 *
 * @param context  The App context.
 * @param scenario Which driving situation to emulate
 */
public
abstract
class VehicleDataSource {
    final private Context context;
    private final Scenario scenario;
    final private Observable<Long> interval;
    /**
     * Created once per source; reads the route only when navigationEvents is called.
     */
    private final GpxRouteLoader routeLoader;

    public VehicleDataSource(Context context, Scenario scenario) {
        this.context = context;
        this.scenario = scenario;
        // Cold Observable: each subscription starts its own timer, with the first tick after 2
        // seconds and one tick every 2 seconds after that.
        this.interval = Observable.interval(2, TimeUnit.SECONDS);
        this.routeLoader = new GpxRouteLoader(this.context);
    }

    public abstract SensorFuel getFuel();

    public abstract SensorFuel step(SensorFuel current);

    public Observable<CarDataEvent> fuelEvents() {
        // The seed comes from getFuel() when fuelEvents() is called. scan emits the seed at
        // subscription and then one stepped value per tick, so with the simulated data a
        // subscriber sees fuel 100 at once, 95 after 2 seconds and 90 after 4.
        Observable<SensorFuel> intervalSource = interval.scan(getFuel(), new Func2<SensorFuel, Long, SensorFuel>() {
            @Override
            public
            SensorFuel call(SensorFuel SensorFuel, Long aLong) {
                return step(SensorFuel);
            }
        });

        // 71 is the code VehicleDataHub routes to this stream; the same code goes into each event.
        return this.toCarDataEvents(intervalSource, 71);
    }

    public abstract DrivingAverageSpeed getAverageSpeed();

    public abstract DrivingAverageSpeed step(DrivingAverageSpeed current);

    public Observable<CarDataEvent> averageSpeedEvents() {
        // Same seed-then-step pattern as fuelEvents; each subscriber keeps its own running value.
        Observable<DrivingAverageSpeed> intervalSource = interval.scan(getAverageSpeed(), new Func2<DrivingAverageSpeed, Long, DrivingAverageSpeed>() {
            @Override
            public
            DrivingAverageSpeed call(DrivingAverageSpeed drivingAverageSpeed, Long aLong) {
                return step(drivingAverageSpeed);
            }
        });

        // Code 31 matches the VehicleDataHub case for average speed.
        return this.toCarDataEvents(intervalSource, 31);
    }

    public abstract DrivingActualSpeed getActualSpeed();

    public abstract DrivingActualSpeed step(DrivingActualSpeed current);

    public Observable<CarDataEvent> actualSpeedEvents() {
        Observable<DrivingActualSpeed> intervalSource = interval.scan(getActualSpeed(), new Func2<DrivingActualSpeed, Long, DrivingActualSpeed>() {
            @Override
            public
            DrivingActualSpeed call(DrivingActualSpeed drivingActualSpeed, Long aLong) {
                return step(drivingActualSpeed);
            }
        });

        // Code 42 matches the actual speed case in VehicleDataHub.
        return this.toCarDataEvents(intervalSource, 42);
    }

    public abstract DrivingAverageConsumption getAverageConsumption();

    public abstract DrivingAverageConsumption step(DrivingAverageConsumption current);

    public Observable<CarDataEvent> averageConsumptionEvents() {
        Observable<DrivingAverageConsumption> intervalSource = interval.scan(getAverageConsumption(), new Func2<DrivingAverageConsumption, Long, DrivingAverageConsumption>() {
            @Override
            public
            DrivingAverageConsumption call(DrivingAverageConsumption drivingAverageConsumption, Long aLong) {
                return step(drivingAverageConsumption);
            }
        });

        // Code 30 matches the average consumption case in VehicleDataHub.
        return this.toCarDataEvents(intervalSource, 30);
    }

    public abstract DrivingOdometer getOdometer();

    public abstract DrivingOdometer step(DrivingOdometer current);

    public Observable<CarDataEvent> odometerEvents() {
        Observable<DrivingOdometer> intervalSource = interval.scan(getOdometer(), new Func2<DrivingOdometer, Long, DrivingOdometer>() {
            @Override
            public
            DrivingOdometer call(DrivingOdometer drivingOdometer, Long aLong) {
                return step(drivingOdometer);
            }
        });

        // Code 39 matches the odometer case in VehicleDataHub.
        return this.toCarDataEvents(intervalSource, 39);
    }

    public abstract DrivingParkingBrake getParkingBrake();

    public abstract DrivingParkingBrake step(DrivingParkingBrake current);


    public Observable<CarDataEvent> parkingBrakeEvents() {
        Observable<DrivingParkingBrake> intervalSource = interval.scan(getParkingBrake(), new Func2<DrivingParkingBrake, Long, DrivingParkingBrake>() {
            @Override
            public
            DrivingParkingBrake call(DrivingParkingBrake drivingParkingBrake, Long aLong) {
                return step(drivingParkingBrake);
            }
        });

        // Code 40 matches the parking brake case in VehicleDataHub.
        return this.toCarDataEvents(intervalSource, 40);
    }

    public abstract DrivingGear getGear();

    public abstract DrivingGear step(DrivingGear current);

    public Observable<CarDataEvent> gearEvents() {
        Observable<DrivingGear> intervalSource = interval.scan(getGear(), new Func2<DrivingGear, Long, DrivingGear>() {
            @Override
            public
            DrivingGear call(DrivingGear drivingGear, Long aLong) {
                return step(drivingGear);
            }
        });

        // GearEventMapper sets code 37 itself rather than going through toCarDataEvents.
        return intervalSource.map(GearEventMapper.INSTANCE);
    }

    public abstract ControlConvertibleTopPosition getConvertibleTopPosition();

    public abstract ControlConvertibleTopPosition step(ControlConvertibleTopPosition current);

    public Observable<CarDataEvent> convertibleTopEvents() {
        Observable<ControlConvertibleTopPosition> intervalSource = interval.scan(getConvertibleTopPosition(), new Func2<ControlConvertibleTopPosition, Long, ControlConvertibleTopPosition>() {
            @Override
            public
            ControlConvertibleTopPosition call(ControlConvertibleTopPosition controlConvertibleTopPosition, Long aLong) {
                return step(controlConvertibleTopPosition);
            }
        });

        // ConvertibleTopEventMapper sets code 12.
        return intervalSource.map(ConvertibleTopEventMapper.INSTANCE);
    }

    public abstract ControlSunroof getSunroof();

    public abstract ControlSunroof step(ControlSunroof current);

    public Observable<CarDataEvent> sunroofEvents() {
        Observable<ControlSunroof> intervalSource = interval.scan(getSunroof(), new Func2<ControlSunroof, Long, ControlSunroof>() {
            @Override
            public
            ControlSunroof call(ControlSunroof controlSunroof, Long aLong) {
                return step(controlSunroof);
            }
        });

        // SunroofEventMapper sets code 21.
        return intervalSource.map(SunroofEventMapper.INSTANCE);
    }

    public Observable<CarDataEvent> navigationEvents() {
        // The GPX asset is parsed now, during this call, so an IOException surfaces here rather
        // than on subscription.
        Observable<LatLng> route = this.routeLoader.loadRoute(scenario);

        // zipWith pairs each tick with the next route point, and TimedPositionSelector keeps only
        // the point. This gives one position every 2 seconds with no immediate first value. The
        // stream completes once the finite route runs out: a 300-point route ends after 300
        // events, about 600 seconds.
        Observable<CarDataEvent> carDataEvents = interval
                .zipWith(route, TimedPositionSelector.INSTANCE)
                .map(PositionToNavigationMapper.INSTANCE)
                .map(NavigationEventMapper.INSTANCE);

        return carDataEvents;
    }

    private Observable<CarDataEvent> toCarDataEvents(final Observable<? extends BaseCarDataValue> intervalSource, final int eventCode) {
        // A new mapper is built per call with the code fixed. Items that are not BaseCarDataValue
        // would throw ClassCastException inside the map.
        return intervalSource.map(new ValueEventMapper(eventCode));
    }

    /**
     * Only one scenario exists, and GpxRouteLoader has a route only for it.
     */
    public enum Scenario {SCENARIO_1}
}
