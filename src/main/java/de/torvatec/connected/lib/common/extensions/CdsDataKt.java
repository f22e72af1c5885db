/*
 * Reads car data values from an ICdsDataHub as RxJava streams and checks decoded car data for
 * plausible values. getSingleValue fetches one value with an optional timeout and casts it to the
 * requested class. getDataEventStream chains a first timed fetch with the hub's hook stream and
 * unwraps each CarDataEvent through CarDataValueMapper. Each isValid overload compares fields
 * against fixed inclusive ranges or against an INVALID or null marker.
 */
package de.torvatec.connected.lib.common.extensions;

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
import com.sysalio.connected.car.data.VehicleVin;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CdsDataKt {
    /**
     * Shared slf4j logger named "app", used by the error handler in getDataEventStream.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    @NotNull
    public static final Logger getLogger() {
        return logger;
    }

    @NotNull
    public static Single getSingleValue( ICdsDataHub receiver, int dataType, Class clazz, Integer timeoutMillis, int defaultsMask, Object unused) {
        // A set bit 4 in defaultsMask means no timeout was given. The passed timeoutMillis is then
        // replaced by null, which selects the hub call without a timeout.
        if ((defaultsMask & 4) != 0)
            timeoutMillis = null;
        return getSingleValue(receiver, dataType, clazz, timeoutMillis);
    }

    /** The same default form under the name the Kotlin compiler gives it. */
    @NotNull
    public static Single getSingleValue$default(ICdsDataHub receiver, int dataType, Class clazz, Integer timeoutMillis, int defaultsMask, Object unused) {
        return getSingleValue(receiver, dataType, clazz, timeoutMillis, defaultsMask, unused);
    }

    @NotNull
    public static final <T> Single<T> getSingleValue(@NotNull ICdsDataHub cdsDataHub, int dataType, @NotNull Class<T> clazz, Integer timeoutMillis) {
        Single singleValueStream;
        // With a timeout the timed hub call is tried first. Only if it returns null instead of a
        // Single does the method fall back to the untimed get.
        if (timeoutMillis != null) {
            singleValueStream = cdsDataHub.get(dataType, timeoutMillis.intValue());
            if (singleValueStream == null) {
                singleValueStream = cdsDataHub.get(dataType);
            }
        } else {
            singleValueStream = cdsDataHub.get(dataType);
        }
        // cast makes the Single fail with ClassCastException when the emitted value is not an
        // instance of clazz.
        Single castStream = singleValueStream.cast(clazz);
        return castStream;
    }


    @NotNull
    public static final <T> Observable<T> getDataEventStream(@NotNull ICdsDataHub cdsDataHub, final int dataType, @NotNull Class<T> clazz, T invalidValue, @NotNull final String logAlias) {
        // Emission order is as follows: invalidValue first (startWith), then the result of one get
        // with a 3000 ms timeout (or invalidValue if that get fails), then each event of the hook
        // stream. concatWith subscribes to the hook stream only after the get completes. The get
        // result is wrapped in a GET CarDataEvent so both sources share one type before
        // CarDataValueMapper unwraps them and the values are cast to clazz.
        return cdsDataHub.get(dataType, 3000).toObservable().onErrorReturnItem(invalidValue).map((Function)(new Function() {
            @NotNull
            public final CarDataEvent toCarDataEvent( Object value) {
                return new CarDataEvent(dataType, value, CarDataEvent.CarDataEventType.GET);
            }

            @Override
            public Object apply(Object value) {
                return toCarDataEvent(value);
            }
        })).concatWith((ObservableSource) hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(cdsDataHub.hook(Integer.valueOf(dataType), 3000)))
                .map((Function) CarDataValueMapper.INSTANCE).cast(clazz).doOnError((Consumer)(new Consumer() {
            public final void logError(Throwable throwable) {
                // The hook stream is converted from RxJava 1 to an RxJava 2 Observable. Any error
                // after the first value, including a failed cast, is logged with logAlias.
                // onErrorResumeNext then completes the stream with Observable.empty, so
                // subscribers see no error and no further values.
                CdsDataKt.getLogger().error("Unable to read " + logAlias  + " over A4A");
            }

            @Override
            public void accept(Object error) {
                logError((Throwable) error);
            }
        })).onErrorResumeNext((ObservableSource) Observable.empty()).startWith(invalidValue);
    }

    public static final boolean isValid(@NotNull VehicleVin vehicleVin) {
        // Valid only for a non-empty VIN of exactly 7 or 13 characters; lengths 8 to 12 are
        // rejected.
        return (!StringUtils.isNullOrEmpty(vehicleVin.vin) && (vehicleVin.vin.length() == 7 || vehicleVin.vin.length() == 13));
    }

    public static final boolean isValid(@NotNull SensorFuel sensorFuel) {
        // Both bounds are inclusive, and both fields must pass: level 0..254 and remaining range
        // 0..4094. A level of 255 alone makes the reading invalid.
        return (0 <= sensorFuel.level && 254 >= sensorFuel.level && 0 <= sensorFuel.remainingRange && 4094 >= sensorFuel.remainingRange);
    }

    public static final boolean isValid(@NotNull DrivingOdometer drivingOdometer) {
        // Inclusive range 0..16777214.
        return (0 <= drivingOdometer.value && 16777214 >= drivingOdometer.value);
    }

    public static final boolean isValid(@NotNull DrivingAverageSpeed drivingAverageSpeed) {
        // Both average speeds must lie in 0.0..409.4 inclusive; one value outside fails the whole
        // reading.
        return (drivingAverageSpeed.averageSpeed1 >= 0.0D && drivingAverageSpeed.averageSpeed1 <= 409.4D && drivingAverageSpeed.averageSpeed2 >= 0.0D && drivingAverageSpeed.averageSpeed2 <= 409.4D);
    }

    public static final boolean isValid(@NotNull DrivingActualSpeed drivingActualSpeed) {
        // Inclusive range 0..350.
        return (0 <= drivingActualSpeed.value && 350 >= drivingActualSpeed.value);
    }

    public static final boolean isValid(@NotNull DrivingAverageConsumption drivingAverageConsumption) {
        // Same 0.0..409.4 inclusive check as for average speed, applied to both consumption
        // values.
        return (drivingAverageConsumption.averageConsumption1 >= 0.0D && drivingAverageConsumption.averageConsumption1 <= 409.4D && drivingAverageConsumption.averageConsumption2 >= 0.0D && drivingAverageConsumption.averageConsumption2 <= 409.4D);
    }

    public static final boolean isValid(@NotNull ControlSunroof controlSunroof) {
        // Requires all three: open position 0..127, tilt 0..20, and a non-null status.
        return (0 <= controlSunroof.openPosition && 127 >= controlSunroof.openPosition && 0 <= controlSunroof.tiltPosition && 20 >= controlSunroof.tiltPosition && controlSunroof.status != null);
    }

    public static final boolean isValid(@NotNull DrivingParkingBrake drivingParkingBrake) {
        // Only the presence of isPutOn is checked, not whether it is true or false.
        return (drivingParkingBrake.isPutOn != null);
    }

    public static final boolean isValid(@NotNull ControlConvertibleTopPosition controlConvertibleTopPosition) {
        // Any constant other than INVALID counts as valid.
        return (controlConvertibleTopPosition != ControlConvertibleTopPosition.INVALID);
    }

    public static final boolean isValid(@NotNull DrivingGear drivingGear) {
        // Any gear other than INVALID counts as valid.
        return (drivingGear != DrivingGear.INVALID);
    }
}
