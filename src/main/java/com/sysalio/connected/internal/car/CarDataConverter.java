/*
 * Turns one JSON text received for a numeric property id into a typed car data object, or null
 * when nothing usable is found. convert strips any comma that directly precedes a closing brace,
 * parses the text, lets isError reject payloads that carry a non-zero "error" code, and passes the
 * parsed object to fromJson. fromJson's switch on the property id picks one static converter from
 * a nested per-domain class. The converters read fixed keys, map raw integers through the CdsTypes
 * enums with a fallback for unmatched codes, and often return null for particular raw readings.
 * The shared toBoolean helpers turn raw codes into TRUE, FALSE or null, and the only static field
 * is the logger, which every nested class uses.
 */
package com.sysalio.connected.internal.car;

import com.sysalio.connected.CarException;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.data.ClimateAcCompressor;
import com.sysalio.connected.car.data.ClimateAcFunctions;
import com.sysalio.connected.car.data.ClimateAcSystemTemperatures;
import com.sysalio.connected.car.data.ClimateAirConditionerCompressor;
import com.sysalio.connected.car.data.ClimateResidualHeat;
import com.sysalio.connected.car.data.ClimateSeatHeater;
import com.sysalio.connected.car.data.ClimateSettings;
import com.sysalio.connected.car.data.CommunicationCallInfo;
import com.sysalio.connected.car.data.CommunicationCallInfo.PhoneNumberType;
import com.sysalio.connected.car.data.ControlConvertibleTopPosition;
import com.sysalio.connected.car.data.ControlCruiseControl;
import com.sysalio.connected.car.data.ControlDippedHeadlights;
import com.sysalio.connected.car.data.ControlExteriorLights;
import com.sysalio.connected.car.data.ControlStartStop;
import com.sysalio.connected.car.data.ControlStartStopLED;
import com.sysalio.connected.car.data.ControlSunroof;
import com.sysalio.connected.car.data.ControlTurnSignal;
import com.sysalio.connected.car.data.ControlWindow;
import com.sysalio.connected.car.data.ControlWindowDefroster;
import com.sysalio.connected.car.data.ControlWindshieldWiper;
import com.sysalio.connected.car.data.DrivingAcceleration;
import com.sysalio.connected.car.data.DrivingAcceleratorPedal;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingAverageConsumption;
import com.sysalio.connected.car.data.DrivingAverageSpeed;
import com.sysalio.connected.car.data.DrivingBrakeContact;
import com.sysalio.connected.car.data.DrivingClutchPedal;
import com.sysalio.connected.car.data.DrivingDisplayedElectricVehicleRange;
import com.sysalio.connected.car.data.DrivingDisplayedSpeed;
import com.sysalio.connected.car.data.DrivingDsc;
import com.sysalio.connected.car.data.DrivingECORange;
import com.sysalio.connected.car.data.DrivingECORangeWon;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.car.data.DrivingElectricalPowerDistribution;
import com.sysalio.connected.car.data.DrivingFDRControl;
import com.sysalio.connected.car.data.DrivingGear;
import com.sysalio.connected.car.data.DrivingKeyNumber;
import com.sysalio.connected.car.data.DrivingKeyPosition;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.DrivingParkingBrake;
import com.sysalio.connected.car.data.DrivingRangeElectricVehicle;
import com.sysalio.connected.car.data.DrivingSOCHoldState;
import com.sysalio.connected.car.data.DrivingShiftIndicator;
import com.sysalio.connected.car.data.DrivingSteeringWheel;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineConsumption;
import com.sysalio.connected.car.data.EngineElectricStatus;
import com.sysalio.connected.car.data.EngineElectricVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.EngineRpmSpeed;
import com.sysalio.connected.car.data.EngineStatus;
import com.sysalio.connected.car.data.EngineTemperature;
import com.sysalio.connected.car.data.EngineTorque;
import com.sysalio.connected.car.data.EntertainmentMultimedia;
import com.sysalio.connected.car.data.EntertainmentRadioFrequency;
import com.sysalio.connected.car.data.EntertainmentRadioStation;
import com.sysalio.connected.car.data.HmiGraphicalContext;
import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationCurrentPositionAdditionalInfo;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.NavigationDestinationDescription;
import com.sysalio.connected.car.data.NavigationFinalDestination;
import com.sysalio.connected.car.data.NavigationNextDestination;
import com.sysalio.connected.car.data.NavigationRouteElapsedInfo;
import com.sysalio.connected.car.data.NavigationRouteGuidance;
import com.sysalio.connected.car.data.NavigationUnits;
import com.sysalio.connected.car.data.SensorBattery;
import com.sysalio.connected.car.data.SensorBatteryTemperature;
import com.sysalio.connected.car.data.SensorDoors;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorInsideTemperature;
import com.sysalio.connected.car.data.SensorLID;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.car.data.SensorPdc;
import com.sysalio.connected.car.data.SensorPdcRange;
import com.sysalio.connected.car.data.SensorPdcRange2;
import com.sysalio.connected.car.data.SensorSOCBatteryHybrid;
import com.sysalio.connected.car.data.SensorSeatBelt;
import com.sysalio.connected.car.data.SensorSeatOccupation;
import com.sysalio.connected.car.data.SensorTrunk;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleSystemTime;
import com.sysalio.connected.car.data.VehicleTime;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnitSpeed;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.car.data.VehicleVin;
import com.sysalio.connected.internal.car.CdsTypes.*;
import com.sysalio.connected.internal.util.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts the raw JSON CDS data into CarData model objects.
 */
public class CarDataConverter {

    /**
     * One logger serves the outer class and all nested converter classes, so every warning,
     * verbose trace and parse failure from this converter goes out under the same tag string.
     */
    private static final Logger logger = Logger.getLogger("connected.library.cds");

    /**
     * Public entry point; the runtime type of the returned object depends on propertyId, so
     * callers must cast according to the id they asked for. The result is null in four cases: the
     * text does not parse, the payload carries a non-zero error code, the id matches no case in
     * fromJson, or the chosen converter itself returns null. A JSONException thrown by any
     * converter, such as a missing key, is caught here and logged; other runtime exceptions are
     * not caught here and pass to the caller.
     */
    public static Object convert(int propertyId, String json) {
        Object value = null;
        // The regular expression matches a comma followed directly by a closing brace, so a
        // payload such as {"battery":80,} becomes {"battery":80} before parsing. The rewritten
        // text is the one passed on to fromJson, so the CarCloud cases return this edited form and
        // not the text as it came in.
        json = json.replaceAll(",\\}", "}");
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The error check runs on the parsed object before any key lookup, so an error
            // payload, which may lack the keys a converter expects, never reaches the converters;
            // value then stays null.
            if (!isError(propertyId, jsonObject)) {
                value = fromJson(propertyId, jsonObject, json);
            }
        } catch (JSONException e) {
            logger.e(e, "Failed to convert CDS value '%s'", json);
        }
        // Returns the null default whenever the try block produced nothing, so failure is
        // signalled only by a null result and a log line, never by an exception of this type.
        return value;
    }

    /**
     * Decides whether a parsed payload is an error report. The three known codes only choose which
     * warning text is logged, naming the property by its constant name via CarData.toConstantName;
     * any other non-zero code logs the raw number. In every non-zero case the method returns true,
     * so the caller treats all error codes alike.
     */
    private static boolean isError(int propertyId, JSONObject jsonObject) {
        boolean isError = false;
        // optInt yields 0 when the "error" key is absent or not numeric, so a normal payload
        // without that key is read as "no error" and skips the switch entirely.
        int error = jsonObject.optInt("error");
        if (error != 0) {
            switch (error) {
                case CarException.ERROR_RM_CDS_INVALID_PROPERTY:
                    logger.w("Property '%s' is invalid", CarData.toConstantName(propertyId));
                    break;
                case CarException.ERROR_RM_CDS_PROPERTY_UNAVAILABLE:
                    logger.w("Property '%s' is unavailable", CarData.toConstantName(propertyId));
                    break;
                case CarException.ERROR_RM_CDS_PROPERTY_FORBIDDEN:
                    logger.w("Access denied to property '%s'", CarData.toConstantName(propertyId));
                    break;
                default:
                    logger.w("Received unknown error code '%d'", error);
                    break;
            }
            // Set after the switch and not inside each case, so an unknown code is still an error
            // even though only a generic warning was written for it.
            isError = true;
        }
        return isError;
    }

    /**
     * Dispatch table from property id to converter. Each converter receives the parsed object and
     * reads its own top-level key; the raw text is only used for the CarCloud ids. Any
     * JSONException from a converter propagates to convert, where it is logged and turned into a
     * null result.
     */
    private static Object fromJson(int propertyId, JSONObject object, String json)
            throws JSONException {

        switch (propertyId) {
            // Id 0 has no CarData constant here; its "replaying" flag is read with the 0/1
            // toBoolean, so 0 gives FALSE, 1 gives TRUE and any other number gives null, while a
            // missing key throws and convert returns null.
            case 0:
                return toBoolean(object.getInt("replaying"));
            case CarData.Sensors.BATTERY:
                return Sensors.convertBattery(object);
            case CarData.Sensors.DOORS:
                return Sensors.convertDoors(object);
            case CarData.Sensors.FUEL:
                return Sensors.convertFuel(object);
            case CarData.Sensors.PDC_RANGE_FRONT:
                return Sensors.convertPDCRangeFront(object);
            case CarData.Sensors.PDC_RANGE_FRONT2:
                return Sensors.convertPDCRangeFront2(object);
            case CarData.Sensors.PDC_RANGE_REAR:
                return Sensors.convertPDCRangeRear(object);
            case CarData.Sensors.PDC_RANGE_REAR2:
                return Sensors.convertPDCRangeRear2(object);
            case CarData.Sensors.PDC_STATUS:
                return Sensors.convertPDCStatus(object);
            case CarData.Sensors.SEAT_OCCUPIED_DRIVER:
                return Sensors.convertSeatOccupiedDriver(object);
            case CarData.Sensors.SEAT_OCCUPIED_PASSENGER:
                return Sensors.convertSeatOccupiedPassenger(object);
            case CarData.Sensors.SEAT_OCCUPIED_REAR_LEFT:
                return Sensors.convertSeatOccupiedRearLeft(object);
            case CarData.Sensors.SEAT_OCCUPIED_REAR_RIGHT:
                return Sensors.convertSeatOccupiedRearRight(object);
            case CarData.Sensors.SEATBELT:
                return Sensors.convertSeatbelt(object);
            case CarData.Sensors.OUTSIDE_TEMPERATURE:
                return Sensors.convertTemperaturExterior(object);
            case CarData.Sensors.INSIDE_TEMPERATURE:
                return Sensors.convertTemperatureInterior(object);
            case CarData.Sensors.TRUNK:
                return Sensors.convertTrunk(object);
            case CarData.Sensors.SOC_BATTERY_HYBRID:
                return Sensors.convertSOCBatteryHybrid(object);
            case CarData.Sensors.BATTERY_TEMP:
                return Sensors.convertBatteryTemp(object);
            case CarData.Sensors.LID:
                return Sensors.convertLID(object);
            case CarData.Engine.CONSUMPTION:
                return Engine.convertConsumption(object);
            case CarData.Engine.INFO:
                return Engine.convertInfo(object);
            case CarData.Engine.RPM_SPEED:
                return Engine.convertRPMSpeed(object);
            case CarData.Engine.STATUS:
                return Engine.convertStatus(object);
            case CarData.Engine.TEMPERATURE:
                return Engine.convertTemperature(object);
            case CarData.Engine.TORQUE:
                return Engine.convertTorque(object);
            case CarData.Engine.RANGE_CALC:
                return Engine.convertRangeCalc(object);
            case CarData.Engine.ELECTRIC_VEHICLE_MODE:
                return Engine.convertElectricVehicleMode(object);
            case CarData.Climate.AC_COMPRESSOR:
                return Climate.convertACCompressor(object);
            case CarData.Climate.AC_FUNCTIONS:
                return Climate.convertACMode(object);
            case CarData.Climate.AC_SYSTEM_TEMPERATURES:
                return Climate.convertACSystemTemperatures(object);
            case CarData.Climate.DRIVER_SETTINGS:
                return Climate.convertDriverClimateSettings(object);
            case CarData.Climate.PASSENGER_SETTINGS:
                return Climate.convertPassengerClimateSettings(object);
            case CarData.Climate.RESIDUAL_HEAT:
                return Climate.convertResidualHeat(object);
            case CarData.Climate.SEAT_HEATER_DRIVER:
                return Climate.convertSeatHeatDriver(object);
            case CarData.Climate.SEAT_HEATER_PASSENGER:
                return Climate.convertSeatHeatPassenger(object);
            case CarData.Climate.AIR_CONDITIONER_COMPRESSOR:
                return Climate.convertAirConditionerCompressor(object);
            case CarData.Controls.START_STOP_LEDS:
                return Controls.convertStartStopLEDs(object);
            case CarData.Controls.CONVERTIBLE_TOP:
                return Controls.convertConvertibleTop(object);
            case CarData.Controls.CRUISE_CONTROL:
                return Controls.convertCruiseControl(object);
            case CarData.Controls.WINDOW_DEFROSTER_REAR:
                return Controls.convertDefrostRear(object);
            case CarData.Controls.DIPPED_HEADLIGHTS:
                return Controls.convertHeadlights(object);
            case CarData.Controls.EXTERIOR_LIGHTS:
                return Controls.convertLights(object);
            case CarData.Controls.START_STOP_STATUS:
                return Controls.convertStartStopStatus(object);
            case CarData.Controls.SUNROOF:
                return Controls.convertSunroof(object);
            case CarData.Controls.TURN_SIGNAL:
                return Controls.convertTurnSignal(object);
            case CarData.Controls.WINDOW_DRIVER_FRONT:
                return Controls.convertWindowDriverFront(object);
            case CarData.Controls.WINDOW_DRIVER_REAR:
                return Controls.convertWindowDriverRear(object);
            case CarData.Controls.WINDOW_PASSENGER_FRONT:
                return Controls.convertWindowPassengerFront(object);
            case CarData.Controls.WINDOW_PASSENGER_REAR:
                return Controls.convertWindowPassengerRear(object);
            case CarData.Controls.WINDSHIELD_WIPER:
                return Controls.convertWindshieldWiper(object);
            case CarData.Driving.ACCELERATION:
                return Driving.convertAcceleration(object);
            case CarData.Driving.ACCELERATOR_PEDAL:
                return Driving.convertAcceleratorPedal(object);
            case CarData.Driving.AVERAGE_CONSUMPTION:
                return Driving.convertAverageConsumption(object);
            case CarData.Driving.AVERAGE_SPEED:
                return Driving.convertAverageSpeed(object);
            case CarData.Driving.BRAKE_CONTACT:
                return Driving.convertBrakeContact(object);
            case CarData.Driving.CLUTCH_PEDAL:
                return Driving.convertClutchPedal(object);
            case CarData.Driving.DSC_ACTIVE:
                return Driving.convertDSCActive(object);
            case CarData.Driving.ECO_TIP:
                return Driving.convertEcoTip(object);
            case CarData.Driving.GEAR:
                return Driving.convertGear(object);
            case CarData.Driving.KEY_POSITION:
                return Driving.convertKeyPosition(object);
            case CarData.Driving.ODOMETER:
                return Driving.convertOdometer(object);
            case CarData.Driving.PARKING_BRAKE:
                return Driving.convertParkingBrake(object);
            case CarData.Driving.SHIFT_INDICATOR:
                return Driving.convertShiftIndicator(object);
            case CarData.Driving.SPEED_ACTUAL:
                return Driving.convertSpeedActual(object);
            case CarData.Driving.SPEED_DISPLAYED:
                return Driving.convertSpeedDisplayed(object);
            case CarData.Driving.STEERING_WHEEL:
                return Driving.convertSteeringWheel(object);
            case CarData.Driving.VEHICLE_MODE:
                return Driving.convertMode(object);
            case CarData.Driving.DRIVING_STYLE:
                return Driving.convertDrivingStyle(object);
            case CarData.Driving.RANGE_ELECTRIC_VEHICLE:
                return Driving.convertRangeElectricVehicle(object);
            case CarData.Driving.SOC_HOLD_STATE:
                return Driving.convertSOCHoldState(object);
            case CarData.Driving.ELECTRICAL_POWER_DISTRIBUTION:
                return Driving.convertElectricalPowerDistribution(object);
            case CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE:
                return Driving.convertDisplayRangeElectricVehicle(object);
            case CarData.Driving.ECO_RANGE_WON:
                return Driving.convertECORangeWon(object);
            case CarData.Driving.ECO_RANGE:
                return Driving.convertECORange(object);
            case CarData.Driving.FDRCONTROL:
                return Driving.convertFDRControl(object);
            case CarData.Driving.KEY_NUMBER:
                return Driving.convertKeyNumber(object);
            case CarData.Entertainment.MULTIMEDIA:
                return Entertainment.convertMultimedia(object);
            case CarData.Entertainment.RADIO_FREQUENCY:
                return Entertainment.convertRadioFrequency(object);
            case CarData.Entertainment.RADIO_STATION:
                return Entertainment.convertRadioStation(object);
            case CarData.Navigation.CURRENT_POSITION_DESCRIPTION:
                return Navigation.convertCurrentPositionDetailedInfo(object);
            case CarData.Navigation.FINAL_DESTINATION:
                return Navigation.convertFinalDestination(object);
            case CarData.Navigation.FINAL_DESTINATION_DESCRIPTION:
                return Navigation.convertFinalDestinationDetailedInfo(object);
            case CarData.Navigation.CURRENT_POSITION_ADDITIONAL_INFO:
                return Navigation.convertGpsExtendedInfo(object);
            case CarData.Navigation.CURRENT_POSITION:
                return Navigation.convertGpsPosition(object);
            case CarData.Navigation.ROUTE_GUIDANCE:
                return Navigation.convertGuidanceStatus(object);
            case CarData.Navigation.COUNT_DOWN_TO_NEXT_DESTINATION:
                return Navigation.convertInfoToNextDestination(object);
            case CarData.Navigation.NEXT_DESTINATION:
                return Navigation.convertNextDestination(object);
            case CarData.Navigation.NEXT_DESTINATION_DESCRIPTION:
                return Navigation.convertNextDestinationDetailedInfo(object);
            case CarData.Navigation.INFO_TO_FINAL_DESTINATION:
                return Navigation.convertInfoToFinalDestination(object);
            case CarData.Navigation.UNITS:
                return Navigation.convertUnits(object);
            case CarData.Navigation.ROUTE_ELAPSED_INFO:
                return Navigation.convertRouteElapsedInfo(object);
            case CarData.Hmi.GRAPHICALCONTEXT:
                return Hmi.converGraphicalContext(object);
            case CarData.Vehicle.COUNTRY:
                return Vehicle.convertCountry(object);
            case CarData.Vehicle.LANGUAGE:
                return Vehicle.convertLanguage(object);
            case CarData.Vehicle.TYPE:
                return Vehicle.convertType(object);
            case CarData.Vehicle.UNIT_SPEED:
                return Vehicle.convertUnitSpeed(object);
            case CarData.Vehicle.UNITS:
                return Vehicle.convertUnits(object);
            case CarData.Vehicle.VIN:
                return Vehicle.convertVin(object);
            case CarData.Vehicle.TIME:
                return Vehicle.convertTime(object);
            case CarData.Vehicle.SYSTEMTIME:
                return Vehicle.convertSystemTime(object);
            case CarData.Communication.CURRENT_CALL_INFO:
                return Communication.convertCurrentCallInfo(object);
            case CarData.Communication.LAST_CALL_INFO:
                return Communication.convertLastCallInfo(object);
            // The three CarCloud ids share one body and return text instead of an object; it is
            // the comma-stripped text from convert, and it is only returned after parsing
            // succeeded and no error code was found.
            case CarData.CarCloud.CDS_API_REGISTRY:
            case CarData.CarCloud.API_CARCLOUD:
            case CarData.CarCloud.API_STARTJSAPP:
                // logging data is returned as the unparsed string
                return json;
            // Ids with no case fall here and produce null, which is the same result convert gives
            // for parse failures and error payloads, so a caller cannot tell these situations
            // apart from the return value alone.
            default:
                return null;
        }
    }

    /**
     * Builds a fresh set of codes that toBoolean should report as TRUE; a new HashSet is created
     * on every call, sized to the argument count, and duplicates in the arguments collapse into
     * one entry.
     */
    private static Set<Integer> trueValues(Integer... values) {
        Set<Integer> trueValues = new HashSet<Integer>(values.length);
        Collections.addAll(trueValues, values);
        return trueValues;
    }

    /**
     * Same construction as trueValues but for the codes to report as FALSE; the two helpers exist
     * only so call sites read as toBoolean(value, trueValues(..), falseValues(..)).
     */
    private static Set<Integer> falseValues(Integer... values) {
        Set<Integer> falseValues = new HashSet<Integer>(values.length);
        Collections.addAll(falseValues, values);
        return falseValues;
    }

    /**
     * Strict 0/1 decoding used for most on/off flags: 0 gives FALSE, 1 gives TRUE, and any other
     * value, for example 2 or 255, gives null, so callers must accept a null Boolean for
     * out-of-range codes.
     */
    private static Boolean toBoolean(int value) {
        Boolean result = null;
        if (value == 0) {
            result = Boolean.FALSE;
        } else if (value == 1) {
            result = Boolean.TRUE;
        }
        return result;
    }

    /**
     * The true set is checked before the false set, so a code present in both yields TRUE. A code
     * in neither set yields null; for example with trueValues(1) and falseValues(2), an input of 0
     * gives null. The int is autoboxed to Integer for the lookup, so membership depends on numeric
     * equality only.
     */
    private static Boolean toBoolean(int value, Set<Integer> trueValues, Set<Integer> falseValues) {
        Boolean result = null;
        if (trueValues.contains(value)) {
            result = Boolean.TRUE;
        } else if (falseValues.contains(value)) {
            result = Boolean.FALSE;
        }
        return result;
    }

    /**
     * Package-private rather than private, so other classes in this package can map a raw vehicle
     * type code the same way Vehicle.convertType does. The code is first turned into an
     * ETypeVehicle with toEnum, and the switch then picks the matching VehicleType.
     */
    static VehicleType getVehicleType(int value) {
        VehicleType vehicleType;
        ETypeVehicle typeVehicle = ETypeVehicle.toEnum(value);

        // Every TV_ constant maps to the VehicleType constant with the same suffix, for example
        // TV_F30 to F30, except TV_KeineAngabe, which becomes UNSPECIFIED, and TV_Signalungueltig,
        // which becomes INVALID. Adding a new vehicle type requires a case here as well as
        // constants in both enums, or the new code ends up in the default branch.
        switch (typeVehicle) {
            case TV_KeineAngabe:
                vehicleType = VehicleType.UNSPECIFIED;
                break;
            case TV_E60:
                vehicleType = VehicleType.E60;
                break;
            case TV_E61:
                vehicleType = VehicleType.E61;
                break;
            case TV_E63:
                vehicleType = VehicleType.E63;
                break;
            case TV_E64:
                vehicleType = VehicleType.E64;
                break;
            case TV_E65:
                vehicleType = VehicleType.E65;
                break;
            case TV_E66:
                vehicleType = VehicleType.E66;
                break;
            case TV_E67:
                vehicleType = VehicleType.E67;
                break;
            case TV_E90:
                vehicleType = VehicleType.E90;
                break;
            case TV_RR01:
                vehicleType = VehicleType.RR01;
                break;
            case TV_E81:
                vehicleType = VehicleType.E81;
                break;
            case TV_E82:
                vehicleType = VehicleType.E82;
                break;
            case TV_E87:
                vehicleType = VehicleType.E87;
                break;
            case TV_E91:
                vehicleType = VehicleType.E91;
                break;
            case TV_E92:
                vehicleType = VehicleType.E92;
                break;
            case TV_E93:
                vehicleType = VehicleType.E93;
                break;
            case TV_E70:
                vehicleType = VehicleType.E70;
                break;
            case TV_E71:
                vehicleType = VehicleType.E71;
                break;
            case TV_E88:
                vehicleType = VehicleType.E88;
                break;
            case TV_R55:
                vehicleType = VehicleType.R55;
                break;
            case TV_R56:
                vehicleType = VehicleType.R56;
                break;
            case TV_R57:
                vehicleType = VehicleType.R57;
                break;
            case TV_E89:
                vehicleType = VehicleType.E89;
                break;
            case TV_E72:
                vehicleType = VehicleType.E72;
                break;
            case TV_F01:
                vehicleType = VehicleType.F01;
                break;
            case TV_F02:
                vehicleType = VehicleType.F02;
                break;
            case TV_F03:
                vehicleType = VehicleType.F03;
                break;
            case TV_F07:
                vehicleType = VehicleType.F07;
                break;
            case TV_F10:
                vehicleType = VehicleType.F10;
                break;
            case TV_F11:
                vehicleType = VehicleType.F11;
                break;
            case TV_F12:
                vehicleType = VehicleType.F12;
                break;
            case TV_F13:
                vehicleType = VehicleType.F13;
                break;
            case TV_F04:
                vehicleType = VehicleType.F04;
                break;
            case TV_F31:
                vehicleType = VehicleType.F31;
                break;
            case TV_F32:
                vehicleType = VehicleType.F32;
                break;
            case TV_F33:
                vehicleType = VehicleType.F33;
                break;
            case TV_F20:
                vehicleType = VehicleType.F20;
                break;
            case TV_F30:
                vehicleType = VehicleType.F30;
                break;
            case TV_F22:
                vehicleType = VehicleType.F22;
                break;
            case TV_F23:
                vehicleType = VehicleType.F23;
                break;
            case TV_E84:
                vehicleType = VehicleType.E84;
                break;
            case TV_F25:
                vehicleType = VehicleType.F25;
                break;
            case TV_F26:
                vehicleType = VehicleType.F26;
                break;
            case TV_R60:
                vehicleType = VehicleType.R60;
                break;
            case TV_RR4:
                vehicleType = VehicleType.RR4;
                break;
            case TV_F21:
                vehicleType = VehicleType.F21;
                break;
            case TV_F15:
                vehicleType = VehicleType.F15;
                break;
            case TV_F16:
                vehicleType = VehicleType.F16;
                break;
            case TV_F18:
                vehicleType = VehicleType.F18;
                break;
            case TV_F55:
                vehicleType = VehicleType.F55;
                break;
            case TV_F56:
                vehicleType = VehicleType.F56;
                break;
            case TV_F06:
                vehicleType = VehicleType.F06;
                break;
            case TV_F34:
                vehicleType = VehicleType.F34;
                break;
            case TV_F35:
                vehicleType = VehicleType.F35;
                break;
            case TV_F36:
                vehicleType = VehicleType.F36;
                break;
            case TV_F80:
                vehicleType = VehicleType.F80;
                break;
            case TV_F82:
                vehicleType = VehicleType.F82;
                break;
            case TV_F83:
                vehicleType = VehicleType.F83;
                break;
            case TV_F85:
                vehicleType = VehicleType.F85;
                break;
            case TV_F86:
                vehicleType = VehicleType.F86;
                break;
            case TV_G11:
                vehicleType = VehicleType.G11;
                break;
            case TV_G12:
                vehicleType = VehicleType.G12;
                break;
            case TV_G30:
                vehicleType = VehicleType.G30;
                break;
            case TV_G31:
                vehicleType = VehicleType.G31;
                break;
            case TV_G32:
                vehicleType = VehicleType.G32;
                break;
            case TV_G38:
                vehicleType = VehicleType.G38;
                break;
            case TV_I01:
                vehicleType = VehicleType.I01;
                break;
            case TV_I12:
                vehicleType = VehicleType.I12;
                break;
            case TV_RR5:
                vehicleType = VehicleType.RR5;
                break;
            case TV_R61:
                vehicleType = VehicleType.R61;
                break;
            case TV_F46:
                vehicleType = VehicleType.F46;
                break;
            case TV_F49:
                vehicleType = VehicleType.F49;
                break;
            case TV_E94:
                vehicleType = VehicleType.E94;
                break;
            case TV_E99:
                vehicleType = VehicleType.E99;
                break;
            case TV_AST:
                vehicleType = VehicleType.AST;
                break;
            case TV_F54:
                vehicleType = VehicleType.F54;
                break;
            case TV_F57:
                vehicleType = VehicleType.F57;
                break;
            case TV_Joy3:
                vehicleType = VehicleType.Joy3;
                break;
            case TV_Joy5:
                vehicleType = VehicleType.Joy5;
                break;
            case TV_MAT:
                vehicleType = VehicleType.MAT;
                break;
            case TV_G05:
                vehicleType = VehicleType.G05;
                break;
            case TV_G01:
                vehicleType = VehicleType.G01;
                break;
            case TV_G14:
                vehicleType = VehicleType.G14;
                break;
            case TV_G16:
                vehicleType = VehicleType.G16;
                break;
            case TV_G15:
                vehicleType = VehicleType.G15;
                break;
            case TV_G06:
                vehicleType = VehicleType.G06;
                break;
            case TV_RR6:
                vehicleType = VehicleType.RR6;
                break;
            case TV_F47:
                vehicleType = VehicleType.F47;
                break;
            case TV_F48:
                vehicleType = VehicleType.F48;
                break;
            case TV_F60:
                vehicleType = VehicleType.F60;
                break;
            case TV_F52:
                vehicleType = VehicleType.F52;
                break;
            case TV_M13:
                vehicleType = VehicleType.M13;
                break;
            case TV_F87:
                vehicleType = VehicleType.F87;
                break;
            case TV_F39:
                vehicleType = VehicleType.F39;
                break;
            case TV_F40:
                vehicleType = VehicleType.F40;
                break;
            case TV_F41:
                vehicleType = VehicleType.F41;
                break;
            case TV_F90:
                vehicleType = VehicleType.F90;
                break;
            case TV_F91:
                vehicleType = VehicleType.F91;
                break;
            case TV_F92:
                vehicleType = VehicleType.F92;
                break;
            case TV_F93:
                vehicleType = VehicleType.F93;
                break;
            case TV_F42:
                vehicleType = VehicleType.F42;
                break;
            case TV_F43:
                vehicleType = VehicleType.F43;
                break;
            case TV_F45:
                vehicleType = VehicleType.F45;
                break;
            case TV_G02:
                vehicleType = VehicleType.G02;
                break;
            case TV_G07:
                vehicleType = VehicleType.G07;
                break;
            case TV_G08:
                vehicleType = VehicleType.G08;
                break;
            case TV_G20:
                vehicleType = VehicleType.G20;
                break;
            case TV_G21:
                vehicleType = VehicleType.G21;
                break;
            case TV_G22:
                vehicleType = VehicleType.G22;
                break;
            case TV_G23:
                vehicleType = VehicleType.G23;
                break;
            case TV_G24:
                vehicleType = VehicleType.G24;
                break;
            case TV_G26:
                vehicleType = VehicleType.G26;
                break;
            case TV_G28:
                vehicleType = VehicleType.G28;
                break;
            case TV_G29:
                vehicleType = VehicleType.G29;
                break;
            case TV_RR11:
                vehicleType = VehicleType.RR11;
                break;
            case TV_RR12:
                vehicleType = VehicleType.RR12;
                break;
            case TV_RR21:
                vehicleType = VehicleType.RR21;
                break;
            case TV_RR22:
                vehicleType = VehicleType.RR22;
                break;
            case TV_RR24:
                vehicleType = VehicleType.RR24;
                break;
            case TV_RR25:
                vehicleType = VehicleType.RR25;
                break;
            case TV_RR31:
                vehicleType = VehicleType.RR31;
                break;
            case TV_G80:
                vehicleType = VehicleType.G80;
                break;
            case TV_G82:
                vehicleType = VehicleType.G82;
                break;
            case TV_G83:
                vehicleType = VehicleType.G83;
                break;
            case TV_F95:
                vehicleType = VehicleType.F95;
                break;
            case TV_F96:
                vehicleType = VehicleType.F96;
                break;
            case TV_F97:
                vehicleType = VehicleType.F97;
                break;
            case TV_F98:
                vehicleType = VehicleType.F98;
                break;
            case TV_G13:
                vehicleType = VehicleType.G13;
                break;
            case TV_J29:
                vehicleType = VehicleType.J29;
                break;
            case TV_I15:
                vehicleType = VehicleType.I15;
                break;
            case TV_F88:
                vehicleType = VehicleType.F88;
                break;
            // This constant and the default branch both give INVALID, so a caller cannot tell an
            // explicit TV_Signalungueltig code from an enum constant that has no case in this
            // switch.
            case TV_Signalungueltig:
                vehicleType = VehicleType.INVALID;
                break;
            // Catches any ETypeVehicle constant not listed above, so the method always assigns a
            // VehicleType and never returns null.
            default:
                vehicleType = VehicleType.INVALID;
                break;
        }

        return vehicleType;
    }

    /**
     * Holds the single converter for the HMI graphical context property, which fromJson reaches
     * through the GRAPHICALCONTEXT id.
     */
    private static class Hmi {
        /**
         * The whole payload is logged at verbose level before reading. The data sits in a nested
         * "graphicalContext" object, which must exist or getJSONObject throws; inside it, each of
         * the four integer keys is copied only when present, so a partial update still yields an
         * object.
         */
        private static HmiGraphicalContext converGraphicalContext(JSONObject jsonObject) throws JSONException {
            if (jsonObject == null) {
                logger.v("convertGraphicalContext(null) !!!");
                return null;
            }

            HmiGraphicalContext hmiContext = new HmiGraphicalContext();
            logger.v("converGraphicalContext(%s)", jsonObject.toString());

            // Unlike the keys inside it, this nested object is required; when it is missing, the
            // JSONException travels up to convert and the property result becomes null.
            JSONObject cdsObject = jsonObject.getJSONObject("graphicalContext");
            // The has() guard makes each field optional; an absent key leaves that field at
            // whatever value the HmiGraphicalContext no-argument constructor gave it.
            if (cdsObject.has("visibleContext")) {
                hmiContext.visibleContext = cdsObject.getInt("visibleContext");
            }
            if (cdsObject.has("focusIndex")) {
                hmiContext.focusIndex = cdsObject.getInt("focusIndex");
            }
            if (cdsObject.has("listIndex")) {
                hmiContext.listIndex = cdsObject.getInt("listIndex");
            }
            if (cdsObject.has("executeFunction")) {
                hmiContext.executeFunction = cdsObject.getInt("executeFunction");
            }
            return hmiContext;
        }
    }

    /**
     * Converters for vehicle-wide settings: country, time, system time, language, type, speed
     * unit, unit set and VIN. Most map a raw code through a CdsTypes enum and fall back to an
     * INVALID constant.
     */
    private static class Vehicle {
        /**
         * Reads the required "country" code, turns it into an ETypeCountry with toEnum, and maps
         * it to a VehicleCountry; TC_KeinLand gives UNSPECIFIED, and the other listed constants
         * map to the VehicleCountry constants named beside them.
         */
        private static VehicleCountry convertCountry(JSONObject jsonObject) throws JSONException {
            int value = jsonObject.getInt("country");
            VehicleCountry result;
            ETypeCountry typeCountry = ETypeCountry.toEnum(value);
            // Any ETypeCountry constant without a case, including a code the enum reports as
            // invalid, falls to the default and yields VehicleCountry.INVALID, so the result is
            // never null.
            switch (typeCountry) {
                case TC_KeinLand:
                    result = VehicleCountry.UNSPECIFIED;
                    break;
                case TC_ECE:
                    result = VehicleCountry.EAST_CENTRAL_EUROPE;
                    break;
                case TC_US:
                    result = VehicleCountry.US;
                    break;
                case TC_Deutschland:
                    result = VehicleCountry.DE;
                    break;
                case TC_England:
                    result = VehicleCountry.GB;
                    break;
                case TC_Japan:
                    result = VehicleCountry.JP;
                    break;
                case TC_Australien:
                    result = VehicleCountry.AU;
                    break;
                case TC_Korea:
                    result = VehicleCountry.KR;
                    break;
                case TC_Brasilien:
                    result = VehicleCountry.BR;
                    break;
                case TC__gypten:
                    result = VehicleCountry.EG;
                    break;
                case TC_Golfstaaten:
                    result = VehicleCountry.GULF_STATES;
                    break;
                case TC_Suedafrika:
                    result = VehicleCountry.ZA;
                    break;
                case TC_Kanada:
                    result = VehicleCountry.CA;
                    break;
                case TC_Taiwan:
                    result = VehicleCountry.TW;
                    break;
                case TC_Indien:
                    result = VehicleCountry.IN;
                    break;
                case TC_Malaysia:
                    result = VehicleCountry.MY;
                    break;
                case TC_Thailand:
                    result = VehicleCountry.TH;
                    break;
                case TC_Indonesien:
                    result = VehicleCountry.ID;
                    break;
                case TC_Philippinen:
                    result = VehicleCountry.PH;
                    break;
                case TC_Vietnam:
                    result = VehicleCountry.VN;
                    break;
                case TC_Mexico:
                    result = VehicleCountry.MX;
                    break;
                case TC_Belgien:
                    result = VehicleCountry.BE;
                    break;
                case TC_China:
                    result = VehicleCountry.CN;
                    break;
                case TC_Hongkong:
                    result = VehicleCountry.HK;
                    break;
                default:
                    result = VehicleCountry.INVALID;
                    break;
            }
            return result;
        }

        /**
         * Reads a nested "time" object. The three clock fields are read first and decide whether a
         * date is built at all; only when none of them is 255 are month, year, date and weekday
         * read and wrapped into a VehicleTime.
         */
        private static VehicleTime convertTime(JSONObject jsonObject) throws JSONException {
            VehicleTime time = null;

            JSONObject timeObject = jsonObject.getJSONObject("time");
            int hour = timeObject.getInt("hour");
            int minute = timeObject.getInt("minute");
            int second = timeObject.getInt("second");

            // A 255 in any one of hour, minute or second makes the whole result null. Because the
            // date keys are read only in the else branch, a payload such as
            // {"time":{"hour":255,"minute":0,"second":0}} yields null without needing month, year,
            // date or weekday.
            if ((hour == 255) || (minute == 255) || (second == 255)) {
                time = null;
            } else {
                // These four keys are required only on this path; a missing one throws
                // JSONException and convert returns null.
                int month = timeObject.getInt("month");
                int year = timeObject.getInt("year");
                int date = timeObject.getInt("date");
                int weekdayValue = timeObject.getInt("weekday");
                VehicleTime.Weekday weekday;

                // The raw weekday code goes through EWeekday.toEnum; the seven named days map one
                // to one, and any other constant becomes VehicleTime.Weekday.INVALID while the
                // rest of the time is still kept.
                switch (EWeekday.toEnum(weekdayValue)) {
                    case MONDAY:
                        weekday = VehicleTime.Weekday.MONDAY;
                        break;
                    case TUESDAY:
                        weekday = VehicleTime.Weekday.TUESDAY;
                        break;
                    case WEDNESDAY:
                        weekday = VehicleTime.Weekday.WEDNESDAY;
                        break;
                    case THURSDAY:
                        weekday = VehicleTime.Weekday.THURSDAY;
                        break;
                    case FRIDAY:
                        weekday = VehicleTime.Weekday.FRIDAY;
                        break;
                    case SATURDAY:
                        weekday = VehicleTime.Weekday.SATURDAY;
                        break;
                    case SUNDAY:
                        weekday = VehicleTime.Weekday.SUNDAY;
                        break;
                    default:
                        weekday = VehicleTime.Weekday.INVALID;
                        break;
                }

                // The constructor takes hour, minute, second first, then month, year, date and
                // weekday, so the argument order here must follow that signature and not the order
                // the keys were read.
                time = new VehicleTime(hour, minute, second, month, year, date, weekday);
            }

            return time;
        }

        /**
         * Wraps the single integer "systemTime" in a VehicleSystemTime; -1 is the only value
         * treated as absent, and every other integer, including 0 or other negative numbers, is
         * passed through unchanged.
         */
        private static VehicleSystemTime convertSystemTime(JSONObject jsonObject)
                throws JSONException {
            VehicleSystemTime date = null;
            int value = jsonObject.getInt("systemTime");
            // A value of -1 skips construction, so the method returns the null it started with.
            if (value != -1) {
                date = new VehicleSystemTime(value);
            }
            return date;
        }

        /**
         * Maps the raw "language" code through ELanguage to a VehicleLanguage. Several source
         * constants differ only by a trailing 1, such as L_Englisch and L_Englisch1 or L_Spanisch
         * and L_Spanisch1, and they map to different regional constants, so the case labels must
         * be kept exactly as shown.
         */
        private static VehicleLanguage convertLanguage(JSONObject jsonObject) throws JSONException {
            VehicleLanguage result;
            int value = jsonObject.getInt("language");
            ELanguage language = ELanguage.toEnum(value);
            switch (language) {
                case L_KeineSprache:
                    result = VehicleLanguage.UNSPECIFIED;
                    break;
                case L_Deutsch:
                    result = VehicleLanguage.DE;
                    break;
                case L_Englisch:
                    result = VehicleLanguage.EN_UK;
                    break;
                case L_Englisch1:
                    result = VehicleLanguage.EN_US;
                    break;
                case L_Spanisch:
                    result = VehicleLanguage.ES_ES;
                    break;
                case L_Italienisch:
                    result = VehicleLanguage.IT;
                    break;
                case L_Indonesisch:
                    result = VehicleLanguage.ID;
                    break;
                case L_Franzoesisch:
                    result = VehicleLanguage.FR_FR;
                    break;
                case L_Flaemisch:
                    result = VehicleLanguage.NL_BE;
                    break;
                case L_Niederlaendisch:
                    result = VehicleLanguage.NL_NL;
                    break;
                case L_Arabisch:
                    result = VehicleLanguage.AR;
                    break;
                case L_ChinesischTraditionell:
                    result = VehicleLanguage.ZH_TW;
                    break;
                case L_ChinesischSimple:
                    result = VehicleLanguage.ZH_CN;
                    break;
                case L_Koreanisch:
                    result = VehicleLanguage.KO;
                    break;
                case L_Japanisch:
                    result = VehicleLanguage.JA;
                    break;
                case L_Russisch:
                    result = VehicleLanguage.RU;
                    break;
                case L_Franzoesisch1:
                    result = VehicleLanguage.FR_CA;
                    break;
                case L_Spanisch1:
                    result = VehicleLanguage.ES_MX;
                    break;
                case L_Portugiesisch:
                    result = VehicleLanguage.PT;
                    break;
                case L_BrasilianischPortugiesisch:
                    result = VehicleLanguage.PT_BR;
                    break;
                case L_Polnisch:
                    result = VehicleLanguage.PL;
                    break;
                case L_Griechisch:
                    result = VehicleLanguage.EL;
                    break;
                case L_Thailaendisch:
                    result = VehicleLanguage.TH;
                    break;
                case L_Tuerkisch:
                    result = VehicleLanguage.TR;
                    break;
                case L_Ungarisch:
                    result = VehicleLanguage.HU;
                    break;
                case L_Rumaenisch:
                    result = VehicleLanguage.RO;
                    break;
                case L_Schwedisch:
                    result = VehicleLanguage.SV;
                    break;
                case L_Slovakisch:
                    result = VehicleLanguage.SK;
                    break;
                case L_Tschechisch:
                    result = VehicleLanguage.CS;
                    break;
                case L_Slowenisch:
                    result = VehicleLanguage.SL;
                    break;
                case L_Daenisch:
                    result = VehicleLanguage.DA;
                    break;
                case L_Norwegisch:
                    result = VehicleLanguage.NO;
                    break;
                case L_Finnisch:
                    result = VehicleLanguage.FI;
                    break;
                // Codes without a case end up as VehicleLanguage.INVALID, so the method never
                // returns null, even for a language code the enum does not know.
                default:
                    result = VehicleLanguage.INVALID;
                    break;
            }
            return result;
        }

        /**
         * Delegates the "type" code to the shared getVehicleType mapping, so this property and any
         * other caller of getVehicleType always agree on the result.
         */
        private static VehicleType convertType(JSONObject jsonObject) throws JSONException {
            return CarDataConverter.getVehicleType(jsonObject.getInt("type"));
        }

        /**
         * Always returns a VehicleUnitSpeed object; only the unit inside it can be null.
         */
        private static VehicleUnitSpeed convertUnitSpeed(JSONObject jsonObject)
                throws JSONException {
            int value = jsonObject.getInt("unitSpeed");
            Unit.Speed speed = null;
            // Only USS_km_h and USS_mph are mapped; every other constant leaves speed null, and
            // that null is wrapped rather than turned into a null result.
            switch (EUnitSpeedSpeedometer.toEnum(value)) {
                case USS_km_h:
                    speed = Unit.Speed.KMH;
                    break;
                case USS_mph:
                    speed = Unit.Speed.MPH;
                    break;
                default:
                    break;
            }
            return new VehicleUnitSpeed(speed);
        }

        /**
         * Builds a VehicleUnits from the nested "units" object. The seven keys airPressure,
         * consumption, distance, fuel, temperature, date and time are all read with getInt and are
         * required; electricConsumption is optional. The first five fall back to null for
         * unmatched codes, while date and time fall back to their INVALID constants.
         */
        private static VehicleUnits convertUnits(JSONObject jsonObject) throws JSONException {
            // The local value is reused for every raw code below, so each switch must run before
            // value is overwritten by the next getInt.
            JSONObject unitsObject = jsonObject.getJSONObject("units");
            int value = unitsObject.getInt("airPressure");
            Unit.AirPressure airPressure = null;

            // bar, kPa and psi codes map to the matching Unit.AirPressure; anything else leaves
            // airPressure null.
            switch (EAirPressureUnit.toEnum(value)) {
                case APU_bar:
                    airPressure = Unit.AirPressure.BAR;
                    break;
                case APU_kPa:
                    airPressure = Unit.AirPressure.KPA;
                    break;
                case APU_psi:
                    airPressure = Unit.AirPressure.PSI;
                    break;
                default:
                    break;
            }
            // CU_mpg and CU_mpg1 are kept apart: the first becomes MPG_UK and the second MPG_US,
            // so the order of these cases matters for the meaning of the result.
            value = unitsObject.getInt("consumption");
            Unit.Consumption consumption = null;
            switch (EConsumptionUnit.toEnum(value)) {
                case CU_l_100km:
                    consumption = Unit.Consumption.L_PER_100KM;
                    break;
                case CU_mpg:
                    consumption = Unit.Consumption.MPG_UK;
                    break;
                case CU_mpg1:
                    consumption = Unit.Consumption.MPG_US;
                    break;
                case CU_km_l:
                    consumption = Unit.Consumption.KM_PER_L;
                    break;
                default:
                    break;
            }
            value = unitsObject.getInt("distance");
            Unit.Distance distance = null;
            switch (EDistanceUnit.toEnum(value)) {
                case DU1_Kilometer:
                    distance = Unit.Distance.KILOMETERS;
                    break;
                case DU1_Meilen:
                    distance = Unit.Distance.MILES;
                    break;
                default:
                    break;
            }
            value = unitsObject.getInt("fuel");
            Unit.Fuel fuel = null;
            switch (EFuelUnit.toEnum(value)) {
                case FU_Liter:
                    fuel = Unit.Fuel.LITERS;
                    break;
                case FU_Galonen:
                    fuel = Unit.Fuel.GALONS_UK;
                    break;
                case FU_Galonen1:
                    fuel = Unit.Fuel.GALONS_US;
                    break;
                default:
                    break;
            }
            value = unitsObject.getInt("temperature");
            Unit.Temperature temperature = null;
            switch (ETempUnit.toEnum(value)) {
                case TU1__C:
                    temperature = Unit.Temperature.CELSIUS;
                    break;
                case TU1__F:
                    temperature = Unit.Temperature.FAHRENHEIT;
                    break;
                default:
                    break;
            }
            // Date formats use INVALID rather than null for unmatched codes, so a caller of
            // VehicleUnits sees null only for the first five units and for electricConsumption.
            value = unitsObject.getInt("date");
            VehicleUnits.DateUnit date = null;

            switch (EDateUnit.toEnum(value)) {
                case DU_Default:
                    date = VehicleUnits.DateUnit.DEFAULT;
                    break;
                case DU_Reihenfolge_Tag_Monat_Jahr:
                    date = VehicleUnits.DateUnit.FORMAT_DOTTED_DD_MM_YYYY_ECE;
                    break;
                case DU_Reihenfolge_Monat_Tag_Jahr:
                    date = VehicleUnits.DateUnit.FORMAT_SLASHED_MM_DD_YYYY_US;
                    break;
                case DU_Reihenfolge_Tag_Monat_Jahr1:
                    date = VehicleUnits.DateUnit.FORMAT_SLASHED_DD_MM_YYYY;
                    break;
                case DU_Reihenfolge_Tag_Monat_Jahr2:
                    date = VehicleUnits.DateUnit.FORMAT_DASHED_DD_MM_YYYY;
                    break;
                case DU_Reihenfolge_Jahr_Monat_Tag:
                    date = VehicleUnits.DateUnit.FORMAT_DOTTED_YYYY_MM_DD_ARABIC;
                    break;
                case DU_Reihenfolge_Jahr_Monat_Tag1:
                    date = VehicleUnits.DateUnit.FORMAT_SLASHED_YYYY_MM_DD_ASIA;
                    break;
                case DU_Reihenfolge_Jahr_Monat_Tag2:
                    date = VehicleUnits.DateUnit.FORMAT_DASHED_YYYY_MM_DD;
                    break;
                default:
                    date = VehicleUnits.DateUnit.INVALID;
                    break;
            }

            // The time format follows the same rule as the date format: TU_Default, TU_12h and
            // TU_24h map directly and anything else becomes TimeUnit.INVALID.
            value = unitsObject.getInt("time");
            VehicleUnits.TimeUnit time = null;

            switch (ETimeUnit.toEnum(value)) {
                case TU_Default:
                    time = VehicleUnits.TimeUnit.DEFAULT;
                    break;
                case TU_12h:
                    time = VehicleUnits.TimeUnit.FORMAT_12h;
                    break;
                case TU_24h:
                    time = VehicleUnits.TimeUnit.FORMAT_24h;
                    break;
                default:
                    time = VehicleUnits.TimeUnit.INVALID;
                    break;
            }

            // Payloads without an "electricConsumption" key still convert; the unit stays null,
            // exactly as for an unknown code.
            Unit.ElectricConsumption electricConsumption = null;
            if (unitsObject.has("electricConsumption")) {
                final int electricConsumptionUnit = unitsObject.getInt("electricConsumption");
                switch (EElectricConsumptionUnit.toEnum(electricConsumptionUnit)) {
                    case ElectricConsumption_kwh_100km:
                        electricConsumption = Unit.ElectricConsumption.KWH_100KM;
                        break;
                    case ElectricConsumption_mi_kwh:
                        electricConsumption = Unit.ElectricConsumption.MI_KWH;
                        break;
                    case ElectricConsumption_km_kwh:
                        electricConsumption = Unit.ElectricConsumption.KM_KWH;
                        break;
                    case ElectricConsumption_wh_km:
                        electricConsumption = Unit.ElectricConsumption.WH_KM;
                        break;
                    case ElectricConsumption_wh_mi:
                        electricConsumption = Unit.ElectricConsumption.WH_MI;
                        break;
                    default:
                        break;
                }
            }

            // All eight values, including any nulls, go into one VehicleUnits in the order air
            // pressure, consumption, distance, fuel, temperature, date, time, electric
            // consumption.
            VehicleUnits result = new VehicleUnits(airPressure, consumption, distance, fuel,
                    temperature, date, time, electricConsumption);
            return result;
        }

        /**
         * Accepts the "VIN" string in two encodings and normalizes it to seven characters or null.
         * Any VIN length other than 7 or 14, including the empty string, leads to a VehicleVin
         * that wraps null, so this method never returns null itself.
         */
        private static VehicleVin convertVin(JSONObject jsonObject) throws JSONException {
            String vin = jsonObject.getString("VIN");
            // An empty string is turned into null here, so downstream code never sees a
            // zero-length VIN.
            if ((vin == null) || (vin.length() <= 0)) {
                vin = null;
            } else {
                // Length 7 is kept as received; length 14 is decoded pairwise; every other length
                // is discarded.
                if (vin.length() == 7) {
                    // used as received
                } else if (vin.length() == 14) {
                    // every two decimal digits are the code of one character

                    final StringBuilder builder = new StringBuilder();
                    // Seven iterations cover the fourteen digits two at a time: i = 0 reads
                    // characters 0-1, i = 6 reads characters 12-13. The 14-character form must
                    // consist of decimal digits; otherwise Integer.parseInt throws
                    // NumberFormatException, which convert does not catch because it handles
                    // JSONException only.
                    for (int i = 0; i < 7; i++) {
                        int startIndex = i * 2;
                        // Each two-digit number becomes the character with that code through the
                        // %c format, so "65666768697071" decodes to "ABCDEFG".
                        builder.append(String.format("%c", Integer.parseInt(vin.substring(
                                startIndex, startIndex + 2))));
                    }

                    vin = builder.toString();
                } else {
                    vin = null;
                }
            }

            // The result is always a VehicleVin object; callers must check its content for null
            // rather than the returned reference.
            return new VehicleVin(vin);
        }
    }

    /**
     * Converters for sensor properties: battery, doors, fuel, park distance ranges, seat
     * occupation, seat belts, temperatures, trunk, lid and battery readings. Several return null
     * when a raw reading equals 255 or exceeds a limit.
     */
    private static class Sensors {
        /**
         * A "battery" value of 255 yields null; every other integer, including values above 100 or
         * negative ones, is wrapped unchanged.
         */
        private static SensorBattery convertBattery(JSONObject jsonObject) throws JSONException {
            SensorBattery result = null;
            int value = jsonObject.getInt("battery");
            // Only the exact value 255 is rejected; for example 254 still produces a
            // SensorBattery.
            if (value != 255) {
                result = new SensorBattery(value);
            }
            return result;
        }

        /**
         * All four seat properties read their own top-level key and share convertSeatOccupation,
         * so the mapping of occupation codes is defined in one place.
         */
        private static SensorSeatOccupation convertSeatOccupiedRearRight(JSONObject jsonObject)
                throws JSONException {
            return convertSeatOccupation(jsonObject.getInt("seatOccupiedRearRight"));
        }

        private static SensorSeatOccupation convertSeatOccupiedRearLeft(JSONObject jsonObject)
                throws JSONException {
            return convertSeatOccupation(jsonObject.getInt("seatOccupiedRearLeft"));
        }

        private static SensorSeatOccupation convertSeatOccupiedDriver(JSONObject jsonObject)
                throws JSONException {
            return convertSeatOccupation(jsonObject.getInt("seatOccupiedDriver"));
        }

        /**
         * Maps an ESeatOccupancyPS code to SensorSeatOccupation; the four named states map
         * directly and anything else becomes INVALID, so the result is never null.
         */
        private static SensorSeatOccupation convertSeatOccupation(int value) {
            SensorSeatOccupation seatOccupation;
            switch (ESeatOccupancyPS.toEnum(value)) {
                case SOPS_Sitznichtbelegt:
                    seatOccupation = SensorSeatOccupation.NOT_OCCUPIED;
                    break;
                case SOPS_Sitzbelegt:
                    seatOccupation = SensorSeatOccupation.OCCUPIED;
                    break;
                case SOPS_Erkennungssystemnichtvorhanden:
                    seatOccupation = SensorSeatOccupation.FEATURE_NOT_SUPPORTED;
                    break;
                case SOPS_SitzmitKindersitzbelegt:
                    seatOccupation = SensorSeatOccupation.OCCUPIED_WITH_CHILD_SEAT;
                    break;
                // Unknown codes are reported as INVALID rather than null, which differs from
                // converters such as convertBattery that return null.
                default:
                    seatOccupation = SensorSeatOccupation.INVALID;
                    break;
            }
            return seatOccupation;
        }

        /**
         * The lid flag uses strict 0/1 decoding; a value other than 0 or 1 still produces a
         * SensorLID, but with a null Boolean inside.
         */
        private static SensorLID convertLID(JSONObject jsonObject) throws JSONException {
            int value = jsonObject.getInt("lid");
            Boolean lidValue = toBoolean(value);
            return new SensorLID(lidValue);
        }

        /**
         * Reads four door flags from the nested "doors" object; all four keys are required, each
         * is decoded with 0/1 toBoolean, and a code other than 0 or 1 gives null for that door
         * only.
         */
        private static SensorDoors convertDoors(JSONObject jsonObject) throws JSONException {
            JSONObject doorsObject = jsonObject.getJSONObject("doors");
            Boolean driverLocked = toBoolean(doorsObject.getInt("driver"));
            Boolean passengerLocked = toBoolean(doorsObject.getInt("passenger"));
            Boolean driverRearLocked = toBoolean(doorsObject.getInt("driverRear"));
            Boolean passengerRearLocked = toBoolean(doorsObject.getInt("passengerRear"));

            SensorDoors result = new SensorDoors(driverLocked, passengerLocked, driverRearLocked,
                    passengerRearLocked);
            return result;
        }

        /**
         * Builds a SensorFuel from the nested "fuel" object, with two early exits that return null
         * before the remaining keys are read.
         */
        private static SensorFuel convertFuel(JSONObject jsonObject) throws JSONException {
            SensorFuel result = null;
            JSONObject fuelObject = jsonObject.getJSONObject("fuel");
            final int level = fuelObject.getInt("tanklevel");
            // A tank level of 255 ends the method before "range" and "reserve" are read, so those
            // keys need not be present in that case.
            if (level == 255) {
                return result;
            }
            final int range = fuelObject.getInt("range");
            // The upper limit is inclusive: a range of 4092 is accepted, 4093 or more returns
            // null. No lower limit is checked, so negative values pass.
            if (range > 4092) {
                return result;
            }
            // The reserve flag uses strict 0/1 decoding; any other code becomes a null Boolean but
            // does not stop the SensorFuel from being built.
            final Boolean reserve = toBoolean(fuelObject.getInt("reserve"));
            result = new SensorFuel(level, range, reserve);
            return result;
        }

        /**
         * The front and rear variants differ only in the key they read; both delegate to
         * convertPDCRange, and the "2" variants delegate to convertPDCRange2.
         */
        private static SensorPdcRange convertPDCRangeFront(JSONObject jsonObject)
                throws JSONException {
            return convertPDCRange(jsonObject.getJSONObject("PDCRangeFront"));
        }

        private static SensorPdcRange2 convertPDCRangeFront2(JSONObject jsonObject)
                throws JSONException {
            return convertPDCRange2(jsonObject.getJSONObject("PDCRangeFront2"));
        }

        private static SensorPdcRange convertPDCRangeRear(JSONObject jsonObject)
                throws JSONException {
            return convertPDCRange(jsonObject.getJSONObject("PDCRangeRear"));
        }

        private static SensorPdcRange2 convertPDCRangeRear2(JSONObject jsonObject)
                throws JSONException {
            return convertPDCRange2(jsonObject.getJSONObject("PDCRangeRear2"));
        }

        /**
         * Reads six sector distances from the given object and returns null if any of them is 255.
         * All six keys are read before any check, so a missing key throws even when another sector
         * already holds 255.
         */
        private static SensorPdcRange convertPDCRange(JSONObject jsonObject) throws JSONException {
            SensorPdcRange result = null;
            final int outLeft = jsonObject.getInt("outLeft");
            final int left = jsonObject.getInt("left");
            final int middleLeft = jsonObject.getInt("middleLeft");
            final int middleRight = jsonObject.getInt("middleRight");
            final int right = jsonObject.getInt("right");
            final int outRight = jsonObject.getInt("outRight");

            // Left and right sides are checked separately, but either check returning means the
            // whole range is discarded; there is no partial result with only one side.
            if ((left == 255) || (middleLeft == 255) || (outLeft == 255)) {
                return result;
            }
            if ((right == 255) || (middleRight == 255) || (outRight == 255)) {
                return result;
            }

            result = new SensorPdcRange(outLeft, left, middleLeft, middleRight, right, outRight);
            return result;
        }

        /**
         * Reads eight sector values, four per side, and discards the whole reading if any one
         * equals 255, just like convertPDCRange.
         */
        private static SensorPdcRange2 convertPDCRange2(JSONObject jsonObject)
                throws JSONException {
            SensorPdcRange2 result = null;
            final int left1 = jsonObject.getInt("left1");
            final int left2 = jsonObject.getInt("left2");
            final int left3 = jsonObject.getInt("left3");
            final int left4 = jsonObject.getInt("left4");
            final int right1 = jsonObject.getInt("right1");
            final int right2 = jsonObject.getInt("right2");
            final int right3 = jsonObject.getInt("right3");
            final int right4 = jsonObject.getInt("right4");

            if ((left1 == 255) || (left2 == 255) || (left3 == 255) || (left4 == 255)) {
                return result;
            }
            if ((right1 == 255) || (right2 == 255) || (right3 == 255) || (right4 == 255)) {
                return result;
            }

            // The right-side values are passed in reverse order, right4 first and right1 last, so
            // the SensorPdcRange2 constructor receives them in that order; changing either side
            // must keep the two consistent.
            result = new SensorPdcRange2(left1, left2, left3, left4, right4, right3, right2, right1);
            return result;
        }

        /**
         * PDC status is not a plain 0/1 flag: 1 gives TRUE, 2 gives FALSE, and anything else,
         * including 0, gives null inside the SensorPdc.
         */
        private static SensorPdc convertPDCStatus(JSONObject jsonObject) throws JSONException {
            int value = jsonObject.getInt("PDCStatus");
            Boolean pdcOn = toBoolean(value, trueValues(1), falseValues(2));
            return new SensorPdc(pdcOn);
        }

        /**
         * Five belt flags come from the nested "seatbelt" object; note the front keys are
         * "driverFront" and "passengerFront", while the rear keys match the door names. Each is
         * decoded with 0/1 toBoolean.
         */
        private static SensorSeatBelt convertSeatbelt(JSONObject jsonObject) throws JSONException {
            JSONObject seatbeltObject = jsonObject.getJSONObject("seatbelt");
            Boolean driverLocked = toBoolean(seatbeltObject.getInt("driverFront"));
            Boolean passengerLocked = toBoolean(seatbeltObject.getInt("passengerFront"));
            Boolean driverRearLocked = toBoolean(seatbeltObject.getInt("driverRear"));
            Boolean passengerRearLocked = toBoolean(seatbeltObject.getInt("passengerRear"));
            Boolean centerRearLocked = toBoolean(seatbeltObject.getInt("centerRear"));

            SensorSeatBelt result = new SensorSeatBelt(driverLocked, passengerLocked,
                    driverRearLocked, passengerRearLocked, centerRearLocked);

            return result;
        }

        private static SensorSeatOccupation convertSeatOccupiedPassenger(JSONObject jsonObject)
                throws JSONException {
            return convertSeatOccupation(jsonObject.getInt("seatOccupiedPassenger"));
        }

        /**
         * The interior temperature is read as a double; only a value exactly equal to 255 is
         * rejected, so 254.5 or 255.5 still produce a SensorInsideTemperature.
         */
        private static SensorInsideTemperature convertTemperatureInterior(JSONObject jsonObject)
                throws JSONException {
            SensorInsideTemperature result = null;

            final double temp = jsonObject.getDouble("temperatureInterior");
            // The comparison promotes 255 to 255.0, so a payload value written as 255 or 255.0
            // both return null.
            if (temp == 255) {
                return result;
            }

            result = new SensorInsideTemperature(temp);
            return result;
        }

        /**
         * Same rule as the interior reading, on the "temperatureExterior" key: exactly 255 returns
         * null, every other double is wrapped.
         */
        private static SensorOutsideTemperature convertTemperaturExterior(JSONObject jsonObject)
                throws JSONException {
            SensorOutsideTemperature result = null;

            final double temp = jsonObject.getDouble("temperatureExterior");
            if (temp == 255) {
                return result;
            }

            result = new SensorOutsideTemperature(temp);
            return result;
        }

        /**
         * Trunk state uses strict 0/1 decoding; other codes give a SensorTrunk holding null rather
         * than a null result.
         */
        private static SensorTrunk convertTrunk(JSONObject jsonObject) throws JSONException {
            int value = jsonObject.getInt("trunk");
            Boolean open = toBoolean(value);
            return new SensorTrunk(open);
        }

        /**
         * The raw "SOCBatteryHybrid" integer is wrapped with no range or sentinel check, so every
         * integer reaches the constructor.
         */
        private static SensorSOCBatteryHybrid convertSOCBatteryHybrid(JSONObject jsonObject)
                throws JSONException {
            return new SensorSOCBatteryHybrid(jsonObject.getInt("SOCBatteryHybrid"));
        }

        /**
         * The raw "batteryTemp" integer is wrapped as is; unlike the interior and exterior
         * temperatures there is no 255 check here.
         */
        private static SensorBatteryTemperature convertBatteryTemp(JSONObject jsonObject)
                throws JSONException {
            return new SensorBatteryTemperature(jsonObject.getInt("batteryTemp"));
        }
    }

    /**
     * Converters for engine properties: consumption, engine info, RPM, status, temperatures,
     * torque, electric mode and the range calculation energies.
     */
    private static class Engine {
        /**
         * Uses 0x0000FFFF, which is 65535, as the only value that yields null; all other integers
         * are wrapped as the consumption.
         */
        private static EngineConsumption convertConsumption(JSONObject jsonObject)
                throws JSONException {
            EngineConsumption result = null;
            int raw = jsonObject.getInt("consumption");
            // The hex literal equals 65535; a payload value of 65534 still produces an
            // EngineConsumption.
            if (raw != 0x0000FFFF) {
                result = new EngineConsumption(raw);
            }
            return result;
        }

        /**
         * Reads four enum codes and the displacement from the nested "info" object. Gear count,
         * cylinder count, fuel type and gearbox type each fall back to null for unmatched codes,
         * and those nulls are kept; only the displacement can cancel the whole result.
         */
        private static EngineInfo convertInfo(JSONObject jsonObject) throws JSONException {
            EngineInfo result = null;
            JSONObject json = jsonObject.getJSONObject("info");
            int value = json.getInt("numberOfGears");
            EngineInfo.GearQuantity numberOfGears = null;
            switch (EQuantityGear.toEnum(value)) {
                case QG_Stufenlos:
                    numberOfGears = EngineInfo.GearQuantity.CONTINUOUS;
                    break;
                case QG_4Gaenge:
                    numberOfGears = EngineInfo.GearQuantity._4;
                    break;
                case QG_5Gaenge:
                    numberOfGears = EngineInfo.GearQuantity._5;
                    break;
                case QG_6Gaenge:
                    numberOfGears = EngineInfo.GearQuantity._6;
                    break;
                case QG_7Gaenge:
                    numberOfGears = EngineInfo.GearQuantity._7;
                    break;
                case QG_8Gaenge:
                    numberOfGears = EngineInfo.GearQuantity._8;
                    break;
                default:
                    break;
            }
            value = json.getInt("numberOfCylinders");
            EngineInfo.CylinderQuantity numberOfCylinders = null;
            switch (EQuantityCylinder.toEnum(value)) {
                case QC_4Zylinder:
                    numberOfCylinders = EngineInfo.CylinderQuantity._4;
                    break;
                case QC_5Zylinder:
                    numberOfCylinders = EngineInfo.CylinderQuantity._5;
                    break;
                case QC_6Zylinder:
                    numberOfCylinders = EngineInfo.CylinderQuantity._6;
                    break;
                case QC_8Zylinder:
                    numberOfCylinders = EngineInfo.CylinderQuantity._8;
                    break;
                case QC_10Zylinder:
                    numberOfCylinders = EngineInfo.CylinderQuantity._10;
                    break;
                case QC_12Zylinder:
                    numberOfCylinders = EngineInfo.CylinderQuantity._12;
                    break;
                default:
                    break;
            }
            value = json.getInt("fuelType");
            EngineInfo.FuelType fuelType = null;
            switch (ETypeEngine.toEnum(value)) {
                case TE_KeineAngabeueberdenMotor:
                    fuelType = EngineInfo.FuelType.UNSPECIFIED;
                    break;
                case TE_BenzinDirekteinspritzung:
                    fuelType = EngineInfo.FuelType.BENZINE_DIRECT_INJECTION;
                    break;
                case TE_Benzinkonventionell:
                    fuelType = EngineInfo.FuelType.BENZINE_CONVENTIONAL;
                    break;
                case TE_DieselDirekteinspritzung:
                    fuelType = EngineInfo.FuelType.DIESEL_DIRECT_INJECTION;
                    break;
                case TE_Dieselkonventionell:
                    fuelType = EngineInfo.FuelType.DIESEL_CONVENTIONAL;
                    break;
                default:
                    break;
            }
            value = json.getInt("gearboxType");
            EngineInfo.GearboxType gearboxType = null;
            switch (ETypeGearbox.toEnum(value)) {
                case TG_Handschaltung:
                    gearboxType = EngineInfo.GearboxType.MANUAL;
                    break;
                case TG_Automatik:
                    gearboxType = EngineInfo.GearboxType.AUTOMATIC;
                    break;
                case TG_Steptronik:
                    gearboxType = EngineInfo.GearboxType.STEPTRONIC;
                    break;
                case TG_SequentiellesSchaltgetriebe:
                    gearboxType = EngineInfo.GearboxType.SEQUENTIAL;
                    break;
                case TG_Doppelkupplungsgetriebe:
                    gearboxType = EngineInfo.GearboxType.DOUBLE_CLUTCH_TRANSMISSION;
                    break;
                default:
                    break;
            }
            // All five keys are read before this point, so a missing enum key throws JSONException
            // even when the displacement would have made the result null.
            value = json.getInt("displacement");
            // A displacement of 255 discards the four enum values already mapped and returns null.
            if ((value == 255)) {
                return result;
            }
            result = new EngineInfo(numberOfGears, numberOfCylinders, fuelType, gearboxType, value);
            return result;
        }

        /**
         * Like convertConsumption, 0x0000FFFF (65535) is the only raw "RPMSpeed" value that yields
         * null.
         */
        private static EngineRpmSpeed convertRPMSpeed(JSONObject jsonObject) throws JSONException {
            EngineRpmSpeed result = null;

            int raw = jsonObject.getInt("RPMSpeed");
            if (raw != 0x0000FFFF) {
                result = new EngineRpmSpeed(raw);
            }
            return result;
        }

        /**
         * Three ES_ states map to OFF, STARTING and RUNNING; every other code becomes
         * EngineStatus.INVALID, so the result is never null.
         */
        private static EngineStatus convertStatus(JSONObject jsonObject) throws JSONException {
            EngineStatus result;
            int angineState = jsonObject.getInt("status");
            switch (EEngineStatus.toEnum(angineState)) {
                case ES_Motoraus:
                    result = EngineStatus.OFF;
                    break;
                case ES_Motorstartet:
                    result = EngineStatus.STARTING;
                    break;
                case ES_Motorlaeuft:
                    result = EngineStatus.RUNNING;
                    break;
                default:
                    result = EngineStatus.INVALID;
                    break;
            }
            return result;
        }

        /**
         * Engine and oil temperatures come from the nested "temperature" object, checked one after
         * the other for 255.
         */
        private static EngineTemperature convertTemperature(JSONObject jsonObject)
                throws JSONException {
            EngineTemperature result = null;

            JSONObject temperatureObject = jsonObject.getJSONObject("temperature");
            int engine = temperatureObject.getInt("engine");
            // The engine check returns before "oil" is read, so a 255 engine reading gives null
            // even when the oil key is missing.
            if (engine == 255) {
                return result;
            }
            // The oil value is only read once the engine value passed, and a 255 here also
            // discards the valid engine reading.
            int oil = temperatureObject.getInt("oil");
            if (oil == 255) {
                return result;
            }

            result = new EngineTemperature(engine, oil);
            return result;
        }

        /**
         * Torque must be below 2048: 2047 is accepted and 2048 or more returns null. No lower
         * limit is applied, so negative values pass through.
         */
        private static EngineTorque convertTorque(JSONObject jsonObject) throws JSONException {
            EngineTorque result = null;
            int raw = jsonObject.getInt("torque");
            // The limit is inclusive, so raw 2048 already returns null.
            if (raw >= 2048) {
                return result;
            }
            result = new EngineTorque(raw);
            return result;
        }

        /**
         * Only EV_MODE_ON and EV_MODE_OFF are mapped; any other code gives
         * EngineElectricVehicleMode.INVALID, never null.
         */
        private static EngineElectricVehicleMode convertElectricVehicleMode(JSONObject jsonObject)
                throws JSONException {
            EngineElectricVehicleMode result;
            int mode = jsonObject.getInt("electricVehicleMode");
            switch (EElectricVehicleMode.toEnum(mode)) {
                case EV_MODE_ON:
                    result = EngineElectricVehicleMode.ON;
                    break;
                case EV_MODE_OFF:
                    result = EngineElectricVehicleMode.OFF;
                    break;
                default:
                    result = EngineElectricVehicleMode.INVALID;
                    break;
            }
            return result;
        }

        /**
         * Copies five energy integers from the nested "rangeCalc" object without sentinel or range
         * checks, so all five keys are required and their raw values reach the constructor
         * unchanged.
         */
        private static EngineElectricStatus convertRangeCalc(JSONObject jsonObject)
                throws JSONException {
            final JSONObject rangeCalcObject = jsonObject.getJSONObject("rangeCalc");
            final int energyREXGenerator = rangeCalcObject.getInt("energyREXGenerator");
            final int energyEMotorTraction = rangeCalcObject.getInt("energyEMotorTraction");
            final int energyEMotorRecuperation = rangeCalcObject.getInt("energyEMotorRecuperation");
            final int auxConsumerEnergy = rangeCalcObject.getInt("auxConsumerEnergy");
            final int auxConsumerEnergyBaseLoad = rangeCalcObject
                    .getInt("auxConsumerEnergyBaseLoad");

            return new EngineElectricStatus(energyREXGenerator, energyEMotorTraction,
                    energyEMotorRecuperation, auxConsumerEnergy, auxConsumerEnergyBaseLoad);
        }
    }

    /**
     * Converters for driving properties: acceleration, pedals, averages, brake and key states,
     * gear, mode, odometer, speeds, steering, eco values and electric range. Their null and
     * fallback rules differ per property, so each is described at its method.
     */
    private static class Driving {
        /**
         * Lateral and longitudinal values come from the nested "acceleration" object as doubles; a
         * value exactly equal to 65535 in either one returns null.
         */
        private static DrivingAcceleration convertAcceleration(JSONObject jsonObject)
                throws JSONException {
            DrivingAcceleration result = null;
            JSONObject accelerationObject = jsonObject.getJSONObject("acceleration");
            double lateral = accelerationObject.getDouble("lateral");
            // The lateral check returns before "longitudinal" is read, so that key need not exist
            // when the lateral value is 65535.
            if (lateral == 65535) {
                return result;
            }
            double longitudinal = accelerationObject.getDouble("longitudinal");
            if (longitudinal == 65535) {
                return result;
            }
            result = new DrivingAcceleration(lateral, longitudinal);
            return result;
        }

        /**
         * Reads the same "displayRangeElectricVehicle" key as convertDisplayRangeElectricVehicle,
         * but without its 4095 check, so every integer including 4095 is wrapped.
         */
        private static DrivingRangeElectricVehicle convertRangeElectricVehicle(JSONObject jsonObject)
                throws JSONException {
            final int rangeElectricVehicle = jsonObject.getInt("displayRangeElectricVehicle");
            return new DrivingRangeElectricVehicle(rangeElectricVehicle);
        }

        /**
         * Accepts the three style values either at the top level or inside a "drivingStyle"
         * object, doubles them and truncates them to int.
         */
        private static DrivingStyle convertDrivingStyle(JSONObject jsonObject)
                throws JSONException {
            DrivingStyle result;

            // the values may be nested in a "drivingStyle" object
            if (jsonObject.has("drivingStyle")) {
                // The parameter is replaced with the nested object, so the three keys below are
                // read from inside "drivingStyle" when it exists and from the top level otherwise.
                jsonObject = jsonObject.getJSONObject("drivingStyle");
            }
            // The three values are read as doubles because they may be fractional before scaling.
            double acc = jsonObject.getDouble("accelerate");
            double brake = jsonObject.getDouble("brake");
            double shift = jsonObject.getDouble("shift");

            // raw values are scaled by two
            acc = acc * 2;
            // Brake and shift get the same doubling as acceleration, so all three share one scale.
            brake = brake * 2;
            shift = shift * 2;

            // The int cast truncates toward zero after doubling: an accelerate value of 12.7
            // becomes 25.4 and then 25, and -1.3 becomes -2.6 and then -2.
            result = new DrivingStyle((int) acc, (int) brake, (int) shift);
            return result;
        }

        /**
         * Maps the raw "keyNumber" code through EDrivingKeyNumber; the four numbered keys, the
         * non-personalized and the default range constants map directly, anything else becomes
         * INVALID.
         */
        private static DrivingKeyNumber convertKeyNumber(JSONObject jsonObject)
                throws JSONException {
            DrivingKeyNumber result;
            int state = jsonObject.getInt("keyNumber");
            switch (EDrivingKeyNumber.toEnum(state)) {
                case APK_SchluesselNummer0:
                    result = DrivingKeyNumber.KEY_NUMBER0;
                    break;
                case APK_SchluesselNummer1:
                    result = DrivingKeyNumber.KEY_NUMBER1;
                    break;
                case APK_SchluesselNummer2:
                    result = DrivingKeyNumber.KEY_NUMBER2;
                    break;
                case APK_SchluesselNummer3:
                    result = DrivingKeyNumber.KEY_NUMBER3;
                    break;
                case APK_1_unpersonalisierterBereich_Portierungsbereich:
                    result = DrivingKeyNumber.NOT_PERSONALIZED;
                    break;
                case APK_Defaultbereich:
                    result = DrivingKeyNumber.DEFAULT_RANGE;
                    break;
                default:
                    result = DrivingKeyNumber.INVALID;
            }
            return result;
        }

        /**
         * Maps the raw "FDRControl" code through EFDRControl to DrivingFDRControl; each of the ten
         * named constants has its own case and any other code becomes INVALID, never null.
         */
        private static DrivingFDRControl convertFDRControl(JSONObject jsonObject)
                throws JSONException {
            DrivingFDRControl result;
            final int fdrControl = jsonObject.getInt("FDRControl");

            switch (EFDRControl.toEnum(fdrControl)) {
                case FDR_FunktionverfuegbarInaktivSchlupfwellenormal:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE_NORMAL;
                    break;
                case FDR_FunktionverfuegbarInaktivSchlupfwelle:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_INACTIVE_SLIPWAVE;
                    break;
                case FDR_FunktionverfuegbarAktivEingriffVL:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_LEFT;
                    break;
                case FDR_FunktionverfuegbarAktivEingriffVR:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_FRONT_RIGHT;
                    break;
                case FDR_FunktionverfuegbarAktivEingriffHL:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_LEFT;
                    break;
                case FDR_FunktionverfuegbarAktivEingriffHR:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_INTERVENTION_REAR_RIGHT;
                    break;
                case FDR_FunktionverfuegbarAktivSchlupfwellenormal:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIV_SLIPWAVE_NORMAL;
                    break;
                case FDR_FunktionverfuegbarAktivSchlupfwelleaufgeweitet:
                    result = DrivingFDRControl.FUNCTIONAVAILABLE_ACTIVE_SLIPWAVE_EXTENDED;
                    break;
                case FDR_FunktionnichtverfuegbarFehler:
                    result = DrivingFDRControl.FUNCTIONNOTAVAILABLE_ERROR;
                    break;
                case FDR_FunktionnichtverfuegbarAusgeschaltet:
                    result = DrivingFDRControl.FUNCTIONNOTAVAILABLE_OFF;
                    break;
                default:
                    result = DrivingFDRControl.INVALID;
            }
            return result;
        }

        /**
         * A raw "ecoRange" of 4095 yields null; every other integer, including larger ones, is
         * wrapped.
         */
        private static DrivingECORange convertECORange(JSONObject jsonObject)
                throws JSONException {
            DrivingECORange result = null;

            int ecoRange = jsonObject.getInt("ecoRange");
            // Only equality with 4095 is tested, so 4096 would still be accepted.
            if (ecoRange != 4095) {
                result = new DrivingECORange(ecoRange);
            }
            return result;
        }

        /**
         * Reads "ecoRangeWon" as a double and keeps it only when it is strictly below 409.3.
         */
        private static DrivingECORangeWon convertECORangeWon(JSONObject jsonObject)
                throws JSONException {
            DrivingECORangeWon result = null;

            double ecoRange = jsonObject.getDouble("ecoRangeWon");
            // For example 409.2 is kept, while 409.3 or more leaves the result null.
            if (ecoRange < 409.3) {
                result = new DrivingECORangeWon(ecoRange);
            }
            return result;
        }

        /**
         * Combines the eco position flag and the pedal position from the nested "acceleratorPedal"
         * object; the position decides whether any result is produced.
         */
        private static DrivingAcceleratorPedal convertAcceleratorPedal(JSONObject jsonObject)
                throws JSONException {
            DrivingAcceleratorPedal result = null;
            JSONObject jsonPedal = jsonObject.getJSONObject("acceleratorPedal");

            // TRUE only for ECOP_imEffizientenAntriebsbereich, FALSE for
            // ECOP_ausserhalbEffientenAntriebsbereich and ECOP_SIGNAL_UNGUELTIG, and null for
            // every other code. It is computed before the position check, so "ecoPosition" is
            // required even when the result ends up null.
            Boolean ecoPosition = toBoolean(jsonPedal.getInt("ecoPosition"),
                    trueValues(EECOPosition.ECOP_imEffizientenAntriebsbereich.value),
                    falseValues(EECOPosition.ECOP_ausserhalbEffientenAntriebsbereich.value,
                            EECOPosition.ECOP_SIGNAL_UNGUELTIG.value));

            int position = jsonPedal.getInt("position");
            // Only positions below 255 produce a result, so 254 is accepted and 255 or more
            // returns null.
            if (position < 255) {
                result = new DrivingAcceleratorPedal(position, ecoPosition);
            }
            return result;
        }

        /**
         * Reads two averages from the nested "averageConsumption" object, rejects 4095 in either,
         * and then converts both according to the "unit" code.
         */
        private static DrivingAverageConsumption convertAverageConsumption(JSONObject jsonObject)
                throws JSONException {
            DrivingAverageConsumption result = null;

            JSONObject jsonObject2 = jsonObject.getJSONObject("averageConsumption");
            double averageConsumption1 = jsonObject2.getDouble("averageConsumption1");
            // The second value is only read after the first passed, so a 4095 first average
            // returns null even without the second key.
            if (averageConsumption1 == 4095) {
                return result;
            }
            double averageConsumption2 = jsonObject2.getDouble("averageConsumption2");
            if (averageConsumption2 == 4095) {
                return result;
            }
            // The unit key is required; it is read after both sentinel checks, so it does not
            // matter when either average is 4095.
            final int unit = jsonObject2.getInt("unit");
            switch (EUnitConsumptionBC.toEnum(unit)) {
                case UCBC_Verbrauchinl_100km:
                    // e.g. l/100km, we do not have to convert
                    break;
                case UCBC_VerbrauchinmpgUK:
                    averageConsumption1 = Unit.Consumption.MPG_UK.convert(averageConsumption1);
                    averageConsumption2 = Unit.Consumption.MPG_UK.convert(averageConsumption2);
                    break;
                case UCBC_VerbrauchinmpgUS:
                    averageConsumption1 = Unit.Consumption.MPG_US.convert(averageConsumption1);
                    averageConsumption2 = Unit.Consumption.MPG_US.convert(averageConsumption2);
                    break;
                case UCBC_Verbrauchinkm_l:
                    averageConsumption1 = Unit.Consumption.KM_PER_L.convert(averageConsumption1);
                    averageConsumption2 = Unit.Consumption.KM_PER_L.convert(averageConsumption2);
                    break;
                // An unmatched unit code replaces both averages with -1 but still returns a
                // DrivingAverageConsumption, so callers see -1 rather than null.
                default:
                    averageConsumption1 = -1;
                    averageConsumption2 = -1;
            }

            result = new DrivingAverageConsumption(averageConsumption1, averageConsumption2);
            return result;
        }

        /**
         * Mirrors convertAverageConsumption for speeds: both "averageSpeed" values are rejected if
         * exactly 4095, then converted according to the unit code.
         */
        private static DrivingAverageSpeed convertAverageSpeed(JSONObject jsonObject)
                throws JSONException {
            DrivingAverageSpeed result = null;

            JSONObject jsonObject2 = jsonObject.getJSONObject("averageSpeed");
            double averageSpeed1 = jsonObject2.getDouble("averageSpeed1");
            if (averageSpeed1 == 4095) {
                return result;
            }
            double averageSpeed2 = jsonObject2.getDouble("averageSpeed2");
            if (averageSpeed2 == 4095) {
                return result;
            }
            final int unit = jsonObject2.getInt("unit");
            switch (EUnitSpeedBC.toEnum(unit)) {
                // The mph branch has no break and falls through into the km/h case, which only
                // breaks, so converted values leave the switch unchanged after conversion.
                case USBC_mph_mls:
                    averageSpeed1 = Unit.Speed.MPH.convert(averageSpeed1);
                    averageSpeed2 = Unit.Speed.MPH.convert(averageSpeed2);
                case USBC_km_h_km:
                    break;
                // Any other unit code sets both averages to -1 while still building the result
                // object.
                default:
                    averageSpeed1 = -1;
                    averageSpeed2 = -1;
            }
            result = new DrivingAverageSpeed(averageSpeed1, averageSpeed2);
            return result;
        }

        /**
         * Maps the "brakeContact" code through EBrakeContact; six PC_ constants map directly and
         * anything else becomes DrivingBrakeContact.INVALID.
         */
        private static DrivingBrakeContact convertBrakeContact(JSONObject jsonObject)
                throws JSONException {
            DrivingBrakeContact result;
            int state = jsonObject.getInt("brakeContact");
            switch (EBrakeContact.toEnum(state)) {
                case PC_NO_CONTACT:
                    result = DrivingBrakeContact.NO_CONTACT;
                    break;
                case PC_BRAKE_PEDAL:
                    result = DrivingBrakeContact.BRAKE_PEDAL;
                    break;
                case PC_CONTACT:
                    result = DrivingBrakeContact.CONTACT;
                    break;
                case PC_BRAKE_CONTACT_DRIVER:
                    result = DrivingBrakeContact.CONTACT_DRIVER;
                    break;
                case PC_CONTACT_DSC:
                    result = DrivingBrakeContact.CONTACT_DSC;
                    break;
                case PC_CONTACT_BRAKE_SYSTEM:
                    result = DrivingBrakeContact.CONTACT_BRAKE_SYSTEM;
                    break;
                default:
                    result = DrivingBrakeContact.INVALID;
            }
            return result;
        }

        /**
         * Reads "position" from the nested "clutchPedal" object with strict 0/1 decoding, so 1
         * gives TRUE, 0 gives FALSE and other codes give null inside the DrivingClutchPedal.
         */
        private static DrivingClutchPedal convertClutchPedal(JSONObject jsonObject)
                throws JSONException {
            JSONObject clutchObject = jsonObject.getJSONObject("clutchPedal");
            int value = clutchObject.getInt("position");
            Boolean notPressed = toBoolean(value);
            return new DrivingClutchPedal(notPressed);
        }

        /**
         * The DSC flag is decoded with inverted meaning compared with the plain helper: raw 0
         * gives TRUE and raw 1 gives FALSE.
         */
        private static DrivingDsc convertDSCActive(JSONObject jsonObject) throws JSONException {
            int value = jsonObject.getInt("DSCActive");
            // Any code other than 0 or 1 gives null, so the DrivingDsc can hold TRUE, FALSE or
            // null.
            Boolean ok = toBoolean(value, trueValues(0), falseValues(1));
            return new DrivingDsc(ok);
        }

        /**
         * Maps the "ecoTip" code through EECOTip; each named ECOT_ constant has its own
         * DrivingEcoTip case and unknown codes become INVALID, never null.
         */
        private static DrivingEcoTip convertEcoTip(JSONObject jsonObject) throws JSONException {
            DrivingEcoTip result;
            int state = jsonObject.getInt("ecoTip");
            switch (EECOTip.toEnum(state)) {
                case ECOT_KeinTipp:
                    result = DrivingEcoTip.NO_TIP;
                    break;
                case ECOT_Langsamerbeschleunigen:
                    result = DrivingEcoTip.REDUCE_ACCELERATION;
                    break;
                case ECOT_Geschwindigkeitreduzieren:
                    result = DrivingEcoTip.REDUCE_SPEED;
                    break;
                case ECOT_VorrausschauenderBremsen:
                    result = DrivingEcoTip.ANTICIPATE_BRAKE;
                    break;
                case ECOT_EmpfohlenenGangwaehlen:
                    result = DrivingEcoTip.CHANGE_TO_RECOMMENDED_GEAR;
                    break;
                case ECOT_GangwahlschalterinD_Modebewegen:
                    result = DrivingEcoTip.SELECT_GEAR_DRIVE;
                    break;
                case ECOT_ImStandLeerlaufeinlegenKupplungschliessen:
                    result = DrivingEcoTip.NEUTRAL_WHILE_IDLE;
                    break;
                case ECOT_ImStandBremsebetaetigen:
                    result = DrivingEcoTip.USE_BRAKE_WHILE_STANDING;
                    break;
                case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung:
                    result = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT;
                    break;
                case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitkm_h:
                    result = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT_KMH;
                    break;
                case ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitmph:
                    result = DrivingEcoTip.REDUCE_SPEED_SPEEDLIMIT_MPH;
                    break;
                case ECOT_VomGasgehenwegenStraßenverlauf:
                    result = DrivingEcoTip.REDUCE_SPEED_COURSE_OF_ROAD;
                    break;
                case ECOT_VomGasgehenwegenKreisverkehr:
                    result = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC;
                    break;
                case ECOT_VomGasgehenwegenKreisverkehr_Linksverkehr:
                    result = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC_LEFT;
                    break;
                case ECOT_VomGasgehenwegenKreisverkehr_Rechtsverkehr:
                    result = DrivingEcoTip.REDUCE_SPEED_ROTARY_TRAFFIC_RIGHT;
                    break;
                case ECOT_VomGasgehenwegenAbbiegemoeglichkeit:
                    result = DrivingEcoTip.REDUCE_SPEED_POSSIBILITY_TO_TURN;
                    break;
                case ECOT_InfotafelbeiAktivierungECO_TippsinMMI:
                    result = DrivingEcoTip.ECO_TIP_ACTIVATION;
                    break;
                case ECOT_FensterschliessenwegenhoheGeschwindigkeit:
                    result = DrivingEcoTip.CLOSE_WINDOW_SPEED_TOO_HIGH;
                    break;
                case ECOT_FensterschliessenwegenKlimaanlagean:
                    result = DrivingEcoTip.CLOSE_WINDOW_AIR_CONDITIONER_ACTIVE;
                    break;
                default:
                    result = DrivingEcoTip.INVALID;
            }
            return result;
        }

        /**
         * Maps the "gear" code through EGearBox to INIT, N, R, P or gears 1 to 9; anything else
         * becomes DrivingGear.INVALID.
         */
        private static DrivingGear convertGear(JSONObject jsonObject) throws JSONException {
            DrivingGear result;
            int state = jsonObject.getInt("gear");
            switch (EGearBox.toEnum(state)) {
                case GB_Initialisierung:
                    result = DrivingGear.INIT;
                    break;
                case GB_N:
                    result = DrivingGear.N;
                    break;
                case GB_R:
                    result = DrivingGear.R;
                    break;
                case GB_P:
                    result = DrivingGear.P;
                    break;
                case GB_1:
                    result = DrivingGear._1;
                    break;
                case GB_2:
                    result = DrivingGear._2;
                    break;
                case GB_3:
                    result = DrivingGear._3;
                    break;
                case GB_4:
                    result = DrivingGear._4;
                    break;
                case GB_5:
                    result = DrivingGear._5;
                    break;
                case GB_6:
                    result = DrivingGear._6;
                    break;
                case GB_7:
                    result = DrivingGear._7;
                    break;
                case GB_8:
                    result = DrivingGear._8;
                    break;
                case GB_9:
                    result = DrivingGear._9;
                    break;
                default:
                    result = DrivingGear.INVALID;
            }
            return result;
        }

        /**
         * Builds three flags from the nested "keyPosition" object; "running" and "accessory" use
         * strict 0/1 decoding while "starting" uses its own code sets.
         */
        private static DrivingKeyPosition convertKeyPosition(JSONObject jsonObject)
                throws JSONException {
            JSONObject positionObject = jsonObject.getJSONObject("keyPosition");
            Boolean running = toBoolean(positionObject.getInt("running"));

            // For "starting", 1 gives TRUE, both 0 and 2 give FALSE, and any other code gives
            // null.
            int start = positionObject.getInt("starting");
            Boolean starting = toBoolean(start, trueValues(1), falseValues(0, 2));

            // The "accessory" flag is stored in the local reserve and passed as the third
            // constructor argument.
            Boolean reserve = toBoolean(positionObject.getInt("accessory"));

            return new DrivingKeyPosition(running, starting, reserve);
        }

        /**
         * Maps the "mode" code through EVehicleMode to the DrivingVehicleMode constants; unmatched
         * codes become INVALID, so the result is never null.
         */
        private static DrivingVehicleMode convertMode(JSONObject jsonObject) throws JSONException {
            DrivingVehicleMode result;
            int state = jsonObject.getInt("mode");
            switch (EVehicleMode.toEnum(state)) {
                case VM_Initialisierung:
                    result = DrivingVehicleMode.INIT;
                    break;
                case VM_Tractionmodus:
                    result = DrivingVehicleMode.TRACTION;
                    break;
                case VM_Komfortmodus:
                    result = DrivingVehicleMode.COMFORT;
                    break;
                case VM_Basismodus:
                    result = DrivingVehicleMode.BASIS;
                    break;
                case VM_Sportmodus:
                    result = DrivingVehicleMode.SPORT;
                    break;
                case VM_Sportmodusplus:
                    result = DrivingVehicleMode.SPORTPLUS;
                    break;
                case VM_Racemodus:
                    result = DrivingVehicleMode.RACE;
                    break;
                case VM_Ecopro:
                    result = DrivingVehicleMode.ECO_PRO;
                    break;
                case VM_Ecoproplus:
                    result = DrivingVehicleMode.ECO_PRO_PLUS;
                    break;
                case VM_Komfortmoduserweitert:
                    result = DrivingVehicleMode.COMFORT_EXTENDED;
                    break;
                default:
                    result = DrivingVehicleMode.INVALID;
            }
            return result;
        }

        /**
         * Reads the "odometer" integer and wraps it unless it equals 0x00FFFFFF.
         */
        private static DrivingOdometer convertOdometer(JSONObject jsonObject) throws JSONException {
            DrivingOdometer result = null;
            int km = jsonObject.getInt("odometer");
            // The hex literal is 16777215; only that exact value returns null, and 16777214 is
            // still wrapped.
            if (km == 0x00FFFFFF) {
                return result;
            }
            result = new DrivingOdometer(km);
            return result;
        }

        /**
         * Collapses the many EParkingBrake2 states into one Boolean inside DrivingParkingBrake.
         */
        private static DrivingParkingBrake convertParkingBrake(JSONObject jsonObject)
                throws JSONException {
            int value = jsonObject.getInt("parkingBrake");
            // The three constants ending in _Rot give TRUE; the constants ending in _AUS, _Gruen
            // and _Gelb plus PB_Signalungueltig give FALSE; any code in neither set gives null.
            Boolean on = toBoolean(value,
                    trueValues(EParkingBrake2.PB_Bremsensymbol_Rot.mValue,
                            EParkingBrake2.PB_PARK_Rot.mValue,
                            EParkingBrake2.PB_AutoP_Rot.mValue),
                    falseValues(EParkingBrake2.PB_Bremsensymbol_AUS.mValue,
                            EParkingBrake2.PB_Bremsensymbol_Gruen.mValue,
                            EParkingBrake2.PB_PARK_Gruen.mValue,
                            EParkingBrake2.PB_AutoP_Gruen.mValue,
                            EParkingBrake2.PB_Bremsensymbol_Gelb.mValue,
                            EParkingBrake2.PB_PARK_Gelb.mValue,
                            EParkingBrake2.PB_AutoP_Gelb.mValue,
                            EParkingBrake2.PB_Signalungueltig.mValue));

            return new DrivingParkingBrake(on);
        }

        /**
         * Maps the "shiftIndicator" code through EDisplayToChangeIndicator to OFF, DOWNSHIFT or
         * UPSHIFT; other codes become INVALID.
         */
        private static DrivingShiftIndicator convertShiftIndicator(JSONObject jsonObject)
                throws JSONException {
            DrivingShiftIndicator result;
            int state = jsonObject.getInt("shiftIndicator");
            switch (EDisplayToChangeIndicator.toEnum(state)) {
                case DTCI_Anzeigeaus:
                    result = DrivingShiftIndicator.OFF;
                    break;
                case DTCI_Runterschalthinweis:
                    result = DrivingShiftIndicator.DOWNSHIFT;
                    break;
                case DTCI_Hochschalthinweis:
                    result = DrivingShiftIndicator.UPSHIFT;
                    break;
                default:
                    result = DrivingShiftIndicator.INVALID;
            }
            return result;
        }

        /**
         * Only the exact value 65535 yields null; other integers, including values above it, are
         * wrapped as the speed.
         */
        private static DrivingActualSpeed convertSpeedActual(JSONObject jsonObject)
                throws JSONException {
            DrivingActualSpeed result = null;
            int kilometersPerHour = jsonObject.getInt("speedActual");
            // Uses a different rejected value than convertSpeedDisplayed, which tests 4095, so the
            // two speed properties must not be checked against the same number.
            if (kilometersPerHour == 65535) {
                return result;
            }
            result = new DrivingActualSpeed(kilometersPerHour);
            return result;
        }

        /**
         * Only a "speedDisplayed" value of exactly 4095 yields null; every other integer is
         * wrapped.
         */
        private static DrivingDisplayedSpeed convertSpeedDisplayed(JSONObject jsonObject)
                throws JSONException {
            DrivingDisplayedSpeed result = null;
            int kilometersPerHour = jsonObject.getInt("speedDisplayed");
            // 4095 is the rejected value for this property; 4094 and 4096 both produce a
            // DrivingDisplayedSpeed.
            if (kilometersPerHour == 4095) {
                return result;
            }
            result = new DrivingDisplayedSpeed(kilometersPerHour);
            return result;
        }

        /**
         * Reads angle and speed from the nested "steeringWheel" object; only the angle is checked.
         */
        private static DrivingSteeringWheel convertSteeringWheel(JSONObject jsonObject)
                throws JSONException {
            DrivingSteeringWheel result = null;
            JSONObject wheelObject = jsonObject.getJSONObject("steeringWheel");

            double angle = wheelObject.getDouble("angle");
            // An angle of exactly 65535 returns null before "speed" is read, so that key is then
            // not needed.
            if (angle == 65535) {
                return result;
            }
            // The steering speed has no sentinel check, so any double is passed on.
            double speed = wheelObject.getDouble("speed");

            result = new DrivingSteeringWheel(angle, speed);
            return result;
        }

        /**
         * Copies four integers from the nested "electricalPowerDistribution" object without
         * checks; all four keys are required.
         */
        private static DrivingElectricalPowerDistribution convertElectricalPowerDistribution(
                final JSONObject jsonObject) throws JSONException {
            final JSONObject eldObject = jsonObject.getJSONObject("electricalPowerDistribution");
            final int rangeBoostA4C = eldObject.getInt("rangeBoostAirConditioner");
            final int rangeBoostSeatHeat = eldObject.getInt("rangeBoostSeatHeater");
            final int power = eldObject.getInt("power");
            final int powerA4C = eldObject.getInt("powerAirConditioner");
            return new DrivingElectricalPowerDistribution(rangeBoostA4C, rangeBoostSeatHeat, power,
                    powerA4C);
        }

        /**
         * Only SOC_HOLD_Inactive and SOC_HOLD_Active are mapped; every other code becomes
         * DrivingSOCHoldState.INVALID.
         */
        private static DrivingSOCHoldState convertSOCHoldState(JSONObject jsonObject)
                throws JSONException {
            DrivingSOCHoldState result;
            int state = jsonObject.getInt("SOCHoldState");
            switch (ESocHoldState.toEnum(state)) {
                case SOC_HOLD_Inactive:
                    result = DrivingSOCHoldState.INACTIVE;
                    break;
                case SOC_HOLD_Active:
                    result = DrivingSOCHoldState.ACTIVE;
                    break;

                default:
                    result = DrivingSOCHoldState.INVALID;
            }
            return result;
        }

        /**
         * Reads "displayRangeElectricVehicle" and rejects the single value 4095, unlike
         * convertRangeElectricVehicle, which reads the same key without that check.
         */
        private static DrivingDisplayedElectricVehicleRange convertDisplayRangeElectricVehicle(
                final JSONObject jsonObject) throws JSONException {
            final int rangeKm = jsonObject.getInt("displayRangeElectricVehicle");

            // Returning null directly here gives the same outcome as the other converters' null
            // result paths, so convert passes null to the caller.
            if (rangeKm == 4095) {
                return null;
            }

            DrivingDisplayedElectricVehicleRange result =
                    new DrivingDisplayedElectricVehicleRange(rangeKm);
            return result;
        }
    }

    /**
     * Converters for navigation properties: positions, destinations, countdowns, guidance, units
     * and route progress. Direction-like values are scaled by DEGREES_FACTOR.
     */
    private static class Navigation {

        /**
         * Factor from the raw direction value to degrees.
         */
        private static final double DEGREES_FACTOR = 360 / 256.0;

        /**
         * The current position and the next destination detailed info both go through
         * convertPositionDetailedInfo and so both produce a NavigationCurrentPositionDescription.
         */
        private static NavigationCurrentPositionDescription convertCurrentPositionDetailedInfo(
                JSONObject jsonObject) throws JSONException {
            return convertPositionDetailedInfo(jsonObject
                    .getJSONObject("currentPositionDetailedInfo"));
        }

    	/**
    	 * Reads distance and time from the nested "routeElapsedInfo" object without checks; both
    	 * keys are required.
    	 */
    	private static NavigationRouteElapsedInfo convertRouteElapsedInfo(JSONObject jsonObject)
    			throws JSONException {
    		final JSONObject info = jsonObject.getJSONObject("routeElapsedInfo");
    		// The distance is read as a long, so it is not limited to the int range the time field
    		// uses.
    		final long distance = info.getLong("distance");
    		final int time = info.getInt("time");
    		return new NavigationRouteElapsedInfo(distance, time);
    	}

        /**
         * Maps the top-level "units" code through EMetricSystemNav to NavigationUnits.
         */
        private static NavigationUnits convertUnits(JSONObject jsonObject) throws JSONException {
            final int value = jsonObject.getInt("units");
            final NavigationUnits units;
            switch (EMetricSystemNav.toEnum(value)) {
                case MSN_Reserved:
                    units = NavigationUnits.RESERVED;
                    break;
                case MSN_Default:
                    units = NavigationUnits.DEFAULT;
                    break;
                case MSN_Metric:
                    units = NavigationUnits.METRIC;
                    break;
                case MSN_ImperialGB:
                    units = NavigationUnits.IMPERIAL_GB;
                    break;
                case MSN_ImperialUS:
                    units = NavigationUnits.IMPERIAL_US;
                    break;
                // Unlike most converters, an unmatched code does not yield an INVALID value but
                // falls back to METRIC, so callers cannot tell an unknown code from a real metric
                // setting.
                default:
                    units = NavigationUnits.METRIC;
                    break;
            }
            return units;
        }

        /**
         * Final and next destination countdowns share convertInfoToDestination and differ only in
         * the nested key.
         */
        private static NavigationDestinationCountDown convertInfoToFinalDestination(
                JSONObject jsonObject) throws JSONException {
            return convertInfoToDestination(jsonObject.getJSONObject("infoToFinalDestination"));
        }

        /**
         * Reads five values from the given countdown object, converts the direction to degrees and
         * returns null for distances at or above the limit.
         */
        private static NavigationDestinationCountDown convertInfoToDestination(
                JSONObject jsonObject) throws JSONException {
            final double distance = jsonObject.getDouble("distance");
            final double airDistance = jsonObject.getDouble("airDistance");
            // The raw direction is multiplied by DEGREES_FACTOR (360 / 256 = 1.40625) and
            // truncated: raw 64 gives 90, raw 200 gives 281.25 and then 281.
            final int direction = (int) (jsonObject.getInt("direction") * DEGREES_FACTOR);
            final int remainingTime = jsonObject.getInt("remainingTime");
            final int routeHandle = jsonObject.getInt("routeHandle");

            // distances at or above this limit are invalid
            if (distance >= 2.668768E06) {
                return null;
            }
            final NavigationDestinationCountDown infoToNextDestination =
                    new NavigationDestinationCountDown(distance, airDistance, direction,
                            remainingTime, routeHandle);
            return infoToNextDestination;
        }

        /**
         * Reads altitude, heading and quality from the nested "GPSExtendedInfo" object without
         * checks; only the heading is rescaled.
         */
        private static NavigationCurrentPositionAdditionalInfo convertGpsExtendedInfo(
                JSONObject jsonObject) throws JSONException {
            final JSONObject gpsObject = jsonObject.getJSONObject("GPSExtendedInfo");
            final int altitude = gpsObject.getInt("altitude");
            // The heading uses the same scale as the destination direction, so raw 128 becomes 128
            // × 1.40625 = 180 degrees.
            final int heading = (int) (gpsObject.getInt("heading") * DEGREES_FACTOR);
            final int positionQuality = gpsObject.getInt("quality");
            final NavigationCurrentPositionAdditionalInfo result =
                    new NavigationCurrentPositionAdditionalInfo(altitude, heading,
                            positionQuality);
            return result;
        }

        /**
         * Builds a NavigationCurrentPosition from the nested "GPSPosition" object and returns null
         * when the coordinates are out of range.
         */
        private static NavigationCurrentPosition convertGpsPosition(JSONObject jsonObject)
                throws JSONException {
            final JSONObject gpsPosition = jsonObject.getJSONObject("GPSPosition");
            final double latitude = gpsPosition.getDouble("latitude");
            final double longitude = gpsPosition.getDouble("longitude");
            // The bounds are inclusive: latitude 90 and longitude 180 are accepted, while latitude
            // 90.5 or longitude -180.1 return null.
            if ((longitude < -180) || (longitude > 180) || (latitude < -90) || (latitude > 90)) {
                return null;
            }
            NavigationCurrentPosition currentPosition =
                    new NavigationCurrentPosition(latitude, longitude);
            return currentPosition;
        }

        /**
         * Guidance status uses strict 0/1 decoding, so codes other than 0 or 1 produce a
         * NavigationRouteGuidance with a null status.
         */
        private static NavigationRouteGuidance convertGuidanceStatus(
                JSONObject jsonObject) throws JSONException {
            final int guidanceStatus = jsonObject.getInt("guidanceStatus");
            final Boolean status = toBoolean(guidanceStatus);
            return new NavigationRouteGuidance(status);
        }

        /**
         * Reads latitude and longitude from the nested "finalDestination" object; unlike
         * convertGpsPosition there is no range check, so any pair of doubles is kept.
         */
        private static NavigationFinalDestination convertFinalDestination(
                JSONObject jsonObject) throws JSONException {
            final JSONObject destinationObject = jsonObject.getJSONObject("finalDestination");
            final double latitude = destinationObject.getDouble("latitude");
            final double longitude = destinationObject.getDouble("longitude");
            final NavigationFinalDestination finalDestination =
                    new NavigationFinalDestination(latitude, longitude);
            return finalDestination;
        }

        /**
         * The final destination detailed info goes through convertDestinationDetailedInfo and so
         * yields a NavigationDestinationDescription, not the position description type.
         */
        private static NavigationDestinationDescription convertFinalDestinationDetailedInfo(
                JSONObject jsonObject) throws JSONException {
            return convertDestinationDetailedInfo(jsonObject
                    .getJSONObject("finalDestinationDetailedInfo"));
        }

        /**
         * Reads the "infoToNextDestination" object through the same helper as the final
         * destination countdown, so both share the direction scaling and distance limit.
         */
        private static NavigationDestinationCountDown convertInfoToNextDestination(
                JSONObject jsonObject) throws JSONException {
            return convertInfoToDestination(jsonObject.getJSONObject("infoToNextDestination"));
        }

        /**
         * Reads name, coordinates and type from the nested "nextDestination" object; all four keys
         * are required, and the coordinates are not range-checked.
         */
        private static NavigationNextDestination convertNextDestination(JSONObject jsonObject)
                throws JSONException {
            final JSONObject nextDestinationObject = jsonObject.getJSONObject("nextDestination");
            final String name = nextDestinationObject.getString("name");
            final double latitude = nextDestinationObject.getDouble("latitude");
            final double longitude = nextDestinationObject.getDouble("longitude");
            final int destinationTypeValue = nextDestinationObject.getInt("type");
            final NavigationNextDestination.DestinationType destinationType;
            switch (EDestinationType.toEnum(destinationTypeValue)) {
                case DT_don_tcare:
                    destinationType = NavigationNextDestination.DestinationType.UNSPECIFIED;
                    break;
                case DT_Country:
                    destinationType = NavigationNextDestination.DestinationType.COUNTRY;
                    break;
                case DT_City:
                    destinationType = NavigationNextDestination.DestinationType.CITY;
                    break;
                case DT_Street:
                    destinationType = NavigationNextDestination.DestinationType.STREET;
                    break;
                case DT_HouseNumber:
                    destinationType = NavigationNextDestination.DestinationType.HOUSE_NUMBER;
                    break;
                case DT_Point:
                    destinationType = NavigationNextDestination.DestinationType.GEOLOCATION;
                    break;
                // An unmatched destination type code gives a null type inside an otherwise
                // complete NavigationNextDestination, rather than a null result.
                default:
                    destinationType = null;
                    break;
            }
            final NavigationNextDestination nextDestination =
                    new NavigationNextDestination(latitude, longitude, destinationType, name);
            return nextDestination;
        }

        /**
         * Despite the "next destination" key, the result is built by convertPositionDetailedInfo
         * and therefore has the NavigationCurrentPositionDescription type.
         */
        private static NavigationCurrentPositionDescription convertNextDestinationDetailedInfo(
                JSONObject jsonObject) throws JSONException {
            return convertPositionDetailedInfo(jsonObject
                    .getJSONObject("nextDestinationDetailedInfo"));
        }

        /**
         * Reads five required strings, street, houseNumber, crossStreet, city and country, and
         * passes them to the description constructor in that order.
         */
        private static NavigationCurrentPositionDescription convertPositionDetailedInfo(
                JSONObject json)
                throws JSONException {
            String street = json.getString("street");
            String number = json.getString("houseNumber");
            String crossStreet = json.getString("crossStreet");
            String city = json.getString("city");
            String country = json.getString("country");
            NavigationCurrentPositionDescription position = new NavigationCurrentPositionDescription(
                    street, number, crossStreet, city, country);
            return position;
        }

        /**
         * Same five string keys and order as convertPositionDetailedInfo, but the result is a
         * NavigationDestinationDescription.
         */
        private static NavigationDestinationDescription convertDestinationDetailedInfo(
                final JSONObject json) throws JSONException {
            final String street = json.getString("street");
            final String number = json.getString("houseNumber");
            final String crossStreet = json.getString("crossStreet");
            final String city = json.getString("city");
            final String country = json.getString("country");
            final NavigationDestinationDescription position = new NavigationDestinationDescription(
                    street, number, crossStreet, city, country);
            return position;
        }
    }

    /**
     * Converters for climate properties: compressor states, AC functions, system temperatures,
     * driver and passenger settings, residual heat and seat heaters.
     */
    private static class Climate {
        /**
         * The "ACCompressor" flag uses strict 0/1 decoding, so other codes produce a
         * ClimateAcCompressor holding null.
         */
        private static ClimateAcCompressor convertACCompressor(JSONObject jsonObject)
                throws JSONException {
            ClimateAcCompressor result;
            int value = jsonObject.getInt("ACCompressor");
            Boolean state = toBoolean(value);
            result = new ClimateAcCompressor(state);
            return result;
        }

        /**
         * Reads power, torque and dual mode from the nested "airConditionerCompressor" object,
         * with 255 checks on the first two.
         */
        private static ClimateAirConditionerCompressor convertAirConditionerCompressor(
                final JSONObject jsonObject) throws JSONException {
            ClimateAirConditionerCompressor result = null;
            final JSONObject ac = jsonObject.getJSONObject("airConditionerCompressor");
            final int actualPower = ac.getInt("actualPower");
            // A power of 255 returns null before torque is read, so "actualTorque" need not be
            // present in that case.
            if (actualPower == 255) {
                return result;
            }
            final int actualTorque = ac.getInt("actualTorque");
            if (actualTorque == 255) {
                return result;
            }
            // The dual mode key is read only after both numeric checks passed; unmatched codes map
            // to DualMode.INVALID rather than null.
            final int dualMode = ac.getInt("dualMode");
            ClimateAirConditionerCompressor.DualMode dualModeEnum;
            switch (EDualMode.toEnum(dualMode)) {
                case DUAL_MODE_OFF:
                    dualModeEnum = ClimateAirConditionerCompressor.DualMode.OFF;
                    break;
                case DUAL_MODE_ON:
                    dualModeEnum = ClimateAirConditionerCompressor.DualMode.ON;
                    break;
                default:
                    dualModeEnum = ClimateAirConditionerCompressor.DualMode.INVALID;
                    break;
            }
            result = new ClimateAirConditionerCompressor(actualPower, actualTorque, dualModeEnum);
            return result;
        }

        /**
         * Builds the AC functions from the nested "ACMode" object: maxCool and defrost are 0/1
         * flags and recirculation is mapped through EAUCFront.
         */
        private static ClimateAcFunctions convertACMode(JSONObject jsonObject) throws JSONException {
            JSONObject acObject = jsonObject.getJSONObject("ACMode");
            int maxCoolValue = acObject.getInt("maxCool");
            Boolean maxCool = toBoolean(maxCoolValue);
            int recirculationValue = acObject.getInt("recirculation");

            ClimateAcFunctions.RecirculationStatus recirculation;
            // Three AUCF_ constants map to OFF, ON and BLOWER_ONLY; any other code becomes
            // RecirculationStatus.INVALID.
            switch (EAUCFront.toEnum(recirculationValue)) {
                case AUCF_AUCausschalten_Umluft_AUCaus:
                    recirculation = ClimateAcFunctions.RecirculationStatus.OFF;
                    break;
                case AUCF_AUCeinschalten_AUCein:
                    recirculation = ClimateAcFunctions.RecirculationStatus.ON;
                    break;
                case AUCF__Umluftein:
                    recirculation = ClimateAcFunctions.RecirculationStatus.BLOWER_ONLY;
                    break;
                default:
                    recirculation = ClimateAcFunctions.RecirculationStatus.INVALID;
                    break;
            }

            int defrostValue = acObject.getInt("defrost");
            Boolean defrost = toBoolean(defrostValue);

            return new ClimateAcFunctions(maxCool, recirculation, defrost);
        }

        /**
         * Reads evaporator and heat exchanger temperatures from the nested "ACSystemTemperatures"
         * object and returns null if either is 255.
         */
        private static ClimateAcSystemTemperatures convertACSystemTemperatures(
                JSONObject jsonObject)
                throws JSONException {
            ClimateAcSystemTemperatures result = null;
            JSONObject temperaturesObject = jsonObject.getJSONObject("ACSystemTemperatures");
            int evaporator = temperaturesObject.getInt("evaporator");
            if (evaporator == 255) {
                return result;
            }
            int heatExchanger = temperaturesObject.getInt("heatExchanger");
            if (heatExchanger == 255) {
                return result;
            }
            result = new ClimateAcSystemTemperatures(evaporator, heatExchanger);
            return result;
        }

        /**
         * Driver and passenger settings share convertClimateSettings and differ only in the nested
         * key read here.
         */
        private static ClimateSettings convertDriverClimateSettings(JSONObject jsonObject)
                throws JSONException {
            JSONObject settingsObject = jsonObject.getJSONObject("driverSettings");
            return convertClimateSettings(settingsObject);
        }

        private static ClimateSettings convertPassengerClimateSettings(JSONObject jsonObject)
                throws JSONException {
            JSONObject settingsObject = jsonObject.getJSONObject("passengerSettings");
            return convertClimateSettings(settingsObject);
        }

        /**
         * Builds ClimateSettings from the desired temperature, the air distribution program and
         * the automatic blower flag.
         */
        private static ClimateSettings convertClimateSettings(JSONObject jsonObject)
                throws JSONException {
            ClimateSettings result = null;
            double desiredTemperature = jsonObject.getDouble("desiredTemperature");
            // A desired temperature of exactly 255 returns null before "program" or
            // "automaticBlower" is read.
            if (desiredTemperature == 255) {
                return result;
            }
            // The "program" code is not kept as such; it is only collapsed into the Boolean built
            // below.
            int airDistribution = jsonObject.getInt("program");
            // The Boolean is TRUE for every listed program constant, ADP_Default up to
            // ADP_Defrost, FALSE for ADP_OFF and ADP_Signalungueltig, and null for any code in
            // neither set.
            Boolean defrostMode = toBoolean(airDistribution, trueValues(
                    EAirDistributionProgram.ADP_Default.mValue,
                    EAirDistributionProgram.ADP_Unten.mValue,
                    EAirDistributionProgram.ADP_Mitte.mValue,
                    EAirDistributionProgram.ADP_Mitte_Unten.mValue,
                    EAirDistributionProgram.ADP_Oben.mValue,
                    EAirDistributionProgram.ADP_Oben_Unten.mValue,
                    EAirDistributionProgram.ADP_Oben_Mitte.mValue,
                    EAirDistributionProgram.ADP_Oben_Mitte_Unten.mValue,
                    EAirDistributionProgram.ADP_AUTO.mValue,
                    EAirDistributionProgram.ADP_INDIVIDUAL.mValue,
                    EAirDistributionProgram.ADP_FLOOR.mValue,
                    EAirDistributionProgram.ADP_VENT.mValue,
                    EAirDistributionProgram.ADP_BI_LEVEL.mValue,
                    EAirDistributionProgram.ADP_HEAT.mValue,
                    EAirDistributionProgram.ADP_ManuellerMode.mValue,
                    EAirDistributionProgram.ADP_Sonderprogramm.mValue,
                    EAirDistributionProgram.ADP_Max_AC.mValue,
                    EAirDistributionProgram.ADP_Defrost.mValue), falseValues(
                            EAirDistributionProgram.ADP_OFF.mValue,
                            EAirDistributionProgram.ADP_Signalungueltig.mValue));

            // The blower flag uses strict 0/1 decoding, so other codes leave it null while the
            // settings are still built.
            int value = jsonObject.getInt("automaticBlower");
            Boolean blowerAuto = toBoolean(value);
            result = new ClimateSettings(desiredTemperature, defrostMode, blowerAuto);
            return result;
        }

        /**
         * The "residualHeat" flag uses strict 0/1 decoding and is always wrapped, even when null.
         */
        private static ClimateResidualHeat convertResidualHeat(JSONObject jsonObject)
                throws JSONException {
            ClimateResidualHeat result;
            int value = jsonObject.getInt("residualHeat");
            Boolean state = toBoolean(value);
            result = new ClimateResidualHeat(state);
            return result;
        }

        /**
         * Heating levels SH_Stufe1 to SH_Stufe3 give TRUE, SH_Stufe0 and SH_Signalungueltig give
         * FALSE, and any other code gives null inside the ClimateSeatHeater.
         */
        private static ClimateSeatHeater convertSeatHeatDriver(JSONObject jsonObject)
                throws JSONException {
            ClimateSeatHeater result;
            int value = jsonObject.getInt("seatHeatDriver");
            Boolean state = toBoolean(value,
                    trueValues(ESeatHeating.SH_Stufe1.mValue,
                            ESeatHeating.SH_Stufe2.mValue,
                            ESeatHeating.SH_Stufe3.mValue),
                    falseValues(ESeatHeating.SH_Stufe0.mValue,
                            ESeatHeating.SH_Signalungueltig.mValue));
            result = new ClimateSeatHeater(state);
            return result;
        }

        /**
         * Same code sets as the driver seat, read from the "seatHeatPassenger" key.
         */
        private static ClimateSeatHeater convertSeatHeatPassenger(JSONObject jsonObject)
                throws JSONException {
            ClimateSeatHeater result;
            int value = jsonObject.getInt("seatHeatPassenger");
            Boolean state = toBoolean(value,
                    trueValues(ESeatHeating.SH_Stufe1.mValue,
                            ESeatHeating.SH_Stufe2.mValue,
                            ESeatHeating.SH_Stufe3.mValue),
                    falseValues(ESeatHeating.SH_Stufe0.mValue,
                            ESeatHeating.SH_Signalungueltig.mValue));
            result = new ClimateSeatHeater(state);
            return result;
        }
    }

    /**
     * Converters for entertainment properties: the current multimedia item, the radio frequency
     * and the radio station.
     */
    private static class Entertainment {
        /**
         * Builds an EntertainmentMultimedia from the nested "multimedia" object, returning null
         * when title, artist and album are all a single space.
         */
        private static EntertainmentMultimedia convertMultimedia(JSONObject jsonObject)
                throws JSONException {
            EntertainmentMultimedia result = null;

            JSONObject entertainmentObject = jsonObject.getJSONObject("multimedia");

            final String title = entertainmentObject.getString("title");
            final String artist = entertainmentObject.getString("artist");
            final String album = entertainmentObject.getString("album");

            // All three strings must equal " " for the early null; if any one differs, for example
            // an empty title with a real artist, the item is built. equalsIgnoreCase behaves like
            // equals for a space.
            if (title.equalsIgnoreCase(" ")
                    && artist.equalsIgnoreCase(" ")
                    && album.equalsIgnoreCase(" ")) {
                return result;
            }

            EntertainmentMultimedia.AudioSource audioSource = null;

            // The "source" key is read only after the blank check, so it is not needed when the
            // result is null anyway.
            final int value = entertainmentObject.getInt("source");
            // Many EAudioSource constants share one AudioSource each, such as all DVD variants
            // becoming DVD; a new source constant must be added to the right group or it falls to
            // the default.
            switch (EAudioSource.toEnum(value)) {
                case AS_TV:
                    audioSource = EntertainmentMultimedia.AudioSource.TV;
                    break;
                case AS_Digital_TV_Stereo:
                case AS_Digital_TV_MultiChannel:
                    audioSource = EntertainmentMultimedia.AudioSource.TV_DIGIAL;
                    break;
                case AS_HTML_Browser_ENT:
                case AS_HTML_Browser_IR:
                    audioSource = EntertainmentMultimedia.AudioSource.BROWSER;
                    break;
                case AS_CD_C_Stereo:
                case AS_CD_S_Stereo:
                case AS_ES_CD_Stereo:
                    audioSource = EntertainmentMultimedia.AudioSource.CD;
                    break;
                case AS_DAB:
                    audioSource = EntertainmentMultimedia.AudioSource.DAB;
                    break;
                case AS_DVD_C_Stereo:
                case AS_DVD_C_MultiChannel:
                case AS_DVD_S_Stereo:
                case AS_DVD_S_MultiChannel:
                case AS_ES_DVD_Stereo:
                case AS_ES_DVD_MultiChannel:
                case AS_RSE_DVD_Stereo:
                case AS_RSE_DVD_MultiChannel:
                    audioSource = EntertainmentMultimedia.AudioSource.DVD;
                    break;
                case AS_ES_HDD_1:
                case AS_ES_HDD_2:
                case AS_ES_HDD_3:
                    audioSource = EntertainmentMultimedia.AudioSource.HARD_DISK;
                    break;
                case AS_MiniDisc:
                    audioSource = EntertainmentMultimedia.AudioSource.MINI_DISC;
                    break;
                case AS_MPEG_Audio_Front:
                case AS_MPEG_Audio_Front_MultiChannel:
                case AS_MPEG_Audio_Rear:
                case AS_MPEG_Audio_Rear_MultiChannel:
                    audioSource = EntertainmentMultimedia.AudioSource.MPEG;
                    break;
                case AS_IPOD_ANALOG_1:
                case AS_IPOD_ANALOG_2:
                    audioSource = EntertainmentMultimedia.AudioSource.IPOD;
                    break;
                case AS_NAVI:
                    audioSource = EntertainmentMultimedia.AudioSource.SAT_NAV;
                    break;
                case AS_Jingle:
                    audioSource = EntertainmentMultimedia.AudioSource.GONG;
                    break;
                case AS_PersonalRadio_1:
                case AS_PersonalRadio_2:
                case AS_PersonalRadio_3:
                case AS_Tuner:
                    audioSource = EntertainmentMultimedia.AudioSource.RADIO;
                    break;
                case AS_MIC:
                case AS_MIC_Recorder:
                    audioSource = EntertainmentMultimedia.AudioSource.MICROPHONE;
                    break;
                case AS_ES_USB_1:
                case AS_ES_USB_2:
                case AS_ES_USB_3:
                case AS_MULF_USB_1:
                case AS_MULF_USB_2:
                case AS_RSE_USB:
                case AS_CE_MediaSource_1:
                case AS_CE_MediaSource_2:
                case AS_CE_MediaSource_3:
                case AS_CE_MediaSource_4:
                case AS_CE_Already_Mixed_1:
                case AS_CE_Already_Mixed_2:
                    audioSource = EntertainmentMultimedia.AudioSource.USB;
                    break;
                case AS_Aux_IN_Stereo_HU:
                case AS_Aux_IN_Stereo_RSE:
                case AS_Aux_IN_Stereo_RSE_2:
                case AS_MULF_ANALOG:
                    audioSource = EntertainmentMultimedia.AudioSource.AUX_IN;
                    break;
                case AS_Telematics:
                case AS_TEL_Call:
                case AS_TEL_Mono_Analog_IN:
                case AS_TEL_Ring:
                case AS_TEL_A2DP:
                    audioSource = EntertainmentMultimedia.AudioSource.TELEPHONE;
                    break;
                case AS_SRS:
                case AS_SVS:
                    audioSource = EntertainmentMultimedia.AudioSource.VOICE_RECOGNITION;
                    break;
                case AS_VoiceNotes_1:
                case AS_VoiceNotes_2:
                case AS_VoiceNotes_3:
                case AS_VoiceNotes_Prompt:
                    audioSource = EntertainmentMultimedia.AudioSource.VOICE_RECORD;
                    break;
                case AS_PDC:
                    audioSource = EntertainmentMultimedia.AudioSource.PARK_DISTANCE_CONTROL;
                    break;
                case AS_A4A_Ent_MultiMedia_1:
                case AS_A4A_Ent_MultiMedia_2:
                case AS_A4A_Ent_Radio_1:
                case AS_A4A_Ent_Radio_2:
                case AS_A4A_Int_Abs_1:
                case AS_A4A_Int_Mix_1:
                case AS_A4A_Int_Abs_2:
                case AS_A4A_Int_Mix_2:
                case AS_A4A_MultiMedia_Already_Mixed_1:
                case AS_A4A_MultiMedia_Already_Mixed_2:
                case AS_A4A_Radio_Already_Mixed_1:
                case AS_A4A_Radio_Already_Mixed_2:
                    audioSource = EntertainmentMultimedia.AudioSource.A4A;
                    break;
                case AS_TUI_Ent_1:
                case AS_TUI_Ent_2:
                case AS_TUI_Ent_AlreadyMixed_1:
                case AS_TUI_Ent_AlreadyMixed_2:
                    audioSource = EntertainmentMultimedia.AudioSource.VIDEO;
                    break;
                // Unmatched sources give a null audio source, but the item with its title, artist
                // and album is still returned.
                default:
                    audioSource = null;
                    break;
            }

            result = new EntertainmentMultimedia(title, artist, album, audioSource);
            return result;
        }

        /**
         * Wraps the raw "radioFrequency" integer without any check.
         */
        private static EntertainmentRadioFrequency convertRadioFrequency(JSONObject jsonObject)
                throws JSONException {
            EntertainmentRadioFrequency result;
            int frequency = jsonObject.getInt("radioFrequency");
            result = new EntertainmentRadioFrequency(frequency);
            return result;
        }

        /**
         * Builds an EntertainmentRadioStation from the nested "radioStation" object: name, name
         * info, frequency, HD mode and HD channel; all five keys are required.
         */
        private static EntertainmentRadioStation convertRadioStation(JSONObject jsonObject)
                throws JSONException {
            EntertainmentRadioStation result;

            int value;
            JSONObject radioObject = jsonObject.getJSONObject("radioStation");
            String name = radioObject.getString("name");
            value = radioObject.getInt("nameInfo");
            EntertainmentRadioStation.NameInfo nameInfo;
            // Four SI_ constants map to NO_RDS, RDS, CUSTOM and HD; any other code leaves nameInfo
            // null.
            ESendernameInfo type = ESendernameInfo.toEnum(value);
            switch (type) {
                case SI_SenderohneRDS:
                    nameInfo = EntertainmentRadioStation.NameInfo.NO_RDS;
                    break;
                case SI_ueberRDSempfangenerName:
                    nameInfo = EntertainmentRadioStation.NameInfo.RDS;
                    break;
                case SI_vomKundengegebenerName:
                    nameInfo = EntertainmentRadioStation.NameInfo.CUSTOM;
                    break;
                case SI_HD_Name:
                    nameInfo = EntertainmentRadioStation.NameInfo.HD;
                    break;
                default:
                    nameInfo = null;
                    break;
            }
            int frequency = radioObject.getInt("frequency");
            // HD mode treats both 1 and 2 as TRUE and only 0 as FALSE; any other code gives null.
            Boolean hdMode = toBoolean(radioObject.getInt("HDMode"), trueValues(1, 2), falseValues(0));
            value = radioObject.getInt("HDChannel");
            EntertainmentRadioStation.HDChannel hdChannel;
            EHDChannel channel = EHDChannel.toEnum(value);
            // HDC_NoHDStation and each audio channel map one to one; unmatched codes fall back to
            // NO_HD_STATION, not an INVALID value.
            switch (channel) {
                case HDC_NoHDStation:
                    hdChannel = EntertainmentRadioStation.HDChannel.NO_HD_STATION;
                    break;
                case HDC_HDMPSAudio:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_MPS_AUDIO;
                    break;
                case HDC_HDSPSAudio2:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO2;
                    break;
                case HDC_HDSPSAudio3:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO3;
                    break;
                case HDC_HDSPSAudio4:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO4;
                    break;
                case HDC_HDSPSAudio5:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO5;
                    break;
                case HDC_HDSPSAudio6:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO6;
                    break;
                case HDC_HDSPSAudio7:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO7;
                    break;
                case HDC_HDSPSAudio8:
                    hdChannel = EntertainmentRadioStation.HDChannel.HD_SPS_AUDIO8;
                    break;
                // This fallback makes an unknown channel code look the same as an explicit
                // no-HD-station code to callers.
                default:
                    hdChannel = EntertainmentRadioStation.HDChannel.NO_HD_STATION;
                    break;
            }

            result = new EntertainmentRadioStation(name, nameInfo, frequency, hdMode, hdChannel);
            return result;
        }
    }

    /**
     * Converters for control properties: start-stop, convertible top, cruise control, defroster,
     * lights, sunroof, turn signal, windows and wipers.
     */
    private static class Controls {
        /**
         * The LED flag is decoded inverted: raw 0 gives TRUE and raw 1 gives FALSE, other codes
         * give null.
         */
        private static ControlStartStopLED convertStartStopLEDs(JSONObject jsonObject)
                throws JSONException {
            ControlStartStopLED result;
            int value = jsonObject.getInt("startStopLEDs");

            // Without this custom mapping the plain 0/1 helper would report the opposite Boolean
            // for both codes.
            Boolean status = toBoolean(value, trueValues(0), falseValues(1));

            result = new ControlStartStopLED(status);
            return result;
        }

        /**
         * Maps the "convertibleTop" code through EPositionFoldingtopCabrio; eight PFC_ constants
         * map directly and anything else becomes INVALID.
         */
        private static ControlConvertibleTopPosition convertConvertibleTop(JSONObject jsonObject)
                throws JSONException {
            ControlConvertibleTopPosition result;
            int state = jsonObject.getInt("convertibleTop");
            switch (EPositionFoldingtopCabrio.toEnum(state)) {
                case PFC_Komplettgeschlossenundverriegelt:
                    result = ControlConvertibleTopPosition.CLOSED_AND_LOCKED;
                    break;
                case PFC_Zwischenstellung:
                    result = ControlConvertibleTopPosition.INTERMEDIATE;
                    break;
                case PFC_Komplettgeoeffnetundverriegelt:
                    result = ControlConvertibleTopPosition.OPEN_AND_LOCKED;
                    break;
                case PFC_Beladeposition:
                    result = ControlConvertibleTopPosition.LOADING;
                    break;
                case PFC_Hardtopaufgesetzt:
                    result = ControlConvertibleTopPosition.HARDTOP_ATTACHED;
                    break;
                case PFC_Komplettgeschlossen:
                    result = ControlConvertibleTopPosition.CLOSED;
                    break;
                case PFC_Komplettgeoeffnet:
                    result = ControlConvertibleTopPosition.OPEN;
                    break;
                case PFC_Notverriegelungdurchgefuehrt:
                    result = ControlConvertibleTopPosition.EMERGENCY_LOCKED;
                    break;
                default:
                    result = ControlConvertibleTopPosition.INVALID;
            }
            return result;
        }

        /**
         * Reads the desired speed and status from the nested "cruiseControl" object; a desired
         * speed of 4095 returns null.
         */
        private static ControlCruiseControl convertCruiseControl(final JSONObject jsonObject)
                throws JSONException {
            ControlCruiseControl result = null;
            JSONObject cruiseControlObject = jsonObject.getJSONObject("cruiseControl");
            final int desiredSpeed = cruiseControlObject.getInt("desiredSpeed");
            // The speed check comes first, so the "status" key is not needed when the speed is
            // 4095.
            if (desiredSpeed == 4095) {
                return result;
            }

            // Status stays null for any code not listed below, while the result object is still
            // built with the desired speed.
            ControlCruiseControl.CruiseControlStatus status = null;
            int state = cruiseControlObject.getInt("status");
            switch (EStatusSpeedClosedLoopControlCruiseControl.toEnum(state)) {
                case SSCLC_DCCaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.DCC_ACTIVE;
                    break;
                case SSCLC_HDCaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.HDC_ACTIVE;
                    break;
                case SSCLC_ACCaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.ACC_ACTIVE;
                    break;
                case SSCLC_ACCSnGaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.ACC_SNG_ACTIVE;
                    break;
                case SSCLC_SLDaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.SLD_ACTIVE;
                    break;
                case SSCLC_EDPaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.EDP_ACTIVE;
                    break;
                case SSCLC_ACCSnGACCModus:
                    status = ControlCruiseControl.CruiseControlStatus.ACC_SNG_ACC_MODE;
                    break;
                case SSCLC_Objekterfasst:
                    status = ControlCruiseControl.CruiseControlStatus.OBJECT_DETERMINED;
                    break;
                case SSCLC_Anfahrhinweis:
                    status = ControlCruiseControl.CruiseControlStatus.DRIVING_HINT;
                    break;
                case SSCLC_Fahrpedalgetreten:
                    status = ControlCruiseControl.CruiseControlStatus.THROTTLE_PEDAL_PUSHED;
                    break;
                case SSCLC_HDCRegelungaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.HDC_CONTROL_ACTIVE;
                    break;
                case SSCLC_Aktiv:
                    status = ControlCruiseControl.CruiseControlStatus.ACTIVE;
                    break;
                case SSCLC_Inaktiv:
                    status = ControlCruiseControl.CruiseControlStatus.INACTIVE;
                    break;
                case SSCLC_AUS:
                    status = ControlCruiseControl.CruiseControlStatus.OFF;
                    break;
                default:
                    break;
            }

            result = new ControlCruiseControl(status, desiredSpeed);
            return result;
        }

        /**
         * The "defrostRear" flag uses strict 0/1 decoding; other codes give a
         * ControlWindowDefroster holding null.
         */
        private static ControlWindowDefroster convertDefrostRear(JSONObject jsonObject)
                throws JSONException {
            ControlWindowDefroster result;
            int value = jsonObject.getInt("defrostRear");
            Boolean state = toBoolean(value);
            result = new ControlWindowDefroster(state);
            return result;
        }

        /**
         * The "headlights" flag uses strict 0/1 decoding and is always wrapped.
         */
        private static ControlDippedHeadlights convertHeadlights(JSONObject jsonObject)
                throws JSONException {
            int value = jsonObject.getInt("headlights");
            Boolean headlights = toBoolean(value);
            return new ControlDippedHeadlights(headlights);
        }

        /**
         * Four light flags come from the nested "lights" object with strict 0/1 decoding; each
         * unmatched code gives null for that light only.
         */
        private static ControlExteriorLights convertLights(JSONObject jsonObject)
                throws JSONException {
            JSONObject lightsObject = jsonObject.getJSONObject("lights");
            Boolean brights = toBoolean(lightsObject.getInt("brights"));
            Boolean parking = toBoolean(lightsObject.getInt("parking"));
            Boolean frontfog = toBoolean(lightsObject.getInt("frontFog"));
            Boolean rearfog = toBoolean(lightsObject.getInt("rearFog"));
            ControlExteriorLights result = new ControlExteriorLights(brights, parking, frontfog,
                    rearfog);
            return result;
        }

        /**
         * Derives two Booleans from one status code. Only the lower five bits are kept, so raw 35
         * (binary 100011) becomes 3; both Booleans are then looked up in their own code sets.
         */
        private static ControlStartStop convertStartStopStatus(JSONObject jsonObject)
                throws JSONException {
            // possible status values can be found in EStatusDriveVehicle; only the lower
            // five bits are evaluated
            final int value = jsonObject.getInt("startStopStatus") & 31;
            // TRUE only for SDV_Verbrennungsmotorlaeuft; the listed stop, start, run-out and
            // initialisation constants plus SDV_Signalungueltig give FALSE; a masked code in
            // neither set gives null.
            Boolean combustionEngineRunning = toBoolean(value, trueValues(
                    EStatusDriveVehicle.SDV_Verbrennungsmotorlaeuft.mValue), falseValues(
                            EStatusDriveVehicle.SDV_Initialisierung.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchFahrerwunsch.mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchMSA_Anforderung
                                    .mValue,
                            EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch
                                    .mValue,
                            EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung
                                    .mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchFahrerwunsch
                                    .mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchMSA_Anforderung
                                    .mValue,
                            EStatusDriveVehicle.SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch
                                    .mValue,
                            EStatusDriveVehicle.SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung
                                    .mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch
                                    .mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung
                                    .mValue,
                            EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung
                                    .mValue,
                            EStatusDriveVehicle.SDV_Signalungueltig.mValue));

            // TRUE for the six constants whose names end in MSA_Anforderung; the constants ending
            // in Fahrerwunsch, SDV_Initialisierung, SDV_Verbrennungsmotorlaeuft and
            // SDV_Signalungueltig give FALSE.
            Boolean msaActivated = toBoolean(value, trueValues(
                    EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchMSA_Anforderung.mValue,
                    EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung
                            .mValue,
                    EStatusDriveVehicle.SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung
                            .mValue,
                    EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchMSA_Anforderung.mValue,
                    EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung.mValue,
                    EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung
                            .mValue), falseValues(EStatusDriveVehicle.SDV_Initialisierung.mValue,
                    EStatusDriveVehicle.SDV_VerbrennungsmotorstehtdurchFahrerwunsch.mValue,
                    EStatusDriveVehicle.SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch
                            .mValue,
                    EStatusDriveVehicle.SDV_VerbrennungsmotorstartetdurchFahrerwunsch.mValue,
                    EStatusDriveVehicle.SDV_Verbrennungsmotorlaeuft.mValue,
                    EStatusDriveVehicle.SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch
                            .mValue,
                    EStatusDriveVehicle.SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch.mValue,
                    EStatusDriveVehicle.SDV_Signalungueltig.mValue));

            // Both Booleans come from the same masked code, so they can be null independently when
            // that code is in only one of the two mappings.
            return new ControlStartStop(combustionEngineRunning, msaActivated);
        }

        /**
         * Reads open position, tilt position and status from the nested "sunroof" object; either
         * position equal to 255 returns null.
         */
        private static ControlSunroof convertSunroof(JSONObject jsonObject) throws JSONException {
            ControlSunroof result = null;
            final JSONObject sunroofObject = jsonObject.getJSONObject("sunroof");
            final int positionValue = sunroofObject.getInt("openPosition");
            // The open position is checked before "tiltPosition" is read, so the tilt key is then
            // not required.
            if (positionValue == 255) {
                return result;
            }

            // A 255 tilt position also discards the valid open position already read.
            final int tiltPositionValue = sunroofObject.getInt("tiltPosition");
            if (tiltPositionValue == 255) {
                return result;
            }

            // Status is null for any code other than the three SPS_ constants, and the sunroof
            // object is still built with that null.
            ControlSunroof.SunroofStatus status = null;
            int state = sunroofObject.getInt("status");
            switch (EStatusPositionSunroof.toEnum(state)) {
                case SPS_SHDnichtgeoeffnet:
                    status = ControlSunroof.SunroofStatus.CLOSED;
                    break;
                case SPS_Zwischenstellung:
                    status = ControlSunroof.SunroofStatus.INTERMEDIATE;
                    break;
                case SPS_SHDoffen:
                    status = ControlSunroof.SunroofStatus.OPEN;
                    break;
                default:
                    status = null;
                    break;
            }

            result = new ControlSunroof(status, positionValue, tiltPositionValue);
            return result;
        }

        /**
         * Maps the "turnSignal" code through EStatusIndicateDirection to OFF, LEFT_ON, RIGHT_ON or
         * BOTH_ON; other codes become INVALID.
         */
        private static ControlTurnSignal convertTurnSignal(JSONObject jsonObject)
                throws JSONException {
            ControlTurnSignal result;
            int value = jsonObject.getInt("turnSignal");
            switch (EStatusIndicateDirection.toEnum(value)) {
                case SID_BeideBlinkerAUS:
                    result = ControlTurnSignal.OFF;
                    break;
                case SID_BlinkerlinksEIN:
                    result = ControlTurnSignal.LEFT_ON;
                    break;
                case SID_BlinkerrechtsEIN:
                    result = ControlTurnSignal.RIGHT_ON;
                    break;
                case SID_BeideBlinkerEIN:
                    result = ControlTurnSignal.BOTH_ON;
                    break;
                default:
                    result = ControlTurnSignal.INVALID;
            }
            return result;
        }

        /**
         * The four window properties differ only in their nested key and all share convertWindow.
         */
        private static ControlWindow convertWindowDriverFront(JSONObject jsonObject)
                throws JSONException {
            return convertWindow(jsonObject.getJSONObject("windowDriverFront"));
        }

        private static ControlWindow convertWindowDriverRear(JSONObject jsonObject)
                throws JSONException {
            return convertWindow(jsonObject.getJSONObject("windowDriverRear"));
        }

        private static ControlWindow convertWindowPassengerFront(JSONObject jsonObject)
                throws JSONException {
            return convertWindow(jsonObject.getJSONObject("windowPassengerFront"));
        }

        private static ControlWindow convertWindowPassengerRear(JSONObject jsonObject)
                throws JSONException {
            return convertWindow(jsonObject.getJSONObject("windowPassengerRear"));
        }

        /**
         * Builds a ControlWindow from status, position and drive; the open flag is computed first,
         * so "status" is required even when the position later gives null.
         */
        private static ControlWindow convertWindow(
                JSONObject json)
                throws JSONException {
            ControlWindow result = null;
            Boolean open = null;
            final int value = json.getInt("status");

            // SPWRD_Zwischenstellung and SPWRD_Fensteroffen give TRUE, SPWRD_Fenstergeschlossen
            // and SPWRD_Signalungueltig give FALSE, and any other code gives null.
            open = toBoolean(value, trueValues(EStatusPositionWindowRegulatorD.SPWRD_Zwischenstellung.mValue,
                    EStatusPositionWindowRegulatorD.SPWRD_Fensteroffen.mValue),
                    falseValues(
                            EStatusPositionWindowRegulatorD.SPWRD_Fenstergeschlossen.mValue,
                            EStatusPositionWindowRegulatorD.SPWRD_Signalungueltig.mValue));

            // A position of exactly 255 returns null before "drive" is read.
            int position = json.getInt("position");
            if (position == 255) {
                return result;
            }
            // Three WD_ constants map to OFF, OPENING and CLOSING; any other drive code becomes
            // WindowDrive.INVALID.
            int driveValue = json.getInt("drive");
            ControlWindow.WindowDrive drive;
            switch (EWindowDrive.toEnum(driveValue)) {
                case WD_FHAntriebSteht:
                    drive = ControlWindow.WindowDrive.OFF;
                    break;
                case WD_FHAntriebOeffnen:
                    drive = ControlWindow.WindowDrive.OPENING;
                    break;
                case WD_FHAntriebSchliessen:
                    drive = ControlWindow.WindowDrive.CLOSING;
                    break;
                default:
                    drive = ControlWindow.WindowDrive.INVALID;
            }
            result = new ControlWindow(open, position, drive);
            return result;
        }

        /**
         * Maps the "windshieldWiper" code through EOperationWiperSwitch; the eight OWS_ constants
         * map directly and anything else becomes INVALID.
         */
        private static ControlWindshieldWiper convertWindshieldWiper(JSONObject jsonObject)
                throws JSONException {
            ControlWindshieldWiper result;
            int frontValue = jsonObject.getInt("windshieldWiper");
            switch (EOperationWiperSwitch.toEnum(frontValue)) {
                case OWS_KeineAktion:
                    result = ControlWindshieldWiper.OFF;
                    break;
                case OWS_Intervall_Automatik:
                    result = ControlWindshieldWiper.INTERVAL;
                    break;
                case OWS_Stufe1:
                    result = ControlWindshieldWiper.LEVEL_1;
                    break;
                case OWS_Stufe2:
                    result = ControlWindshieldWiper.LEVEL_2;
                    break;
                case OWS_Tippwischen:
                    result = ControlWindshieldWiper.MANUAL;
                    break;
                case OWS_Frontwaschen:
                    result = ControlWindshieldWiper.FRONT_WASHER_ACTIVE;
                    break;
                case OWS_Heckwischen:
                    result = ControlWindshieldWiper.REAR_WIPER_ACTIVE;
                    break;
                case OWS_Heckwaschen:
                    result = ControlWindshieldWiper.REAR_WASHER_ACTIVE;
                    break;
                default:
                    result = ControlWindshieldWiper.INVALID;
            }
            return result;
        }
    }

    /**
     * Converters for the current and the last call information, both built by convertCallInfo.
     */
    private static class Communication {
        private static CommunicationCallInfo convertCurrentCallInfo(JSONObject jsonObject)
                throws JSONException {
            return convertCallInfo(jsonObject.getJSONObject("currentCallInfo"));
        }

        private static CommunicationCallInfo convertLastCallInfo(JSONObject jsonObject)
                throws JSONException {
            return convertCallInfo(jsonObject.getJSONObject("lastCallInfo"));
        }

        /**
         * Reads the required "name" and "number" strings and an optional number type, then wraps
         * all three in a CommunicationCallInfo.
         */
        private static CommunicationCallInfo convertCallInfo(JSONObject jsonObject)
                throws JSONException {
            final String name = jsonObject.getString("name");
            final String number = jsonObject.getString("number");

            // default to unknown
            final int numberTypeInt = jsonObject.optInt("numberType", ETelNumberType.TNT_unknown.mValue);
            final PhoneNumberType phoneNumberType;
            // TNT_unknown shares the default branch, so a missing "numberType" key, an explicit
            // unknown code and any unmatched code all give PhoneNumberType.UNKNOWN.
            switch (ETelNumberType.toEnum(numberTypeInt)) {
                case TNT_other:
                    phoneNumberType = PhoneNumberType.OTHER;
                    break;
                case TNT_work:
                    phoneNumberType = PhoneNumberType.WORK;
                    break;
                case TNT_home:
                    phoneNumberType = PhoneNumberType.HOME;
                    break;
                case TNT_mobil:
                    phoneNumberType = PhoneNumberType.MOBILE;
                    break;
                case TNT_pager:
                    phoneNumberType = PhoneNumberType.PAGER;
                    break;
                case TNT_fax:
                    phoneNumberType = PhoneNumberType.FAX;
                    break;
                case TNT_unknown:
                default:
                    phoneNumberType = PhoneNumberType.UNKNOWN;
                    break;
            }
            final CommunicationCallInfo callInfo = new CommunicationCallInfo(name, number,
                    phoneNumberType);
            return callInfo;
        }
    }

}
