/*
 * Implements VehicleDataSource on top of an ICdsDataHub by delegating every accessor to the
 * CdsDataKt helpers. The VIN is read through getSingleValue$default as a Single. Each other value
 * is a stream from getDataEventStream, which receives a fixed integer key, the value class, a
 * shared default instance and a text label. The defaults are static and built once, so all
 * instances of this class pass the same objects. The class keeps no state besides the hub, so its
 * accessors may be called in any order.
 */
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

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.common.extensions.CdsDataKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class CdsVehicleDataSource
        implements VehicleDataSource {

    /**
     * Static holder in the Kotlin companion object style; it carries no members.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Default instances handed to getDataEventStream, one per stream, built once at class load and
     * shared by every instance and every call.
     */
    private static final SensorFuel defaultFuel =
            new SensorFuel(-1, -1, null);
    private static final DrivingOdometer defaultOdometer =
            new DrivingOdometer(-1);
    private static final DrivingAverageSpeed defaultAverageSpeed =
            new DrivingAverageSpeed(-1.0, -1.0);
    private static final DrivingAverageConsumption defaultAverageConsumption =
            new DrivingAverageConsumption(-1.0, -1.0);
    private static final NavigationCurrentPosition defaultNavigationPosition =
            new NavigationCurrentPosition(-1000.0, -1000.0);
    private static final ControlSunroof defaultSunroof =
            new ControlSunroof(null, -1, -1);
    private static final DrivingParkingBrake defaultParkingBrake =
            new DrivingParkingBrake(null);
    /**
     * Enum-typed values use their INVALID constant as the default instead of a newly built object.
     */
    private static final ControlConvertibleTopPosition defaultConvertibleTopPosition =
            ControlConvertibleTopPosition.INVALID;
    private static final DrivingGear defaultGear =
            DrivingGear.INVALID;
    private static final DrivingActualSpeed defaultActualSpeed =
            new DrivingActualSpeed(-1);
    private final ICdsDataHub dataHub;

    public CdsVehicleDataSource(ICdsDataHub cdsDataHub) {
        // Throws at once if cdsDataHub is null, so no accessor needs its own null check on
        // dataHub.
        Intrinsics.checkParameterIsNotNull(cdsDataHub, "cdsDataHub");
        this.dataHub = cdsDataHub;
    }

    @Override
    public Single<VehicleVin> getVehicleVin() {
        return CdsDataKt.getSingleValue$default(this.dataHub,
                87,
                VehicleVin.class, null, 4, null);
    }

    @Override
    public Observable<SensorFuel> getFuel() {
        // Every stream accessor follows this pattern: an integer key, the value's class, its
        // static default and a label, all passed straight to the helper.
        return CdsDataKt.getDataEventStream(this.dataHub,
                71,
                SensorFuel.class, defaultFuel, "FUEL");
    }

    @Override
    public Observable<DrivingOdometer> getOdometer() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                39,
                DrivingOdometer.class, defaultOdometer, "ODOMETER");
    }

    @Override
    public Observable<DrivingAverageSpeed> getAverageSpeed() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                31,
                DrivingAverageSpeed.class, defaultAverageSpeed, "AVERAGE SPEED");
    }

    @Override
    public Observable<DrivingAverageConsumption> getAverageConsumption() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                30,
                DrivingAverageConsumption.class, defaultAverageConsumption, "AVERAGE_CONSUMPTION");
    }

    @Override
    public Observable<NavigationCurrentPosition> getNavigationPosition() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                62,
                NavigationCurrentPosition.class, defaultNavigationPosition, "NAVIGATION POSITION");
    }

    @Override
    public Observable<DrivingActualSpeed> getActualSpeed() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                42,
                DrivingActualSpeed.class, defaultActualSpeed, "ACTUAL SPEED");
    }

    @Override
    public Observable<ControlSunroof> getSunroofStatus() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                21,
                ControlSunroof.class, defaultSunroof, "SUNROOF STATUS");
    }

    @Override
    public Observable<DrivingParkingBrake> getParkingBrakeStatus() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                40,
                DrivingParkingBrake.class, defaultParkingBrake, "PARKING BRAKE STATUS");
    }

    @Override
    public Observable<ControlConvertibleTopPosition> getConvertibleTopPosition() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                12,
                ControlConvertibleTopPosition.class, defaultConvertibleTopPosition, "CAR BONNET STATUS");
    }

    @Override
    public Observable<DrivingGear> getDrivingGear() {
        return CdsDataKt.getDataEventStream(this.dataHub,
                37,
                DrivingGear.class, defaultGear, "DRIVING GEAR");
    }

    /**
     * The public constructor that takes a DefaultConstructorMarker only forwards to the private
     * one, which lets the static Companion field be created with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
