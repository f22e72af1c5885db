/*
 * Turns phone coordinates or a vehicle status into Event2 records, but only when the login state
 * yields a user id. Each public call wraps its inputs in a Function1 builder and passes it to
 * invokeWithUserId. That method runs the builder only when a user id exists and otherwise returns
 * null. Each builder calls buildEvent for the shared fields, which are app identity, clock
 * timestamp, location, version, app name and a fresh sequence id, and then adds its own fields.
 * Every event built takes exactly one id from the SequenceIdProvider.
 */
package de.torvatec.connected.lib.telemetry.event.factory;

import android.content.Context;

import com.sysalio.connected.car.data.ControlConvertibleTopPosition;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingGear;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.common.extensions.EnvironmentUtils;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.telemetry.event.SequenceIdProvider;
import de.torvatec.connected.lib.telemetry.location.Event2;
import de.torvatec.connected.lib.telemetry.location.EventDataValue;
import de.torvatec.connected.lib.telemetry.location.Location2;

import kotlin.jvm.functions.Function1;

public final class TelemetryEventFactoryImpl implements TelemetryEventFactory {
    private final LoginState userProfile;
    private final SequenceIdProvider sequenceIdManager;
    private final TimeSource clock;
    private final Context context;

    public TelemetryEventFactoryImpl(LoginState userProfile,
            SequenceIdProvider sequenceIdManager,
            TimeSource clock,
            Context context) {
        this.userProfile = userProfile;
        this.sequenceIdManager = sequenceIdManager;
        this.clock = clock;
        this.context = context;
    }

    @Override
    public final Event2 createPhoneEvent(double latitude, double longitude) {
        return invokeWithUserId(
                new PhoneEventBuilder(this, latitude, longitude));
    }

    @Override
    public final Event2 createCarEvent(A4AVehicleStatus status, boolean tripStart,
            boolean tripEnd) {
        return invokeWithUserId(
                new CarEventBuilder(this, status, tripStart, tripEnd));
    }

    // Builds the event only when a user id is available, otherwise returns null.
    private Event2 invokeWithUserId(Function1<? super String, ? extends Event2> userIdBlock) {
        // The user id is checked before the builder runs, so a missing id means no sequence id is
        // taken and no battery or vehicle data is read.
        String userId = userProfile.getUserId();
        if (userId != null) {
            return userIdBlock.invoke(userId);
        }
        return null;
    }

    /**
     * The coordinates are boxed Doubles so that car events without a position can pass null.
     */
    private Event2 buildEvent(String eventType, String usid, Double latitude, Double longitude) {
        Event2 event = new Event2();

        event.appId = "Android Connected";
        // The timestamp comes from the injected TimeSource, not from the system clock directly, so
        // the caller decides the time basis.
        event.timestamp = clock.getCurrentTimeMillis();
        event.location = buildLocation(latitude, longitude);
        event.eventType = eventType;
        event.version = 1;

        // Each call advances the provider, so the Seq_ID values of successive events go up one by
        // one, e.g. 7, then 8.
        long seqId = sequenceIdManager.nextSequenceId();
        addSequenceId(event, seqId);
        addField(event, "App_Action", "Location");
        addField(event, "App_Name", "Connected");
        addField(event, "App_Function", "DataCollection");
        addField(event, "App_Label", "GPS");
        // The version name is read from the Context each time an event is built.
        addField(event, "SW_Version", EnvironmentUtils.getVersionName(context));
        addField(event, "Client", "Android app");
        addField(event, "User_ID", usid);

        return event;
    }

    private Location2 buildLocation(Double latitude, Double longitude) {
        Location2 location = new Location2();

        // Null coordinates become 0.0, so a car status without a position is reported at latitude
        // 0.0 and longitude 0.0.
        location.lat = latitude != null ? latitude.doubleValue() : 0.0;
        location.lon = longitude != null ? longitude.doubleValue() : 0.0;
        return location;
    }

    private void addSequenceId(Event2 event, long seqId) {
        EventDataValue seqIdValue = new EventDataValue();
        // Seq_ID is the only field stored as a 64-bit integer value; every other tag goes through
        // addField as a string.
        seqIdValue.setI64V(seqId);
        event.eventData.put("Seq_ID", seqIdValue);
    }

    private void addField(Event2 event, String tag, String value) {
        EventDataValue valueObj = new EventDataValue();
        valueObj.setStringV(value);
        event.eventData.put(tag, valueObj);
    }

    /**
     * VIN is always added. Every other reading is added only when its getter returns non-null, so
     * a missing value leaves its tag out of the event.
     */
    private void addVehicleStatus(Event2 event, A4AVehicleStatus status, boolean tripStart,
            boolean tripEnd) {
        addField(event, "VIN", status.getVin());

        Integer fuelTotalLvl = status.getFuelLevel();
        if (fuelTotalLvl != null) {
            addField(event, "TankTotLvl", String.valueOf(fuelTotalLvl.intValue()));
        }

        Integer tankRange = status.getFuelRangeRemaining();
        if (tankRange != null) {
            addField(event, "TankRange", String.valueOf(tankRange.intValue()));
        }

        Boolean tankReserve = status.getFuelOnReserve();
        if (tankReserve != null) {
            addField(event, "TankReserve", String.valueOf(tankReserve.booleanValue()));
        }

        Integer speed = status.getActualSpeed();
        if (speed != null) {
            addField(event, "Speed", String.valueOf(speed.intValue()));
        }

        Double odometer = status.getOdometer();
        if (odometer != null) {
            // The value is written in Java's double text form, e.g. 12345.0.
            addField(event, "Odometer", String.valueOf(odometer.doubleValue()));
        }

        ControlSunroof.SunroofStatus sunroofStatus = status.getSunroofStatus();
        if (sunroofStatus != null) {
            // name() writes the enum constant's name as the value.
            addField(event, "SunroofStatus", sunroofStatus.name());
        }

        ControlConvertibleTopPosition topPosition = status.getConvertibleTopPosition();
        if (topPosition != null) {
            addField(event, "ConvertibleTopStatus", topPosition.name());
        }

        Boolean parkingBrake = status.getBrakeIsOn();
        if (parkingBrake != null) {
            // An applied brake maps to "2" and a released one to "1".
            addField(event, "ParkingBrake", parkingBrake.booleanValue() ? "2" : "1");
        }

        DrivingAverageConsumption averageConsumption = status.getAverageConsumption();
        if (averageConsumption != null) {
            // Both average values are written together, with a fixed unit code, whenever the
            // consumption object exists.
            addField(event, "FuelCAvg8",
                    String.valueOf(averageConsumption.averageConsumption1));
            addField(event, "FuelCAvg16",
                    String.valueOf(averageConsumption.averageConsumption2));
            addField(event, "FuelCUnit", "4");
        }

        // tripStart wins when both flags are true. The gear is checked only when neither flag is
        // set, and with no flag and no park gear, no trip_status tag is written.
        if (tripStart) {
            addField(event, "trip_status", "startA4A");
        } else if (tripEnd) {
            addField(event, "trip_status", "endA4A");
        } else {
            DrivingGear gear = status.getGear();
            if (gear != null && gear == DrivingGear.P) {
                addField(event, "trip_status", "parkingGearSet");
            }
        }
    }

    // Creates a phone telemetry event for the given user id.
    private static final class PhoneEventBuilder implements Function1<String, Event2> {
        private final TelemetryEventFactoryImpl factory;
        private final double latitude;
        private final double longitude;

        PhoneEventBuilder(TelemetryEventFactoryImpl factory, double latitude, double longitude) {
            this.factory = factory;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public Event2 invoke(String usid) {
            // The shared fields come first, followed by the phone-only battery_level and
            // App_Page_Object tags.
            Event2 event = factory.buildEvent("PhoneTelemetryData", usid,
                    Double.valueOf(latitude), Double.valueOf(longitude));
            // The battery level is read from the Context when the event is built and stored as its
            // String.valueOf text.
            factory.addField(event, "battery_level", String.valueOf(EnvironmentUtils.getBatteryLevel(factory.context)));
            factory.addField(event, "App_Page_Object", "EstimatesRetriever");
            return event;
        }
    }

    // Creates a car telemetry event from the vehicle status for the given user id.
    private static final class CarEventBuilder implements Function1<String, Event2> {
        private final TelemetryEventFactoryImpl factory;
        private final A4AVehicleStatus status;
        private final boolean tripStart;
        private final boolean tripEnd;

        CarEventBuilder(TelemetryEventFactoryImpl factory, A4AVehicleStatus status, boolean tripStart,
                boolean tripEnd) {
            this.factory = factory;
            this.status = status;
            this.tripStart = tripStart;
            this.tripEnd = tripEnd;
        }

        @Override
        public Event2 invoke(String usid) {
            // The status may have no coordinates. The nulls passed on then become 0.0 in
            // buildLocation.
            LatLng coordinates = status.coordinates();
            Event2 event = factory.buildEvent("CarTelemetryData", usid,
                    coordinates != null ? Double.valueOf(coordinates.latitude) : null,
                    coordinates != null ? Double.valueOf(coordinates.longitude) : null);
            // The vehicle fields are added after the shared fields on the same event.
            factory.addVehicleStatus(event, status, tripStart, tripEnd);
            return event;
        }
    }
}
