/*
 * Maps numeric car data ids to the dotted property names used on the wire and back, and to the
 * Java constant names that declare them. The ids are static int constants in the nested classes.
 * The static initializer first collects them by reflection into VALUE2CONSTANT, then fills
 * TYPE2NAME by hand and inverts it into NAME2TYPE. All three maps are built once when the class
 * loads and are read through toConstantName, toName and toType. Adding an id means declaring the
 * constant and adding its TYPE2NAME line; reflection alone only makes it known to toConstantName.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.internal.util.Logger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CarData {

    /**
     * Here it only sets the initial capacity of the three maps and is not a limit: 108 types are
     * registered below, and ids reach 119 (CarCloud.API_STARTJSAPP).
     */
    public static final int MAX_CAR_DATA_COUNT = 116;

    /**
     * toType returns this when a name has no entry in NAME2TYPE, so callers get -1 rather than
     * null.
     */
    public static final int UNKNOWN_TYPE = -1;

    /**
     * Id 0 is the only id declared outside the nested classes; it is published under the name
     * "replaying".
     */
    public static final int REPLAYING_STATUS = 0;

    /**
     * Reverse lookup from id to the Java field name that declares it, e.g. 42 gives
     * "SPEED_ACTUAL". Field names are not unique across nested classes, so Navigation.UNITS (103)
     * and Vehicle.UNITS (86) both come back as "UNITS".
     */
    protected static final Map<Integer, String> VALUE2CONSTANT = new LinkedHashMap<Integer, String>(
            MAX_CAR_DATA_COUNT);
    private static final Logger sLogger = Logger.getLogger("connected.library.cds");
    /**
     * Id to wire name, filled explicitly below. Insertion order is kept so that deriving NAME2TYPE
     * from it has a fixed outcome when names repeat.
     */
    protected static final Map<Integer, String> TYPE2NAME;
    /**
     * Wire name to id, the inverse of TYPE2NAME; a plain HashMap, since no lookup depends on its
     * order.
     */
    protected static final Map<String, Integer> NAME2TYPE;

    static {
        sLogger.d("<CarData static init>");
        try {
            sLogger.d("<CarData static init>: getClasses().size=%d", CarData.class.getClasses().length);
            // REPLAYING_STATUS sits directly on CarData rather than in a nested class, so the scan
            // below never sees it; that is why it is added by hand first.
            VALUE2CONSTANT.put(0, "REPLAYING_STATUS");
            // getClasses returns the public member classes, including the non-static CarCloud. Its
            // fields are static, so get(null) still reads them. The scan order is whatever
            // reflection yields, but every declared id is distinct, so the resulting map contents
            // do not depend on it.
            for (Class<?> classObject : CarData.class.getClasses()) {
                sLogger.d("<CarData static init>: processing class %s", classObject.getName());
                for (Field field : classObject.getFields()) {
                    sLogger.d("<CarData static init>: processing field %s", field.getName());
                    try {
                        // get(null) throws NullPointerException for an instance field, and the
                        // cast throws ClassCastException for a static non-Integer. Both are caught
                        // per field, so the scan moves on to the next field instead of stopping.
                        Integer key = (Integer) field.get(null);
                        String value = field.getName();
                        sLogger.d("<CarData static init>: going to put %d -> %s", key, value);
                        VALUE2CONSTANT.put(key, value);
                    } catch (NullPointerException e) {
                        // fields that are not static integer constants are skipped
                    } catch (ClassCastException e) {
                        // fields that are not static integer constants are skipped
                    }
                }
            }
        } catch (ClassCastException e) {
            // A ClassCastException that escapes the per-field handling is only logged.
            // VALUE2CONSTANT is then left partly filled, while TYPE2NAME and NAME2TYPE are still
            // built below.
            sLogger.e(e, "<CarData static init>: error");
        } catch (Exception e) {
            sLogger.e(e, "<CarData static init>: error");
            // Any other failure aborts class initialization, and every later use of CarData then
            // fails with NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
        // Each id may appear here only once as a key, because a second put for the same id would
        // silently replace its name. Names may repeat, as the RANGE_ELECTRIC_VEHICLE entry shows.
        TYPE2NAME = new LinkedHashMap<Integer, String>(MAX_CAR_DATA_COUNT);
        TYPE2NAME.put(REPLAYING_STATUS, "replaying");
        TYPE2NAME.put(Climate.AC_COMPRESSOR, "climate.ACCompressor");
        // Wire names do not follow the constant names: for example, AC_FUNCTIONS is published as
        // "climate.ACMode" and DIPPED_HEADLIGHTS as "controls.headlights". The mapping therefore
        // has to be written out and cannot be derived from field names.
        TYPE2NAME.put(Climate.AC_FUNCTIONS, "climate.ACMode");
        TYPE2NAME.put(Climate.AC_SYSTEM_TEMPERATURES, "climate.ACSystemTemperatures");
        TYPE2NAME.put(Climate.DRIVER_SETTINGS, "climate.driverSettings");
        TYPE2NAME.put(Climate.PASSENGER_SETTINGS, "climate.passengerSettings");
        TYPE2NAME.put(Climate.RESIDUAL_HEAT, "climate.residualHeat");
        TYPE2NAME.put(Climate.SEAT_HEATER_DRIVER, "climate.seatHeatDriver");
        TYPE2NAME.put(Climate.SEAT_HEATER_PASSENGER, "climate.seatHeatPassenger");
        TYPE2NAME.put(Climate.AIR_CONDITIONER_COMPRESSOR, "climate.airConditionerCompressor");
        TYPE2NAME.put(Communication.CURRENT_CALL_INFO, "communication.currentCallInfo");
        TYPE2NAME.put(Communication.LAST_CALL_INFO, "communication.lastCallInfo");
        TYPE2NAME.put(Controls.CONVERTIBLE_TOP, "controls.convertibleTop");
        TYPE2NAME.put(Controls.CRUISE_CONTROL, "controls.cruiseControl");
        TYPE2NAME.put(Controls.WINDOW_DEFROSTER_REAR, "controls.defrostRear");
        TYPE2NAME.put(Controls.DIPPED_HEADLIGHTS, "controls.headlights");
        TYPE2NAME.put(Controls.EXTERIOR_LIGHTS, "controls.lights");
        TYPE2NAME.put(Controls.START_STOP_STATUS, "controls.startStopStatus");
        TYPE2NAME.put(Controls.SUNROOF, "controls.sunroof");
        TYPE2NAME.put(Controls.TURN_SIGNAL, "controls.turnSignal");
        TYPE2NAME.put(Controls.WINDOW_DRIVER_FRONT, "controls.windowDriverFront");
        TYPE2NAME.put(Controls.WINDOW_DRIVER_REAR, "controls.windowDriverRear");
        TYPE2NAME.put(Controls.WINDOW_PASSENGER_FRONT, "controls.windowPassengerFront");
        TYPE2NAME.put(Controls.WINDOW_PASSENGER_REAR, "controls.windowPassengerRear");
        TYPE2NAME.put(Controls.WINDSHIELD_WIPER, "controls.windshieldWiper");
        TYPE2NAME.put(Controls.START_STOP_LEDS, "controls.startStopLEDs");
        TYPE2NAME.put(Driving.ACCELERATION, "driving.acceleration");
        TYPE2NAME.put(Driving.ACCELERATOR_PEDAL, "driving.acceleratorPedal");
        TYPE2NAME.put(Driving.AVERAGE_CONSUMPTION, "driving.averageConsumption");
        TYPE2NAME.put(Driving.AVERAGE_SPEED, "driving.averageSpeed");
        TYPE2NAME.put(Driving.BRAKE_CONTACT, "driving.brakeContact");
        TYPE2NAME.put(Driving.CLUTCH_PEDAL, "driving.clutchPedal");
        TYPE2NAME.put(Driving.DSC_ACTIVE, "driving.DSCActive");
        TYPE2NAME.put(Driving.ECO_TIP, "driving.ecoTip");
        TYPE2NAME.put(Driving.GEAR, "driving.gear");
        TYPE2NAME.put(Driving.KEY_POSITION, "driving.keyPosition");
        TYPE2NAME.put(Driving.ODOMETER, "driving.odometer");
        TYPE2NAME.put(Driving.PARKING_BRAKE, "driving.parkingBrake");
        TYPE2NAME.put(Driving.SHIFT_INDICATOR, "driving.shiftIndicator");
        TYPE2NAME.put(Driving.SPEED_ACTUAL, "driving.speedActual");
        TYPE2NAME.put(Driving.SPEED_DISPLAYED, "driving.speedDisplayed");
        TYPE2NAME.put(Driving.STEERING_WHEEL, "driving.steeringWheel");
        // VEHICLE_MODE becomes "driving.mode", another case where the wire name differs from the
        // constant's name.
        TYPE2NAME.put(Driving.VEHICLE_MODE, "driving.mode");
        TYPE2NAME.put(Driving.ELECTRICAL_POWER_DISTRIBUTION, "driving.electricalPowerDistribution");
        TYPE2NAME.put(Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, "driving.displayRangeElectricVehicle");
        TYPE2NAME.put(Driving.SOC_HOLD_STATE, "driving.SOCHoldState");
        TYPE2NAME.put(Driving.ECO_RANGE_WON, "driving.ecoRangeWon");
        TYPE2NAME.put(Driving.ECO_RANGE, "driving.ecoRange");
        TYPE2NAME.put(Driving.FDRCONTROL, "driving.FDRControl");
        TYPE2NAME.put(Driving.KEY_NUMBER, "driving.keyNumber");
        TYPE2NAME.put(Driving.DRIVING_STYLE, "driving.drivingStyle");
        // This shares its name with DISPLAY_RANGE_ELECTRIC_VEHICLE; NAME2TYPE below resolves
        // "driving.displayRangeElectricVehicle" to 92, not 111.
        TYPE2NAME.put(Driving.RANGE_ELECTRIC_VEHICLE, "driving.displayRangeElectricVehicle");
        TYPE2NAME.put(Engine.CONSUMPTION, "engine.consumption");
        TYPE2NAME.put(Engine.INFO, "engine.info");
        TYPE2NAME.put(Engine.RPM_SPEED, "engine.RPMSpeed");
        TYPE2NAME.put(Engine.STATUS, "engine.status");
        TYPE2NAME.put(Engine.TEMPERATURE, "engine.temperature");
        TYPE2NAME.put(Engine.TORQUE, "engine.torque");
        TYPE2NAME.put(Engine.RANGE_CALC, "engine.rangeCalc");
        TYPE2NAME.put(Engine.ELECTRIC_VEHICLE_MODE, "engine.electricVehicleMode");
        TYPE2NAME.put(Entertainment.MULTIMEDIA, "entertainment.multimedia");
        TYPE2NAME.put(Entertainment.RADIO_FREQUENCY, "entertainment.radioFrequency");
        TYPE2NAME.put(Entertainment.RADIO_STATION, "entertainment.radioStation");
        TYPE2NAME.put(Navigation.CURRENT_POSITION_DESCRIPTION,
                "navigation.currentPositionDetailedInfo");
        TYPE2NAME.put(Navigation.FINAL_DESTINATION, "navigation.finalDestination");
        TYPE2NAME.put(Navigation.FINAL_DESTINATION_DESCRIPTION,
                "navigation.finalDestinationDetailedInfo");
        // Navigation entries follow neither constant names nor id order; for example,
        // CURRENT_POSITION_ADDITIONAL_INFO (61) is published as "navigation.GPSExtendedInfo".
        TYPE2NAME.put(Navigation.CURRENT_POSITION_ADDITIONAL_INFO, "navigation.GPSExtendedInfo");
        TYPE2NAME.put(Navigation.CURRENT_POSITION, "navigation.GPSPosition");
        TYPE2NAME.put(Navigation.ROUTE_GUIDANCE, "navigation.guidanceStatus");
        TYPE2NAME
                .put(Navigation.COUNT_DOWN_TO_NEXT_DESTINATION, "navigation.infoToNextDestination");
        TYPE2NAME.put(Navigation.NEXT_DESTINATION, "navigation.nextDestination");
        TYPE2NAME.put(Navigation.NEXT_DESTINATION_DESCRIPTION,
                "navigation.nextDestinationDetailedInfo");
        TYPE2NAME.put(Navigation.INFO_TO_FINAL_DESTINATION, "navigation.infoToFinalDestination");
        TYPE2NAME.put(Navigation.UNITS, "navigation.units");
        TYPE2NAME.put(Navigation.ROUTE_ELAPSED_INFO, "navigation.routeElapsedInfo");
        TYPE2NAME.put(Sensors.BATTERY, "sensors.battery");
        TYPE2NAME.put(Sensors.DOORS, "sensors.doors");
        TYPE2NAME.put(Sensors.FUEL, "sensors.fuel");
        TYPE2NAME.put(Sensors.PDC_RANGE_FRONT, "sensors.PDCRangeFront");
        TYPE2NAME.put(Sensors.PDC_RANGE_REAR, "sensors.PDCRangeRear");
        TYPE2NAME.put(Sensors.PDC_RANGE_FRONT2, "sensors.PDCRangeFront2");
        TYPE2NAME.put(Sensors.PDC_RANGE_REAR2, "sensors.PDCRangeRear2");
        TYPE2NAME.put(Sensors.PDC_STATUS, "sensors.PDCStatus");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_PASSENGER, "sensors.seatOccupiedPassenger");
        TYPE2NAME.put(Sensors.SEATBELT, "sensors.seatbelt");
        TYPE2NAME.put(Sensors.OUTSIDE_TEMPERATURE, "sensors.temperatureExterior");
        TYPE2NAME.put(Sensors.INSIDE_TEMPERATURE, "sensors.temperatureInterior");
        TYPE2NAME.put(Sensors.TRUNK, "sensors.trunk");
        TYPE2NAME.put(Sensors.SOC_BATTERY_HYBRID, "sensors.SOCBatteryHybrid");
        TYPE2NAME.put(Sensors.BATTERY_TEMP, "sensors.batteryTemp");
        TYPE2NAME.put(Sensors.LID, "sensors.lid");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_DRIVER, "sensors.seatOccupiedDriver");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_REAR_LEFT, "sensors.seatOccupiedRearLeft");
        TYPE2NAME.put(Sensors.SEAT_OCCUPIED_REAR_RIGHT, "sensors.seatOccupiedRearRight");
        TYPE2NAME.put(Vehicle.COUNTRY, "vehicle.country");
        TYPE2NAME.put(Vehicle.LANGUAGE, "vehicle.language");
        TYPE2NAME.put(Vehicle.UNITS, "vehicle.units");
        TYPE2NAME.put(Vehicle.UNIT_SPEED, "vehicle.unitSpeed");
        TYPE2NAME.put(Vehicle.TYPE, "vehicle.type");
        TYPE2NAME.put(Vehicle.VIN, "vehicle.VIN");
        TYPE2NAME.put(Vehicle.SYSTEMTIME, "vehicle.systemTime");
        TYPE2NAME.put(Vehicle.TIME, "vehicle.time");
        TYPE2NAME.put(Hmi.IDRIVE, "hmi.iDrive");
        TYPE2NAME.put(Hmi.TTS, "hmi.tts");
        TYPE2NAME.put(Hmi.GRAPHICALCONTEXT, "hmi.graphicalContext");
        // The CarCloud names use "api." and "cds." prefixes instead of the group name, so a name's
        // prefix does not reliably tell which nested class declares its id.
        TYPE2NAME.put(CarCloud.API_CARCLOUD, "api.carcloud");
        TYPE2NAME.put(CarCloud.CDS_API_REGISTRY, "cds.apiRegistry");
        TYPE2NAME.put(CarCloud.API_STARTJSAPP, "api.startJSApp");

        NAME2TYPE = new HashMap<String, Integer>(MAX_CAR_DATA_COUNT);

        // This loop walks TYPE2NAME in insertion order, so when two ids share a name the one
        // inserted later wins. Here "driving.displayRangeElectricVehicle" first maps to 92 and is
        // then overwritten with 111.
        for (Map.Entry<Integer, String> entry : TYPE2NAME.entrySet()) {
            NAME2TYPE.put(entry.getValue(), entry.getKey());
        }
        // Re-inserting after the loop puts 92 back for the shared name. Removing this line, or
        // moving it before the loop, would make toType return 111. The key is read from TYPE2NAME,
        // so it stays in step if that name is ever changed above.
        NAME2TYPE.put(TYPE2NAME.get(Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE),
                Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE);
    }

    /**
     * Returns null for an id that no constant declares. For example, 0 gives "REPLAYING_STATUS",
     * and 2, which no nested class uses, gives null.
     */
    public static String toConstantName(int type) {
        return VALUE2CONSTANT.get(type);
    }

    /**
     * Returns null for unknown ids, which callers such as CarDataManager check in order to reject
     * them. Both toName(92) and toName(111) give "driving.displayRangeElectricVehicle".
     */
    public static String toName(int type) {
        return TYPE2NAME.get(type);
    }

    /**
     * Never returns null despite the Integer return type. A missing name yields UNKNOWN_TYPE (-1),
     * boxed again on return; this includes null, because HashMap accepts a null key. For example,
     * "engine.RPMSpeed" gives 50.
     */
    public static Integer toType(String name) {
        Integer typeInteger = NAME2TYPE.get(name);
        int typeInt = UNKNOWN_TYPE;
        if (typeInteger != null) {
            typeInt = typeInteger.intValue();
        }
        return typeInt;
    }

    /**
     * Provides numeric Ids for climate properties.
     */
    public static class Climate {
        /**
         * Ids must be unique across all nested classes, not just within one, because
         * VALUE2CONSTANT and TYPE2NAME are keyed by the value. A clash would make one constant's
         * entry replace the other's.
         */
        public static final int AC_COMPRESSOR = 1;

        public static final int AC_FUNCTIONS = 3;

        public static final int AC_SYSTEM_TEMPERATURES = 4;

        public static final int DRIVER_SETTINGS = 5;

        public static final int PASSENGER_SETTINGS = 6;

        public static final int RESIDUAL_HEAT = 7;

        public static final int SEAT_HEATER_DRIVER = 8;

        public static final int SEAT_HEATER_PASSENGER = 9;

        /**
         * Later additions to a group take ids beyond the original ranges, so a group's ids are not
         * contiguous: Climate uses 1 and 3–9, and then 97.
         */
        public static final int AIR_CONDITIONER_COMPRESSOR = 97;
    }

    /**
     * Provides numeric Ids for communication properties.
     */
    public static class Communication {
        public static final int CURRENT_CALL_INFO = 10;

        public static final int LAST_CALL_INFO = 11;
    }

    /**
     * Provides numeric Ids for controlling lights, windows and wipers.
     */
    public static class Controls {
        public static final int CONVERTIBLE_TOP = 12;

        public static final int CRUISE_CONTROL = 13;

        public static final int WINDOW_DEFROSTER_REAR = 15;

        public static final int DIPPED_HEADLIGHTS = 16;

        public static final int EXTERIOR_LIGHTS = 18;

        public static final int START_STOP_STATUS = 20;

        public static final int SUNROOF = 21;

        public static final int TURN_SIGNAL = 22;

        public static final int WINDOW_DRIVER_FRONT = 23;

        public static final int WINDOW_DRIVER_REAR = 24;

        public static final int WINDOW_PASSENGER_FRONT = 25;

        public static final int WINDOW_PASSENGER_REAR = 26;

        public static final int WINDSHIELD_WIPER = 27;

        /**
         * Same pattern as Climate: Controls runs from 12 to 27 with gaps, then jumps to 98.
         */
        public static final int START_STOP_LEDS = 98;
    }

    /**
     * Provides numeric Ids for driving state information.
     *
     */
    public static class Driving {
        public static final int ACCELERATION = 28;

        public static final int ACCELERATOR_PEDAL = 29;

        public static final int AVERAGE_CONSUMPTION = 30;

        public static final int AVERAGE_SPEED = 31;

        public static final int BRAKE_CONTACT = 32;

        public static final int CLUTCH_PEDAL = 34;

        public static final int DSC_ACTIVE = 35;

        public static final int ECO_TIP = 36;

        public static final int GEAR = 37;

        public static final int KEY_POSITION = 38;

        public static final int ODOMETER = 39;

        public static final int PARKING_BRAKE = 40;

        public static final int SHIFT_INDICATOR = 41;

        public static final int SPEED_ACTUAL = 42;

        public static final int SPEED_DISPLAYED = 43;

        public static final int STEERING_WHEEL = 44;

        public static final int VEHICLE_MODE = 45;

        public static final int ELECTRICAL_POWER_DISTRIBUTION = 91;

        public static final int DISPLAY_RANGE_ELECTRIC_VEHICLE = 92;

        /**
         * Declared after 91 and 92 although its id is lower. Declaration order has no effect,
         * since every lookup goes by value.
         */
        public static final int SOC_HOLD_STATE = 90;

        public static final int ECO_RANGE_WON = 96;

        public static final int ECO_RANGE = 99;

        public static final int FDRCONTROL = 100;

        public static final int KEY_NUMBER = 101;

        public static final int DRIVING_STYLE = 110;

        /**
         * Registered under the same wire name as DISPLAY_RANGE_ELECTRIC_VEHICLE, so toName(111)
         * works but toType never returns 111.
         */
        public static final int RANGE_ELECTRIC_VEHICLE = 111;
    }

    /**
     * Provides numeric Ids of engine information.
     */
    public static class Engine {
        public static final int CONSUMPTION = 46;

        public static final int INFO = 47;

        public static final int RPM_SPEED = 50;

        public static final int STATUS = 51;

        public static final int TEMPERATURE = 52;

        public static final int TORQUE = 53;

        public static final int RANGE_CALC = 88;

        public static final int ELECTRIC_VEHICLE_MODE = 89;

    }

    /**
     * Provides numeric Ids of infotainment properties.
     */
    public static class Entertainment {
        public static final int MULTIMEDIA = 54;

        public static final int RADIO_FREQUENCY = 55;

        public static final int RADIO_STATION = 56;
    }

    /**
     * Provides numeric Ids of navigation attributes.
     */
    public static class Navigation {
        /**
         * Navigation also declares its ids out of order, and 58 and 64 are unused in its 57–67
         * range.
         */
        public static final int CURRENT_POSITION = 62;

        public static final int CURRENT_POSITION_ADDITIONAL_INFO = 61;

        public static final int CURRENT_POSITION_DESCRIPTION = 57;

        public static final int FINAL_DESTINATION = 59;

        public static final int FINAL_DESTINATION_DESCRIPTION = 60;

        public static final int ROUTE_GUIDANCE = 63;

        public static final int INFO_TO_FINAL_DESTINATION = 102;

        public static final int COUNT_DOWN_TO_NEXT_DESTINATION = 65;

        public static final int NEXT_DESTINATION = 66;

        public static final int NEXT_DESTINATION_DESCRIPTION = 67;

        /**
         * Shares the field name UNITS with Vehicle.UNITS (86). toConstantName returns "UNITS" for
         * both 103 and 86, while toName tells them apart as "navigation.units" and
         * "vehicle.units".
         */
        public static final int UNITS = 103;

        public static final int ROUTE_ELAPSED_INFO = 112;
    }

    /**
     * Provides numeric Ids for various sensor values such as temperature, battery level, etc.
     */
    public static class Sensors {
        public static final int BATTERY = 68;

        public static final int DOORS = 70;

        public static final int FUEL = 71;

        public static final int PDC_RANGE_FRONT = 72;

        public static final int PDC_RANGE_REAR = 73;

        /**
         * PDC_RANGE_FRONT2 and PDC_RANGE_REAR2 were added at 115 and 116, far from the original
         * 72–74 PDC ids.
         */
        public static final int PDC_RANGE_FRONT2 = 115;

        public static final int PDC_RANGE_REAR2 = 116;

        public static final int PDC_STATUS = 74;

        public static final int SEAT_OCCUPIED_PASSENGER = 76;

        public static final int SEATBELT = 77;

        public static final int OUTSIDE_TEMPERATURE = 78;

        public static final int INSIDE_TEMPERATURE = 79;

        public static final int TRUNK = 81;

        public static final int SOC_BATTERY_HYBRID = 93;

        public static final int BATTERY_TEMP = 94;

        public static final int LID = 104;

        public static final int SEAT_OCCUPIED_DRIVER = 105;

        public static final int SEAT_OCCUPIED_REAR_LEFT = 106;

        public static final int SEAT_OCCUPIED_REAR_RIGHT = 107;

    }

    /**
     * Provides general information about the car.
     */
    public static class Vehicle {
        public static final int COUNTRY = 82;

        public static final int LANGUAGE = 83;

        public static final int TYPE = 84;

        public static final int UNIT_SPEED = 85;

        public static final int UNITS = 86;

        public static final int VIN = 87;

        public static final int SYSTEMTIME = 108;

        public static final int TIME = 109;
    }

    /**
     * Parameters related to the HMI (vehicle display).
     */
    public static class Hmi {

        public static final int IDRIVE = 95;

        public static final int TTS = 113;

        public static final int GRAPHICALCONTEXT = 114;

    }

    /**
     * Parameter id for API registration.
     */
    public class CarCloud {
        /**
         * CarCloud is an inner rather than a static nested class. Its constants are still static,
         * so they are used as CarCloud.API_CARCLOUD and are found by the reflective scan. Its ids
         * 117–119 are the highest in CarData.
         */
        public static final int API_CARCLOUD = 118;

        /**
         * CDS API to register other apis/properties.
         */
        public static final int CDS_API_REGISTRY = 117;

        public static final int API_STARTJSAPP = 119;
    }
}
