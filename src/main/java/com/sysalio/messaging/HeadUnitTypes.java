/*
 * Declares a shared vocabulary of value types: enums for states, codes and kinds, and serializable
 * classes whose public boxed fields start out null. Each class has one void setter per field and a
 * toString that prints every field as name=value. As members of an interface, all nested types are
 * implicitly public and static, so they are created as new HeadUnitTypes.X() with no enclosing
 * instance. Classes nest one another, the navigation locations form a five-level inheritance
 * chain, and collection fields are untyped Map<?, ?>. No class validates, copies or compares its
 * values, and two checked exceptions carry an error enum plus a text.
 */
package com.sysalio.messaging;

import java.io.Serializable;
import java.util.Map;

/**
 * Container for the nested data classes, enums and exceptions.
 */
public interface HeadUnitTypes {

    /**
     * Result codes of a request.
     */
    enum ResultCode {
        /**
         * Serialization stores enum constants by name. Renaming or removing a constant breaks
         * reading data written earlier; reordering does not.
         */
        OK,
        /**
         * There are 15 constants with ordinals 0 to 14: OK is 0 and NOT_IMPLEMENTED is 14.
         * values() and compareTo follow declaration order, so sorting by ResultCode puts OK before
         * every other constant.
         */
        ABORTED,
        CONTEXT_NOT_AVAILABLE,
        NO_CHANGE,
        NOT_ALLOWED,
        NOT_FOCUSABLE,
        NOT_FOUND,
        NOT_POSSIBLE,
        OUT_OF_RANGE,
        UNSUPPORTED_PARAMETER,
        /**
         * PERMISSION_DENIED, the two COMMONAPI_ constants, INTERNAL_ERROR and NOT_IMPLEMENTED also
         * exist in ApiErrorKind, but the two enums are unrelated types. Comparing them with ==
         * does not compile and equals is always false. Crossing over needs valueOf(name()), which
         * throws IllegalArgumentException for a name that only one side has, such as OK.
         */
        PERMISSION_DENIED,
        COMMONAPI_SERVICE_UNAVAILABLE,
        COMMONAPI_METHOD_CALL_ERROR,
        INTERNAL_ERROR,
        NOT_IMPLEMENTED
    }

    /**
     * Displays: left RSE, right RSE or CID.
     */
    enum RseTarget {
        /**
         * Three constants with ordinals 0 to 2. Here the side comes first and RSE last, while
         * RseSide and ControlSource put RSE first (RSE_LEFT). valueOf with a name taken from those
         * enums therefore throws IllegalArgumentException here.
         */
        LEFT_RSE,
        RIGHT_RSE,
        CID
    }

    /**
     * Holds the graphical context.
     */
    class GraphicalContext implements Serializable {
        /**
         * All fields are boxed types that stay null until set. toString then prints the literal
         * text "null" for them.
         */
        public Long focusIndex;
        /**
         * listIndex is an Integer, while focusIndex and visibleContext are Long. Moving a Long
         * value into listIndex needs intValue(), which keeps only the low 32 bits, so 4294967297L
         * becomes 1.
         */
        public Integer listIndex;
        /**
         * Auto-unboxing reads the boxed value, so long v = context.visibleContext; throws
         * NullPointerException while the field is still null. The same holds for every Integer,
         * Long, Short, Byte, Float, Double and Boolean field in this file, so a null check or a
         * default has to come first.
         */
        public Long visibleContext;

        /**
         * Each setter only assigns its argument and returns void, so setter calls cannot be
         * chained. Writing the public field directly has exactly the same effect. This holds for
         * every setter in the file.
         */
        public void setFocusIndex(Long focusIndex) { this.focusIndex = focusIndex; }
        public void setListIndex(Integer listIndex) { this.listIndex = listIndex; }
        public void setVisibleContext(Long visibleContext) { this.visibleContext = visibleContext; }

        /**
         * toString only formats the current field values. A null field yields "null" and never
         * throws.
         */
        @Override
        public String toString() {
            // String.format uses the default locale, but %s calls toString on each boxed value.
            // Numbers therefore print without locale grouping, and a Float or Double always uses a
            // dot as decimal separator.
            return String.format("GraphicalContext(focusIndex=%s; listIndex=%s; visibleContext=%s)", focusIndex, listIndex, visibleContext);
        }
    }

    /**
     * Holds the TV codings.
     */
    class TvCodings implements Serializable {
        /**
         * None of these Serializable classes declares a serialVersionUID. Adding, removing or
         * retyping a field changes the computed ID and makes older serialized copies unreadable.
         */
        public TvRegion tvRegion;
        /**
         * tvAvailability is an OnOff rather than a Boolean, so with null it has three states:
         * unset, OFF and ON. The test tvAvailability == OnOff.ON treats null as off without
         * throwing, which is true of every OnOff field in the file.
         */
        public OnOff tvAvailability;

        /**
         * The setter accepts any TvRegion constant or null. The class does not relate the region
         * to tvAvailability.
         */
        public void setTvRegion(TvRegion tvRegion) { this.tvRegion = tvRegion; }
        public void setTvAvailability(OnOff tvAvailability) { this.tvAvailability = tvAvailability; }

        @Override
        public String toString() {
            // Enum fields print through Enum.toString, which returns the constant name, so a set
            // region appears as, for example, tvRegion=TV_RN_EUROPE.
            return String.format("TvCodings(tvRegion=%s; tvAvailability=%s)", tvRegion, tvAvailability);
        }
    }

    /**
     * Holds the SDARS codings.
     */
    class SdarsCodings implements Serializable {
        /**
         * The single field holds one of four SdarsAntennaAvailability constants or null. A fresh
         * object prints as SdarsCodings(sdarsAvailability=null).
         */
        public SdarsAntennaAvailability sdarsAvailability;

        public void setSdarsAvailability(SdarsAntennaAvailability sdarsAvailability) { this.sdarsAvailability = sdarsAvailability; }

        @Override
        public String toString() {
            return String.format("SdarsCodings(sdarsAvailability=%s)", sdarsAvailability);
        }
    }

    /**
     * Holds the FM/AM/DAB codings.
     */
    class FmAmDabCodings implements Serializable {
        /**
         * Ten independent fields drawn from five types, one of them the FmAmRegion class. Three
         * fields share AntennaSwitch and four share OnOff, so a value meant for fmRdsSwitch can be
         * stored in fmDabTpSwitch without any compile-time error.
         */
        public FmAmRegion fmAmRegion;
        /**
         * amAvailability holds an AmTrfMode (OFF, AM_TRF or TRF_ONLY), not an OnOff. AmTrfMode.OFF
         * and OnOff.OFF are different constants and never equal each other.
         */
        public AmTrfMode amAvailability;
        public OnOff fmRdsAfFollowing;
        public AntennaSwitch fmRdsSwitch;
        public AntennaSwitch fmDabTpSwitch;
        public AntennaSwitch fmAmHdRadioButton;
        public OnOff fmRdsCharacterSetChina;
        public OnOff dabAvailability;
        /**
         * dabFmFollowing uses FmDabFollowingState, which has six constants. The separate
         * FmDabFollowingSwitch enum has three, and this file holds no conversion between the two.
         */
        public FmDabFollowingState dabFmFollowing;
        public OnOff dabAntenna2Diagnosis;

        public void setFmAmRegion(FmAmRegion fmAmRegion) { this.fmAmRegion = fmAmRegion; }
        public void setAmAvailability(AmTrfMode amAvailability) { this.amAvailability = amAvailability; }
        public void setFmRdsAfFollowing(OnOff fmRdsAfFollowing) { this.fmRdsAfFollowing = fmRdsAfFollowing; }
        public void setFmRdsSwitch(AntennaSwitch fmRdsSwitch) { this.fmRdsSwitch = fmRdsSwitch; }
        public void setFmDabTpSwitch(AntennaSwitch fmDabTpSwitch) { this.fmDabTpSwitch = fmDabTpSwitch; }
        public void setFmAmHdRadioButton(AntennaSwitch fmAmHdRadioButton) { this.fmAmHdRadioButton = fmAmHdRadioButton; }
        public void setFmRdsCharacterSetChina(OnOff fmRdsCharacterSetChina) { this.fmRdsCharacterSetChina = fmRdsCharacterSetChina; }
        public void setDabAvailability(OnOff dabAvailability) { this.dabAvailability = dabAvailability; }
        public void setDabFmFollowing(FmDabFollowingState dabFmFollowing) { this.dabFmFollowing = dabFmFollowing; }
        public void setDabAntenna2Diagnosis(OnOff dabAntenna2Diagnosis) { this.dabAntenna2Diagnosis = dabAntenna2Diagnosis; }

        @Override
        public String toString() {
            // Fields print in declaration order, and the nested FmAmRegion prints its own toString
            // in place, which in turn prints both BandFrequencies. One fully set object therefore
            // yields a single long line.
            return String.format("FmAmDabCodings(fmAmRegion=%s; amAvailability=%s; fmRdsAfFollowing=%s; fmRdsSwitch=%s; fmDabTpSwitch=%s; fmAmHdRadioButton=%s; fmRdsCharacterSetChina=%s; dabAvailability=%s; dabFmFollowing=%s; dabAntenna2Diagnosis=%s)", fmAmRegion, amAvailability, fmRdsAfFollowing, fmRdsSwitch, fmDabTpSwitch, fmAmHdRadioButton, fmRdsCharacterSetChina, dabAvailability, dabFmFollowing, dabAntenna2Diagnosis);
        }
    }

    /**
     * Holds an FM/AM region with its band frequencies.
     */
    class FmAmRegion implements Serializable {
        /**
         * This nests a BandFrequencies object for each band. A null band stays null, and toString
         * prints "null" without descending into it.
         */
        public FmAmRegionName fmAmRegionName;
        /**
         * amFrequencies and fmFrequencies have the same type, so swapping them still compiles.
         * Each holds its own minimum, maximum and step.
         */
        public BandFrequencies amFrequencies;
        public BandFrequencies fmFrequencies;

        public void setFmAmRegionName(FmAmRegionName fmAmRegionName) { this.fmAmRegionName = fmAmRegionName; }
        public void setAmFrequencies(BandFrequencies amFrequencies) { this.amFrequencies = amFrequencies; }
        public void setFmFrequencies(BandFrequencies fmFrequencies) { this.fmFrequencies = fmFrequencies; }

        @Override
        public String toString() {
            return String.format("FmAmRegion(fmAmRegionName=%s; amFrequencies=%s; fmFrequencies=%s)", fmAmRegionName, amFrequencies, fmFrequencies);
        }
    }

    /**
     * Holds the frequency limits and step width of a band.
     */
    class BandFrequencies implements Serializable {
        /**
         * The three FrequencyKhz fields are separate wrapper objects. Two entries can share one
         * instance, because the setters store the reference without a copy.
         */
        public FrequencyKhz frequencyMin;
        /**
         * The class does not order frequencyMin below frequencyMax or require a positive step. A
         * step count computed as (max - min) / step unboxes three Integers, each of which may be
         * null and throw NullPointerException, and a step of 0 throws ArithmeticException. For
         * 87500, 108000 and 100 the count is (108000 - 87500) / 100 = 205.
         */
        public FrequencyKhz frequencyMax;
        public FrequencyKhz stepWidthManualSeek;

        public void setFrequencyMin(FrequencyKhz frequencyMin) { this.frequencyMin = frequencyMin; }
        public void setFrequencyMax(FrequencyKhz frequencyMax) { this.frequencyMax = frequencyMax; }
        public void setStepWidthManualSeek(FrequencyKhz stepWidthManualSeek) { this.stepWidthManualSeek = stepWidthManualSeek; }

        @Override
        public String toString() {
            return String.format("BandFrequencies(frequencyMin=%s; frequencyMax=%s; stepWidthManualSeek=%s)", frequencyMin, frequencyMax, stepWidthManualSeek);
        }
    }

    /**
     * SDARS antenna availability.
     */
    enum SdarsAntennaAvailability {
        /**
         * Four constants with ordinals 0 to 3. Only the last one, ordinal 3, lacks the NOT_AVAIL
         * prefix, so name().startsWith("AVAIL") picks out exactly that constant.
         */
        NOT_AVAIL__DIAG_OFF__ANTENNA_DIAG_OFF,
        NOT_AVAIL__DIAG_ON__ANTENNA_DIAG_OFF,
        NOT_AVAIL__DIAG_ON__ANTENNA_DIAG_ON,
        AVAIL__DIAG_ON__ANTENNA_DIAG_ON
    }

    /**
     * FM/DAB following states.
     */
    enum FmDabFollowingState {
        /**
         * Six constants with ordinals 0 to 5. The first three end in CUSTOMER_ACCESS_OFF and the
         * last three in CUSTOMER_ACCESS_ON, so ordinal() >= 3 separates the two groups as long as
         * the declaration order is kept.
         */
        FMDAB_FS_OFF__CUSTOMER_ACCESS_OFF,
        FMDAB_FS_ON_FM_PREFERRED__CUSTOMER_ACCESS_OFF,
        FMDAB_FS_ON_DAB_PREFFERED__CUSTOMER_ACCESS_OFF,
        FMDAB_FS_DELIVERY_STATE_OFF__CUSTOMER_ACCESS_ON,
        FMDAB_FS_DELIVERY_STATE_ON_FM_PREFFERED__CUSTOMER_ACCESS_ON,
        FMDAB_FS_DELIVERY_STATE_ON_DAB_PREFFERED__CUSTOMER_ACCESS_ON
    }

    /**
     * Switch states.
     */
    enum AntennaSwitch {
        /**
         * Three constants, of which only AS_OFF__CUSTOMER_ACCESS_OFF, ordinal 0, ends in
         * ACCESS_OFF. Reordering them changes ordinal() and compareTo, while serialized copies,
         * which store names, still read back.
         */
        AS_OFF__CUSTOMER_ACCESS_OFF,
        AS_DELIVERY_STATE_OFF__CUSTOMER_ACCESS_ON,
        AS_DELIVERY_STATE_ON__CUSTOMER_ACCESS_ON
    }

    /**
     * TV regions.
     */
    enum TvRegion {
        /**
         * Six region constants with ordinals 0 to 5 and no unknown or default constant. A
         * TvCodings without a region can express that only with null.
         */
        TV_RN_KOREA,
        TV_RN_EUROPE,
        TV_RN_CHINA,
        TV_RN_JAPAN,
        TV_RN_BRAZIL,
        TV_RN_USA
    }

    /**
     * FM/AM region names.
     */
    enum FmAmRegionName {
        /**
         * FMAM_RN_UNDEF is ordinal 0 and is distinct from null. An FmAmRegion can hold null, the
         * UNDEF constant or one of the three other constants.
         */
        FMAM_RN_UNDEF,
        FMAM_RN_EUROPE,
        FMAM_RN_USA,
        FMAM_RN_JAPAN
    }

    /**
     * AM/TRF availability.
     */
    enum AmTrfMode {
        /**
         * Three constants. AmTrfMode.OFF is a different object from OnOff.OFF and the other OFF
         * constants in this file, so equals across these enums always returns false.
         */
        OFF,
        AM_TRF,
        TRF_ONLY
    }

    /**
     * Result of a touch-command memory test.
     */
    class StatusTouchCommandMemoryResult implements Serializable {
        /**
         * Besides handleOut (Long) and the test result enum, the five other values are Strings.
         * Any number inside the *SizeText fields stays unparsed text here.
         */
        public Long handleOut;
        public TouchTestResult statTestTouchCommandMemory;
        public String statIdentifierTouchCommandText;
        public String statFreeRomSizeText;
        public String statFreeMemorySizeText;
        public String statFreeSdSizeText;
        public String statExtFreeSdSizeText;

        public void setHandleOut(Long handleOut) { this.handleOut = handleOut; }
        public void setStatTestTouchCommandMemory(TouchTestResult statTestTouchCommandMemory) { this.statTestTouchCommandMemory = statTestTouchCommandMemory; }
        public void setStatIdentifierTouchCommandText(String statIdentifierTouchCommandText) { this.statIdentifierTouchCommandText = statIdentifierTouchCommandText; }
        public void setStatFreeRomSizeText(String statFreeRomSizeText) { this.statFreeRomSizeText = statFreeRomSizeText; }
        public void setStatFreeMemorySizeText(String statFreeMemorySizeText) { this.statFreeMemorySizeText = statFreeMemorySizeText; }
        public void setStatFreeSdSizeText(String statFreeSdSizeText) { this.statFreeSdSizeText = statFreeSdSizeText; }
        public void setStatExtFreeSdSizeText(String statExtFreeSdSizeText) { this.statExtFreeSdSizeText = statExtFreeSdSizeText; }

        @Override
        public String toString() {
            // The labels are upper-case names that differ from the Java field names. Log parsers
            // must match these labels, not the field names.
            return String.format("StatusTouchCommandMemoryResult(handleOut=%s; STAT_TEST_TOUCH_COMMAND_MEMORY=%s; STAT_IDENTIFIER_TOUCH_COMMAND_TEXT=%s; STAT_FREE_ROM_SIZE_TEXT=%s; STAT_FREE_MEMORY_SIZE_TEXT=%s; STAT_FREE_SD_SIZE_TEXT=%s; STAT_EXT_FREE_SD_SIZE_TEXT=%s)", handleOut, statTestTouchCommandMemory, statIdentifierTouchCommandText, statFreeRomSizeText, statFreeMemorySizeText, statFreeSdSizeText, statExtFreeSdSizeText);
        }
    }

    /**
     * Result of a touch-command information test.
     */
    class StatusTouchCommandInfoResult implements Serializable {
        /**
         * Fourteen fields: one Long, two enums and eleven Strings. The Strings are stored and
         * printed exactly as given, and toString copies every one of them into the log line under
         * an upper-case label.
         */
        public Long handleOut;
        public TouchTestInfoResult statTestTouchCommand;
        public String statIdentifierTouchCommandText;
        public String statVersionAppText;
        public String statCpuSerialNumberText;
        public String statWifiMacAddressText;
        public String statVersionAndroidText;
        public String statVersionKernelText;
        /**
         * statSystemState uses SystemState, where UNKNOWN is ordinal 2. Null and UNKNOWN are
         * distinct, so a check for an unknown state has to cover both.
         */
        public SystemState statSystemState;
        public String statRunTimeText;
        public String statTimeText;
        /**
         * The temperature is a String, not a number. Comparing readings requires parsing them
         * first, and Integer.parseInt throws NumberFormatException on anything but plain digits
         * with an optional sign.
         */
        public String statCpuTemperatureText;
        public String statHardwareModelText;
        public String statHardwareProductText;

        public void setHandleOut(Long handleOut) { this.handleOut = handleOut; }
        public void setStatTestTouchCommand(TouchTestInfoResult statTestTouchCommand) { this.statTestTouchCommand = statTestTouchCommand; }
        public void setStatIdentifierTouchCommandText(String statIdentifierTouchCommandText) { this.statIdentifierTouchCommandText = statIdentifierTouchCommandText; }
        public void setStatVersionAppText(String statVersionAppText) { this.statVersionAppText = statVersionAppText; }
        public void setStatCpuSerialNumberText(String statCpuSerialNumberText) { this.statCpuSerialNumberText = statCpuSerialNumberText; }
        public void setStatWifiMacAddressText(String statWifiMacAddressText) { this.statWifiMacAddressText = statWifiMacAddressText; }
        public void setStatVersionAndroidText(String statVersionAndroidText) { this.statVersionAndroidText = statVersionAndroidText; }
        public void setStatVersionKernelText(String statVersionKernelText) { this.statVersionKernelText = statVersionKernelText; }
        public void setStatSystemState(SystemState statSystemState) { this.statSystemState = statSystemState; }
        public void setStatRunTimeText(String statRunTimeText) { this.statRunTimeText = statRunTimeText; }
        public void setStatTimeText(String statTimeText) { this.statTimeText = statTimeText; }
        public void setStatCpuTemperatureText(String statCpuTemperatureText) { this.statCpuTemperatureText = statCpuTemperatureText; }
        public void setStatHardwareModelText(String statHardwareModelText) { this.statHardwareModelText = statHardwareModelText; }
        public void setStatHardwareProductText(String statHardwareProductText) { this.statHardwareProductText = statHardwareProductText; }

        @Override
        public String toString() {
            // Labels and values are matched by position in the argument list, not by name. Adding
            // a label to the format string without adding its argument at the same position shifts
            // every later value under the wrong label.
            return String.format("StatusTouchCommandInfoResult(handleOut=%s; STAT_TEST_TOUCH_COMMAND=%s; STAT_IDENTIFIER_TOUCH_COMMAND_TEXT=%s; STAT_VERSION_APP_TEXT=%s; STAT_CPU_SERIAL_NUMBER_TEXT=%s; STAT_WIFI_MAC_ADDRESS_TEXT=%s; STAT_VERSION_ANDROID_TEXT=%s; STAT_VERSION_KERNEL_TEXT=%s; STAT_SYSTEM_STATE=%s; STAT_RUN_TIME_TEXT=%s; STAT_TIME_TEXT=%s; STAT_CPU_TEMPERATURE_TEXT=%s; STAT_HARDWARE_MODEL_TEXT=%s; STAT_HARDWARE_PRODUCT_TEXT=%s)", handleOut, statTestTouchCommand, statIdentifierTouchCommandText, statVersionAppText, statCpuSerialNumberText, statWifiMacAddressText, statVersionAndroidText, statVersionKernelText, statSystemState, statRunTimeText, statTimeText, statCpuTemperatureText, statHardwareModelText, statHardwareProductText);
        }
    }

    /**
     * Touch memory test results.
     */
    enum TouchTestResult {
        /**
         * TouchTestResult, TouchTestInfoResult, TouchTestIdResult and TouchTestBatteryResult list
         * identical constant names but are distinct types. Converting between them needs
         * valueOf(other.name()), not a cast.
         */
        TEST_BEENDET_OHNE_FEHLER,
        /**
         * Seven constants with ordinals 0 to 6, NICHT_DEFINIERT last. The four touch-test result
         * enums list their names in this same order, so ordinals line up today, while mapping by
         * name survives a reordering.
         */
        NICHT_VERFUEGBAR,
        FALSCHE_NACHRICHTENLAENGE_ODER_UNGUELTIGES_FORMAT,
        TEST_LAEUFT,
        ZEITUEBERSCHREITUNG,
        TEST_NICHT_GESTARTET,
        NICHT_DEFINIERT
    }

    /**
     * System states.
     */
    enum SystemState {
        /**
         * SystemState.UNKNOWN is one of several UNKNOWN constants in this file, also found in
         * DeviceType, MemoryStatus, ShuffleMode and others. Each belongs to its own type, so
         * statically importing two of them makes the bare name UNKNOWN ambiguous.
         */
        NORMAL,
        MODIFIED,
        UNKNOWN
    }

    /**
     * Touch info test results.
     */
    enum TouchTestInfoResult {
        /**
         * Same seven names as TouchTestResult. In this file only
         * StatusTouchCommandInfoResult.statTestTouchCommand has this type.
         */
        TEST_BEENDET_OHNE_FEHLER,
        NICHT_VERFUEGBAR,
        FALSCHE_NACHRICHTENLAENGE_ODER_UNGUELTIGES_FORMAT,
        TEST_LAEUFT,
        ZEITUEBERSCHREITUNG,
        TEST_NICHT_GESTARTET,
        NICHT_DEFINIERT
    }

    /**
     * Result of a touch-command id test.
     */
    class StatusTouchCommandIdResult implements Serializable {
        /**
         * The smallest of the four touch-command results: handleOut, the test result and one text.
         * Unlike the memory, info and battery results it has no statIdentifierTouchCommandText
         * field.
         */
        public Long handleOut;
        public TouchTestIdResult statTestTouchCommandId;
        public String statTouchCommandIdText;

        public void setHandleOut(Long handleOut) { this.handleOut = handleOut; }
        public void setStatTestTouchCommandId(TouchTestIdResult statTestTouchCommandId) { this.statTestTouchCommandId = statTestTouchCommandId; }
        public void setStatTouchCommandIdText(String statTouchCommandIdText) { this.statTouchCommandIdText = statTouchCommandIdText; }

        @Override
        public String toString() {
            return String.format("StatusTouchCommandIdResult(handleOut=%s; STAT_TEST_TOUCH_COMMAND_ID=%s; STAT_TOUCH_COMMAND_ID_TEXT=%s)", handleOut, statTestTouchCommandId, statTouchCommandIdText);
        }
    }

    /**
     * Touch id test results.
     */
    enum TouchTestIdResult {
        TEST_BEENDET_OHNE_FEHLER,
        NICHT_VERFUEGBAR,
        FALSCHE_NACHRICHTENLAENGE_ODER_UNGUELTIGES_FORMAT,
        TEST_LAEUFT,
        ZEITUEBERSCHREITUNG,
        TEST_NICHT_GESTARTET,
        NICHT_DEFINIERT
    }

    /**
     * Result of a touch-command battery test.
     */
    class StatusTouchCommandBatteryResult implements Serializable {
        /**
         * Eight fields mix three enum types (TouchTestBatteryResult, BatteryChargeState,
         * BatteryHealth) with Strings. The level, temperature and duration of the last charge are
         * text, so any arithmetic on them needs parsing first.
         */
        public Long handleOut;
        public TouchTestBatteryResult statTestTouchCommandBattery;
        public String statIdentifierTouchCommandText;
        public String statStatBatteryLevelText;
        /**
         * statBatteryState and statBatterySoh both have an UNKNOWN constant, but in different
         * enums: BatteryChargeState.UNKNOWN is ordinal 4 and BatteryHealth.UNKNOWN is ordinal 5.
         */
        public BatteryChargeState statBatteryState;
        public String statBatteryTmperatureText;
        public String statDurationLastChargeText;
        /**
         * The field and setter spell "Tmperature" and "StatStat" as they stand. Bean tools map by
         * these exact names, so correcting the spelling in one place only breaks the mapping.
         */
        public BatteryHealth statBatterySoh;

        public void setHandleOut(Long handleOut) { this.handleOut = handleOut; }
        public void setStatTestTouchCommandBattery(TouchTestBatteryResult statTestTouchCommandBattery) { this.statTestTouchCommandBattery = statTestTouchCommandBattery; }
        public void setStatIdentifierTouchCommandText(String statIdentifierTouchCommandText) { this.statIdentifierTouchCommandText = statIdentifierTouchCommandText; }
        public void setStatStatBatteryLevelText(String statStatBatteryLevelText) { this.statStatBatteryLevelText = statStatBatteryLevelText; }
        public void setStatBatteryState(BatteryChargeState statBatteryState) { this.statBatteryState = statBatteryState; }
        public void setStatBatteryTmperatureText(String statBatteryTmperatureText) { this.statBatteryTmperatureText = statBatteryTmperatureText; }
        public void setStatDurationLastChargeText(String statDurationLastChargeText) { this.statDurationLastChargeText = statDurationLastChargeText; }
        public void setStatBatterySoh(BatteryHealth statBatterySoh) { this.statBatterySoh = statBatterySoh; }

        @Override
        public String toString() {
            // The label STAT_BATTERY_TMPERATURE_TEXT repeats the field's spelling. Anything that
            // greps logs depends on it.
            return String.format("StatusTouchCommandBatteryResult(handleOut=%s; STAT_TEST_TOUCH_COMMAND_BATTERY=%s; STAT_IDENTIFIER_TOUCH_COMMAND_TEXT=%s; STAT_STAT_BATTERY_LEVEL_TEXT=%s; STAT_BATTERY_STATE=%s; STAT_BATTERY_TMPERATURE_TEXT=%s; STAT_DURATION_LAST_CHARGE_TEXT=%s; STAT_BATTERY_SOH=%s)", handleOut, statTestTouchCommandBattery, statIdentifierTouchCommandText, statStatBatteryLevelText, statBatteryState, statBatteryTmperatureText, statDurationLastChargeText, statBatterySoh);
        }
    }

    /**
     * Touch battery test results.
     */
    enum TouchTestBatteryResult {
        TEST_BEENDET_OHNE_FEHLER,
        NICHT_VERFUEGBAR,
        FALSCHE_NACHRICHTENLAENGE_ODER_UNGUELTIGES_FORMAT,
        TEST_LAEUFT,
        ZEITUEBERSCHREITUNG,
        TEST_NICHT_GESTARTET,
        NICHT_DEFINIERT
    }

    /**
     * Battery charge states.
     */
    enum BatteryChargeState {
        /**
         * Five constants, with FULL at ordinal 2 between DISCHARGING and NOT_CHARGING. compareTo
         * therefore ranks FULL below NOT_CHARGING, so the ordinal gives display order only.
         */
        CHARGING,
        DISCHARGING,
        FULL,
        NOT_CHARGING,
        UNKNOWN
    }

    /**
     * Battery health values.
     */
    enum BatteryHealth {
        /**
         * Seven constants in alphabetical order, ordinals 0 to 6. Inserting a constant
         * alphabetically shifts the ordinal of every later one, while the names stay stable for
         * serialization.
         */
        COLD,
        DEAD,
        GOOD,
        OVERHEAT,
        OVER_VOLTAGE,
        UNKNOWN,
        UNSPECIFIED_FAILURE
    }

    /**
     * Exception carrying a DF error code and message.
     */
    class ServiceException extends Exception {
        /**
         * No constructor sets these fields. Code that throws must assign them after creation, or
         * the message carries nulls.
         */
        public DfErrorCode error;
        /**
         * ServiceException extends Exception, so it is checked and every method that throws it
         * must declare it. Exception is Serializable, so error and errorMsg travel with a
         * serialized exception.
         */
        public String errorMsg;

        @Override
        public String getMessage() {
            // Throwable.toString calls getLocalizedMessage, which defaults to this method, so a
            // logged exception reads HeadUnitTypes$ServiceException: error=...; errorMsg=... after
            // the package name. The implicit no-argument constructor sets no cause, so initCause
            // can still attach one, once.
            return String.format("error=%s; errorMsg=%s", error, errorMsg);
        }
    }

    /**
     * DF error codes.
     */
    enum DfErrorCode {
        /**
         * DF_OK is ordinal 0 and sits in the same enum as the six DF_E_ constants, so a
         * ServiceException can carry DF_OK. Code that branches on error must handle DF_OK and null
         * like any other value.
         */
        DF_OK,
        DF_E_INPUT_PARAMS_OUT_OF_RANGE,
        DF_E_CONDITIONS_NOT_CORRECT,
        DF_E_REQUEST_SEQUENCE_ERROR,
        DF_E_APP_ERROR,
        DF_E_RID_NOT_SUPPORTED,
        DF_E_COMMUNICATION_ERROR
    }

    /**
     * Entry of the map scale list.
     */
    class ScaleListEntry implements Serializable {
        /**
         * scaleId is an Integer and both measures are Long. equals is Object's, as in every class
         * here, so two entries with identical values are unequal and both stay in a HashSet.
         */
        public Integer scaleId;
        public Long scaleInMeters;
        public Long millimetersPerPixel;

        public void setScaleId(Integer scaleId) { this.scaleId = scaleId; }
        public void setScaleInMeters(Long scaleInMeters) { this.scaleInMeters = scaleInMeters; }
        public void setMillimetersPerPixel(Long millimetersPerPixel) { this.millimetersPerPixel = millimetersPerPixel; }

        @Override
        public String toString() {
            return String.format("ScaleListEntry(scaleId=%s; scaleInMeters=%s; millimetersPerPixel=%s)", scaleId, scaleInMeters, millimetersPerPixel);
        }
    }

    /**
     * A finger recognized in a gesture.
     */
    class GestureRecognizedFinger implements Serializable {
        /**
         * Compare fingerId values with equals, not with ==. Integer.valueOf is only guaranteed to
         * cache -128 to 127, so two fields both holding 200 can be different objects and == yields
         * false.
         */
        public Integer fingerId;
        public Integer posX;
        public Integer posY;
        public Integer posZ;

        public void setFingerId(Integer fingerId) { this.fingerId = fingerId; }
        public void setPosX(Integer posX) { this.posX = posX; }
        public void setPosY(Integer posY) { this.posY = posY; }
        public void setPosZ(Integer posZ) { this.posZ = posZ; }

        @Override
        public String toString() {
            return String.format("GestureRecognizedFinger(fingerId=%s; posX=%s; posY=%s; posZ=%s)", fingerId, posX, posY, posZ);
        }
    }

    /**
     * Phases of a gesture.
     */
    enum GesturePhase {
        /**
         * Four constants with ordinals 0 to 3, with SIMULATED_GESTURE between UPDATE_GESTURE and
         * END_GESTURE. A test such as phase != START_GESTURE && phase != END_GESTURE therefore
         * matches both UPDATE_GESTURE and SIMULATED_GESTURE.
         */
        START_GESTURE,
        UPDATE_GESTURE,
        SIMULATED_GESTURE,
        END_GESTURE
    }

    /**
     * Map orientation for a map type.
     */
    class MapOrientationPerMapTypeDescriptor implements Serializable {
        /**
         * Pairs one MapType with one MapOrientation. The class neither keys nor deduplicates these
         * pairs, so several descriptors for the same MapType can coexist in a collection.
         */
        public MapType mapType;
        public MapOrientation mapOrientation;

        public void setMapType(MapType mapType) { this.mapType = mapType; }
        public void setMapOrientation(MapOrientation mapOrientation) { this.mapOrientation = mapOrientation; }

        @Override
        public String toString() {
            return String.format("MapOrientationPerMapTypeDescriptor(mapType=%s; mapOrientation=%s)", mapType, mapOrientation);
        }
    }

    /**
     * Map orientations.
     */
    enum MapOrientation {
        /**
         * UNDEFINED is ordinal 0 here and in MapType, DayNightMode and TouchGestureKind.
         * NaviRegion and GuidanceStatus put their UNDEFINED last, so ordinal() == 0 is not a
         * general test for UNDEFINED.
         */
        UNDEFINED,
        NORTH_UP,
        HEADING_UP_BIRDSEYE,
        HEADING_UP_PERSPECTIVE
    }

    /**
     * Map appearance for a map type.
     */
    class MapAppearancePerMapTypeDescriptor implements Serializable {
        public MapType mapType;
        /**
         * The entry nests two MapAppearance objects of eighteen Booleans each. toString prints all
         * of them, so one descriptor logs thirty-six flag values.
         */
        public MapAppearancePerMapTypeEntry mapAppearancePerMapTypeEntry;

        public void setMapType(MapType mapType) { this.mapType = mapType; }
        public void setMapAppearancePerMapTypeEntry(MapAppearancePerMapTypeEntry mapAppearancePerMapTypeEntry) { this.mapAppearancePerMapTypeEntry = mapAppearancePerMapTypeEntry; }

        @Override
        public String toString() {
            return String.format("MapAppearancePerMapTypeDescriptor(mapType=%s; mapAppearancePerMapTypeEntry=%s)", mapType, mapAppearancePerMapTypeEntry);
        }
    }

    /**
     * Configured and available map appearance of one map type.
     */
    class MapAppearancePerMapTypeEntry implements Serializable {
        /**
         * Both fields share one type and the setters keep references. Passing the same
         * MapAppearance to both setters makes a later change through one field show in the other.
         */
        public MapAppearance configuredMapAppearance;
        public MapAppearance availableMapAppearance;

        public void setConfiguredMapAppearance(MapAppearance configuredMapAppearance) { this.configuredMapAppearance = configuredMapAppearance; }
        public void setAvailableMapAppearance(MapAppearance availableMapAppearance) { this.availableMapAppearance = availableMapAppearance; }

        @Override
        public String toString() {
            return String.format("MapAppearancePerMapTypeEntry(configuredMapAppearance=%s; availableMapAppearance=%s)", configuredMapAppearance, availableMapAppearance);
        }
    }

    /**
     * Map types.
     */
    enum MapType {
        /**
         * Eighteen constants with ordinals 0 to 17, UNDEFINED first. The digit in PAD_SMALL1 or
         * PAD_LARGE2 belongs to the name only: PAD_SMALL1 is ordinal 5.
         */
        UNDEFINED,
        MAIN,
        SPLITSCREEN,
        PREVIEW_SMALL,
        PREVIEW_FULL,
        PAD_SMALL1,
        PAD_SMALL2,
        PAD_LARGE1,
        PAD_LARGE2,
        WEATHER_MAIN,
        WEATHER_PAD,
        PARKING_MAIN,
        PARKING_PAD,
        PARKING_FINDER,
        TRANSIT_MAIN,
        TRANSIT_PAD,
        EXPLORE_MAIN,
        EXPLORE_PAD
    }

    /**
     * Map appearance features that can be switched on or off.
     */
    class MapAppearance implements Serializable {
        /**
         * These fields start with a capital letter, unlike the rest of the file. The toString
         * labels use the same capitalisation.
         */
        public Boolean AutomaticScaleOn;
        /**
         * All eighteen flags are Booleans, so if (appearance.AutozoomOn) throws
         * NullPointerException while the flag is unset. Boolean.TRUE.equals(appearance.AutozoomOn)
         * treats an unset flag as false.
         */
        public Boolean AutozoomOn;
        public Boolean FavoriteDestinationsOn;
        public Boolean FreeMapModeOn;
        public Boolean GuidingLabelsOn;
        public Boolean LandMarks3DOn;
        public Boolean MicroCityMapsOn;
        public Boolean OnlineWeatherIconsOn;
        public Boolean ParkingChanceOn;
        public Boolean ParkingOnstreetInfoOn;
        public Boolean PieSelectionModeOn;
        public Boolean POIsOn;
        public Boolean RangeMapOn;
        public Boolean SatellitePicturesOn;
        public Boolean ScrollingOn;
        public Boolean TrafficEventsOn;
        public Boolean TrafficFlowOn;
        public Boolean TrafficLightsOn;

        public void setAutomaticScaleOn(Boolean AutomaticScaleOn) { this.AutomaticScaleOn = AutomaticScaleOn; }
        public void setAutozoomOn(Boolean AutozoomOn) { this.AutozoomOn = AutozoomOn; }
        public void setFavoriteDestinationsOn(Boolean FavoriteDestinationsOn) { this.FavoriteDestinationsOn = FavoriteDestinationsOn; }
        public void setFreeMapModeOn(Boolean FreeMapModeOn) { this.FreeMapModeOn = FreeMapModeOn; }
        public void setGuidingLabelsOn(Boolean GuidingLabelsOn) { this.GuidingLabelsOn = GuidingLabelsOn; }
        public void setLandMarks3DOn(Boolean LandMarks3DOn) { this.LandMarks3DOn = LandMarks3DOn; }
        public void setMicroCityMapsOn(Boolean MicroCityMapsOn) { this.MicroCityMapsOn = MicroCityMapsOn; }
        public void setOnlineWeatherIconsOn(Boolean OnlineWeatherIconsOn) { this.OnlineWeatherIconsOn = OnlineWeatherIconsOn; }
        public void setParkingChanceOn(Boolean ParkingChanceOn) { this.ParkingChanceOn = ParkingChanceOn; }
        public void setParkingOnstreetInfoOn(Boolean ParkingOnstreetInfoOn) { this.ParkingOnstreetInfoOn = ParkingOnstreetInfoOn; }
        public void setPieSelectionModeOn(Boolean PieSelectionModeOn) { this.PieSelectionModeOn = PieSelectionModeOn; }
        /**
         * The setter is named setPoisOn while the field is POIsOn. Reflection-based mapping that
         * derives the property from the setter name sees "poisOn", not "POIsOn".
         */
        public void setPoisOn(Boolean POIsOn) { this.POIsOn = POIsOn; }
        public void setRangeMapOn(Boolean RangeMapOn) { this.RangeMapOn = RangeMapOn; }
        public void setSatellitePicturesOn(Boolean SatellitePicturesOn) { this.SatellitePicturesOn = SatellitePicturesOn; }
        public void setScrollingOn(Boolean ScrollingOn) { this.ScrollingOn = ScrollingOn; }
        public void setTrafficEventsOn(Boolean TrafficEventsOn) { this.TrafficEventsOn = TrafficEventsOn; }
        public void setTrafficFlowOn(Boolean TrafficFlowOn) { this.TrafficFlowOn = TrafficFlowOn; }
        public void setTrafficLightsOn(Boolean TrafficLightsOn) { this.TrafficLightsOn = TrafficLightsOn; }

        @Override
        public String toString() {
            return String.format("MapAppearance(AutomaticScaleOn=%s; AutozoomOn=%s; FavoriteDestinationsOn=%s; FreeMapModeOn=%s; GuidingLabelsOn=%s; LandMarks3DOn=%s; MicroCityMapsOn=%s; OnlineWeatherIconsOn=%s; ParkingChanceOn=%s; ParkingOnstreetInfoOn=%s; PieSelectionModeOn=%s; POIsOn=%s; RangeMapOn=%s; SatellitePicturesOn=%s; ScrollingOn=%s; TrafficEventsOn=%s; TrafficFlowOn=%s; TrafficLightsOn=%s)", AutomaticScaleOn, AutozoomOn, FavoriteDestinationsOn, FreeMapModeOn, GuidingLabelsOn, LandMarks3DOn, MicroCityMapsOn, OnlineWeatherIconsOn, ParkingChanceOn, ParkingOnstreetInfoOn, PieSelectionModeOn, POIsOn, RangeMapOn, SatellitePicturesOn, ScrollingOn, TrafficEventsOn, TrafficFlowOn, TrafficLightsOn);
        }
    }

    /**
     * Gesture types.
     */
    enum TouchGestureKind {
        UNDEFINED,
        GESTURE_TAP,
        GESTURE_DOUBLE_TAP,
        GESTURE_PAN,
        GESTURE_ZOOM
    }

    /**
     * Day-night modes.
     */
    enum DayNightMode {
        /**
         * AUTOMATIC, DAY and NIGHT follow UNDEFINED at ordinals 1 to 3. AUTOMATIC is a constant of
         * its own, not a combination of the other two.
         */
        UNDEFINED,
        AUTOMATIC,
        DAY,
        NIGHT
    }

    /**
     * The sides of an RSE.
     */
    enum RseSide {
        /**
         * With only two constants, side == RSE_LEFT being false means RSE_RIGHT, unless side is
         * null.
         */
        RSE_LEFT,
        RSE_RIGHT
    }

    /**
     * Conditions of the vehicle.
     */
    class VehicleCondition implements Serializable {
        /**
         * These two fields are Shorts with a range of -32768 to 32767. A larger int cast with
         * (short) wraps, so (short) 40000 is -25536.
         */
        public Short cRCConditionVehicle;
        public Short aliveConditionVehicle;
        public CommunicationStatus controlBasePartialNetworks;
        /**
         * controlFunctionalPartialNetworks is a plain Integer while controlBasePartialNetworks is
         * a CommunicationStatus, so the two values cannot be compared directly.
         */
        public Integer controlFunctionalPartialNetworks;
        public VehicleStatus statusConditionVehicle;
        public SignalQualifier qualifierStatusConditionVehicle;

        /**
         * The setter name setCRCConditionVehicle does not match the field cRCConditionVehicle for
         * bean introspection. A name whose first two letters are capitals is not decapitalised, so
         * the derived property is CRCConditionVehicle.
         */
        public void setCRCConditionVehicle(Short cRCConditionVehicle) { this.cRCConditionVehicle = cRCConditionVehicle; }
        public void setAliveConditionVehicle(Short aliveConditionVehicle) { this.aliveConditionVehicle = aliveConditionVehicle; }
        public void setControlBasePartialNetworks(CommunicationStatus controlBasePartialNetworks) { this.controlBasePartialNetworks = controlBasePartialNetworks; }
        public void setControlFunctionalPartialNetworks(Integer controlFunctionalPartialNetworks) { this.controlFunctionalPartialNetworks = controlFunctionalPartialNetworks; }
        public void setStatusConditionVehicle(VehicleStatus statusConditionVehicle) { this.statusConditionVehicle = statusConditionVehicle; }
        public void setQualifierStatusConditionVehicle(SignalQualifier qualifierStatusConditionVehicle) { this.qualifierStatusConditionVehicle = qualifierStatusConditionVehicle; }

        @Override
        public String toString() {
            return String.format("VehicleCondition(cRCConditionVehicle=%s; aliveConditionVehicle=%s; controlBasePartialNetworks=%s; controlFunctionalPartialNetworks=%s; statusConditionVehicle=%s; qualifierStatusConditionVehicle=%s)", cRCConditionVehicle, aliveConditionVehicle, controlBasePartialNetworks, controlFunctionalPartialNetworks, statusConditionVehicle, qualifierStatusConditionVehicle);
        }
    }

    /**
     * Signal qualifiers.
     */
    enum SignalQualifier {
        /**
         * Five constants with ordinals 0 to 4. SIGNAL_UNBEFUELLT also exists in VehicleStatus,
         * CommunicationStatus and PwfStatus, each time as a separate constant of its own enum.
         */
        SIGNALWERT_GUELTIG,
        SIGNALWERT_EINGESCHRAENKT_GUELTIG,
        RESERVIERT_FUER_DIE_NICHT_UMGESETZTE_KENNUNG__FEHLER_,
        WERT_NICHT_VERFUEGBAR,
        SIGNAL_UNBEFUELLT
    }

    /**
     * Vehicle status.
     */
    enum VehicleStatus {
        /**
         * Twelve constants with ordinals 0 to 11, including RESERVIERT, RESERVIERT_1 and
         * RESERVIERT_2 as ordinary values. Any loop over values() meets them too.
         */
        RESERVIERT,
        PARKEN_BN_NIO,
        PARKEN_BN_IO,
        STANDFUNKTIONEN_KUNDE_NICHT_IM_FZG,
        WOHNEN,
        PRUEFEN_ANALYSE_DIAGNOSE,
        FAHRBEREITSCHAFT_HERSTELLEN,
        FAHREN,
        FAHRBEREITSCHAFT_BEENDEN,
        RESERVIERT_1,
        RESERVIERT_2,
        SIGNAL_UNBEFUELLT
    }

    /**
     * Communication states.
     */
    enum CommunicationStatus {
        /**
         * Fifteen constants. Stripping the KOM_ prefix gives a VehicleStatus name for seven of
         * them, but the reserved slots sit at other places, so ordinals differ: KOM_WOHNEN is 5
         * against WOHNEN at 4, and KOM_FAHREN is 10 against FAHREN at 7.
         */
        KEINE_KOMMUNIKATION,
        KOM_PARKEN_BN_NIO,
        KOM_PARKEN_BN_IO,
        KOM_STANDFUNKTIONEN_KUNDE_NICHT_IM_FZG,
        RESERVIERT,
        KOM_WOHNEN,
        RESERVIERT_1,
        KOM_PRUEFEN_ANALYSE_DIAGNOSE,
        KOM_FAHRBEREITSCHAFT_HERSTELLEN,
        RESERVIERT_2,
        KOM_FAHREN,
        RESERVIERT_3,
        KOM_FAHRBEREITSCHAFT_BEENDEN,
        RESERVIERT_5,
        SIGNAL_UNBEFUELLT
    }

    /**
     * Headunit front detail status.
     */
    class StatusInfotainmentFrontDetail implements Serializable {
        public InfotainmentFrontState statusHeadunitInfotainmentFrontDetail;
        /**
         * statusHeadunit1 and statusHeadunit2 are a Long and an Integer with no enum behind them.
         * They are stored and printed as raw numbers.
         */
        public Long statusHeadunit1;
        public Integer statusHeadunit2;

        public void setStatusHeadunitInfotainmentFrontDetail(InfotainmentFrontState statusHeadunitInfotainmentFrontDetail) { this.statusHeadunitInfotainmentFrontDetail = statusHeadunitInfotainmentFrontDetail; }
        public void setStatusHeadunit1(Long statusHeadunit1) { this.statusHeadunit1 = statusHeadunit1; }
        public void setStatusHeadunit2(Integer statusHeadunit2) { this.statusHeadunit2 = statusHeadunit2; }

        @Override
        public String toString() {
            return String.format("StatusInfotainmentFrontDetail(statusHeadunitInfotainmentFrontDetail=%s; statusHeadunit1=%s; statusHeadunit2=%s)", statusHeadunitInfotainmentFrontDetail, statusHeadunit1, statusHeadunit2);
        }
    }

    /**
     * Headunit front detail states.
     */
    enum InfotainmentFrontState {
        /**
         * Fifteen constants with ordinals 0 to 14. The first nine end in USER_OFF or ALL_OFF, and
         * name().endsWith("USER_ON") picks exactly ordinals 12 and 13. SIGNAL_INVALID is last.
         */
        SLEEP_MODE_ALL_OFF,
        POWERDOWN_MODE_USER_OFF,
        FLASH_MODE_USER_OFF,
        SLEEPDELAY_MODE_USER_OFF,
        RESET_MODE_USER_OFF,
        SHUTDOWN_MODE_USER_OFF,
        TEMPSHUTDOWN_USER_OFF,
        COMMUNICATION_MODE_USER_OFF,
        FETRAWE_USER_OFF,
        FOND_LOCK,
        WELCOME_SCREEN,
        GOODBYE_SCREEN,
        FULL_ON_USER_ON,
        ENTERTAINMENT_MODE_USER_ON,
        SIGNAL_INVALID
    }

    /**
     * Interaction types.
     */
    enum InteractionType {
        NO_INTERACTION,
        ENTERTAINMENT_FUNCTION,
        TOUCH_USAGE
    }

    /**
     * Control source: RSE_LEFT, RSE_RIGHT or MGU.
     */
    enum ControlSource {
        /**
         * RSE_LEFT and RSE_RIGHT repeat the names in RseSide, but ControlSource adds MGU at
         * ordinal 2. RseSide.valueOf(source.name()) therefore throws IllegalArgumentException for
         * MGU.
         */
        RSE_LEFT,
        RSE_RIGHT,
        MGU
    }

    /**
     * Cover art of a track.
     */
    class CoverArt implements Serializable {
        /**
         * The sink field typed SinkPosition recurs in several media classes. Together with
         * menuEntry and trackId it forms the common prefix shared by those classes.
         */
        public SinkPosition sink;
        /**
         * menuEntry and trackId are Longs. == on Long objects compares references, so compare the
         * values with equals.
         */
        public Long menuEntry;
        public Long trackId;
        /**
         * The array is stored by reference. Changing it after setCoverArt changes this object's
         * content.
         */
        public byte[] coverArt;
        public Long coverArtId;
        /**
         * totalSize and offset are Integers next to the array, and the setters accept any
         * combination. A relation such as offset + coverArt.length <= totalSize is left to whoever
         * fills the object.
         */
        public Integer totalSize;
        public Integer offset;

        public void setSink(SinkPosition sink) { this.sink = sink; }
        public void setMenuEntry(Long menuEntry) { this.menuEntry = menuEntry; }
        public void setTrackId(Long trackId) { this.trackId = trackId; }
        public void setCoverArt(byte[] coverArt) { this.coverArt = coverArt; }
        public void setCoverArtId(Long coverArtId) { this.coverArtId = coverArtId; }
        public void setTotalSize(Integer totalSize) { this.totalSize = totalSize; }
        public void setOffset(Integer offset) { this.offset = offset; }

        @Override
        public String toString() {
            // A byte[] passed to %s prints as its type and identity hash. The log shows no image
            // bytes and no length.
            return String.format("CoverArt(sink=%s; menuEntry=%s; trackId=%s; coverArt=%s; coverArtId=%s; totalSize=%s; offset=%s)", sink, menuEntry, trackId, coverArt, coverArtId, totalSize, offset);
        }
    }

    /**
     * Progress of a track.
     */
    class TrackProgress implements Serializable {
        /**
         * TrackProgress has the same sink, menuEntry and trackId fields as CoverArt,
         * PlayerMetadata and MainMenuMetadata, but each class declares them itself and they share
         * no supertype. Code handling all four reads each class separately.
         */
        public SinkPosition sink;
        public Long menuEntry;
        public Long trackId;
        /**
         * A percentage computed as elapsed * 100 / total gives 25 for 30 and 120. In long
         * arithmetic a total of 0 throws ArithmeticException, and a null total throws
         * NullPointerException on unboxing.
         */
        public Long elapsed;
        public Long total;
        /**
         * hasProgress and isSeekable are set independently of elapsed and total. The object can
         * hold an elapsed value while hasProgress is false or null.
         */
        public Boolean hasProgress;
        public Boolean isSeekable;

        public void setSink(SinkPosition sink) { this.sink = sink; }
        public void setMenuEntry(Long menuEntry) { this.menuEntry = menuEntry; }
        public void setTrackId(Long trackId) { this.trackId = trackId; }
        public void setElapsed(Long elapsed) { this.elapsed = elapsed; }
        public void setTotal(Long total) { this.total = total; }
        public void setHasProgress(Boolean hasProgress) { this.hasProgress = hasProgress; }
        public void setIsSeekable(Boolean isSeekable) { this.isSeekable = isSeekable; }

        @Override
        public String toString() {
            return String.format("TrackProgress(sink=%s; menuEntry=%s; trackId=%s; elapsed=%s; total=%s; hasProgress=%s; isSeekable=%s)", sink, menuEntry, trackId, elapsed, total, hasProgress, isSeekable);
        }
    }

    /**
     * Player metadata.
     */
    class PlayerMetadata implements Serializable {
        public SinkPosition sink;
        public Long menuEntry;
        public Long trackId;
        /**
         * uiType, the two line texts with their types, and threeRowText are all independent. The
         * class accepts any mix, such as TWO_LINES with only threeRowText set.
         */
        public MetadataUiType uiType;
        public String firstLineText;
        /**
         * The line type travels separately from the line text. A null type means never set, which
         * is distinct from MetadataLineType.UNDEFINED.
         */
        public MetadataLineType firstLineType;
        public String secondLineText;
        public MetadataLineType secondLineType;
        public String threeRowText;

        public void setSink(SinkPosition sink) { this.sink = sink; }
        public void setMenuEntry(Long menuEntry) { this.menuEntry = menuEntry; }
        public void setTrackId(Long trackId) { this.trackId = trackId; }
        public void setUiType(MetadataUiType uiType) { this.uiType = uiType; }
        public void setFirstLineText(String firstLineText) { this.firstLineText = firstLineText; }
        public void setFirstLineType(MetadataLineType firstLineType) { this.firstLineType = firstLineType; }
        public void setSecondLineText(String secondLineText) { this.secondLineText = secondLineText; }
        public void setSecondLineType(MetadataLineType secondLineType) { this.secondLineType = secondLineType; }
        public void setThreeRowText(String threeRowText) { this.threeRowText = threeRowText; }

        @Override
        public String toString() {
            return String.format("PlayerMetadata(sink=%s; menuEntry=%s; trackId=%s; uiType=%s; firstLineText=%s; firstLineType=%s; secondLineText=%s; secondLineType=%s; threeRowText=%s)", sink, menuEntry, trackId, uiType, firstLineText, firstLineType, secondLineText, secondLineType, threeRowText);
        }
    }

    /**
     * Types of metadata lines.
     */
    enum MetadataLineType {
        UNDEFINED,
        ARTIST,
        ALBUM,
        TITLE
    }

    /**
     * Main menu metadata.
     */
    class MainMenuMetadata implements Serializable {
        public SinkPosition sink;
        public Long menuEntry;
        public Long trackId;
        /**
         * Three plain text lines without line types, unlike PlayerMetadata. thirdLineText has no
         * counterpart there.
         */
        public String firstLineText;
        public String secondLineText;
        public String thirdLineText;

        public void setSink(SinkPosition sink) { this.sink = sink; }
        public void setMenuEntry(Long menuEntry) { this.menuEntry = menuEntry; }
        public void setTrackId(Long trackId) { this.trackId = trackId; }
        public void setFirstLineText(String firstLineText) { this.firstLineText = firstLineText; }
        public void setSecondLineText(String secondLineText) { this.secondLineText = secondLineText; }
        public void setThirdLineText(String thirdLineText) { this.thirdLineText = thirdLineText; }

        @Override
        public String toString() {
            return String.format("MainMenuMetadata(sink=%s; menuEntry=%s; trackId=%s; firstLineText=%s; secondLineText=%s; thirdLineText=%s)", sink, menuEntry, trackId, firstLineText, secondLineText, thirdLineText);
        }
    }

    /**
     * Media track selection.
     */
    class MediaTrackSelection implements Serializable {
        public SinkPosition sink;
        public Long menuEntry;
        /**
         * sessionId is an Integer and selectedTrackId a Long. equals across boxed types is always
         * false: Long.valueOf(5).equals(Integer.valueOf(5)) is false, so compare only like with
         * like.
         */
        public Integer sessionId;
        public Long selectedTrackId;

        public void setSink(SinkPosition sink) { this.sink = sink; }
        public void setMenuEntry(Long menuEntry) { this.menuEntry = menuEntry; }
        public void setSessionId(Integer sessionId) { this.sessionId = sessionId; }
        public void setSelectedTrackId(Long selectedTrackId) { this.selectedTrackId = selectedTrackId; }

        @Override
        public String toString() {
            return String.format("MediaTrackSelection(sink=%s; menuEntry=%s; sessionId=%s; selectedTrackId=%s)", sink, menuEntry, sessionId, selectedTrackId);
        }
    }

    /**
     * Media tracks of a session.
     */
    class MediaTracks implements Serializable {
        public SinkPosition sink;
        public Long menuEntry;
        public Integer sessionId;
        /**
         * Map<?, ?> accepts any map at compile time. Its keys and values must themselves be
         * Serializable, or serializing this object throws NotSerializableException.
         */
        public Map<?, ?> mediaTracks;
        /**
         * startIndex and totalLength are independent of mediaTracks.size(). The class does not
         * check, for example, that startIndex 20 plus 15 entries stays within a totalLength of 57.
         */
        public Integer startIndex;
        public Integer totalLength;

        public void setSink(SinkPosition sink) { this.sink = sink; }
        public void setMenuEntry(Long menuEntry) { this.menuEntry = menuEntry; }
        public void setSessionId(Integer sessionId) { this.sessionId = sessionId; }
        /**
         * The map is kept by reference, not copied. Later changes by the caller are visible here.
         */
        public void setMediaTracks(Map<?, ?> mediaTracks) { this.mediaTracks = mediaTracks; }
        public void setStartIndex(Integer startIndex) { this.startIndex = startIndex; }
        public void setTotalLength(Integer totalLength) { this.totalLength = totalLength; }

        @Override
        public String toString() {
            // Printing the map calls toString on every entry. A large track map produces a long
            // log line.
            return String.format("MediaTracks(sink=%s; menuEntry=%s; sessionId=%s; mediaTracks=%s; startIndex=%s; totalLength=%s)", sink, menuEntry, sessionId, mediaTracks, startIndex, totalLength);
        }
    }

    /**
     * A media track.
     */
    class MediaTrack implements Serializable {
        public Long trackId;
        public String firstLine;
        /**
         * firstLineExtension is a separate String next to firstLine. toString prints both, and
         * joining them for display is up to the caller.
         */
        public String firstLineExtension;
        public String secondLine;
        public Long preimageId;
        public Long postImageId;

        public void setTrackId(Long trackId) { this.trackId = trackId; }
        public void setFirstLine(String firstLine) { this.firstLine = firstLine; }
        public void setFirstLineExtension(String firstLineExtension) { this.firstLineExtension = firstLineExtension; }
        public void setSecondLine(String secondLine) { this.secondLine = secondLine; }
        public void setPreimageId(Long preimageId) { this.preimageId = preimageId; }
        public void setPostImageId(Long postImageId) { this.postImageId = postImageId; }

        @Override
        public String toString() {
            return String.format("MediaTrack(trackId=%s; firstLine=%s; firstLineExtension=%s; secondLine=%s; preimageId=%s; postImageId=%s)", trackId, firstLine, firstLineExtension, secondLine, preimageId, postImageId);
        }
    }

    /**
     * Menu entries of a sink.
     */
    class MenuEntries implements Serializable {
        public SinkPosition sink;
        /**
         * Reading a value from menuEntries yields Object and needs a cast, which throws
         * ClassCastException if the map holds another type. selectedEntryId is stored separately
         * and need not be a key of the map.
         */
        public Map<?, ?> menuEntries;
        public Long selectedEntryId;

        public void setSink(SinkPosition sink) { this.sink = sink; }
        public void setMenuEntries(Map<?, ?> menuEntries) { this.menuEntries = menuEntries; }
        public void setSelectedEntryId(Long selectedEntryId) { this.selectedEntryId = selectedEntryId; }

        @Override
        public String toString() {
            return String.format("MenuEntries(sink=%s; menuEntries=%s; selectedEntryId=%s)", sink, menuEntries, selectedEntryId);
        }
    }

    /**
     * A group of menu entries.
     */
    class MenuEntriesGroup implements Serializable {
        /**
         * Groups and subentries share id, name, sid, iconKind and enabled, but iconKind is
         * EntryIconKind here and SubentryIconKind in MenuSubentries. The class does not restrict
         * subentries values to MenuSubentries.
         */
        public Long id;
        public String name;
        public String sid;
        public EntryIconKind iconKind;
        public Boolean enabled;
        public Map<?, ?> subentries;

        public void setId(Long id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setSid(String sid) { this.sid = sid; }
        public void setIconKind(EntryIconKind iconKind) { this.iconKind = iconKind; }
        public void setEnabled(Boolean enabled) { this.enabled = enabled; }
        public void setSubentries(Map<?, ?> subentries) { this.subentries = subentries; }

        @Override
        public String toString() {
            return String.format("MenuEntriesGroup(id=%s; name=%s; sid=%s; iconKind=%s; enabled=%s; subentries=%s)", id, name, sid, iconKind, enabled, subentries);
        }
    }

    /**
     * A submenu entry.
     */
    class MenuSubentries implements Serializable {
        /**
         * A submenu entry has no subentries field, so nesting stops at two levels:
         * MenuEntriesGroup, then MenuSubentries.
         */
        public Long id;
        public String name;
        public String sid;
        public SubentryIconKind iconKind;
        public Boolean enabled;

        public void setId(Long id) { this.id = id; }
        public void setName(String name) { this.name = name; }
        public void setSid(String sid) { this.sid = sid; }
        public void setIconKind(SubentryIconKind iconKind) { this.iconKind = iconKind; }
        public void setEnabled(Boolean enabled) { this.enabled = enabled; }

        @Override
        public String toString() {
            return String.format("MenuSubentries(id=%s; name=%s; sid=%s; iconKind=%s; enabled=%s)", id, name, sid, iconKind, enabled);
        }
    }

    /**
     * Subentry icons.
     */
    enum SubentryIconKind {
        /**
         * Eight constants. ARTIST and ALBUM also exist in MetadataLineType but at other ordinals,
         * 3 and 4 here against 1 and 2 there.
         */
        UNDEFINED,
        NO_ICON,
        SEARCH,
        ARTIST,
        ALBUM,
        TITLES,
        DIRECTORY,
        MEDIA_BROWSER
    }

    /**
     * Group icons.
     */
    enum EntryIconKind {
        /**
         * Nineteen constants with ordinals 0 to 18. NO_ICON at 1 is distinct both from UNDEFINED
         * at 0 and from null.
         */
        UNDEFINED,
        NO_ICON,
        MEDIA_OVERVIEW,
        PRESETS,
        SDARS,
        FM,
        AM,
        TRF,
        RADIO,
        TV,
        ONLINE_ENTERTAINMENT,
        MUSIC_COLLECTION,
        USB,
        SMARTPHONE,
        BLUETOOTH,
        MIRACAST,
        CARPLAY,
        DISC,
        HDMI_MHL
    }

    /**
     * Position of the sink in the vehicle.
     */
    enum SinkPosition {
        /**
         * FRONT is ordinal 0 and the two FOND_ constants follow. This is a separate type from
         * SeatPosition and RseSide, so a sink value cannot be assigned where those are expected.
         */
        FRONT,
        FOND_LEFT,
        FOND_RIGHT
    }

    /**
     * UI types.
     */
    enum MetadataUiType {
        UNDEFINED,
        TWO_LINES,
        THREE_ROWS_TEXT
    }

    /**
     * Average consumption.
     */
    class NavigationAverageConsumption implements Serializable {
        /**
         * value is meaningless without its unit. 7.5 in LITER_PER_100_KM equals about 13.33 in
         * KM_PER_LITER, since 100 / 7.5 = 13.33, and the class converts nothing.
         */
        public ConsumptionUnit unit;
        public Float value;

        public void setUnit(ConsumptionUnit unit) { this.unit = unit; }
        public void setValue(Float value) { this.value = value; }

        @Override
        public String toString() {
            return String.format("NavigationAverageConsumption(unit=%s; value=%s)", unit, value);
        }
    }

    /**
     * Average speed.
     */
    class NavigationAverageSpeed implements Serializable {
        /**
         * UK_MILES_PER_HOUR and US_MILES_PER_HOUR are separate constants, so a switch that handles
         * miles per hour must list both.
         */
        public SpeedUnit unit;
        public Float value;

        public void setUnit(SpeedUnit unit) { this.unit = unit; }
        public void setValue(Float value) { this.value = value; }

        @Override
        public String toString() {
            return String.format("NavigationAverageSpeed(unit=%s; value=%s)", unit, value);
        }
    }

    /**
     * Destination information.
     */
    class NavigationDestinationInfo implements Serializable {
        /**
         * delayTime and travelTime are Longs whose unit the class does not fix. delayStatus is a
         * GuidanceStatus set independently of delayTime.
         */
        public Long delayTime;
        public GuidanceStatus delayStatus;
        public Long travelTime;
        public NavigationArrivalTime estimatedArrivalTime;
        public NavigationFormattedDistance formattedDistance;
        /**
         * directionToDestination and position are raw values, while the distance arrives as
         * preformatted text inside NavigationFormattedDistance.
         */
        public Double directionToDestination;
        public Navigation3dCoordinate position;

        public void setDelayTime(Long delayTime) { this.delayTime = delayTime; }
        public void setDelayStatus(GuidanceStatus delayStatus) { this.delayStatus = delayStatus; }
        public void setTravelTime(Long travelTime) { this.travelTime = travelTime; }
        public void setEstimatedArrivalTime(NavigationArrivalTime estimatedArrivalTime) { this.estimatedArrivalTime = estimatedArrivalTime; }
        public void setFormattedDistance(NavigationFormattedDistance formattedDistance) { this.formattedDistance = formattedDistance; }
        public void setDirectionToDestination(Double directionToDestination) { this.directionToDestination = directionToDestination; }
        public void setPosition(Navigation3dCoordinate position) { this.position = position; }

        @Override
        public String toString() {
            return String.format("NavigationDestinationInfo(delayTime=%s; delayStatus=%s; travelTime=%s; estimatedArrivalTime=%s; formattedDistance=%s; directionToDestination=%s; position=%s)", delayTime, delayStatus, travelTime, estimatedArrivalTime, formattedDistance, directionToDestination, position);
        }
    }

    /**
     * Formatted distance.
     */
    class NavigationFormattedDistance implements Serializable {
        /**
         * distance is already a String, so the class never formats or rounds it. Comparing two
         * distances means parsing the text, and the unit sits in a separate DistanceUnit field.
         */
        public String distance;
        public DistanceUnit unit;

        public void setDistance(String distance) { this.distance = distance; }
        public void setUnit(DistanceUnit unit) { this.unit = unit; }

        @Override
        public String toString() {
            return String.format("NavigationFormattedDistance(distance=%s; unit=%s)", distance, unit);
        }
    }

    /**
     * Arrival time with date, time and time zone offset.
     */
    class NavigationArrivalTime implements Serializable {
        /**
         * The offset is a separate object with its own valid flag. Consumers should check that
         * flag before applying timeZoneOffset or dayLightSavingTimeOffset.
         */
        public NavigationTimeZoneOffset includedTimeOffset;
        /**
         * date and time each carry an inverted invalid flag, and the offset carries a valid flag.
         * A fully usable arrival time needs date.invalid and time.invalid to be false and
         * includedTimeOffset.valid to be true.
         */
        public NavigationClockDate date;
        /**
         * time is typed NavigationClockTimeSeconds, so it carries hour, minute and seconds plus
         * the inherited invalid flag.
         */
        public NavigationClockTimeSeconds time;

        public void setIncludedTimeOffset(NavigationTimeZoneOffset includedTimeOffset) { this.includedTimeOffset = includedTimeOffset; }
        public void setDate(NavigationClockDate date) { this.date = date; }
        public void setTime(NavigationClockTimeSeconds time) { this.time = time; }

        @Override
        public String toString() {
            return String.format("NavigationArrivalTime(includedTimeOffset=%s; date=%s; time=%s)", includedTimeOffset, date, time);
        }
    }

    /**
     * Clock time including seconds.
     */
    class NavigationClockTimeSeconds extends NavigationClockTimeMinutes {
        /**
         * The parent is Serializable, so serializing this class writes the parent's fields too.
         * The computed serial IDs of both classes must match when a copy is read back.
         */
        public Short seconds;

        public void setSeconds(Short seconds) { this.seconds = seconds; }

        @Override
        public String toString() {
            // super.toString() is embedded, so the output nests as
            // "NavigationClockTimeSeconds(NavigationClockTimeMinutes(...); seconds=...)".
            return String.format("NavigationClockTimeSeconds(%s; seconds=%s)", super.toString(), seconds);
        }
    }

    /**
     * Clock time with hours and minutes.
     */
    class NavigationClockTimeMinutes implements Serializable {
        /**
         * This flag is named invalid, while NavigationTimeZoneOffset and NavigationResourceID use
         * valid. A true value means opposite things across these classes.
         */
        public Boolean invalid;
        /**
         * Arithmetic on Shorts promotes to int, so hour * 60 + minute yields an int. For example
         * 14 * 60 + 5 = 845.
         */
        public Short hour;
        public Short minute;

        public void setInvalid(Boolean invalid) { this.invalid = invalid; }
        public void setHour(Short hour) { this.hour = hour; }
        public void setMinute(Short minute) { this.minute = minute; }

        @Override
        public String toString() {
            return String.format("NavigationClockTimeMinutes(invalid=%s; hour=%s; minute=%s)", invalid, hour, minute);
        }
    }

    /**
     * Date information.
     */
    class NavigationClockDate implements Serializable {
        /**
         * The meaning is inverted like NavigationClockTimeMinutes.invalid: true marks the date as
         * unusable.
         */
        public Boolean invalid;
        /**
         * year is an Integer while month and day are Shorts. A Short cannot be passed where an
         * Integer is expected, so month.intValue() is needed.
         */
        public Integer year;
        public Short month;
        public Short day;

        public void setInvalid(Boolean invalid) { this.invalid = invalid; }
        public void setYear(Integer year) { this.year = year; }
        public void setMonth(Short month) { this.month = month; }
        public void setDay(Short day) { this.day = day; }

        @Override
        public String toString() {
            return String.format("NavigationClockDate(invalid=%s; year=%s; month=%s; day=%s)", invalid, year, month, day);
        }
    }

    /**
     * Time zone information.
     */
    class NavigationTimeZoneOffset implements Serializable {
        /**
         * The meaning is inverted relative to the clock classes: here true marks the offset as
         * usable.
         */
        public Boolean valid;
        /**
         * The two offsets are separate Shorts. The class keeps them apart and never adds one to
         * the other.
         */
        public Short timeZoneOffset;
        public Short dayLightSavingTimeOffset;

        public void setValid(Boolean valid) { this.valid = valid; }
        public void setTimeZoneOffset(Short timeZoneOffset) { this.timeZoneOffset = timeZoneOffset; }
        public void setDayLightSavingTimeOffset(Short dayLightSavingTimeOffset) { this.dayLightSavingTimeOffset = dayLightSavingTimeOffset; }

        @Override
        public String toString() {
            return String.format("NavigationTimeZoneOffset(valid=%s; timeZoneOffset=%s; dayLightSavingTimeOffset=%s)", valid, timeZoneOffset, dayLightSavingTimeOffset);
        }
    }

    /**
     * Validated location.
     */
    class NavigationValidatedLocation implements Serializable {
        /**
         * Three alternative location shapes are held side by side. Any combination of them may be
         * null.
         */
        public NavigationGuidableLocation optionLocation;
        /**
         * NavigationPOILocation and NavigationContactLocation both extend
         * NavigationGuidableLocation, the type of optionLocation. Either can therefore also be
         * stored in optionLocation, and the three fields differ only in declared type.
         */
        public NavigationPOILocation optionPOILocation;
        public NavigationContactLocation contactLocation;

        public void setOptionLocation(NavigationGuidableLocation optionLocation) { this.optionLocation = optionLocation; }
        public void setOptionPOILocation(NavigationPOILocation optionPOILocation) { this.optionPOILocation = optionPOILocation; }
        public void setContactLocation(NavigationContactLocation contactLocation) { this.contactLocation = contactLocation; }

        @Override
        public String toString() {
            return String.format("NavigationValidatedLocation(optionLocation=%s; optionPOILocation=%s; contactLocation=%s)", optionLocation, optionPOILocation, contactLocation);
        }
    }

    /**
     * Guidable location with contact data.
     */
    class NavigationContactLocation extends NavigationGuidableLocation {
        /**
         * The inheritance chain is Navigation3dCoordinate, then NavigationBaseLocation,
         * NavigationGeoLocation, NavigationGuidableLocation, and this class. An instance therefore
         * also carries coordinates, text, entrance points and the container.
         */
        public NavigationContactData contactData;

        public void setContactData(NavigationContactData contactData) { this.contactData = contactData; }

        @Override
        public String toString() {
            // The chained super.toString() calls produce four nested levels. For example, the
            // output starts with
            // "NavigationContactLocation(NavigationGuidableLocation(NavigationGeoLocation(NavigationBaseLocation(Navigation3dCoordinate(".
            return String.format("NavigationContactLocation(%s; contactData=%s)", super.toString(), contactData);
        }
    }

    /**
     * Contact data.
     */
    class NavigationContactData implements Serializable {
        /**
         * contactID is an Integer, while TelephonyContact.contactId is a Long spelled with Id.
         * Copying one into the other needs a conversion.
         */
        public Integer contactID;
        public String name;
        public String familyName;
        public String givenName;
        /**
         * The five name fields are stored side by side. None is derived from another, so name need
         * not equal the given name plus the family name.
         */
        public String howToReadFamilyName;
        public String howToReadGivenName;
        public NavigationPictureSource picture;

        public void setContactID(Integer contactID) { this.contactID = contactID; }
        public void setName(String name) { this.name = name; }
        public void setFamilyName(String familyName) { this.familyName = familyName; }
        public void setGivenName(String givenName) { this.givenName = givenName; }
        public void setHowToReadFamilyName(String howToReadFamilyName) { this.howToReadFamilyName = howToReadFamilyName; }
        public void setHowToReadGivenName(String howToReadGivenName) { this.howToReadGivenName = howToReadGivenName; }
        public void setPicture(NavigationPictureSource picture) { this.picture = picture; }

        @Override
        public String toString() {
            return String.format("NavigationContactData(contactID=%s; name=%s; familyName=%s; givenName=%s; howToReadFamilyName=%s; howToReadGivenName=%s; picture=%s)", contactID, name, familyName, givenName, howToReadFamilyName, howToReadGivenName, picture);
        }
    }

    /**
     * Picture source.
     */
    class NavigationPictureSource implements Serializable {
        /**
         * These are the same two fields as in TelephonyPictureSource, but the URL field is
         * pictureURL here and url there. The two classes are unrelated, so a value cannot be
         * assigned across them.
         */
        public String pictureURL;
        public String initials;

        public void setPictureURL(String pictureURL) { this.pictureURL = pictureURL; }
        public void setInitials(String initials) { this.initials = initials; }

        @Override
        public String toString() {
            return String.format("NavigationPictureSource(pictureURL=%s; initials=%s)", pictureURL, initials);
        }
    }

    /**
     * Guidable POI location.
     */
    class NavigationPOILocation extends NavigationGuidableLocation {
        /**
         * poiID nests a NavigationPoiBaseId and iconID a NavigationResourceID, each with fields of
         * its own. A POI whose iconID.valid is false can still carry an id string.
         */
        public NavigationPoiBaseId poiID;
        public NavigationResourceID iconID;
        public String name;
        public String yomi;
        public NavigationSideOfRoute sideOfRoute;

        public void setPoiID(NavigationPoiBaseId poiID) { this.poiID = poiID; }
        public void setIconID(NavigationResourceID iconID) { this.iconID = iconID; }
        public void setName(String name) { this.name = name; }
        public void setYomi(String yomi) { this.yomi = yomi; }
        public void setSideOfRoute(NavigationSideOfRoute sideOfRoute) { this.sideOfRoute = sideOfRoute; }

        @Override
        public String toString() {
            // The output nests the full parent chain, the same as NavigationContactLocation.
            return String.format("NavigationPOILocation(%s; poiID=%s; iconID=%s; name=%s; yomi=%s; sideOfRoute=%s)", super.toString(), poiID, iconID, name, yomi, sideOfRoute);
        }
    }

    /**
     * Position of a POI relative to the route.
     */
    class NavigationSideOfRoute implements Serializable {
        /**
         * The three flags are independent Booleans. Nothing here prevents several being true or
         * all being null.
         */
        public Boolean isOnRightSideOfRoute;
        public Boolean isOnLeftSideOfRoute;
        public Boolean isOnRoute;

        public void setIsOnRightSideOfRoute(Boolean isOnRightSideOfRoute) { this.isOnRightSideOfRoute = isOnRightSideOfRoute; }
        public void setIsOnLeftSideOfRoute(Boolean isOnLeftSideOfRoute) { this.isOnLeftSideOfRoute = isOnLeftSideOfRoute; }
        public void setIsOnRoute(Boolean isOnRoute) { this.isOnRoute = isOnRoute; }

        @Override
        public String toString() {
            return String.format("NavigationSideOfRoute(isOnRightSideOfRoute=%s; isOnLeftSideOfRoute=%s; isOnRoute=%s)", isOnRightSideOfRoute, isOnLeftSideOfRoute, isOnRoute);
        }
    }

    /**
     * Resource id with URL.
     */
    class NavigationResourceID implements Serializable {
        /**
         * valid is set independently of id and url. Boolean.TRUE.equals(resource.valid) is false
         * both for false and for an unset flag.
         */
        public Boolean valid;
        public String id;
        public String url;

        public void setValid(Boolean valid) { this.valid = valid; }
        public void setId(String id) { this.id = id; }
        public void setUrl(String url) { this.url = url; }

        @Override
        public String toString() {
            return String.format("NavigationResourceID(valid=%s; id=%s; url=%s)", valid, id, url);
        }
    }

    /**
     * POI base id.
     */
    class NavigationPoiBaseId implements Serializable {
        /**
         * A base id is a Long plus a Short. Because equals is not overridden, matching two ids
         * means comparing both parts field by field.
         */
        public Long id;
        public Short sourceId;

        public void setId(Long id) { this.id = id; }
        public void setSourceId(Short sourceId) { this.sourceId = sourceId; }

        @Override
        public String toString() {
            return String.format("NavigationPoiBaseId(id=%s; sourceId=%s)", id, sourceId);
        }
    }

    /**
     * Current location with heading and status.
     */
    class NavigationCurrentLocation extends NavigationGuidableLocation {
        /**
         * heading is a Double next to the inherited coordinates. status is a LocationType set
         * independently of the inherited coordinatesValid flag.
         */
        public Double heading;
        public LocationType status;

        public void setHeading(Double heading) { this.heading = heading; }
        public void setStatus(LocationType status) { this.status = status; }

        @Override
        public String toString() {
            // The output nests the full parent chain ahead of heading and status.
            return String.format("NavigationCurrentLocation(%s; heading=%s; status=%s)", super.toString(), heading, status);
        }
    }

    /**
     * Geo location with a navigation container.
     */
    class NavigationGuidableLocation extends NavigationGeoLocation {
        /**
         * naviLocation adds a NavigationContainer to the geo location. Its toString comes after
         * the whole parent chain.
         */
        public NavigationContainer naviLocation;

        public void setNaviLocation(NavigationContainer naviLocation) { this.naviLocation = naviLocation; }

        @Override
        public String toString() {
            return String.format("NavigationGuidableLocation(%s; naviLocation=%s)", super.toString(), naviLocation);
        }
    }

    /**
     * Base location with a list of entrance points.
     */
    class NavigationGeoLocation extends NavigationBaseLocation {
        /**
         * Entrance points are typed only as Map<?, ?>. The element type is not enforced here.
         */
        public Map<?, ?> entrancePointList;

        /**
         * Each NavigationEntrancePoint is itself a NavigationBaseLocation, so every entry in the
         * map brings its own coordinates and text description.
         */
        public void setEntrancePointList(Map<?, ?> entrancePointList) { this.entrancePointList = entrancePointList; }

        @Override
        public String toString() {
            return String.format("NavigationGeoLocation(%s; entrancePointList=%s)", super.toString(), entrancePointList);
        }
    }

    /**
     * Entrance point to a venue.
     */
    class NavigationEntrancePoint extends NavigationBaseLocation {
        /**
         * isGuidable is the only field added to NavigationBaseLocation. An entrance point is not a
         * NavigationGeoLocation, so it has no entrance points or container of its own.
         */
        public Boolean isGuidable;

        public void setIsGuidable(Boolean isGuidable) { this.isGuidable = isGuidable; }

        @Override
        public String toString() {
            return String.format("NavigationEntrancePoint(%s; isGuidable=%s)", super.toString(), isGuidable);
        }
    }

    /**
     * Vendor specific navigation container.
     */
    class NavigationContainer implements Serializable {
        /**
         * vendorId holds one of four NavigationVendor constants and containerVersion is a Long.
         * The class does not restrict presentationArea values to NavigationPresentationArea.
         */
        public NavigationVendor vendorId;
        public Long containerVersion;
        public Map<?, ?> presentationArea;
        /**
         * The array is kept by reference, and toString prints only its identity hash, not the
         * bytes.
         */
        public byte[] internalData;

        public void setVendorId(NavigationVendor vendorId) { this.vendorId = vendorId; }
        public void setContainerVersion(Long containerVersion) { this.containerVersion = containerVersion; }
        public void setPresentationArea(Map<?, ?> presentationArea) { this.presentationArea = presentationArea; }
        public void setInternalData(byte[] internalData) { this.internalData = internalData; }

        @Override
        public String toString() {
            // internalData appears as type and identity hash. Two containers with equal bytes log
            // differently.
            return String.format("NavigationContainer(vendorId=%s; containerVersion=%s; presentationArea=%s; internalData=%s)", vendorId, containerVersion, presentationArea, internalData);
        }
    }

    /**
     * Presentation area with a coordinate and a bounding box.
     */
    class NavigationPresentationArea implements Serializable {
        /**
         * coordinate and the two corners of boundingBox are independent Navigation3dCoordinate
         * objects, each with its own validity flags.
         */
        public Navigation3dCoordinate coordinate;
        public NavigationPreviewBoundingBox boundingBox;

        public void setCoordinate(Navigation3dCoordinate coordinate) { this.coordinate = coordinate; }
        public void setBoundingBox(NavigationPreviewBoundingBox boundingBox) { this.boundingBox = boundingBox; }

        @Override
        public String toString() {
            return String.format("NavigationPresentationArea(coordinate=%s; boundingBox=%s)", coordinate, boundingBox);
        }
    }

    /**
     * Bounding box of a preview.
     */
    class NavigationPreviewBoundingBox implements Serializable {
        /**
         * The corners are stored as given and not compared, so swapped corners go unnoticed.
         */
        public Navigation3dCoordinate upperLeftCorner;
        public Navigation3dCoordinate lowerRightCorner;

        public void setUpperLeftCorner(Navigation3dCoordinate upperLeftCorner) { this.upperLeftCorner = upperLeftCorner; }
        public void setLowerRightCorner(Navigation3dCoordinate lowerRightCorner) { this.lowerRightCorner = lowerRightCorner; }

        @Override
        public String toString() {
            return String.format("NavigationPreviewBoundingBox(upperLeftCorner=%s; lowerRightCorner=%s)", upperLeftCorner, lowerRightCorner);
        }
    }

    /**
     * Coordinate with text description.
     */
    class NavigationBaseLocation extends Navigation3dCoordinate {
        /**
         * textDescription is the only field added to the coordinate. It holds one language, so a
         * location carries text for one SpeechLanguage at a time.
         */
        public NavigationTextDescription textDescription;

        public void setTextDescription(NavigationTextDescription textDescription) { this.textDescription = textDescription; }

        @Override
        public String toString() {
            return String.format("NavigationBaseLocation(%s; textDescription=%s)", super.toString(), textDescription);
        }
    }

    /**
     * Text descriptions in a language.
     */
    class NavigationTextDescription implements Serializable {
        /**
         * language is a SpeechLanguage, not a VehicleLanguage2. The class leaves the values of
         * textDescriptorList untyped.
         */
        public SpeechLanguage language;
        public Map<?, ?> textDescriptorList;

        public void setLanguage(SpeechLanguage language) { this.language = language; }
        public void setTextDescriptorList(Map<?, ?> textDescriptorList) { this.textDescriptorList = textDescriptorList; }

        @Override
        public String toString() {
            return String.format("NavigationTextDescription(language=%s; textDescriptorList=%s)", language, textDescriptorList);
        }
    }

    /**
     * Text descriptor.
     */
    class NavigationTextDescriptor implements Serializable {
        /**
         * Pairs one TextIdentifier with one NavigationSpeechString. A map may hold several
         * descriptors with the same identifier, because nothing deduplicates them.
         */
        public TextIdentifier textIdentifier;
        public NavigationSpeechString speechString;

        public void setTextIdentifier(TextIdentifier textIdentifier) { this.textIdentifier = textIdentifier; }
        public void setSpeechString(NavigationSpeechString speechString) { this.speechString = speechString; }

        @Override
        public String toString() {
            return String.format("NavigationTextDescriptor(textIdentifier=%s; speechString=%s)", textIdentifier, speechString);
        }
    }

    /**
     * Speech string.
     */
    class NavigationSpeechString implements Serializable {
        /**
         * orthography, speechId and phonetic are three independent Strings. Any of them may be
         * null, and toString prints each one as given.
         */
        public String orthography;
        public String speechId;
        public String phonetic;

        public void setOrthography(String orthography) { this.orthography = orthography; }
        public void setSpeechId(String speechId) { this.speechId = speechId; }
        public void setPhonetic(String phonetic) { this.phonetic = phonetic; }

        @Override
        public String toString() {
            return String.format("NavigationSpeechString(orthography=%s; speechId=%s; phonetic=%s)", orthography, speechId, phonetic);
        }
    }

    /**
     * 3D coordinate.
     */
    class Navigation3dCoordinate implements Serializable {
        /**
         * Latitude and longitude carry their own validity flag, and height has a separate
         * heightValid. Check each flag before using the value next to it.
         */
        public Boolean coordinatesValid;
        public Boolean heightValid;
        /**
         * longitude comes before latitude in the field list and in toString. Positions read from a
         * log must follow the labels, not an assumed order.
         */
        public Double longitude;
        public Double latitude;
        /**
         * height is a NavigationDistance rather than a number, so it carries its own unit plus
         * both a display value and a metre value.
         */
        public NavigationDistance height;

        public void setCoordinatesValid(Boolean coordinatesValid) { this.coordinatesValid = coordinatesValid; }
        public void setHeightValid(Boolean heightValid) { this.heightValid = heightValid; }
        public void setLongitude(Double longitude) { this.longitude = longitude; }
        public void setLatitude(Double latitude) { this.latitude = latitude; }
        public void setHeight(NavigationDistance height) { this.height = height; }

        @Override
        public String toString() {
            return String.format("Navigation3dCoordinate(coordinatesValid=%s; heightValid=%s; longitude=%s; latitude=%s; height=%s)", coordinatesValid, heightValid, longitude, latitude, height);
        }
    }

    /**
     * Distance with unit.
     */
    class NavigationDistance implements Serializable {
        /**
         * displayLength is in the given unit, while rawLengthMeter is always in metres by its
         * name. For example, a unit of KM with a displayLength of 1.5 would pair with a
         * rawLengthMeter of 1500.
         */
        public DistanceUnit unit;
        public Double displayLength;
        public Double rawLengthMeter;

        public void setUnit(DistanceUnit unit) { this.unit = unit; }
        public void setDisplayLength(Double displayLength) { this.displayLength = displayLength; }
        public void setRawLengthMeter(Double rawLengthMeter) { this.rawLengthMeter = rawLengthMeter; }

        @Override
        public String toString() {
            return String.format("NavigationDistance(unit=%s; displayLength=%s; rawLengthMeter=%s)", unit, displayLength, rawLengthMeter);
        }
    }

    /**
     * Speed units.
     */
    enum SpeedUnit {
        KM_PER_HOUR,
        UK_MILES_PER_HOUR,
        US_MILES_PER_HOUR
    }

    /**
     * Route calculation states.
     */
    enum RouteCalculationState {
        INACTIVE,
        CALCULATING_ROUTE,
        ACTIVE
    }

    /**
     * Delay states.
     */
    enum GuidanceStatus {
        /**
         * UNDEFINED is last here, at ordinal 3, after GREEN, YELLOW and RED. delayStatus.ordinal()
         * == 0 therefore means GREEN.
         */
        GREEN,
        YELLOW,
        RED,
        UNDEFINED
    }

    /**
     * Address errors.
     */
    enum AddressError {
        NO_ERROR,
        INVALID_ADDRESS,
        UNKNOWN_ERROR
    }

    /**
     * Current location types.
     */
    enum LocationType {
        ON_ROAD,
        OFF_ROAD,
        RESTRICTED_AREA,
        OFF_MAP,
        IN_RNC_AREA
    }

    /**
     * Navigation vendors.
     */
    enum NavigationVendor {
        /**
         * Four constants with ordinals 0 to 3, used by NavigationContainer.vendorId. Appending a
         * constant leaves earlier ordinals unchanged.
         */
        HARMAN,
        ALPINE,
        ELEKTROBIT,
        NAVIS
    }

    /**
     * Text identifiers.
     */
    enum TextIdentifier {
        /**
         * Twenty-seven constants with ordinals 0 to 26. valueOf is case-sensitive, so
         * valueOf("street") throws IllegalArgumentException while valueOf("STREET") succeeds.
         */
        UNDEFINED,
        LOCATION_NAME,
        FULL_ADDRESS,
        SUPER_COUNTRY,
        COUNTRY,
        STATE,
        TOWN_CITY,
        STREET,
        JUNCTION,
        HOUSENUMBER,
        ZIP,
        COUNTRY_CODE,
        STATE_CODE,
        PREFECTURE,
        DISTRICT,
        PROVINCE,
        INITIAL_STRING,
        REFINEMENT,
        CHOME,
        BANCHI,
        GO,
        PHONENUMBER,
        WARD,
        SUB,
        AREA_CODE,
        INTERNAL_DATA_TEXT,
        MAP_CODE
    }

    /**
     * Consumption units.
     */
    enum ConsumptionUnit {
        KM_PER_LITER,
        LITER_PER_100_KM,
        UK_MILES_PER_GALLON,
        US_MILES_PER_GALLON
    }

    /**
     * Distance units.
     */
    enum DistanceUnit {
        /**
         * MILE_UK and MILE_US are separate constants. Code handling miles in NavigationDistance or
         * NavigationFormattedDistance must list both.
         */
        KM,
        MILE_UK,
        MILE_US,
        METER,
        YARD,
        FEET
    }

    /**
     * Languages of a text description.
     */
    enum SpeechLanguage {
        /**
         * Thirty-nine constants with ordinals 0 to 38, from KEINE_SPRACHE to SIGNAL_UNGUELTIG.
         * Names that differ only after a double underscore, such as ENGLISCH__UK and ENGLISCH__US,
         * are distinct constants, so a check for one misses the other.
         */
        KEINE_SPRACHE,
        DEUTSCH,
        ENGLISCH__UK,
        ENGLISCH__US,
        SPANISCH,
        ITALIENISCH,
        FRANZOESISCH,
        FLAEMISCH,
        NIEDERLAENDISCH,
        ARABISCH,
        CHINESISCH_TRADITIONELL,
        CHINESISCH_SIMPLE,
        KOREANISCH,
        JAPANISCH,
        RUSSISCH,
        FRANZOESISCH__CA,
        SPANISCH__US,
        PORTUGIESISCH,
        POLNISCH,
        GRIECHISCH,
        TUERKISCH,
        UNGARISCH,
        RUMAENISCH,
        SCHWEDISCH,
        PORTUGIESISCH__BR,
        KANTONESISCH_TRADITIONELL,
        KANTONESISCH_SIMPLE,
        SLOWAKISCH,
        TSCHECHISCH,
        SLOWENISCH,
        DAENISCH,
        NORWEGISCH,
        FINNISCH,
        INDONESISCH,
        THAI,
        HEBRAEISCH_IVRIT,
        VIETNAMESISCH,
        UKRAINISCH,
        SIGNAL_UNGUELTIG
    }

    /**
     * Navigation regions.
     */
    enum NaviRegion {
        /**
         * NO_NAVI is ordinal 0 and UNDEFINED is last at 10. NAVI_PREPARATION and TV_WITHOUT_NAVI
         * sit between the regions and UNDEFINED.
         */
        NO_NAVI,
        ECE,
        US,
        JAPAN,
        CHINA,
        KOREA,
        HONGKONG,
        TAIWAN,
        NAVI_PREPARATION,
        TV_WITHOUT_NAVI,
        UNDEFINED
    }

    /**
     * Sink or source class.
     */
    class MediaControlSinkOrSourceClass implements Serializable {
        /**
         * One class serves sinks and sources alike, and its id field is named sinkClassID either
         * way. Values read from listClassProperties are Objects and need a cast.
         */
        public Integer sinkClassID;
        public String name;
        public Map<?, ?> listClassProperties;

        public void setSinkClassID(Integer sinkClassID) { this.sinkClassID = sinkClassID; }
        public void setName(String name) { this.name = name; }
        public void setListClassProperties(Map<?, ?> listClassProperties) { this.listClassProperties = listClassProperties; }

        @Override
        public String toString() {
            return String.format("MediaControlSinkOrSourceClass(sinkClassID=%s; name=%s; listClassProperties=%s)", sinkClassID, name, listClassProperties);
        }
    }

    /**
     * A class property and its value.
     */
    class MediaControlClassProperty implements Serializable {
        /**
         * classProperty and value are plain Integers with no enum behind them, stored as given.
         */
        public Integer classProperty;
        public Integer value;

        public void setClassProperty(Integer classProperty) { this.classProperty = classProperty; }
        public void setValue(Integer value) { this.value = value; }

        @Override
        public String toString() {
            return String.format("MediaControlClassProperty(classProperty=%s; value=%s)", classProperty, value);
        }
    }

    /**
     * Status and configuration of a notification.
     */
    class MediaControlNotificationConfiguration implements Serializable {
        /**
         * type and parameter are raw Integers. The setter for status accepts any
         * NotificationStatus constant, NS_MAX included.
         */
        public Integer type;
        public NotificationStatus status;
        public Integer parameter;

        public void setType(Integer type) { this.type = type; }
        public void setStatus(NotificationStatus status) { this.status = status; }
        public void setParameter(Integer parameter) { this.parameter = parameter; }

        @Override
        public String toString() {
            return String.format("MediaControlNotificationConfiguration(type=%s; status=%s; parameter=%s)", type, status, parameter);
        }
    }

    /**
     * Notification payload.
     */
    class MediaControlNotificationPayload implements Serializable {
        /**
         * This class, MediaControlSystemProperty and MediaControlMainSoundProperty have identical
         * fields but are unrelated types. An object of one cannot be cast to another, and copying
         * means setting both fields by hand.
         */
        public Integer type;
        public Integer value;

        public void setType(Integer type) { this.type = type; }
        public void setValue(Integer value) { this.value = value; }

        @Override
        public String toString() {
            return String.format("MediaControlNotificationPayload(type=%s; value=%s)", type, value);
        }
    }

    /**
     * System property.
     */
    class MediaControlSystemProperty implements Serializable {
        public Integer type;
        public Integer value;

        public void setType(Integer type) { this.type = type; }
        public void setValue(Integer value) { this.value = value; }

        @Override
        public String toString() {
            return String.format("MediaControlSystemProperty(type=%s; value=%s)", type, value);
        }
    }

    /**
     * Main sound property.
     */
    class MediaControlMainSoundProperty implements Serializable {
        public Integer type;
        public Integer value;

        public void setType(Integer type) { this.type = type; }
        public void setValue(Integer value) { this.value = value; }

        @Override
        public String toString() {
            return String.format("MediaControlMainSoundProperty(type=%s; value=%s)", type, value);
        }
    }

    /**
     * A source.
     */
    class MediaControlSourceType implements Serializable {
        /**
         * availability nests a MediaControlAvailabilityType holding a state and a reason. The
         * state is therefore read as source.availability.availability, with a null check at each
         * level.
         */
        public Integer sourceID;
        public String name;
        public MediaControlAvailabilityType availability;
        public Integer sourceClassID;

        public void setSourceID(Integer sourceID) { this.sourceID = sourceID; }
        public void setName(String name) { this.name = name; }
        public void setAvailability(MediaControlAvailabilityType availability) { this.availability = availability; }
        public void setSourceClassID(Integer sourceClassID) { this.sourceClassID = sourceClassID; }

        @Override
        public String toString() {
            return String.format("MediaControlSourceType(sourceID=%s; name=%s; availability=%s; sourceClassID=%s)", sourceID, name, availability, sourceClassID);
        }
    }

    /**
     * A sink.
     */
    class MediaControlSinkType implements Serializable {
        public Integer sinkID;
        public String name;
        public MediaControlAvailabilityType availability;
        /**
         * volume is an Integer with no range fixed here, and muteState is set on its own, so a
         * sink can report a volume while muted.
         */
        public Integer volume;
        public MuteState muteState;
        public Integer sinkClassID;

        public void setSinkID(Integer sinkID) { this.sinkID = sinkID; }
        public void setName(String name) { this.name = name; }
        public void setAvailability(MediaControlAvailabilityType availability) { this.availability = availability; }
        public void setVolume(Integer volume) { this.volume = volume; }
        public void setMuteState(MuteState muteState) { this.muteState = muteState; }
        public void setSinkClassID(Integer sinkClassID) { this.sinkClassID = sinkClassID; }

        @Override
        public String toString() {
            return String.format("MediaControlSinkType(sinkID=%s; name=%s; availability=%s; volume=%s; muteState=%s; sinkClassID=%s)", sinkID, name, availability, volume, muteState, sinkClassID);
        }
    }

    /**
     * Main connection.
     */
    class MediaControlMainConnectionType implements Serializable {
        /**
         * delay is an Integer with no unit fixed here. connectionState uses ConnectionState2,
         * whose constants match MainConnectionState at the same ordinals but carry CS_ instead of
         * CON_.
         */
        public Integer mainConnectionID;
        public Integer sourceID;
        public Integer sinkID;
        public Integer delay;
        public ConnectionState2 connectionState;

        public void setMainConnectionID(Integer mainConnectionID) { this.mainConnectionID = mainConnectionID; }
        public void setSourceID(Integer sourceID) { this.sourceID = sourceID; }
        public void setSinkID(Integer sinkID) { this.sinkID = sinkID; }
        public void setDelay(Integer delay) { this.delay = delay; }
        public void setConnectionState(ConnectionState2 connectionState) { this.connectionState = connectionState; }

        @Override
        public String toString() {
            return String.format("MediaControlMainConnectionType(mainConnectionID=%s; sourceID=%s; sinkID=%s; delay=%s; connectionState=%s)", mainConnectionID, sourceID, sinkID, delay, connectionState);
        }
    }

    /**
     * Availability with reason.
     */
    class MediaControlAvailabilityType implements Serializable {
        public AvailabilityState availability;
        /**
         * availabilityReason is a raw Integer next to the state. A_AVAILABLE together with a
         * non-null reason is accepted as is.
         */
        public Integer availabilityReason;

        public void setAvailability(AvailabilityState availability) { this.availability = availability; }
        public void setAvailabilityReason(Integer availabilityReason) { this.availabilityReason = availabilityReason; }

        @Override
        public String toString() {
            return String.format("MediaControlAvailabilityType(availability=%s; availabilityReason=%s)", availability, availabilityReason);
        }
    }

    /**
     * Notification status.
     */
    enum NotificationStatus {
        NS_UNKNOWN,
        NS_OFF,
        NS_PERIODIC,
        NS_MINIMUM,
        NS_MAXIMUM,
        NS_CHANGE,
        /**
         * NS_MAX is a regular constant. values() and any switch over this enum include it.
         */
        NS_MAX
    }

    /**
     * Mute states.
     */
    enum MuteState {
        /**
         * MS_MUTED is ordinal 1 and MS_UNMUTED 2, so muteState.ordinal() is not a boolean.
         * MS_UNKNOWN, MS_MAX and null each need their own handling.
         */
        MS_UNKNOWN,
        MS_MUTED,
        MS_UNMUTED,
        /**
         * MS_MAX is included in values(), the same as the other _MAX constants in this file.
         */
        MS_MAX
    }

    /**
     * Availability states.
     */
    enum AvailabilityState {
        A_UNKNOWN,
        A_AVAILABLE,
        A_UNAVAILABLE,
        /**
         * A_MAX is included in values().
         */
        A_MAX
    }

    /**
     * Connection states.
     */
    enum ConnectionState2 {
        /**
         * CS_UNKNOWN to CS_MAX take ordinals 0 to 6, the same positions as CON_UNKNOWN to CON_MAX.
         * MainConnectionState.values()[cs.ordinal()] maps across while both orders stay aligned,
         * whereas mapping by name needs the prefix swapped.
         */
        CS_UNKNOWN,
        CS_CONNECTING,
        CS_CONNECTED,
        CS_DISCONNECTING,
        CS_DISCONNECTED,
        CS_SUSPENDED,
        /**
         * CS_MAX is included in values().
         */
        CS_MAX
    }

    /**
     * Media control errors.
     */
    enum CommonApiError {
        /**
         * Twelve constants, E_OK at 0 and E_MAX at 11. E_NO_CHANGE, E_NOT_POSSIBLE and E_ABORTED
         * carry an E_ prefix, so ResultCode.valueOf(name()) does not map them to NO_CHANGE,
         * NOT_POSSIBLE or ABORTED.
         */
        E_OK,
        E_UNKNOWN,
        E_OUT_OF_RANGE,
        E_NOT_USED,
        E_DATABASE_ERROR,
        E_ALREADY_EXISTS,
        E_NO_CHANGE,
        E_NOT_POSSIBLE,
        E_NON_EXISTENT,
        E_ABORTED,
        E_WRONG_FORMAT,
        /**
         * E_MAX is included in values().
         */
        E_MAX
    }

    /**
     * Driving information of the navigation.
     */
    class NavigationDrivingInfoState implements Serializable {
        /**
         * validityMask appears in several classes. Its bits are not defined here, so read it
         * together with the producer of the data.
         */
        public Integer validityMask;
        /**
         * Apart from the mask, guidanceActive and compassDirection, every value is preformatted
         * text. estimatedArrivalTime here is a String, not a NavigationArrivalTime.
         */
        public Boolean guidanceActive;
        public Integer compassDirection;
        public String currentPosition;
        public String destinationAddress;
        public String estimatedArrivalTime;
        public String arrivalDelay;
        public String distanceToDestination;
        public String averageSpeed;
        public String averageFuelConsumption;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setGuidanceActive(Boolean guidanceActive) { this.guidanceActive = guidanceActive; }
        public void setCompassDirection(Integer compassDirection) { this.compassDirection = compassDirection; }
        public void setCurrentPosition(String currentPosition) { this.currentPosition = currentPosition; }
        public void setDestinationAddress(String destinationAddress) { this.destinationAddress = destinationAddress; }
        public void setEstimatedArrivalTime(String estimatedArrivalTime) { this.estimatedArrivalTime = estimatedArrivalTime; }
        public void setArrivalDelay(String arrivalDelay) { this.arrivalDelay = arrivalDelay; }
        public void setDistanceToDestination(String distanceToDestination) { this.distanceToDestination = distanceToDestination; }
        public void setAverageSpeed(String averageSpeed) { this.averageSpeed = averageSpeed; }
        public void setAverageFuelConsumption(String averageFuelConsumption) { this.averageFuelConsumption = averageFuelConsumption; }

        @Override
        public String toString() {
            return String.format("NavigationDrivingInfoState(validityMask=%s; guidanceActive=%s; compassDirection=%s; currentPosition=%s; destinationAddress=%s; estimatedArrivalTime=%s; arrivalDelay=%s; distanceToDestination=%s; averageSpeed=%s; averageFuelConsumption=%s)", validityMask, guidanceActive, compassDirection, currentPosition, destinationAddress, estimatedArrivalTime, arrivalDelay, distanceToDestination, averageSpeed, averageFuelConsumption);
        }
    }

    /**
     * Traffic weather list entry.
     */
    class TrafficWeatherListEntry implements Serializable {
        /**
         * Each entry keeps its own OnOff selection, so several entries of a list can have
         * isSelected ON at once.
         */
        public OnOff isSelected;
        public Long trafficWeatherId;
        public String trafficWeatherMarketName;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setTrafficWeatherId(Long trafficWeatherId) { this.trafficWeatherId = trafficWeatherId; }
        public void setTrafficWeatherMarketName(String trafficWeatherMarketName) { this.trafficWeatherMarketName = trafficWeatherMarketName; }

        @Override
        public String toString() {
            return String.format("TrafficWeatherListEntry(isSelected=%s; trafficWeatherId=%s; trafficWeatherMarketName=%s)", isSelected, trafficWeatherId, trafficWeatherMarketName);
        }
    }

    /**
     * Sports team list entry.
     */
    class SportsTeamListEntry implements Serializable {
        /**
         * leagueId is a Long like SportsLeagueListEntry.leagueId, so matching a team to a league
         * is by value and needs equals.
         */
        public OnOff isSelected;
        public Long leagueId;
        public Long teamId;
        public String teamName;
        public String teamNameShort;
        /**
         * driverName sits next to the team names. An entry can carry all three names or any
         * subset, each of them possibly null.
         */
        public String driverName;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setLeagueId(Long leagueId) { this.leagueId = leagueId; }
        public void setTeamId(Long teamId) { this.teamId = teamId; }
        public void setTeamName(String teamName) { this.teamName = teamName; }
        public void setTeamNameShort(String teamNameShort) { this.teamNameShort = teamNameShort; }
        public void setDriverName(String driverName) { this.driverName = driverName; }

        @Override
        public String toString() {
            return String.format("SportsTeamListEntry(isSelected=%s; leagueId=%s; teamId=%s; teamName=%s; teamNameShort=%s; driverName=%s)", isSelected, leagueId, teamId, teamName, teamNameShort, driverName);
        }
    }

    /**
     * Sports league list entry.
     */
    class SportsLeagueListEntry implements Serializable {
        public OnOff isSelected;
        public Long leagueId;
        public String leagueName;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setLeagueId(Long leagueId) { this.leagueId = leagueId; }
        public void setLeagueName(String leagueName) { this.leagueName = leagueName; }

        @Override
        public String toString() {
            return String.format("SportsLeagueListEntry(isSelected=%s; leagueId=%s; leagueName=%s)", isSelected, leagueId, leagueName);
        }
    }

    /**
     * Smart favorites list entry.
     */
    class SmartFavoritesListEntry implements Serializable {
        /**
         * channelNumber is a ChannelNr wrapper, so the number itself is channelNumber.channelNr,
         * two null checks deep.
         */
        public ChannelNr channelNumber;
        public String shortFavoriteName;
        public String longFavoriteName;

        public void setChannelNumber(ChannelNr channelNumber) { this.channelNumber = channelNumber; }
        public void setShortFavoriteName(String shortFavoriteName) { this.shortFavoriteName = shortFavoriteName; }
        public void setLongFavoriteName(String longFavoriteName) { this.longFavoriteName = longFavoriteName; }

        @Override
        public String toString() {
            return String.format("SmartFavoritesListEntry(channelNumber=%s; shortFavoriteName=%s; longFavoriteName=%s)", channelNumber, shortFavoriteName, longFavoriteName);
        }
    }

    /**
     * Smart favorites list.
     */
    class SmartFavorites implements Serializable {
        /**
         * listIsFull is stored apart from the map. It is not derived from
         * smartFavoritesList.size() and can differ from it.
         */
        public OnOff listIsFull;
        public Map<?, ?> smartFavoritesList;

        public void setListIsFull(OnOff listIsFull) { this.listIsFull = listIsFull; }
        public void setSmartFavoritesList(Map<?, ?> smartFavoritesList) { this.smartFavoritesList = smartFavoritesList; }

        @Override
        public String toString() {
            return String.format("SmartFavorites(listIsFull=%s; smartFavoritesList=%s)", listIsFull, smartFavoritesList);
        }
    }

    /**
     * Seek information.
     */
    class SeekInfo implements Serializable {
        /**
         * favoriteId is a Long and isFavoriteSaved an OnOff. contentType uses ContentType, where
         * CT_UNKNOWN is ordinal 0.
         */
        public OnOff isFavoriteSaved;
        public ContentType contentType;
        public Long favoriteId;

        public void setIsFavoriteSaved(OnOff isFavoriteSaved) { this.isFavoriteSaved = isFavoriteSaved; }
        public void setContentType(ContentType contentType) { this.contentType = contentType; }
        public void setFavoriteId(Long favoriteId) { this.favoriteId = favoriteId; }

        @Override
        public String toString() {
            return String.format("SeekInfo(isFavoriteSaved=%s; contentType=%s; favoriteId=%s)", isFavoriteSaved, contentType, favoriteId);
        }
    }

    /**
     * Status of the receiver module.
     */
    class ModuleStatus implements Serializable {
        /**
         * ReceptionQuality runs from RQ_UNKNOWN at 0 to RQ_EXCELLENT_SIGNAL at 4. Ordinals 1 to 4
         * go from no signal up to excellent.
         */
        public ReceptionQuality receptionQuality;
        public GuidanceState generalStatus;
        /**
         * The generalStatus field is typed GuidanceState, which holds receiver module states, not
         * navigation guidance states.
         */
        public TuningStatus tuningStatus;

        public void setReceptionQuality(ReceptionQuality receptionQuality) { this.receptionQuality = receptionQuality; }
        public void setGeneralStatus(GuidanceState generalStatus) { this.generalStatus = generalStatus; }
        public void setTuningStatus(TuningStatus tuningStatus) { this.tuningStatus = tuningStatus; }

        @Override
        public String toString() {
            return String.format("ModuleStatus(receptionQuality=%s; generalStatus=%s; tuningStatus=%s)", receptionQuality, generalStatus, tuningStatus);
        }
    }

    /**
     * Favorites list.
     */
    class Favorites implements Serializable {
        /**
         * Same shape as SmartFavorites, with favoriteList in place of smartFavoritesList. The two
         * classes are unrelated types.
         */
        public OnOff listIsFull;
        public Map<?, ?> favoriteList;

        public void setListIsFull(OnOff listIsFull) { this.listIsFull = listIsFull; }
        public void setFavoriteList(Map<?, ?> favoriteList) { this.favoriteList = favoriteList; }

        @Override
        public String toString() {
            return String.format("Favorites(listIsFull=%s; favoriteList=%s)", listIsFull, favoriteList);
        }
    }

    /**
     * Favorite list entry.
     */
    class FavoriteListEntry implements Serializable {
        /**
         * favoriteId is a Long, the same type as SeekInfo.favoriteId, so the two compare with
         * equals.
         */
        public OnOff isFavoriteAlertActivated;
        public Long favoriteId;
        public String favoriteName;
        public ContentType contentType;

        public void setIsFavoriteAlertActivated(OnOff isFavoriteAlertActivated) { this.isFavoriteAlertActivated = isFavoriteAlertActivated; }
        public void setFavoriteId(Long favoriteId) { this.favoriteId = favoriteId; }
        public void setFavoriteName(String favoriteName) { this.favoriteName = favoriteName; }
        public void setContentType(ContentType contentType) { this.contentType = contentType; }

        @Override
        public String toString() {
            return String.format("FavoriteListEntry(isFavoriteAlertActivated=%s; favoriteId=%s; favoriteName=%s; contentType=%s)", isFavoriteAlertActivated, favoriteId, favoriteName, contentType);
        }
    }

    /**
     * Category list entry.
     */
    class CategoryListEntry implements Serializable {
        /**
         * categoryId is a Long while StationListEntry.categoryIdList holds primitive ints.
         * Comparing them needs longValue() on one side or a widening of the int.
         */
        public OnOff isSelected;
        public Long categoryId;
        public String categoryShortName;
        public String categoryLongName;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
        public void setCategoryShortName(String categoryShortName) { this.categoryShortName = categoryShortName; }
        public void setCategoryLongName(String categoryLongName) { this.categoryLongName = categoryLongName; }

        @Override
        public String toString() {
            return String.format("CategoryListEntry(isSelected=%s; categoryId=%s; categoryShortName=%s; categoryLongName=%s)", isSelected, categoryId, categoryShortName, categoryLongName);
        }
    }

    /**
     * Current SDARS station.
     */
    class CurrentStationSdars implements Serializable {
        /**
         * CurrentStationSdars wraps a single StationListEntry. CurrentStationFmDabAm and
         * CurrentStationTv start with the same field and add more, but the three share no
         * supertype.
         */
        public StationListEntry stationListEntry;

        public void setStationListEntry(StationListEntry stationListEntry) { this.stationListEntry = stationListEntry; }

        @Override
        public String toString() {
            return String.format("CurrentStationSdars(stationListEntry=%s)", stationListEntry);
        }
    }

    /**
     * Tuning status.
     */
    enum TuningStatus {
        TS_UNKNOWN,
        TS_TUNING,
        TS_TUNED,
        TS_UNSUCCESSFUL_TUNING
    }

    /**
     * TJ states.
     */
    enum TjState {
        TJ_UNKNOWN,
        TJ_IDLE,
        TJ_PENDING,
        TJ_JUMPED
    }

    /**
     * TSSWS states.
     */
    enum TsSeekWindowState {
        TSSWS_PAUSE,
        TSSWS_PLAY
    }

    /**
     * TSM modes.
     */
    enum TsMode {
        TSM_ON_MANUAL_CONTROL,
        TSM_ON_AUTOMATIC_CONTROL
    }

    /**
     * Service providers.
     */
    enum SportsProvider {
        SP_XM,
        SP_SIRIUS,
        SP_SIRIUSXM,
        SP_OTHER
    }

    /**
     * Play position types.
     */
    enum PlayPositionType {
        PPT_UNKNOWN,
        PPT_TIME_POSITION,
        PPT_SONG_POSITION
    }

    /**
     * Media time offsets.
     */
    enum MediaTimeOffset {
        MT_OFFSET_PERCENT,
        MT_OFFSET_TIME,
        MT_LOWER_LIMIT,
        MT_UPPER_LIMIT
    }

    /**
     * General status of the receiver module.
     */
    enum GuidanceState {
        /**
         * Fourteen constants, from GS_UNKNOWN at 0 to GS_PDT_INFO_OUTDATED at 13. In this file the
         * type is used by ModuleStatus.generalStatus.
         */
        GS_UNKNOWN,
        GS_CHECK_TUNER,
        GS_SUBSCRIPTION_UPDATED,
        GS_REQUESTED_CHANNEL_NOT_AVAILABLE,
        GS_REQUESTED_CHANNEL_NOT_SUBSCRIBED,
        GS_REQUESTED_CHANNEL_MATURE,
        GS_CHANNEL_LOCKED,
        GS_CHECK_ANTENNA,
        GS_NO_SIGNAL,
        GS_ACTIVE_CHANNEL_BECAME_UNAVAILABLE,
        GS_ACTIVE_CHANNEL_BECAME_UNSUBSCRIBED,
        GS_DELAYED_TUNE,
        GS_NO_MESSAGE,
        GS_PDT_INFO_OUTDATED
    }

    /**
     * Content types.
     */
    enum ContentType {
        CT_UNKNOWN,
        CT_ARTIST,
        CT_TITLE,
        CT_MUSIC,
        CT_LEAGUE,
        CT_TEAM,
        CT_SPORTS,
        CT_NEWS,
        CT_ENTERTAINMENT
    }

    /**
     * Station metadata.
     */
    class StationMetadata implements Serializable {
        /**
         * The frequency and the logo bytes each sit one object deeper than the Long id and ecc,
         * inside FrequencyKhz and ByteBufferData.
         */
        public FrequencyKhz frequencyKhz;
        public Long id;
        public Long ecc;
        public String stationName;
        public ByteBufferData stationLogo;

        public void setFrequencyKhz(FrequencyKhz frequencyKhz) { this.frequencyKhz = frequencyKhz; }
        public void setId(Long id) { this.id = id; }
        public void setEcc(Long ecc) { this.ecc = ecc; }
        public void setStationName(String stationName) { this.stationName = stationName; }
        public void setStationLogo(ByteBufferData stationLogo) { this.stationLogo = stationLogo; }

        @Override
        public String toString() {
            return String.format("StationMetadata(frequencyKhz=%s; id=%s; ecc=%s; stationName=%s; stationLogo=%s)", frequencyKhz, id, ecc, stationName, stationLogo);
        }
    }

    /**
     * Radio text plus item.
     */
    class RadioTextPlusItem implements Serializable {
        /**
         * Although named itemNumber, the field holds a RadioTextPlusItemType constant, and its
         * ordinal is that enum's position: RTPINR_ARTIST is 4.
         */
        public RadioTextPlusItemType itemNumber;
        public String itemTextName;
        public String contentTextName;

        public void setItemNumber(RadioTextPlusItemType itemNumber) { this.itemNumber = itemNumber; }
        public void setItemTextName(String itemTextName) { this.itemTextName = itemTextName; }
        public void setContentTextName(String contentTextName) { this.contentTextName = contentTextName; }

        @Override
        public String toString() {
            return String.format("RadioTextPlusItem(itemNumber=%s; itemTextName=%s; contentTextName=%s)", itemNumber, itemTextName, contentTextName);
        }
    }

    /**
     * TP and TA status.
     */
    class DataTrafficAnnouncement implements Serializable {
        /**
         * tpStation nests a full StationListEntry, so printing this object also prints every field
         * of that station.
         */
        public Boolean tpAvailability;
        public StationListEntry tpStation;
        public Boolean taStatus;

        public void setTpAvailability(Boolean tpAvailability) { this.tpAvailability = tpAvailability; }
        public void setTpStation(StationListEntry tpStation) { this.tpStation = tpStation; }
        public void setTaStatus(Boolean taStatus) { this.taStatus = taStatus; }

        @Override
        public String toString() {
            return String.format("DataTrafficAnnouncement(tpAvailability=%s; tpStation=%s; taStatus=%s)", tpAvailability, tpStation, taStatus);
        }
    }

    /**
     * Current FM/DAB/AM station.
     */
    class CurrentStationFmDabAm implements Serializable {
        /**
         * Each of the nine fields is set on its own, so a reader checks each for null before use.
         * The class does not type the values of radioTextPlusItemList.
         */
        public StationListEntry stationListEntry;
        public String dabEnsembleNameShort;
        public String dabEnsembleNameLong;
        public Long dabEnsembleId;
        public String radioTextName;
        public Map<?, ?> radioTextPlusItemList;
        public ByteBufferData pictureSlideShow;
        /**
         * The field strength sits inside a FieldStrengthDbuv wrapper, while audioQuality is a
         * plain Integer.
         */
        public FieldStrengthDbuv fieldStrengthDbuv;
        public Integer audioQuality;

        public void setStationListEntry(StationListEntry stationListEntry) { this.stationListEntry = stationListEntry; }
        public void setDabEnsembleNameShort(String dabEnsembleNameShort) { this.dabEnsembleNameShort = dabEnsembleNameShort; }
        public void setDabEnsembleNameLong(String dabEnsembleNameLong) { this.dabEnsembleNameLong = dabEnsembleNameLong; }
        public void setDabEnsembleId(Long dabEnsembleId) { this.dabEnsembleId = dabEnsembleId; }
        public void setRadioTextName(String radioTextName) { this.radioTextName = radioTextName; }
        public void setRadioTextPlusItemList(Map<?, ?> radioTextPlusItemList) { this.radioTextPlusItemList = radioTextPlusItemList; }
        public void setPictureSlideShow(ByteBufferData pictureSlideShow) { this.pictureSlideShow = pictureSlideShow; }
        public void setFieldStrengthDbuv(FieldStrengthDbuv fieldStrengthDbuv) { this.fieldStrengthDbuv = fieldStrengthDbuv; }
        public void setAudioQuality(Integer audioQuality) { this.audioQuality = audioQuality; }

        @Override
        public String toString() {
            return String.format("CurrentStationFmDabAm(stationListEntry=%s; dabEnsembleNameShort=%s; dabEnsembleNameLong=%s; dabEnsembleId=%s; radioTextName=%s; radioTextPlusItemList=%s; pictureSlideShow=%s; fieldStrengthDbuv=%s; audioQuality=%s)", stationListEntry, dabEnsembleNameShort, dabEnsembleNameLong, dabEnsembleId, radioTextName, radioTextPlusItemList, pictureSlideShow, fieldStrengthDbuv, audioQuality);
        }
    }

    /**
     * Radio text plus item types.
     */
    enum RadioTextPlusItemType {
        /**
         * Seventy-two constants, RTPINR_DUMMY at 0 to RTPINR_HD_GENRE at 71. The thirteen
         * RTPINR_HD_ constants are the last ones, ordinals 59 to 71.
         */
        RTPINR_DUMMY,
        RTPINR_TITLE,
        RTPINR_ALBUM,
        RTPINR_TRACKNUMBER,
        RTPINR_ARTIST,
        RTPINR_COMPOSITION,
        RTPINR_MOVEMENT,
        RTPINR_CONDUCTOR,
        RTPINR_COMPOSER,
        RTPINR_BAND,
        RTPINR_COMMENT,
        RTPINR_GENRE,
        RTPINR_NEWS,
        RTPINR_NEWS_LOCAL,
        RTPINR_STOCKMARKET,
        RTPINR_SPORT,
        RTPINR_LOTTERY,
        RTPINR_HOROSCOPE,
        RTPINR_DAILY_DIVISION,
        RTPINR_HEALTH,
        RTPINR_EVENT,
        RTPINR_SCENE,
        RTPINR_CINEMA,
        RTPINR_TV,
        RTPINR_DATE_TIME,
        RTPINR_WEATHER,
        RTPINR_TRAFFIC,
        RTPINR_ALARM,
        RTPINR_ADVERTISEMENT,
        RTPINR_URL,
        RTPINR_OTHER,
        RTPINR_STATIONNAME_SHORT,
        RTPINR_STATIONNAME_LONG,
        RTPINR_NOW,
        RTPINR_NEXT,
        RTPINR_PART,
        RTPINR_HOST,
        RTPINR_EDITORIAL_STAFF,
        RTPINR_FREQUENCY,
        RTPINR_HOMEPAGE,
        RTPINR_SUBCHANNEL,
        RTPINR_PHONE_HOTLINE,
        RTPINR_PHONE_STUDIO,
        RTPINR_PHONE_OTHER,
        RTPINR_SMS_STUDIO,
        RTPINR_SMS_OTHER,
        RTPINR_EMAIL_HOTLINE,
        RTPINR_EMAIL_STUDIO,
        RTPINR_EMAIL_OTHER,
        RTPINR_MMS_OTHER,
        RTPINR_CHAT,
        RTPINR_CHAT_CENTER,
        RTPINR_VOTE_QUESTION,
        RTPINR_VOTE_CENTRE,
        RTPINR_PLACE,
        RTPINR_APPOINTMENT,
        RTPINR_IDENTIFIER,
        RTPINR_PURCHASE,
        RTPINR_GET_DATA,
        RTPINR_HD_ARTIST,
        RTPINR_HD_TITLE,
        RTPINR_HD_ALBUM,
        RTPINR_HD_COMMENT_LANGUAGE,
        RTPINR_HD_COMMENT_SHORT_DESCRIPTION,
        RTPINR_HD_COMMENT_CONTENT_FIELD,
        RTPINR_HD_COMMERCIAL_PRICE,
        RTPINR_HD_COMMERCIAL_VALID_UNTIL,
        RTPINR_HD_COMMERCIAL_CONTACT_URL,
        RTPINR_HD_COMMERCIAL_NAME_OF_SELLER,
        RTPINR_HD_COMMERCIAL_DESCRIPTION,
        RTPINR_HD_COMMERCIAL_RECEIVE_AS,
        RTPINR_HD_GENRE
    }

    /**
     * FM/DAB following switch.
     */
    enum FmDabFollowingSwitch {
        /**
         * Three constants, distinct from the six of FmDabFollowingState. Mapping between the two
         * enums needs an explicit table.
         */
        FMDABFSWS_OFF,
        FMDABFSWS_ON_FM_PREFERRED,
        FMDABFSWS_ON_DAB_PREFERRED
    }

    /**
     * TV channel information.
     */
    class TvChannelInfo implements Serializable {
        /**
         * bandwidth reuses FrequencyKhz, so it is read as bandwidth.frequency on the kHz scale:
         * 8000 stands for 8 MHz.
         */
        public FrequencyKhz bandwidth;
        public TvSource source;
        public TvModulation modulation;
        /**
         * The enums of carrierType, fec, guard and modulation each start with their unknown
         * constant at ordinal 0.
         */
        public TvCodingType carrierType;
        public TvFecRate fec;
        public TvGuardInterval guard;

        public void setBandwidth(FrequencyKhz bandwidth) { this.bandwidth = bandwidth; }
        public void setSource(TvSource source) { this.source = source; }
        public void setModulation(TvModulation modulation) { this.modulation = modulation; }
        public void setCarrierType(TvCodingType carrierType) { this.carrierType = carrierType; }
        public void setFec(TvFecRate fec) { this.fec = fec; }
        public void setGuard(TvGuardInterval guard) { this.guard = guard; }

        @Override
        public String toString() {
            return String.format("TvChannelInfo(bandwidth=%s; source=%s; modulation=%s; carrierType=%s; fec=%s; guard=%s)", bandwidth, source, modulation, carrierType, fec, guard);
        }
    }

    /**
     * TV antenna information.
     */
    class TvAntennaInfo implements Serializable {
        /**
         * usage is a TvAudioUsage with TVAU_NOT_AVAILABLE last, at ordinal 3.
         */
        public FieldStrengthDbuv fieldStrengthDbuv;
        public TvAudioUsage usage;

        public void setFieldStrengthDbuv(FieldStrengthDbuv fieldStrengthDbuv) { this.fieldStrengthDbuv = fieldStrengthDbuv; }
        public void setUsage(TvAudioUsage usage) { this.usage = usage; }

        @Override
        public String toString() {
            return String.format("TvAntennaInfo(fieldStrengthDbuv=%s; usage=%s)", fieldStrengthDbuv, usage);
        }
    }

    /**
     * A subtitle.
     */
    class Subtitle implements Serializable {
        /**
         * subtitleId is an Integer and the language a free String. Selection is kept per entry
         * through OnOff, as in AudioFormat.
         */
        public OnOff isSelected;
        public Integer subtitleId;
        public String tvSubtitleLanguage;
        public SubtitleType subtitleType;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setSubtitleId(Integer subtitleId) { this.subtitleId = subtitleId; }
        public void setTvSubtitleLanguage(String tvSubtitleLanguage) { this.tvSubtitleLanguage = tvSubtitleLanguage; }
        public void setSubtitleType(SubtitleType subtitleType) { this.subtitleType = subtitleType; }

        @Override
        public String toString() {
            return String.format("Subtitle(isSelected=%s; subtitleId=%s; tvSubtitleLanguage=%s; subtitleType=%s)", isSelected, subtitleId, tvSubtitleLanguage, subtitleType);
        }
    }

    /**
     * Region code.
     */
    class RegionCode implements Serializable {
        public OnOff selected;
        public String regionCodeName;

        public void setSelected(OnOff selected) { this.selected = selected; }
        public void setRegionCodeName(String regionCodeName) { this.regionCodeName = regionCodeName; }

        @Override
        public String toString() {
            return String.format("RegionCode(selected=%s; regionCodeName=%s)", selected, regionCodeName);
        }
    }

    /**
     * Emergency warning system message.
     */
    class EwsMessage implements Serializable {
        /**
         * ewsMsgDate and ewsMsgTime are Date2 and Time, whose parts are wrappers again. The
         * message hour is ewsMsgTime.hour.hour, behind two null checks.
         */
        public Long ewsMsgPid;
        public Long ewsMsgEnsembleId;
        public Date2 ewsMsgDate;
        public Time ewsMsgTime;
        /**
         * ewsType is a class holding a code number and a name, while ewsPriority and
         * ewsAffectedArea are enums.
         */
        public EwsType ewsType;
        public EwsPriority ewsPriority;
        public EwsAreaCode ewsAffectedArea;
        public String ewsMsgShortText;
        /**
         * ewsAreaCodeType is typed EwsActivation and ewsAffectedArea is typed EwsAreaCode. Pick
         * constants by the declared type, not by the field name.
         */
        public EwsActivation ewsAreaCodeType;
        /**
         * String[] prints as its identity hash in toString, so the area codes do not appear in
         * logs.
         */
        public String[] ewsAreaCodeList;

        public void setEwsMsgPid(Long ewsMsgPid) { this.ewsMsgPid = ewsMsgPid; }
        public void setEwsMsgEnsembleId(Long ewsMsgEnsembleId) { this.ewsMsgEnsembleId = ewsMsgEnsembleId; }
        public void setEwsMsgDate(Date2 ewsMsgDate) { this.ewsMsgDate = ewsMsgDate; }
        public void setEwsMsgTime(Time ewsMsgTime) { this.ewsMsgTime = ewsMsgTime; }
        public void setEwsType(EwsType ewsType) { this.ewsType = ewsType; }
        public void setEwsPriority(EwsPriority ewsPriority) { this.ewsPriority = ewsPriority; }
        public void setEwsAffectedArea(EwsAreaCode ewsAffectedArea) { this.ewsAffectedArea = ewsAffectedArea; }
        public void setEwsMsgShortText(String ewsMsgShortText) { this.ewsMsgShortText = ewsMsgShortText; }
        public void setEwsAreaCodeType(EwsActivation ewsAreaCodeType) { this.ewsAreaCodeType = ewsAreaCodeType; }
        public void setEwsAreaCodeList(String[] ewsAreaCodeList) { this.ewsAreaCodeList = ewsAreaCodeList; }

        @Override
        public String toString() {
            // ewsMsgDate prints through Date2.toString, which labels itself "Date(", not "Date2(".
            return String.format("EwsMessage(ewsMsgPid=%s; ewsMsgEnsembleId=%s; ewsMsgDate=%s; ewsMsgTime=%s; ewsType=%s; ewsPriority=%s; ewsAffectedArea=%s; ewsMsgShortText=%s; ewsAreaCodeType=%s; ewsAreaCodeList=%s)", ewsMsgPid, ewsMsgEnsembleId, ewsMsgDate, ewsMsgTime, ewsType, ewsPriority, ewsAffectedArea, ewsMsgShortText, ewsAreaCodeType, ewsAreaCodeList);
        }
    }

    /**
     * Emergency type.
     */
    class EwsType implements Serializable {
        /**
         * codeNumber and codeName are kept apart, and the class does not check that they belong
         * together.
         */
        public Integer codeNumber;
        public String codeName;

        public void setCodeNumber(Integer codeNumber) { this.codeNumber = codeNumber; }
        public void setCodeName(String codeName) { this.codeName = codeName; }

        @Override
        public String toString() {
            return String.format("EwsType(codeNumber=%s; codeName=%s)", codeNumber, codeName);
        }
    }

    /**
     * Bit and packet error rate.
     */
    class DataErrorRate implements Serializable {
        /**
         * ber wraps a Long in BitErrorRate while per is a plain Long, so the two rates sit at
         * different depths: ber.rate against per.
         */
        public BitErrorRate ber;
        public Long per;

        public void setBer(BitErrorRate ber) { this.ber = ber; }
        public void setPer(Long per) { this.per = per; }

        @Override
        public String toString() {
            return String.format("DataErrorRate(ber=%s; per=%s)", ber, per);
        }
    }

    /**
     * CA module status.
     */
    class CaModuleStatus implements Serializable {
        public OnOff caModulAvailability;
        public OnOff ciModulAavailability;
        public OnOff smartCardAvailability;
        public String cardIDName;

        public void setCaModulAvailability(OnOff caModulAvailability) { this.caModulAvailability = caModulAvailability; }
        public void setCiModulAavailability(OnOff ciModulAavailability) { this.ciModulAavailability = ciModulAavailability; }
        public void setSmartCardAvailability(OnOff smartCardAvailability) { this.smartCardAvailability = smartCardAvailability; }
        public void setCardIDName(String cardIDName) { this.cardIDName = cardIDName; }

        @Override
        public String toString() {
            return String.format("CaModuleStatus(caModulAvailability=%s; ciModulAavailability=%s; smartCardAvailability=%s; cardIDName=%s)", caModulAvailability, ciModulAavailability, smartCardAvailability, cardIDName);
        }
    }

    /**
     * Bit error rate.
     */
    class BitErrorRate implements Serializable {
        public Long rate;

        public void setRate(Long rate) { this.rate = rate; }

        @Override
        public String toString() {
            return String.format("BitErrorRate(rate=%s)", rate);
        }
    }

    /**
     * Station of an operator profile.
     */
    class OperatorProfileStationListEntry implements Serializable {
        /**
         * listPosition is a wrapper, so the index is listPosition.position. stationName is a plain
         * String with no link to a StationListEntry.
         */
        public OnOff isSelected;
        public ListPosition listPosition;
        public String stationName;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setListPosition(ListPosition listPosition) { this.listPosition = listPosition; }
        public void setStationName(String stationName) { this.stationName = stationName; }

        @Override
        public String toString() {
            return String.format("OperatorProfileStationListEntry(isSelected=%s; listPosition=%s; stationName=%s)", isSelected, listPosition, stationName);
        }
    }

    /**
     * Operator profile.
     */
    class OperatorProfile implements Serializable {
        /**
         * The class does not restrict operatorProfileStationList values to
         * OperatorProfileStationListEntry.
         */
        public OnOff isSelected;
        public ListPosition operatorProfileListPosition;
        public String operatorProfileName;
        public Map<?, ?> operatorProfileStationList;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setOperatorProfileListPosition(ListPosition operatorProfileListPosition) { this.operatorProfileListPosition = operatorProfileListPosition; }
        public void setOperatorProfileName(String operatorProfileName) { this.operatorProfileName = operatorProfileName; }
        public void setOperatorProfileStationList(Map<?, ?> operatorProfileStationList) { this.operatorProfileStationList = operatorProfileStationList; }

        @Override
        public String toString() {
            return String.format("OperatorProfile(isSelected=%s; operatorProfileListPosition=%s; operatorProfileName=%s; operatorProfileStationList=%s)", isSelected, operatorProfileListPosition, operatorProfileName, operatorProfileStationList);
        }
    }

    /**
     * An audio format.
     */
    class AudioFormat implements Serializable {
        /**
         * audioFormatAvailable holds one AudioFormatType constant, such as AFT_STEREO, not a flag.
         */
        public OnOff isSelected;
        public Integer tvAudioFormatId;
        public String tvAudioLanguage;
        public AudioFormatType audioFormatAvailable;

        public void setIsSelected(OnOff isSelected) { this.isSelected = isSelected; }
        public void setTvAudioFormatId(Integer tvAudioFormatId) { this.tvAudioFormatId = tvAudioFormatId; }
        public void setTvAudioLanguage(String tvAudioLanguage) { this.tvAudioLanguage = tvAudioLanguage; }
        public void setAudioFormatAvailable(AudioFormatType audioFormatAvailable) { this.audioFormatAvailable = audioFormatAvailable; }

        @Override
        public String toString() {
            return String.format("AudioFormat(isSelected=%s; tvAudioFormatId=%s; tvAudioLanguage=%s; audioFormatAvailable=%s)", isSelected, tvAudioFormatId, tvAudioLanguage, audioFormatAvailable);
        }
    }

    /**
     * Current TV station.
     */
    class CurrentStationTv implements Serializable {
        /**
         * AudioFormat and Subtitle entries each carry their own isSelected, so finding the entries
         * set to ON means scanning the values of both maps.
         */
        public StationListEntry stationListEntry;
        public OnOff bmlAvailable;
        public TvSource tvSource;
        public Map<?, ?> audioFormatList;
        public Map<?, ?> subtitleList;

        public void setStationListEntry(StationListEntry stationListEntry) { this.stationListEntry = stationListEntry; }
        public void setBmlAvailable(OnOff bmlAvailable) { this.bmlAvailable = bmlAvailable; }
        public void setTvSource(TvSource tvSource) { this.tvSource = tvSource; }
        public void setAudioFormatList(Map<?, ?> audioFormatList) { this.audioFormatList = audioFormatList; }
        public void setSubtitleList(Map<?, ?> subtitleList) { this.subtitleList = subtitleList; }

        @Override
        public String toString() {
            return String.format("CurrentStationTv(stationListEntry=%s; bmlAvailable=%s; tvSource=%s; audioFormatList=%s; subtitleList=%s)", stationListEntry, bmlAvailable, tvSource, audioFormatList, subtitleList);
        }
    }

    /**
     * TV carrier types.
     */
    enum TvCodingType {
        TVCT_UNKNWON,
        TVCT_CT_2K,
        TVCT_CT_8K
    }

    /**
     * TV antenna usage.
     */
    enum TvAudioUsage {
        TVAU_UNKNOWN,
        TVAU_RECEPTION,
        TVAU_SCANNING,
        TVAU_NOT_AVAILABLE
    }

    /**
     * Subtitle types.
     */
    enum SubtitleType {
        STT_RESERVED,
        STT_NORMAL,
        STT_FOR_THE_HARD_OF_HEARING
    }

    /**
     * TV sources.
     */
    enum TvSource {
        TVS_UNKNOWN,
        TVS_RADIO_STATION,
        TVS_RADIO_DMB,
        TVS_TV_STATION,
        TVS_TV_DMB
    }

    /**
     * TV modulations.
     */
    enum TvModulation {
        TVM_UNKNOWN,
        TVM_QPSK,
        TVM_QAM16,
        TVM_QAM64,
        TVM_QAM256
    }

    /**
     * TV guard intervals.
     */
    enum TvGuardInterval {
        TVGD_UNKNOWN,
        TVGD_GUARD14,
        TVGD_GUARD18,
        TVGD_GUARD116,
        TVGD_GUARD132
    }

    /**
     * TV FEC rates.
     */
    enum TvFecRate {
        TVFEC_UNKNOWN,
        TVFEC_FEC12,
        TVFEC_FEC23,
        TVFEC_FEC34,
        TVFEC_FEC56,
        TVFEC_FEC78
    }

    /**
     * EWS area code types.
     */
    enum EwsActivation {
        EWSACT_UNKNOWN,
        EWSACT_JAPANESE,
        EWSACT_SOUTH_KOREA,
        EWSACT_RESERVED
    }

    /**
     * EWS affected areas.
     */
    enum EwsAreaCode {
        EWSAE_UNKNOWN,
        EWSAE_NATIONWIDE,
        EWSAE_WIDE_AREA,
        EWSAE_REGION,
        EWSAE_LOCAL,
        EWSAE_POINT,
        EWSAE_WHOLE_OF_KOREA,
        EWSAE_ASSIGNED_LOC_BY_KOREAN_GOV,
        EWSAE_NAME_OF_CITY,
        EWSAE_RFU
    }

    /**
     * EWS priorities.
     */
    enum EwsPriority {
        /**
         * EWSPRIO_UNKNOWN is 0 and NORMAL, URGENT and VERY_URGENT follow at 1 to 3, so compareTo
         * ranks them in that order.
         */
        EWSPRIO_UNKNOWN,
        EWSPRIO_NORMAL,
        EWSPRIO_URGENT,
        EWSPRIO_VERY_URGENT
    }

    /**
     * Button codes.
     */
    enum RemoteButtonCode {
        /**
         * BCB_NR0 to BCB_NR9 have ordinals 0 to 9, equal to their digits, but BCB_NR10 to BCB_NR12
         * follow the other keys at 26 to 28. Deriving a digit from ordinal() only works up to 9.
         */
        BCB_NR0,
        BCB_NR1,
        BCB_NR2,
        BCB_NR3,
        BCB_NR4,
        BCB_NR5,
        BCB_NR6,
        BCB_NR7,
        BCB_NR8,
        BCB_NR9,
        BCB_UP,
        BCB_DOWN,
        BCB_LEFT,
        BCB_RIGHT,
        BCB_ACTIVATE,
        BCB_BACK_BUTTON,
        BCB_DATA_BUTTON,
        BCB_DIGIT_BUTTON,
        BCB_BLUE_BOTTON,
        BCB_GREEN_BUTTON,
        BCB_RED_BUTTON,
        BCB_YELLOW_BUTTON,
        BCB_DATA_BUTTON_EMM,
        BCB_MENU,
        BCB_ESC,
        BCB_CARRIAGE_RETURN,
        BCB_NR10,
        BCB_NR11,
        BCB_NR12,
        BCB_CI_PLUS_MENU_BUTTON
    }

    /**
     * Audio format types.
     */
    enum AudioFormatType {
        AFT_UNKNOWN,
        AFT_SINGLE_MONO,
        AFT_DUAL_MONO,
        AFT_STEREO,
        AFT_MULTI_CHANNEL_LANGUAGE,
        AFT_SURROUND
    }

    /**
     * Browser support types.
     */
    enum BrowserSupport {
        BS_BROWSER_OFF,
        BS_BROWSER_CI_PLUS,
        BS_BROWSER_MHEG5,
        BS_BROWSER_BML
    }

    /**
     * EPG events of a day.
     */
    class EpgDayView implements Serializable {
        /**
         * day is a Day wrapper, so the day number is day.day. The class does not restrict
         * eventsList values to EpgEventDescriptor.
         */
        public Day day;
        public Map<?, ?> eventsList;

        public void setDay(Day day) { this.day = day; }
        public void setEventsList(Map<?, ?> eventsList) { this.eventsList = eventsList; }

        @Override
        public String toString() {
            return String.format("EpgDayView(day=%s; eventsList=%s)", day, eventsList);
        }
    }

    /**
     * Station list entry.
     */
    class StationListEntry implements Serializable {
        /**
         * isCurrentSelectedStation and isFavorite are OnOff, not Boolean. The entry mixes several
         * kinds of identifier: dataBaseIdentifier and id as Long, positionNumber as Integer and
         * channelNumber as a ChannelNr wrapper, all independent.
         */
        public OnOff isCurrentSelectedStation;
        public Long dataBaseIdentifier;
        public Integer positionNumber;
        public WaveBand waveBand;
        public ReceptionMode receptionMode;
        public String stationShortName;
        public String stationLongName;
        /**
         * frequencyKhz and channelNumber are both wrappers. A station can carry a frequency, a
         * channel, both or neither.
         */
        public FrequencyKhz frequencyKhz;
        public ChannelNr channelNumber;
        public Long id;
        /**
         * Every station holds its own map of EPG day views, and toString prints it in full, so a
         * station with EPG data logs every event.
         */
        public Map<?, ?> epgDayViewsList;
        public TpStatus tp;
        public ByteBufferData stationIconPicture;
        public ByteBufferData albumCoverPicture;
        public OnOff isFavorite;
        public SubscriptionStatus subscriptionStatus;
        /**
         * Primitive int[] prints as "[I@" plus a hash in toString, not as the category IDs.
         */
        public int[] categoryIdList;
        /**
         * Names and ids come in pairs with different id types: Long for the artist, Integer for
         * the title.
         */
        public String artistName;
        public Long artistId;
        public String titleName;
        public Integer titleId;
        public String composerName;
        /**
         * pty wraps a Byte and is set independently of ptyTableType, which chooses between
         * PTT_RDS_DAB and PTT_RBDS.
         */
        public Pty pty;
        public PtyTableType ptyTableType;

        public void setIsCurrentSelectedStation(OnOff isCurrentSelectedStation) { this.isCurrentSelectedStation = isCurrentSelectedStation; }
        public void setDataBaseIdentifier(Long dataBaseIdentifier) { this.dataBaseIdentifier = dataBaseIdentifier; }
        public void setPositionNumber(Integer positionNumber) { this.positionNumber = positionNumber; }
        public void setWaveBand(WaveBand waveBand) { this.waveBand = waveBand; }
        public void setReceptionMode(ReceptionMode receptionMode) { this.receptionMode = receptionMode; }
        public void setStationShortName(String stationShortName) { this.stationShortName = stationShortName; }
        public void setStationLongName(String stationLongName) { this.stationLongName = stationLongName; }
        public void setFrequencyKhz(FrequencyKhz frequencyKhz) { this.frequencyKhz = frequencyKhz; }
        public void setChannelNumber(ChannelNr channelNumber) { this.channelNumber = channelNumber; }
        public void setId(Long id) { this.id = id; }
        public void setEpgDayViewsList(Map<?, ?> epgDayViewsList) { this.epgDayViewsList = epgDayViewsList; }
        public void setTp(TpStatus tp) { this.tp = tp; }
        public void setStationIconPicture(ByteBufferData stationIconPicture) { this.stationIconPicture = stationIconPicture; }
        public void setAlbumCoverPicture(ByteBufferData albumCoverPicture) { this.albumCoverPicture = albumCoverPicture; }
        public void setIsFavorite(OnOff isFavorite) { this.isFavorite = isFavorite; }
        public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) { this.subscriptionStatus = subscriptionStatus; }
        public void setCategoryIdList(int[] categoryIdList) { this.categoryIdList = categoryIdList; }
        public void setArtistName(String artistName) { this.artistName = artistName; }
        public void setArtistId(Long artistId) { this.artistId = artistId; }
        public void setTitleName(String titleName) { this.titleName = titleName; }
        public void setTitleId(Integer titleId) { this.titleId = titleId; }
        public void setComposerName(String composerName) { this.composerName = composerName; }
        public void setPty(Pty pty) { this.pty = pty; }
        public void setPtyTableType(PtyTableType ptyTableType) { this.ptyTableType = ptyTableType; }

        @Override
        public String toString() {
            return String.format("StationListEntry(isCurrentSelectedStation=%s; dataBaseIdentifier=%s; positionNumber=%s; waveBand=%s; receptionMode=%s; stationShortName=%s; stationLongName=%s; frequencyKhz=%s; channelNumber=%s; id=%s; epgDayViewsList=%s; tp=%s; stationIconPicture=%s; albumCoverPicture=%s; isFavorite=%s; subscriptionStatus=%s; categoryIdList=%s; artistName=%s; artistId=%s; titleName=%s; titleId=%s; composerName=%s; pty=%s; ptyTableType=%s)", isCurrentSelectedStation, dataBaseIdentifier, positionNumber, waveBand, receptionMode, stationShortName, stationLongName, frequencyKhz, channelNumber, id, epgDayViewsList, tp, stationIconPicture, albumCoverPicture, isFavorite, subscriptionStatus, categoryIdList, artistName, artistId, titleName, titleId, composerName, pty, ptyTableType);
        }
    }

    /**
     * Seek parameters.
     */
    class SeekData implements Serializable {
        /**
         * percentage is an Integer the class does not limit to 0 to 100. Both it and frequency are
         * set independently of mode.
         */
        public SeekMode mode;
        public Integer percentage;
        public FrequencyKhz frequency;

        public void setMode(SeekMode mode) { this.mode = mode; }
        public void setPercentage(Integer percentage) { this.percentage = percentage; }
        public void setFrequency(FrequencyKhz frequency) { this.frequency = frequency; }

        @Override
        public String toString() {
            return String.format("SeekData(mode=%s; percentage=%s; frequency=%s)", mode, percentage, frequency);
        }
    }

    /**
     * Channel number.
     */
    class ChannelNr implements Serializable {
        /**
         * The class wraps one Integer, and equality is identity. Two ChannelNr objects holding 5
         * are not equal, so compare their channelNr values.
         */
        public Integer channelNr;

        public void setChannelNr(Integer channelNr) { this.channelNr = channelNr; }

        @Override
        public String toString() {
            return String.format("ChannelNr(channelNr=%s)", channelNr);
        }
    }

    /**
     * Program type.
     */
    class Pty implements Serializable {
        /**
         * pty is a Byte, range -128 to 127. (byte) 200 stores -56, and pty & 0xFF reads it back as
         * 200.
         */
        public Byte pty;

        public void setPty(Byte pty) { this.pty = pty; }

        @Override
        public String toString() {
            return String.format("Pty(pty=%s)", pty);
        }
    }

    /**
     * EPG event.
     */
    class EpgEventDescriptor implements Serializable {
        /**
         * Start and end are Time objects without a date, so comparing them alone cannot recognise
         * an event that ends on the next day.
         */
        public String eventIdName;
        public String eventName;
        public Time eventStartTime;
        public Time eventEndTime;

        public void setEventIdName(String eventIdName) { this.eventIdName = eventIdName; }
        public void setEventName(String eventName) { this.eventName = eventName; }
        public void setEventStartTime(Time eventStartTime) { this.eventStartTime = eventStartTime; }
        public void setEventEndTime(Time eventEndTime) { this.eventEndTime = eventEndTime; }

        @Override
        public String toString() {
            return String.format("EpgEventDescriptor(eventIdName=%s; eventName=%s; eventStartTime=%s; eventEndTime=%s)", eventIdName, eventName, eventStartTime, eventEndTime);
        }
    }

    /**
     * List position.
     */
    class ListPosition implements Serializable {
        public Integer position;

        public void setPosition(Integer position) { this.position = position; }

        @Override
        public String toString() {
            return String.format("ListPosition(position=%s)", position);
        }
    }

    /**
     * Wave bands.
     */
    enum WaveBand {
        /**
         * Ten constants, WB_UNDEF at 0. WB_FM_DAB is a constant of its own, not a combination, so
         * a check for FM must list it separately.
         */
        WB_UNDEF,
        WB_FM,
        WB_MW,
        WB_DAB,
        WB_FM_DAB,
        WB_TRF,
        WB_SXM_SAT,
        WB_TV,
        WB_SXM_IP,
        WB_SXM_IP_SAT
    }

    /**
     * List types.
     */
    enum ListType {
        /**
         * Twelve constants, from LT_DONT_CARE at 0 to LT_TRF at 11, in groups of receivable lists,
         * presets and top stations.
         */
        LT_DONT_CARE,
        LT_RECEIVABLE_FM_DAB_AM,
        LT_RECEIVABLE_FM_DAB,
        LT_RECEIVABLE_AM,
        LT_RECEIVABLE_SDARS,
        LT_RECEIVABLE_TV,
        LT_PRESETS_RADIO,
        LT_PRESETS_TV,
        LT_PRESETS_FBM,
        LT_TOPSTATIONS_RADIO,
        LT_TOPSTATIONS_TV,
        LT_TRF
    }

    /**
     * Seek modes.
     */
    enum SeekMode {
        SM_OFF_OR_FINISHED,
        SM_MAN_UP,
        SM_MAN_DOWN,
        SM_AUTO_UP,
        SM_AUTO_DOWN,
        SM_FREQUENCY,
        SM_CHANNEL
    }

    /**
     * TP status.
     */
    enum TpStatus {
        TPS_NO_TP,
        TPS_TP,
        TPS_EON_TP
    }

    /**
     * Subscription status.
     */
    enum SubscriptionStatus {
        SUS_FREE,
        SUS_UNSUBSCRIBED,
        SUS_SUBSCRIBED,
        SUS_INVALID,
        SUS_UNKNOWN
    }

    /**
     * PTY table types.
     */
    enum PtyTableType {
        PTT_RDS_DAB,
        PTT_RBDS
    }

    /**
     * Reception modes.
     */
    enum ReceptionMode {
        /**
         * ANALOG is ordinal 0 and the three DIGITAL constants follow. ordinal() > 0 holds exactly
         * for the digital modes while this order is kept.
         */
        ANALOG,
        DIGITAL,
        DIGITAL_INTERRUPTED,
        DIGITAL_SIGNAL_LOST
    }

    /**
     * EPG request types.
     */
    enum EpgRequestType {
        /**
         * The numbers in names such as EPG_NOW_PLUS_4_EVENTS belong to the names only. Ordinals
         * run from 0 to 7, so that constant is ordinal 2.
         */
        EPG_NO_EVENT,
        EPG_NOW_PLUS_1_EVENT,
        EPG_NOW_PLUS_4_EVENTS,
        EPG_NOW_PLUS_11_EVENTS,
        EPG_NOW_PLUS_24_HOURS,
        EPG_TODAY_AND_TOMORROW,
        EPG_TODAY,
        EPG_COMPLETE
    }

    /**
     * Raw data with its format.
     */
    class ByteBufferData implements Serializable {
        public DataFormat format;
        /**
         * The array is stored by reference and logged only as its identity hash. Picture payloads
         * therefore never reach the log text.
         */
        public byte[] data;

        public void setFormat(DataFormat format) { this.format = format; }
        public void setData(byte[] data) { this.data = data; }

        @Override
        public String toString() {
            return String.format("ByteBufferData(format=%s; data=%s)", format, data);
        }
    }

    /**
     * Time of day.
     */
    class Time implements Serializable {
        /**
         * Each part is a wrapper around an Integer, so null can sit at two levels: time.hour or
         * time.hour.hour. Seconds since midnight need six checks before h * 3600 + m * 60 + s, for
         * example 14 * 3600 + 5 * 60 + 30 = 50730.
         */
        public Hour hour;
        public Minute minute;
        public Second second;

        public void setHour(Hour hour) { this.hour = hour; }
        public void setMinute(Minute minute) { this.minute = minute; }
        public void setSecond(Second second) { this.second = second; }

        @Override
        public String toString() {
            return String.format("Time(hour=%s; minute=%s; second=%s)", hour, minute, second);
        }
    }

    /**
     * Date.
     */
    class Date2 implements Serializable {
        /**
         * Date2 is unrelated to java.util.Date: it holds only three wrapped Integers, no time of
         * day and no conversion to that class.
         */
        public Year year;
        public Month month;
        public Day day;

        public void setYear(Year year) { this.year = year; }
        public void setMonth(Month month) { this.month = month; }
        public void setDay(Day day) { this.day = day; }

        @Override
        public String toString() {
            // The label is "Date" although the class is Date2.
            return String.format("Date(year=%s; month=%s; day=%s)", year, month, day);
        }
    }

    /**
     * Number of steps.
     */
    class NSteps implements Serializable {
        /**
         * steps is a Byte, so a count above 127 wraps to a negative value when cast.
         */
        public Byte steps;

        public void setSteps(Byte steps) { this.steps = steps; }

        @Override
        public String toString() {
            return String.format("NSteps(steps=%s)", steps);
        }
    }

    /**
     * Second.
     */
    class Second implements Serializable {
        /**
         * Second, Minute, Hour, Day, Month and Year each hold one Integer and do no range check,
         * so a Month of 13 or a Day of 0 is stored as given.
         */
        public Integer second;

        public void setSecond(Integer second) { this.second = second; }

        @Override
        public String toString() {
            return String.format("Second(second=%s)", second);
        }
    }

    /**
     * Minute.
     */
    class Minute implements Serializable {
        public Integer minute;

        public void setMinute(Integer minute) { this.minute = minute; }

        @Override
        public String toString() {
            return String.format("Minute(minute=%s)", minute);
        }
    }

    /**
     * Hour.
     */
    class Hour implements Serializable {
        public Integer hour;

        public void setHour(Integer hour) { this.hour = hour; }

        @Override
        public String toString() {
            return String.format("Hour(hour=%s)", hour);
        }
    }

    /**
     * Day.
     */
    class Day implements Serializable {
        public Integer day;

        public void setDay(Integer day) { this.day = day; }

        @Override
        public String toString() {
            return String.format("Day(day=%s)", day);
        }
    }

    /**
     * Month.
     */
    class Month implements Serializable {
        public Integer month;

        public void setMonth(Integer month) { this.month = month; }

        @Override
        public String toString() {
            return String.format("Month(month=%s)", month);
        }
    }

    /**
     * Year.
     */
    class Year implements Serializable {
        public Integer year;

        public void setYear(Integer year) { this.year = year; }

        @Override
        public String toString() {
            return String.format("Year(year=%s)", year);
        }
    }

    /**
     * Field strength.
     */
    class FieldStrengthDbuv implements Serializable {
        /**
         * Byte limits strength to -128 to 127.
         */
        public Byte strength;

        public void setStrength(Byte strength) { this.strength = strength; }

        @Override
        public String toString() {
            return String.format("FieldStrengthDbuv(strength=%s)", strength);
        }
    }

    /**
     * Frequency in kHz.
     */
    class FrequencyKhz implements Serializable {
        /**
         * The value is in kHz. For example, a frequency of 98500 represents 98.5 MHz.
         */
        public Integer frequency;

        public void setFrequency(Integer frequency) { this.frequency = frequency; }

        @Override
        public String toString() {
            return String.format("FrequencyKhz(frequency=%s)", frequency);
        }
    }

    /**
     * Generic error codes.
     */
    enum ErrorCode {
        EC_NO_ERROR,
        EC_INVALID_PARAMETER,
        EC_APPLICATION_ERROR
    }

    /**
     * On/Off.
     */
    enum OnOff {
        /**
         * OFF is ordinal 0 and ON is 1. For a null OnOff, ordinal() throws NullPointerException
         * while == ON simply yields false.
         */
        OFF,
        ON
    }

    /**
     * Data formats.
     */
    enum DataFormat {
        /**
         * The four DF_PICTURE_ constants are the last four, ordinals 4 to 7, so
         * format.name().startsWith("DF_PICTURE_") picks out exactly the image formats.
         */
        DF_RAW,
        DF_HTML,
        DF_XML,
        DF_JSON,
        DF_PICTURE_PNG,
        DF_PICTURE_JPG,
        DF_PICTURE_GIF,
        DF_PICTURE_WEBP
    }

    /**
     * Reception quality.
     */
    enum ReceptionQuality {
        RQ_UNKNOWN,
        RQ_NO_SIGNAL,
        RQ_WEAK_SIGNAL,
        RQ_GOOD_SIGNAL,
        RQ_EXCELLENT_SIGNAL
    }

    /**
     * Seek directions.
     */
    enum SeekDirection {
        SD_UNKNOWN,
        SD_UP,
        SD_DOWN
    }

    /**
     * Cache size.
     */
    class CacheSize implements Serializable {
        /**
         * A fill ratio computed as used * 100 / total gives 40 for 400 and 1000. Unboxing a null
         * used or total throws NullPointerException.
         */
        public Long used;
        public Long total;

        public void setUsed(Long used) { this.used = used; }
        public void setTotal(Long total) { this.total = total; }

        @Override
        public String toString() {
            return String.format("CacheSize(used=%s; total=%s)", used, total);
        }
    }

    /**
     * Playback speed.
     */
    class PlaybackSpeed implements Serializable {
        /**
         * speed is an Integer with no scale fixed here. Negative values are stored as given.
         */
        public Integer speed;

        public void setSpeed(Integer speed) { this.speed = speed; }

        @Override
        public String toString() {
            return String.format("PlaybackSpeed(speed=%s)", speed);
        }
    }

    /**
     * States of a media player capability.
     */
    enum Capability {
        /**
         * NOT_SUPPORTED is 0, SUPPORTED 1 and AVAILABLE 2. cap.compareTo(SUPPORTED) >= 0 therefore
         * holds for SUPPORTED and AVAILABLE alike.
         */
        NOT_SUPPORTED,
        SUPPORTED,
        AVAILABLE
    }

    /**
     * Media player capabilities.
     */
    class MediaPlayerCapabilities implements Serializable {
        /**
         * Twenty-eight Capability fields, each null until set. A null field is distinct from
         * NOT_SUPPORTED, and a switch over a null enum value throws NullPointerException.
         */
        public Capability play;
        public Capability pause;
        public Capability stop;
        public Capability nextItem;
        public Capability previousItem;
        public Capability scanNext;
        public Capability scanPrevious;
        public Capability jumpToItem;
        public Capability nextChapter;
        public Capability previousChapter;
        public Capability jumpToChapter;
        public Capability fastForward;
        public Capability rewind;
        public Capability jumpToTime;
        public Capability repeat;
        public Capability shuffle;
        public Capability random;
        public Capability changePlaybackSpeed;
        public Capability prevItemMetadata;
        public Capability currentItemMetadata;
        public Capability nextItemMetadata;
        public Capability currentCoverArt;
        public Capability currentPlaylist;
        public Capability changeAudioLanguages;
        public Capability changeSubtitles;
        public Capability changeViewingbytes;
        public Capability pip;
        public Capability cache;

        public void setPlay(Capability play) { this.play = play; }
        public void setPause(Capability pause) { this.pause = pause; }
        public void setStop(Capability stop) { this.stop = stop; }
        public void setNextItem(Capability nextItem) { this.nextItem = nextItem; }
        public void setPreviousItem(Capability previousItem) { this.previousItem = previousItem; }
        public void setScanNext(Capability scanNext) { this.scanNext = scanNext; }
        public void setScanPrevious(Capability scanPrevious) { this.scanPrevious = scanPrevious; }
        public void setJumpToItem(Capability jumpToItem) { this.jumpToItem = jumpToItem; }
        public void setNextChapter(Capability nextChapter) { this.nextChapter = nextChapter; }
        public void setPreviousChapter(Capability previousChapter) { this.previousChapter = previousChapter; }
        public void setJumpToChapter(Capability jumpToChapter) { this.jumpToChapter = jumpToChapter; }
        public void setFastForward(Capability fastForward) { this.fastForward = fastForward; }
        public void setRewind(Capability rewind) { this.rewind = rewind; }
        public void setJumpToTime(Capability jumpToTime) { this.jumpToTime = jumpToTime; }
        public void setRepeat(Capability repeat) { this.repeat = repeat; }
        public void setShuffle(Capability shuffle) { this.shuffle = shuffle; }
        public void setRandom(Capability random) { this.random = random; }
        public void setChangePlaybackSpeed(Capability changePlaybackSpeed) { this.changePlaybackSpeed = changePlaybackSpeed; }
        public void setPrevItemMetadata(Capability prevItemMetadata) { this.prevItemMetadata = prevItemMetadata; }
        public void setCurrentItemMetadata(Capability currentItemMetadata) { this.currentItemMetadata = currentItemMetadata; }
        public void setNextItemMetadata(Capability nextItemMetadata) { this.nextItemMetadata = nextItemMetadata; }
        public void setCurrentCoverArt(Capability currentCoverArt) { this.currentCoverArt = currentCoverArt; }
        public void setCurrentPlaylist(Capability currentPlaylist) { this.currentPlaylist = currentPlaylist; }
        public void setChangeAudioLanguages(Capability changeAudioLanguages) { this.changeAudioLanguages = changeAudioLanguages; }
        public void setChangeSubtitles(Capability changeSubtitles) { this.changeSubtitles = changeSubtitles; }
        public void setChangeViewingbytes(Capability changeViewingbytes) { this.changeViewingbytes = changeViewingbytes; }
        public void setPip(Capability pip) { this.pip = pip; }
        public void setCache(Capability cache) { this.cache = cache; }

        @Override
        public String toString() {
            return String.format("MediaPlayerCapabilities(play=%s; pause=%s; stop=%s; nextItem=%s; previousItem=%s; scanNext=%s; scanPrevious=%s; jumpToItem=%s; nextChapter=%s; previousChapter=%s; jumpToChapter=%s; fastForward=%s; rewind=%s; jumpToTime=%s; repeat=%s; shuffle=%s; random=%s; changePlaybackSpeed=%s; prevItemMetadata=%s; currentItemMetadata=%s; nextItemMetadata=%s; currentCoverArt=%s; currentPlaylist=%s; changeAudioLanguages=%s; changeSubtitles=%s; changeViewingbytes=%s; pip=%s; cache=%s)", play, pause, stop, nextItem, previousItem, scanNext, scanPrevious, jumpToItem, nextChapter, previousChapter, jumpToChapter, fastForward, rewind, jumpToTime, repeat, shuffle, random, changePlaybackSpeed, prevItemMetadata, currentItemMetadata, nextItemMetadata, currentCoverArt, currentPlaylist, changeAudioLanguages, changeSubtitles, changeViewingbytes, pip, cache);
        }
    }

    /**
     * Third party mode.
     */
    class ThirdPartyMode implements Serializable {
        /**
         * isActive and playerName are set independently, so a playerName together with isActive
         * false is accepted.
         */
        public Boolean isActive;
        public String playerName;

        public void setIsActive(Boolean isActive) { this.isActive = isActive; }
        public void setPlayerName(String playerName) { this.playerName = playerName; }

        @Override
        public String toString() {
            return String.format("ThirdPartyMode(isActive=%s; playerName=%s)", isActive, playerName);
        }
    }

    /**
     * Elapsed and total time of the current item.
     */
    class ItemTime implements Serializable {
        /**
         * The same elapsed and total pair as TrackProgress, without sink or ids. The two classes
         * are unrelated, so values must be copied field by field.
         */
        public Long elapsed;
        public Long total;

        public void setElapsed(Long elapsed) { this.elapsed = elapsed; }
        public void setTotal(Long total) { this.total = total; }

        @Override
        public String toString() {
            return String.format("ItemTime(elapsed=%s; total=%s)", elapsed, total);
        }
    }

    /**
     * Position inside the playlist.
     */
    class ItemPosition implements Serializable {
        /**
         * The class does not check position against totalNumber, and whether counting starts at 0
         * or 1 is not fixed here.
         */
        public Long position;
        public Long totalNumber;

        public void setPosition(Long position) { this.position = position; }
        public void setTotalNumber(Long totalNumber) { this.totalNumber = totalNumber; }

        @Override
        public String toString() {
            return String.format("ItemPosition(position=%s; totalNumber=%s)", position, totalNumber);
        }
    }

    /**
     * A folder item.
     */
    class Folder implements Serializable {
        /**
         * The id is an opaque byte array, logged only as its identity hash.
         */
        public byte[] id;
        public String name;

        public void setId(byte[] id) { this.id = id; }
        public void setName(String name) { this.name = name; }

        @Override
        public String toString() {
            return String.format("Folder(id=%s; name=%s)", id, name);
        }
    }

    /**
     * Audio codecs.
     */
    enum AudioCodec {
        /**
         * INVALID is ordinal 0, so values()[0] yields INVALID.
         */
        INVALID,
        LPCM,
        MLP,
        DOLBY_DIGITAL,
        DTS,
        MPEG1,
        MPEG2
    }

    /**
     * An audio stream.
     */
    class AudioStream implements Serializable {
        /**
         * code is a LanguageCode wrapper around a Long, not a String tag. numChannels is a Byte,
         * at most 127, and lfe is a separate Boolean.
         */
        public LanguageCode code;
        public AudioCodec format;
        public Byte numChannels;
        public Boolean lfe;

        public void setCode(LanguageCode code) { this.code = code; }
        public void setFormat(AudioCodec format) { this.format = format; }
        public void setNumChannels(Byte numChannels) { this.numChannels = numChannels; }
        public void setLfe(Boolean lfe) { this.lfe = lfe; }

        @Override
        public String toString() {
            return String.format("AudioStream(code=%s; format=%s; numChannels=%s; lfe=%s)", code, format, numChannels, lfe);
        }
    }

    /**
     * Device types.
     */
    enum DeviceType {
        /**
         * Sixteen constants, with UNKNOWN at ordinal 0.
         */
        UNKNOWN,
        INT_MASS_STORAGE,
        USB_MASS_STORAGE,
        USB_MTP,
        USB_IAP,
        BT_IAP,
        BT_AVRCP,
        CD_DA,
        CD_ROM,
        DVD_VIDEO,
        DVD_ROM,
        BD_VIDEO,
        BD_AUDIO,
        HDMI,
        MIRACAST,
        OE
    }

    /**
     * Connected device information.
     */
    class DeviceInfo implements Serializable {
        /**
         * The byte[] id is separate from the Integer deviceId. Both are kept, and only deviceId is
         * readable in toString.
         */
        public byte[] id;
        /**
         * sourceId has the same Integer type as SourceDescription.sourceID, though spelled with
         * Id. status is a raw Integer.
         */
        public Integer deviceId;
        public Integer sourceId;
        public String name;
        public DeviceType type;
        public Integer status;

        public void setId(byte[] id) { this.id = id; }
        public void setDeviceId(Integer deviceId) { this.deviceId = deviceId; }
        public void setSourceId(Integer sourceId) { this.sourceId = sourceId; }
        public void setName(String name) { this.name = name; }
        public void setType(DeviceType type) { this.type = type; }
        public void setStatus(Integer status) { this.status = status; }

        @Override
        public String toString() {
            return String.format("DeviceInfo(id=%s; deviceId=%s; sourceId=%s; name=%s; type=%s; status=%s)", id, deviceId, sourceId, name, type, status);
        }
    }

    /**
     * Language code.
     */
    class LanguageCode implements Serializable {
        /**
         * code is a Long, so toString prints a number rather than letters.
         */
        public Long code;

        public void setCode(Long code) { this.code = code; }

        @Override
        public String toString() {
            return String.format("LanguageCode(code=%s)", code);
        }
    }

    /**
     * Playlist play modes.
     */
    enum PlaylistPlayMode {
        /**
         * NO_CHANGE is an ordinary constant at ordinal 5, separate from ResultCode.NO_CHANGE.
         */
        COMPLETE_PLAYLIST,
        CURRENT_SONG,
        CURRENT_SONG_NO_SKIP_FUNCTION,
        CURRENT_SONG_NO_SKIP_FORWARD,
        CURRENT_SONG_NO_SKIP_BACKWARD,
        NO_CHANGE
    }

    /**
     * Touch event types.
     */
    enum TouchEventType {
        HOVER,
        TOUCH,
        UNTOUCH
    }

    /**
     * Memory status.
     */
    enum MemoryStatus {
        UNKNOWN,
        OK,
        LOW_MEMORY
    }

    /**
     * CINAVA error codes.
     */
    enum CinavaErrorCode {
        GENERAL_ERROR,
        CINAVA_1,
        CINAVA_2
    }

    /**
     * Error states of the player.
     */
    enum ErrorState {
        NONE,
        GENERAL_ERROR
    }

    /**
     * Playback errors.
     */
    enum PlaybackError {
        /**
         * NO_ERROR is ordinal 0 and the eight other constants follow, with ITEM_BUFFER_UNDERRUN
         * last at 8.
         */
        NO_ERROR,
        ITEM_UNPLAYABLE,
        ITEM_CORRUPTED,
        ITEM_CHANGE_DELAYED,
        ITEM_NO_DATA,
        NO_NETWORK,
        DRM,
        PLAYLIST_EMPTY,
        ITEM_BUFFER_UNDERRUN
    }

    /**
     * Shuffle modes.
     */
    enum ShuffleMode {
        /**
         * ShuffleMode, RepeatMode and RandomMode share one shape: UNKNOWN at 0, then the off
         * constant at 1 and the on constant at 2. They are separate types, so one switch cannot
         * cover all three.
         */
        UNKNOWN,
        NO_SHUFFLE,
        SHUFFLE
    }

    /**
     * Repeat modes.
     */
    enum RepeatMode {
        UNKNOWN,
        NO_REPEAT,
        REPEAT
    }

    /**
     * Random modes.
     */
    enum RandomMode {
        UNKNOWN,
        NO_RANDOM,
        RANDOM
    }

    /**
     * Player states.
     */
    enum PlayerState {
        PLAYER_STATE_UNKNOWN,
        PLAYER_STATE_PLAY,
        PLAYER_STATE_STOP,
        PLAYER_STATE_PAUSE,
        PLAYER_STATE_FAST_FORWARD,
        PLAYER_STATE_FAST_BACKWARD
    }

    /**
     * Key actions.
     */
    enum KeyAction {
        PRESS,
        RELEASE
    }

    /**
     * Player keys.
     */
    enum PlayerKey {
        /**
         * NUM0 to NUM9 take ordinals 29 to 38, so the digit is key.ordinal() - NUM0.ordinal(). For
         * NUM7 that is 36 - 29 = 7.
         */
        PLAY,
        PAUSE,
        STOP,
        FAST_FWD,
        FAST_BWD,
        ITEM_PREV,
        ITEM_NEXT,
        SCAN_PREV,
        SCAN_NEXT,
        CHAPTER_PREV,
        CHAPTER_NEXT,
        PLAYBACKSPEED_INCREASE,
        PLAYBACKSPEED_DECREASE,
        PLAYBACKSPEED_NORMAL,
        SHUFFLE,
        REPEAT,
        ENTER,
        BACK,
        TITLE,
        ROOT,
        UP,
        DOWN,
        RIGHT,
        LEFT,
        SUBMENU,
        COLOR_0,
        COLOR_1,
        COLOR_2,
        COLOR_3,
        NUM0,
        NUM1,
        NUM2,
        NUM3,
        NUM4,
        NUM5,
        NUM6,
        NUM7,
        NUM8,
        NUM9,
        INTERACTIVE_POPUP_ON,
        INTERACTIVE_POPUP_OFF,
        SUBPICTURE_ON,
        SUBPICTURE_OFF,
        STILL_OFF
    }

    /**
     * Element of a media list.
     */
    class MediaListElement implements Serializable {
        /**
         * pos is a Long. The class does not restrict metadata values to MediaMetadata.
         */
        public Long pos;
        /**
         * The id is logged as an identity hash, so two elements with equal ids print differently.
         */
        public byte[] id;
        public Map<?, ?> metadata;

        public void setPos(Long pos) { this.pos = pos; }
        public void setId(byte[] id) { this.id = id; }
        public void setMetadata(Map<?, ?> metadata) { this.metadata = metadata; }

        @Override
        public String toString() {
            return String.format("MediaListElement(pos=%s; id=%s; metadata=%s)", pos, id, metadata);
        }
    }

    /**
     * Window of a media list.
     */
    class WindowProperties implements Serializable {
        /**
         * targetWindowPos and targetWindowItem are independent, and neither is required.
         * windowSize is an Integer with no lower bound.
         */
        public Long targetWindowPos;
        /**
         * The target item is a byte array kept by reference.
         */
        public byte[] targetWindowItem;
        public Integer windowSize;

        public void setTargetWindowPos(Long targetWindowPos) { this.targetWindowPos = targetWindowPos; }
        public void setTargetWindowItem(byte[] targetWindowItem) { this.targetWindowItem = targetWindowItem; }
        public void setWindowSize(Integer windowSize) { this.windowSize = windowSize; }

        @Override
        public String toString() {
            return String.format("WindowProperties(targetWindowPos=%s; targetWindowItem=%s; windowSize=%s)", targetWindowPos, targetWindowItem, windowSize);
        }
    }

    /**
     * Expression of a media query.
     */
    class QueryExpression implements Serializable {
        /**
         * One expression pairs a key and an operator with a value, for example ARTIST with
         * STARTS_WITH and a stringValue in valueFixed.
         */
        public MediaMetadataKey key;
        public QueryOperator op;
        /**
         * valueFixed holds one value, and valuesConvertible holds a String array that toString
         * shows only as an identity hash.
         */
        public MediaMetadataValue valueFixed;
        public String[] valuesConvertible;

        public void setKey(MediaMetadataKey key) { this.key = key; }
        public void setOp(QueryOperator op) { this.op = op; }
        public void setValueFixed(MediaMetadataValue valueFixed) { this.valueFixed = valueFixed; }
        public void setValuesConvertible(String[] valuesConvertible) { this.valuesConvertible = valuesConvertible; }

        @Override
        public String toString() {
            return String.format("QueryExpression(key=%s; op=%s; valueFixed=%s; valuesConvertible=%s)", key, op, valueFixed, valuesConvertible);
        }
    }

    /**
     * Media query.
     */
    class Query implements Serializable {
        /**
         * The four maps are set independently. The class does not check that syntax, sorting or
         * resultColumns refer to entries of expressions.
         */
        public Map<?, ?> expressions;
        public Map<?, ?> syntax;
        public Map<?, ?> sorting;
        public Map<?, ?> resultColumns;

        public void setExpressions(Map<?, ?> expressions) { this.expressions = expressions; }
        public void setSyntax(Map<?, ?> syntax) { this.syntax = syntax; }
        public void setSorting(Map<?, ?> sorting) { this.sorting = sorting; }
        public void setResultColumns(Map<?, ?> resultColumns) { this.resultColumns = resultColumns; }

        @Override
        public String toString() {
            return String.format("Query(expressions=%s; syntax=%s; sorting=%s; resultColumns=%s)", expressions, syntax, sorting, resultColumns);
        }
    }

    /**
     * Media browser capabilities.
     */
    class MediaBrowserCapabilities implements Serializable {
        /**
         * Eight Capability fields without defaults, so an unset capability is neither
         * NOT_SUPPORTED nor SUPPORTED.
         */
        public Capability browseMetadata;
        public Capability browseFolders;
        public Capability browseAudiobookFolders;
        public Capability browsePlaylistFolders;
        public Capability browsePodcastFolders;
        public Capability browseVideoFolders;
        public Capability freeTextSearch;
        public Capability coverFlow;

        public void setBrowseMetadata(Capability browseMetadata) { this.browseMetadata = browseMetadata; }
        public void setBrowseFolders(Capability browseFolders) { this.browseFolders = browseFolders; }
        public void setBrowseAudiobookFolders(Capability browseAudiobookFolders) { this.browseAudiobookFolders = browseAudiobookFolders; }
        public void setBrowsePlaylistFolders(Capability browsePlaylistFolders) { this.browsePlaylistFolders = browsePlaylistFolders; }
        public void setBrowsePodcastFolders(Capability browsePodcastFolders) { this.browsePodcastFolders = browsePodcastFolders; }
        public void setBrowseVideoFolders(Capability browseVideoFolders) { this.browseVideoFolders = browseVideoFolders; }
        public void setFreeTextSearch(Capability freeTextSearch) { this.freeTextSearch = freeTextSearch; }
        public void setCoverFlow(Capability coverFlow) { this.coverFlow = coverFlow; }

        @Override
        public String toString() {
            return String.format("MediaBrowserCapabilities(browseMetadata=%s; browseFolders=%s; browseAudiobookFolders=%s; browsePlaylistFolders=%s; browsePodcastFolders=%s; browseVideoFolders=%s; freeTextSearch=%s; coverFlow=%s)", browseMetadata, browseFolders, browseAudiobookFolders, browsePlaylistFolders, browsePodcastFolders, browseVideoFolders, freeTextSearch, coverFlow);
        }
    }

    /**
     * Initial letter and its position in a list.
     */
    class MediaInitial implements Serializable {
        /**
         * initial is a String, not a char, so it can hold more than one character.
         */
        public String initial;
        public Long position;

        public void setInitial(String initial) { this.initial = initial; }
        public void setPosition(Long position) { this.position = position; }

        @Override
        public String toString() {
            return String.format("MediaInitial(initial=%s; position=%s)", initial, position);
        }
    }

    /**
     * List change types.
     */
    enum ListChangeType {
        CREATED,
        SIZE_CHANGED,
        DESTROYED,
        ALL_DATA_CHANGED,
        ALL_INVALID
    }

    /**
     * Query syntax elements.
     */
    enum QuerySyntax {
        EXPR,
        AND,
        OR
    }

    /**
     * Query operators.
     */
    enum QueryOperator {
        /**
         * Seven constants: EQUAL, CONTAINS and STARTS_WITH first, then the four comparisons from
         * LESS at 3 to GREATER_OR_EQUAL at 6.
         */
        EQUAL,
        CONTAINS,
        STARTS_WITH,
        LESS,
        LESS_OR_EQUAL,
        GREATER,
        GREATER_OR_EQUAL
    }

    /**
     * Media metadata key and value.
     */
    class MediaMetadata implements Serializable {
        /**
         * The value has numeric, stringValue and id slots, and the class does not tie the key to
         * which slot is filled.
         */
        public MediaMetadataKey key;
        public MediaMetadataValue value;

        public void setKey(MediaMetadataKey key) { this.key = key; }
        public void setValue(MediaMetadataValue value) { this.value = value; }

        @Override
        public String toString() {
            return String.format("MediaMetadata(key=%s; value=%s)", key, value);
        }
    }

    /**
     * Media metadata value.
     */
    class MediaMetadataValue implements Serializable {
        /**
         * numeric is an Integer with a maximum of 2147483647. The three slots are independent and
         * can all be set at once.
         */
        public Integer numeric;
        public String stringValue;
        /**
         * The id is kept by reference and printed as an identity hash.
         */
        public byte[] id;

        public void setNumeric(Integer numeric) { this.numeric = numeric; }
        public void setStringValue(String stringValue) { this.stringValue = stringValue; }
        public void setId(byte[] id) { this.id = id; }

        @Override
        public String toString() {
            return String.format("MediaMetadataValue(numeric=%s; stringValue=%s; id=%s)", numeric, stringValue, id);
        }
    }

    /**
     * Download states.
     */
    enum DownloadState {
        UNDEFINED,
        NOT_AVAILABLE,
        DOWNLOAD_IN_PROGRESS,
        PAUSED_AND_PLAYABLE,
        AVAILABLE_AND_PLAYABLE,
        AVAILABLE_AND_COMPLETE
    }

    /**
     * Speller types.
     */
    enum SpellerType {
        /**
         * Fifteen constants, LATIN at 0 to BOPOMOFO_FULL at 14. Variants of one script are not
         * adjacent: PINYIN_FULL is 1 and PINYIN_SEARCH is 12.
         */
        LATIN,
        PINYIN_FULL,
        BOPOMOFO_CONV,
        FIVE_STROKES,
        HIRAGANA,
        HANGUL,
        PINYIN_FULL_LATIN,
        PINYIN_INITIAL_LATIN,
        BOPOMOFO_INITIAL,
        KANA,
        KANJI,
        FIVE_STROKES_NOCONV,
        PINYIN_SEARCH,
        BOPOMOFO_SEARCH,
        BOPOMOFO_FULL
    }

    /**
     * Media item types.
     */
    enum MediaItemType {
        /**
         * Twenty constants. TITLE, ARTIST and ALBUM also exist in MediaMetadataKey as unrelated
         * constants.
         */
        AUDIO,
        FOLDER,
        CATEGORY,
        PLAYLIST,
        AUDIOBOOK,
        PODCAST,
        FILE_IN_PLAYLIST,
        VIDEO,
        CHANNEL,
        IMPORTED_AUDIOCD,
        IMPORTED_FOLDER,
        ONLINE_ALBUM,
        GENRE,
        ALBUM,
        ARTIST,
        COMPOSER,
        TITLE,
        CHAPTER,
        COVER,
        FAVORITE
    }

    /**
     * Media item states.
     */
    enum MediaItemStatus {
        /**
         * FAVORITE appears both here and in MediaItemType, as separate constants of each enum.
         */
        UNKNOWN,
        INCOMPLETE,
        PLAYABLE,
        FAVORITE,
        METADATA_ONLY,
        DOWNLOADING,
        PENDING,
        BOOKMARK
    }

    /**
     * Media metadata keys.
     */
    enum MediaMetadataKey {
        /**
         * Fifty-nine constants with ordinals 0 to 58. valueOf(key.name() + "_ID") finds ARTIST_ID
         * for ARTIST, but throws IllegalArgumentException for PLAYLIST_NAME, whose id key is
         * PLAYLIST_ID.
         */
        ITEM_ID,
        ITEM_TYPE,
        FOLDER_ID,
        TITLE,
        TITLE_ID,
        ARTIST,
        ARTIST_ID,
        ALBUM,
        ALBUM_ID,
        ALBUM_ARTIST,
        ALBUM_ARTIST_ID,
        GENRE,
        GENRE_ID,
        TRACK_NUMBER,
        TRACKS_IN_ALBUM,
        DISC_NUMBER,
        FILE_NAME,
        COVER_FILE,
        FILE_ATTRIBUTES,
        SPELLER_TYPE,
        PLAYLIST_NAME,
        PLAYLIST_ID,
        CREATION_TIME,
        CAST,
        CAST_ID,
        CHAPTER,
        COMPOSER,
        COMPOSER_ID,
        DIRECTOR,
        DIRECTOR_ID,
        NARRATOR,
        NARRATOR_ID,
        PERFORMER,
        PERFORMER_ID,
        PRODUCER,
        PRODUCER_ID,
        SCREENWRITER,
        SCREENWRITER_ID,
        STUDIO,
        STUDIO_ID,
        EPISODE,
        KEYWORDS,
        DESCRIPTION,
        LANGUAGE,
        LENGTH,
        LYRICS,
        RATING,
        SERIES,
        SUMMARY,
        YEAR,
        USER_ID,
        PROVIDER_ID,
        PROVIDER_ITEM_ID,
        PROVIDER_ALBUM_ID,
        COVER_SIZE,
        COPYRIGHT_INFO,
        CACHE_STATUS,
        FORMAT,
        FILE_SIZE
    }

    /**
     * Media operation results.
     */
    enum MediaResult {
        OK,
        GENERAL_ERROR,
        BAD_ARGUMENT,
        NOT_SUPPORTED,
        NOT_AVAILABLE,
        DESTINATION_FULL,
        NOT_BOOKMARKABLE,
        NOT_ENOUGH_SIMILAR_MUSIC,
        METADATA_PROVIDER_OUT_OF_DATE,
        MAX_NUMBER_DOWNLOADS_REACHED
    }

    /**
     * Description of an audio sink.
     */
    class SinkDescription implements Serializable {
        /**
         * sinkID is typed ConfigMode, so only LEFT, RIGHT or HU can be expressed, not a numeric
         * ID.
         */
        public ConfigMode sinkID;
        public Boolean available;
        public Integer volume;
        public Boolean muted;

        public void setSinkID(ConfigMode sinkID) { this.sinkID = sinkID; }
        public void setAvailable(Boolean available) { this.available = available; }
        public void setVolume(Integer volume) { this.volume = volume; }
        public void setMuted(Boolean muted) { this.muted = muted; }

        @Override
        public String toString() {
            return String.format("SinkDescription(sinkID=%s; available=%s; volume=%s; muted=%s)", sinkID, available, volume, muted);
        }
    }

    /**
     * Description of an audio source.
     */
    class SourceDescription implements Serializable {
        /**
         * Unlike SinkDescription, a source has no volume or mute state, only an Integer id and a
         * Boolean.
         */
        public Integer sourceID;
        public Boolean available;

        public void setSourceID(Integer sourceID) { this.sourceID = sourceID; }
        public void setAvailable(Boolean available) { this.available = available; }

        @Override
        public String toString() {
            return String.format("SourceDescription(sourceID=%s; available=%s)", sourceID, available);
        }
    }

    /**
     * Main audio connection.
     */
    class MainConnectionStruct implements Serializable {
        public Integer mainConnectionID;
        public Integer sourceID;
        /**
         * The sinkID here is also a ConfigMode, unlike MediaControlMainConnectionType, which uses
         * an Integer sinkID.
         */
        public ConfigMode sinkID;
        public MainConnectionState conState;

        public void setMainConnectionID(Integer mainConnectionID) { this.mainConnectionID = mainConnectionID; }
        public void setSourceID(Integer sourceID) { this.sourceID = sourceID; }
        public void setSinkID(ConfigMode sinkID) { this.sinkID = sinkID; }
        public void setConState(MainConnectionState conState) { this.conState = conState; }

        @Override
        public String toString() {
            return String.format("MainConnectionStruct(mainConnectionID=%s; sourceID=%s; sinkID=%s; conState=%s)", mainConnectionID, sourceID, sinkID, conState);
        }
    }

    /**
     * Audio status of an instance.
     */
    class InstanceAudioStatus implements Serializable {
        /**
         * The class does not keep volumeLevel between the two limits. A fraction computed as
         * (volumeLevel - min) / (double) (max - min) gives 12 / 24.0 = 0.5. When max equals min
         * this yields NaN or Infinity rather than an exception.
         */
        public Boolean isMuted;
        public Integer volumeLevel;
        public Integer minVolumeLevel;
        public Integer maxVolumeLevel;
        public Boolean isVolumeAdjustable;

        public void setIsMuted(Boolean isMuted) { this.isMuted = isMuted; }
        public void setVolumeLevel(Integer volumeLevel) { this.volumeLevel = volumeLevel; }
        public void setMinVolumeLevel(Integer minVolumeLevel) { this.minVolumeLevel = minVolumeLevel; }
        public void setMaxVolumeLevel(Integer maxVolumeLevel) { this.maxVolumeLevel = maxVolumeLevel; }
        public void setIsVolumeAdjustable(Boolean isVolumeAdjustable) { this.isVolumeAdjustable = isVolumeAdjustable; }

        @Override
        public String toString() {
            return String.format("InstanceAudioStatus(isMuted=%s; volumeLevel=%s; minVolumeLevel=%s; maxVolumeLevel=%s; isVolumeAdjustable=%s)", isMuted, volumeLevel, minVolumeLevel, maxVolumeLevel, isVolumeAdjustable);
        }
    }

    /**
     * Global audio status.
     */
    class GlobalAudioStatus implements Serializable {
        /**
         * Bean introspection derives the property EMode from setEMode, because a name starting
         * with two capitals is not decapitalised. It therefore does not match the field eMode.
         */
        public AudioMode eMode;
        public ConfigMode sink;

        public void setEMode(AudioMode eMode) { this.eMode = eMode; }
        public void setSink(ConfigMode sink) { this.sink = sink; }

        @Override
        public String toString() {
            return String.format("GlobalAudioStatus(eMode=%s; sink=%s)", eMode, sink);
        }
    }

    /**
     * Main connection states.
     */
    enum MainConnectionState {
        CON_UNKNOWN,
        CON_CONNECTING,
        CON_CONNECTED,
        CON_DISCONNECTING,
        CON_DISCONNECTED,
        CON_SUSPENDED,
        /**
         * CON_MAX is a regular constant included in values().
         */
        CON_MAX
    }

    /**
     * Audio modes.
     */
    enum AudioMode {
        INDIVIDUAL,
        THEATER
    }

    /**
     * Media source identifiers.
     */
    enum Payload2 {
        /**
         * Thirty-four constants with ordinals 0 to 33. The _SINGLE variants sit at 29 to 32, far
         * from their base names, so they cannot be found by an ordinal offset.
         */
        EXTERNAL_DEVICE_USB_FRONT_A,
        EXTERNAL_DEVICE_USB_FRONT_B,
        EXTERNAL_DEVICE_USB_REAR_A,
        EXTERNAL_DEVICE_USB_REAR_B,
        EXTERNAL_DEVICE_USB_FRONT_A_INSTANCE_REAR_L,
        EXTERNAL_DEVICE_USB_FRONT_A_INSTANCE_REAR_R,
        EXTERNAL_DEVICE_USB_FRONT_B_INSTANCE_REAR_L,
        EXTERNAL_DEVICE_USB_FRONT_B_INSTANCE_REAR_R,
        EXTERNAL_DEVICE_USB_REAR_A_INSTANCE_REAR_L,
        EXTERNAL_DEVICE_USB_REAR_A_INSTANCE_REAR_R,
        EXTERNAL_DEVICE_USB_REAR_B_INSTANCE_REAR_L,
        EXTERNAL_DEVICE_USB_REAR_B_INSTANCE_REAR_R,
        EXTERNAL_DEVICE_BT_A,
        EXTERNAL_DEVICE_BT_B,
        OPTICAL_DRIVE_FRONT,
        OPTICAL_DRIVE_REAR,
        MIRACAST_A,
        MIRACAST_B,
        MIRACAST_C,
        IBA_INSTANCE_FRONT,
        IBA_INSTANCE_REAR_R,
        IBA_INSTANCE_REAR_L,
        MUSIC_COLLECTION_INSTANCE_FRONT,
        MUSIC_COLLECTION_INSTANCE_REAR_L,
        MUSIC_COLLECTION_INSTANCE_REAR_R,
        AUDIO_VISUAL_EFFECTS_PLAYER,
        CAR_PLAY_MEDIA,
        HDMI,
        ONLINE_ENTERTAINMENT_COMPONENT_1,
        EXTERNAL_DEVICE_USB_FRONT_A_SINGLE,
        EXTERNAL_DEVICE_USB_FRONT_B_SINGLE,
        EXTERNAL_DEVICE_USB_REAR_A_SINGLE,
        EXTERNAL_DEVICE_USB_REAR_B_SINGLE,
        CAR_LIFE_MEDIA
    }

    /**
     * Audio sinks: left, right or headunit.
     */
    enum ConfigMode {
        /**
         * The declared type of SinkDescription.sinkID, MainConnectionStruct.sinkID and
         * GlobalAudioStatus.sink. LEFT and RIGHT also exist in PlayerKey as unrelated constants.
         */
        LEFT,
        RIGHT,
        HU
    }

    /**
     * Number completion result.
     */
    class TelephonyNumberCompletionResult implements Serializable {
        /**
         * contactId is a Long and the highlight maps are untyped. A result carries one phoneNumber
         * and one optional pictureSource.
         */
        public Long contactId;
        public String name;
        public String phoneNumber;
        public TelephonyPictureSource pictureSource;
        public Map<?, ?> highlightName;
        public Map<?, ?> highlightNumber;
        /**
         * contactHasMoreNumbers is a Boolean beside the single phoneNumber. The result still holds
         * one number when it is true.
         */
        public Boolean contactHasMoreNumbers;

        public void setContactId(Long contactId) { this.contactId = contactId; }
        public void setName(String name) { this.name = name; }
        public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
        public void setPictureSource(TelephonyPictureSource pictureSource) { this.pictureSource = pictureSource; }
        public void setHighlightName(Map<?, ?> highlightName) { this.highlightName = highlightName; }
        public void setHighlightNumber(Map<?, ?> highlightNumber) { this.highlightNumber = highlightNumber; }
        public void setContactHasMoreNumbers(Boolean contactHasMoreNumbers) { this.contactHasMoreNumbers = contactHasMoreNumbers; }

        @Override
        public String toString() {
            return String.format("TelephonyNumberCompletionResult(contactId=%s; name=%s; phoneNumber=%s; pictureSource=%s; highlightName=%s; highlightNumber=%s; contactHasMoreNumbers=%s)", contactId, name, phoneNumber, pictureSource, highlightName, highlightNumber, contactHasMoreNumbers);
        }
    }

    /**
     * Index reference into a list.
     */
    class TelephonyIndexItem implements Serializable {
        /**
         * indexCharacter is a String and may hold several characters. positionIndex is a Long.
         */
        public String indexCharacter;
        public Long positionIndex;

        public void setIndexCharacter(String indexCharacter) { this.indexCharacter = indexCharacter; }
        public void setPositionIndex(Long positionIndex) { this.positionIndex = positionIndex; }

        @Override
        public String toString() {
            return String.format("TelephonyIndexItem(indexCharacter=%s; positionIndex=%s)", indexCharacter, positionIndex);
        }
    }

    /**
     * Part of the call history.
     */
    class TelephonyCallHistoryFragment implements Serializable {
        /**
         * The class stores totalLength and startPosition without checking them against
         * items.size().
         */
        public Map<?, ?> items;
        public Integer totalLength;
        public Integer startPosition;

        public void setItems(Map<?, ?> items) { this.items = items; }
        public void setTotalLength(Integer totalLength) { this.totalLength = totalLength; }
        public void setStartPosition(Integer startPosition) { this.startPosition = startPosition; }

        @Override
        public String toString() {
            return String.format("TelephonyCallHistoryFragment(items=%s; totalLength=%s; startPosition=%s)", items, totalLength, startPosition);
        }
    }

    /**
     * Call history item.
     */
    class TelephonyCallHistoryItem implements Serializable {
        /**
         * contact is a full TelephonyContact with its own numbers map, so number here need not
         * appear in that map. count is a Long.
         */
        public TelephonyContact contact;
        public TelephonyTimeStamp telephonyTimeStamp;
        public TelephonyCallType callType;
        public String number;
        public Long count;

        public void setContact(TelephonyContact contact) { this.contact = contact; }
        public void setTelephonyTimeStamp(TelephonyTimeStamp telephonyTimeStamp) { this.telephonyTimeStamp = telephonyTimeStamp; }
        public void setCallType(TelephonyCallType callType) { this.callType = callType; }
        public void setNumber(String number) { this.number = number; }
        public void setCount(Long count) { this.count = count; }

        @Override
        public String toString() {
            return String.format("TelephonyCallHistoryItem(contact=%s; telephonyTimeStamp=%s; callType=%s; number=%s; count=%s)", contact, telephonyTimeStamp, callType, number, count);
        }
    }

    /**
     * Time stamp.
     */
    class TelephonyTimeStamp implements Serializable {
        /**
         * Six plain Integers, unlike the wrapper-based Time and Date2, so each part needs one null
         * check only.
         */
        public Integer year;
        public Integer mon;
        public Integer day;
        public Integer hour;
        public Integer min;
        public Integer sec;

        public void setYear(Integer year) { this.year = year; }
        public void setMon(Integer mon) { this.mon = mon; }
        public void setDay(Integer day) { this.day = day; }
        public void setHour(Integer hour) { this.hour = hour; }
        public void setMin(Integer min) { this.min = min; }
        public void setSec(Integer sec) { this.sec = sec; }

        @Override
        public String toString() {
            return String.format("TelephonyTimeStamp(year=%s; mon=%s; day=%s; hour=%s; min=%s; sec=%s)", year, mon, day, hour, min, sec);
        }
    }

    /**
     * Part of the contact list.
     */
    class TelephonyContactListFragment implements Serializable {
        /**
         * Same shape as TelephonyCallHistoryFragment, with contacts instead of items. The two are
         * unrelated types.
         */
        public Map<?, ?> contacts;
        public Integer totalLength;
        public Integer startPosition;

        public void setContacts(Map<?, ?> contacts) { this.contacts = contacts; }
        public void setTotalLength(Integer totalLength) { this.totalLength = totalLength; }
        public void setStartPosition(Integer startPosition) { this.startPosition = startPosition; }

        @Override
        public String toString() {
            return String.format("TelephonyContactListFragment(contacts=%s; totalLength=%s; startPosition=%s)", contacts, totalLength, startPosition);
        }
    }

    /**
     * Highlighted part of a match.
     */
    class TelephonyHighlighting implements Serializable {
        /**
         * Read as a start and a length, position 3 and length 4 cover text.substring(3, 7).
         * substring throws StringIndexOutOfBoundsException when position + length exceeds the text
         * length.
         */
        public Integer position;
        public Integer length;

        public void setPosition(Integer position) { this.position = position; }
        public void setLength(Integer length) { this.length = length; }

        @Override
        public String toString() {
            return String.format("TelephonyHighlighting(position=%s; length=%s)", position, length);
        }
    }

    /**
     * Call types.
     */
    enum TelephonyCallType {
        /**
         * ALL is a constant at ordinal 3 beside INCOMING, OUTGOING and MISSED, so a value can name
         * one kind or every kind.
         */
        INCOMING,
        OUTGOING,
        MISSED,
        ALL
    }

    /**
     * Rear phone state.
     */
    class TelephonyRearPhone implements Serializable {
        /**
         * status, conferenceDoable, canHold and muted are set independently of calls, so
         * SINGLE_CALL with an empty map is accepted.
         */
        public Integer validityMask;
        public TelephonyCallStatus status;
        public Map<?, ?> calls;
        public Boolean conferenceDoable;
        public Boolean canHold;
        public Boolean muted;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setStatus(TelephonyCallStatus status) { this.status = status; }
        public void setCalls(Map<?, ?> calls) { this.calls = calls; }
        public void setConferenceDoable(Boolean conferenceDoable) { this.conferenceDoable = conferenceDoable; }
        public void setCanHold(Boolean canHold) { this.canHold = canHold; }
        public void setMuted(Boolean muted) { this.muted = muted; }

        @Override
        public String toString() {
            return String.format("TelephonyRearPhone(validityMask=%s; status=%s; calls=%s; conferenceDoable=%s; canHold=%s; muted=%s)", validityMask, status, calls, conferenceDoable, canHold, muted);
        }
    }

    /**
     * A call.
     */
    class TelephonyCall implements Serializable {
        /**
         * callId is a String, unlike the numeric ids elsewhere. number is a TelephonyNumber
         * separate from the contact's numbers map.
         */
        public Integer validityMask;
        public String callId;
        public TelephonyCallState state;
        public TelephonyContact contact;
        public TelephonyNumber number;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setCallId(String callId) { this.callId = callId; }
        public void setState(TelephonyCallState state) { this.state = state; }
        public void setContact(TelephonyContact contact) { this.contact = contact; }
        public void setNumber(TelephonyNumber number) { this.number = number; }

        @Override
        public String toString() {
            return String.format("TelephonyCall(validityMask=%s; callId=%s; state=%s; contact=%s; number=%s)", validityMask, callId, state, contact, number);
        }
    }

    /**
     * A contact.
     */
    class TelephonyContact implements Serializable {
        /**
         * contactId is a Long, and the class leaves the values of numbers untyped.
         */
        public Long contactId;
        public String name;
        public TelephonyPictureSource pictureSrc;
        public Map<?, ?> numbers;

        public void setContactId(Long contactId) { this.contactId = contactId; }
        public void setName(String name) { this.name = name; }
        public void setPictureSrc(TelephonyPictureSource pictureSrc) { this.pictureSrc = pictureSrc; }
        public void setNumbers(Map<?, ?> numbers) { this.numbers = numbers; }

        @Override
        public String toString() {
            return String.format("TelephonyContact(contactId=%s; name=%s; pictureSrc=%s; numbers=%s)", contactId, name, pictureSrc, numbers);
        }
    }

    /**
     * Picture source.
     */
    class TelephonyPictureSource implements Serializable {
        public String url;
        public String initials;

        public void setUrl(String url) { this.url = url; }
        public void setInitials(String initials) { this.initials = initials; }

        @Override
        public String toString() {
            return String.format("TelephonyPictureSource(url=%s; initials=%s)", url, initials);
        }
    }

    /**
     * A phone number with its type.
     */
    class TelephonyNumber implements Serializable {
        /**
         * value holds the number as a String, so leading zeros and a leading + stay intact.
         */
        public String value;
        public TelephonyNumberType numberType;

        public void setValue(String value) { this.value = value; }
        public void setNumberType(TelephonyNumberType numberType) { this.numberType = numberType; }

        @Override
        public String toString() {
            return String.format("TelephonyNumber(value=%s; numberType=%s)", value, numberType);
        }
    }

    /**
     * Telephony result codes.
     */
    enum TelephonyResult {
        OK,
        FAILED,
        IN_PROGRESS,
        INVALID_ARGUMENT,
        INVALID_FORMAT,
        NOT_SUPPORTED
    }

    /**
     * Rear phone states.
     */
    enum TelephonyCallStatus {
        /**
         * PHONE_NOT_AVAILABLE is ordinal 0. NO_ACTIVE_CALL, SINGLE_CALL and CONFERENCE_CALL follow
         * at 2 to 4.
         */
        PHONE_NOT_AVAILABLE,
        SIM_LOCKED,
        NO_ACTIVE_CALL,
        SINGLE_CALL,
        CONFERENCE_CALL
    }

    /**
     * Dial keys.
     */
    enum TelephonyDialKey {
        /**
         * DIAL_0 to DIAL_9 have ordinals 0 to 9, equal to their digits. DIAL_STAR is 10, DIAL_HASH
         * 11, and the letters follow.
         */
        DIAL_0,
        DIAL_1,
        DIAL_2,
        DIAL_3,
        DIAL_4,
        DIAL_5,
        DIAL_6,
        DIAL_7,
        DIAL_8,
        DIAL_9,
        DIAL_STAR,
        DIAL_HASH,
        DIAL_A,
        DIAL_B,
        DIAL_C,
        DIAL_D
    }

    /**
     * Call states.
     */
    enum TelephonyCallState {
        /**
         * INCOMING here is unrelated to TelephonyCallType.INCOMING, and equals between the two is
         * always false.
         */
        ACTIVE,
        DIALING,
        DISCONNECTED,
        HELD,
        INCOMING
    }

    /**
     * Phone number types.
     */
    enum TelephonyNumberType {
        HOME,
        MOBILE,
        WORK,
        OTHER
    }

    /**
     * Roof shade status.
     */
    class SunprotectRoofShadeStatus implements Serializable {
        /**
         * openInPercent is an Integer the class does not limit to 0 to 100, so 150 is stored and
         * printed as given.
         */
        public Integer validityMask;
        public RoofShadeSide roofShade;
        public Integer openInPercent;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setRoofShade(RoofShadeSide roofShade) { this.roofShade = roofShade; }
        public void setOpenInPercent(Integer openInPercent) { this.openInPercent = openInPercent; }

        @Override
        public String toString() {
            return String.format("SunprotectRoofShadeStatus(validityMask=%s; roofShade=%s; openInPercent=%s)", validityMask, roofShade, openInPercent);
        }
    }

    /**
     * Blind status.
     */
    class SunprotectBlindStatus implements Serializable {
        /**
         * blind and state are set independently of each other and of validityMask.
         */
        public Integer validityMask;
        public SunprotectBlindPosition blind;
        public SunprotectBlindState state;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setBlind(SunprotectBlindPosition blind) { this.blind = blind; }
        public void setState(SunprotectBlindState state) { this.state = state; }

        @Override
        public String toString() {
            return String.format("SunprotectBlindStatus(validityMask=%s; blind=%s; state=%s)", validityMask, blind, state);
        }
    }

    /**
     * Available blinds and roof shades.
     */
    class SunprotectCapabilities implements Serializable {
        /**
         * The class types the map entries neither as SunprotectBlindPosition nor as RoofShadeSide.
         */
        public Map<?, ?> availBlinds;
        public Map<?, ?> availRoofShades;

        public void setAvailBlinds(Map<?, ?> availBlinds) { this.availBlinds = availBlinds; }
        public void setAvailRoofShades(Map<?, ?> availRoofShades) { this.availRoofShades = availRoofShades; }

        @Override
        public String toString() {
            return String.format("SunprotectCapabilities(availBlinds=%s; availRoofShades=%s)", availBlinds, availRoofShades);
        }
    }

    /**
     * Roof shades.
     */
    enum RoofShadeSide {
        /**
         * FRONT and REAR here are unrelated to SinkPosition.FRONT and
         * SunprotectBlindPosition.REAR.
         */
        FRONT,
        REAR
    }

    /**
     * Blind states.
     */
    enum SunprotectBlindState {
        /**
         * Ordinals 0 to 3 in the order OPENING, OPENED, CLOSING, CLOSED, so the moving states are
         * the even ordinals while this order holds.
         */
        OPENING,
        OPENED,
        CLOSING,
        CLOSED
    }

    /**
     * Blind positions.
     */
    enum SunprotectBlindPosition {
        REAR_RIGHT,
        REAR_LEFT,
        REAR
    }

    /**
     * Seat training status.
     */
    class SeatTrainingStatus implements Serializable {
        public SeatTrainingButton button;
        public Boolean selectable;

        public void setButton(SeatTrainingButton button) { this.button = button; }
        public void setSelectable(Boolean selectable) { this.selectable = selectable; }

        @Override
        public String toString() {
            return String.format("SeatTrainingStatus(button=%s; selectable=%s)", button, selectable);
        }
    }

    /**
     * Capabilities of a seat.
     */
    class SeatCapabilities implements Serializable {
        /**
         * The four capability maps are untyped, so values must be cast to SeatAdjustmentCapability
         * and the other capability classes by the reader.
         */
        public SeatPosition seat;
        public Map<?, ?> adjustmentCapabilities;
        public Map<?, ?> restoreMemoryCapabilities;
        public Map<?, ?> saveMemoryCapabilities;
        public Map<?, ?> massageCapabilities;
        public Boolean seatTrainingSelectable;

        public void setSeat(SeatPosition seat) { this.seat = seat; }
        public void setAdjustmentCapabilities(Map<?, ?> adjustmentCapabilities) { this.adjustmentCapabilities = adjustmentCapabilities; }
        public void setRestoreMemoryCapabilities(Map<?, ?> restoreMemoryCapabilities) { this.restoreMemoryCapabilities = restoreMemoryCapabilities; }
        public void setSaveMemoryCapabilities(Map<?, ?> saveMemoryCapabilities) { this.saveMemoryCapabilities = saveMemoryCapabilities; }
        public void setMassageCapabilities(Map<?, ?> massageCapabilities) { this.massageCapabilities = massageCapabilities; }
        public void setSeatTrainingSelectable(Boolean seatTrainingSelectable) { this.seatTrainingSelectable = seatTrainingSelectable; }

        @Override
        public String toString() {
            return String.format("SeatCapabilities(seat=%s; adjustmentCapabilities=%s; restoreMemoryCapabilities=%s; saveMemoryCapabilities=%s; massageCapabilities=%s; seatTrainingSelectable=%s)", seat, adjustmentCapabilities, restoreMemoryCapabilities, saveMemoryCapabilities, massageCapabilities, seatTrainingSelectable);
        }
    }

    /**
     * Massage capability.
     */
    class SeatMassageCapability implements Serializable {
        public Boolean selectable;
        public SeatMassageProgram massageProgram;

        public void setSelectable(Boolean selectable) { this.selectable = selectable; }
        public void setMassageProgram(SeatMassageProgram massageProgram) { this.massageProgram = massageProgram; }

        @Override
        public String toString() {
            return String.format("SeatMassageCapability(selectable=%s; massageProgram=%s)", selectable, massageProgram);
        }
    }

    /**
     * Save memory capability.
     */
    class SeatSaveMemoryCapability implements Serializable {
        /**
         * SeatSaveMemoryCapability and SeatRestoreMemoryCapability have identical fields but are
         * unrelated types, so one cannot stand in for the other.
         */
        public Boolean selectable;
        public SeatMemorySlot position;

        public void setSelectable(Boolean selectable) { this.selectable = selectable; }
        public void setPosition(SeatMemorySlot position) { this.position = position; }

        @Override
        public String toString() {
            return String.format("SeatSaveMemoryCapability(selectable=%s; position=%s)", selectable, position);
        }
    }

    /**
     * Restore memory capability.
     */
    class SeatRestoreMemoryCapability implements Serializable {
        public Boolean selectable;
        public SeatMemorySlot position;

        public void setSelectable(Boolean selectable) { this.selectable = selectable; }
        public void setPosition(SeatMemorySlot position) { this.position = position; }

        @Override
        public String toString() {
            return String.format("SeatRestoreMemoryCapability(selectable=%s; position=%s)", selectable, position);
        }
    }

    /**
     * Adjustment capability.
     */
    class SeatAdjustmentCapability implements Serializable {
        /**
         * The class does not restrict directions values to SeatAdjustmentDirection.
         */
        public Boolean selectable;
        public SeatAdjustmentFunction function;
        public Map<?, ?> directions;

        public void setSelectable(Boolean selectable) { this.selectable = selectable; }
        public void setFunction(SeatAdjustmentFunction function) { this.function = function; }
        public void setDirections(Map<?, ?> directions) { this.directions = directions; }

        @Override
        public String toString() {
            return String.format("SeatAdjustmentCapability(selectable=%s; function=%s; directions=%s)", selectable, function, directions);
        }
    }

    /**
     * Seat memory slots.
     */
    enum SeatMemorySlot {
        /**
         * INITIAL and SLEEP come before the slots, so SLOT1 is ordinal 2. The digit in a slot name
         * is not its ordinal.
         */
        INITIAL,
        SLEEP,
        SLOT1,
        SLOT2,
        SLOT3
    }

    /**
     * Seat adjustment functions.
     */
    enum SeatAdjustmentFunction {
        LIFT_HEADREST,
        TILT_SHOULDER,
        TILT_BACKREST,
        MOVE_LUMBAR,
        MOVE_CUSHION,
        LIFT_FOOTREST,
        TILT_REAR_MONITOR
    }

    /**
     * Seat positions in the car.
     */
    enum SeatPosition {
        FRONT_LEFT,
        FRONT_RIGHT,
        REAR_LEFT,
        REAR_RIGHT,
        THIRD_ROW_LEFT,
        THIRD_ROW_RIGHT
    }

    /**
     * Seat training buttons.
     */
    enum SeatTrainingButton {
        START,
        STOP,
        PAUSE,
        REINIT
    }

    /**
     * Intensity levels.
     */
    enum SeatVentilationLevel {
        OFF,
        INTENSITY1,
        INTENSITY2,
        INTENSITY3
    }

    /**
     * Massage programs.
     */
    enum SeatMassageProgram {
        PELVIS_MOBILISATION,
        TORSO_MOBILISATION,
        BODY_MOBILISATION,
        BACK_MASSAGE,
        SHOULDER_MASSAGE,
        IOINS_MASSAGE,
        BACK_TORSO_VITUALIZATION,
        BACK_BODY_VITUALIZATION
    }

    /**
     * Adjustment directions.
     */
    enum SeatAdjustmentDirection {
        UP,
        DOWN,
        FORWARD,
        BACKWARD
    }

    /**
     * Climate settings of the seats.
     */
    class ClimateSeatSettings implements Serializable {
        public Integer validityMask;
        public ClimateSeat frontLeft;
        public ClimateSeat frontRight;
        public ClimateSeat rearLeft;
        public ClimateSeat rearRight;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setFrontLeft(ClimateSeat frontLeft) { this.frontLeft = frontLeft; }
        public void setFrontRight(ClimateSeat frontRight) { this.frontRight = frontRight; }
        public void setRearLeft(ClimateSeat rearLeft) { this.rearLeft = rearLeft; }
        public void setRearRight(ClimateSeat rearRight) { this.rearRight = rearRight; }

        @Override
        public String toString() {
            return String.format("ClimateSeatSettings(validityMask=%s; frontLeft=%s; frontRight=%s; rearLeft=%s; rearRight=%s)", validityMask, frontLeft, frontRight, rearLeft, rearRight);
        }
    }

    /**
     * Climate settings of one seat.
     */
    class ClimateSeat implements Serializable {
        public Integer validityMask;
        public ClimateSeatClimateLevel climate;
        public ClimateSeatHeatLevel heat;
        public Integer distribution;
        public Boolean armrestHeatingActive;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setClimate(ClimateSeatClimateLevel climate) { this.climate = climate; }
        public void setHeat(ClimateSeatHeatLevel heat) { this.heat = heat; }
        public void setDistribution(Integer distribution) { this.distribution = distribution; }
        public void setArmrestHeatingActive(Boolean armrestHeatingActive) { this.armrestHeatingActive = armrestHeatingActive; }

        @Override
        public String toString() {
            return String.format("ClimateSeat(validityMask=%s; climate=%s; heat=%s; distribution=%s; armrestHeatingActive=%s)", validityMask, climate, heat, distribution, armrestHeatingActive);
        }
    }

    /**
     * Climate capabilities of the seats.
     */
    class ClimateSeatCapabilities implements Serializable {
        public ClimateSeatCapability frontLeft;
        public ClimateSeatCapability frontRight;
        public ClimateSeatCapability rearLeft;
        public ClimateSeatCapability rearRight;

        public void setFrontLeft(ClimateSeatCapability frontLeft) { this.frontLeft = frontLeft; }
        public void setFrontRight(ClimateSeatCapability frontRight) { this.frontRight = frontRight; }
        public void setRearLeft(ClimateSeatCapability rearLeft) { this.rearLeft = rearLeft; }
        public void setRearRight(ClimateSeatCapability rearRight) { this.rearRight = rearRight; }

        @Override
        public String toString() {
            return String.format("ClimateSeatCapabilities(frontLeft=%s; frontRight=%s; rearLeft=%s; rearRight=%s)", frontLeft, frontRight, rearLeft, rearRight);
        }
    }

    /**
     * Climate capabilities of one seat.
     */
    class ClimateSeatCapability implements Serializable {
        public Boolean seatHeatingAvailable;
        public Boolean seatVentilationAvailable;
        public Boolean seatHeatingDistributionAvailable;
        public Boolean armrestHeatingAvailable;

        public void setSeatHeatingAvailable(Boolean seatHeatingAvailable) { this.seatHeatingAvailable = seatHeatingAvailable; }
        public void setSeatVentilationAvailable(Boolean seatVentilationAvailable) { this.seatVentilationAvailable = seatVentilationAvailable; }
        public void setSeatHeatingDistributionAvailable(Boolean seatHeatingDistributionAvailable) { this.seatHeatingDistributionAvailable = seatHeatingDistributionAvailable; }
        public void setArmrestHeatingAvailable(Boolean armrestHeatingAvailable) { this.armrestHeatingAvailable = armrestHeatingAvailable; }

        @Override
        public String toString() {
            return String.format("ClimateSeatCapability(seatHeatingAvailable=%s; seatVentilationAvailable=%s; seatHeatingDistributionAvailable=%s; armrestHeatingAvailable=%s)", seatHeatingAvailable, seatVentilationAvailable, seatHeatingDistributionAvailable, armrestHeatingAvailable);
        }
    }

    /**
     * Seat heat levels.
     */
    enum ClimateSeatHeatLevel {
        OFF,
        LEVEL1,
        LEVEL2,
        LEVEL3
    }

    /**
     * Seat climate levels.
     */
    enum ClimateSeatClimateLevel {
        OFF,
        LEVEL1,
        LEVEL2,
        LEVEL3
    }

    /**
     * Speaker light capabilities.
     */
    class LightsSpeakerLightCapabilities implements Serializable {
        public Integer validityMask;
        public Boolean lightOnOffAvailable;
        public Boolean brightnessAvailable;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setLightOnOffAvailable(Boolean lightOnOffAvailable) { this.lightOnOffAvailable = lightOnOffAvailable; }
        public void setBrightnessAvailable(Boolean brightnessAvailable) { this.brightnessAvailable = brightnessAvailable; }

        @Override
        public String toString() {
            return String.format("LightsSpeakerLightCapabilities(validityMask=%s; lightOnOffAvailable=%s; brightnessAvailable=%s)", validityMask, lightOnOffAvailable, brightnessAvailable);
        }
    }

    /**
     * Interior light capabilities.
     */
    class LightsInteriorLightCapabilities implements Serializable {
        public Integer validityMask;
        public Boolean lightOnOffAvailable;
        public Boolean brightnessAvailable;
        public LightsInteriorColorSet supportedEnsemble;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setLightOnOffAvailable(Boolean lightOnOffAvailable) { this.lightOnOffAvailable = lightOnOffAvailable; }
        public void setBrightnessAvailable(Boolean brightnessAvailable) { this.brightnessAvailable = brightnessAvailable; }
        public void setSupportedEnsemble(LightsInteriorColorSet supportedEnsemble) { this.supportedEnsemble = supportedEnsemble; }

        @Override
        public String toString() {
            return String.format("LightsInteriorLightCapabilities(validityMask=%s; lightOnOffAvailable=%s; brightnessAvailable=%s; supportedEnsemble=%s)", validityMask, lightOnOffAvailable, brightnessAvailable, supportedEnsemble);
        }
    }

    /**
     * Color ensembles.
     */
    enum LightsInteriorColorSet {
        SIX_COLORS,
        SEVEN_COLORS,
        TEN_COLORS,
        ELEVEN_COLORS
    }

    /**
     * Interior light settings.
     */
    class LightsInteriorSettings implements Serializable {
        public Integer validityMask;
        public Boolean on;
        public Byte brightness;
        public Integer colorCode;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setOn(Boolean on) { this.on = on; }
        public void setBrightness(Byte brightness) { this.brightness = brightness; }
        public void setColorCode(Integer colorCode) { this.colorCode = colorCode; }

        @Override
        public String toString() {
            return String.format("LightsInteriorSettings(validityMask=%s; on=%s; brightness=%s; colorCode=%s)", validityMask, on, brightness, colorCode);
        }
    }

    /**
     * Accent light capabilities.
     */
    class LightsAccentLightCapabilities implements Serializable {
        public Integer validityMask;
        public Boolean lightOnOffAvailable;
        public Boolean brightnessAvailable;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setLightOnOffAvailable(Boolean lightOnOffAvailable) { this.lightOnOffAvailable = lightOnOffAvailable; }
        public void setBrightnessAvailable(Boolean brightnessAvailable) { this.brightnessAvailable = brightnessAvailable; }

        @Override
        public String toString() {
            return String.format("LightsAccentLightCapabilities(validityMask=%s; lightOnOffAvailable=%s; brightnessAvailable=%s)", validityMask, lightOnOffAvailable, brightnessAvailable);
        }
    }

    /**
     * Light settings.
     */
    class LightsSettings implements Serializable {
        public Integer validityMask;
        public Boolean on;
        public Byte brightness;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setOn(Boolean on) { this.on = on; }
        public void setBrightness(Byte brightness) { this.brightness = brightness; }

        @Override
        public String toString() {
            return String.format("LightsSettings(validityMask=%s; on=%s; brightness=%s)", validityMask, on, brightness);
        }
    }

    /**
     * Scent status.
     */
    class ClimateScentStatus implements Serializable {
        public Integer validityMask;
        public Integer selectedCartridge;
        public ClimateScentCartridge availCartridge1;
        public ClimateScentCartridge availCartridge2;
        public ScentIntensity intensity;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setSelectedCartridge(Integer selectedCartridge) { this.selectedCartridge = selectedCartridge; }
        public void setAvailCartridge1(ClimateScentCartridge availCartridge1) { this.availCartridge1 = availCartridge1; }
        public void setAvailCartridge2(ClimateScentCartridge availCartridge2) { this.availCartridge2 = availCartridge2; }
        public void setIntensity(ScentIntensity intensity) { this.intensity = intensity; }

        @Override
        public String toString() {
            return String.format("ClimateScentStatus(validityMask=%s; selectedCartridge=%s; availCartridge1=%s; availCartridge2=%s; intensity=%s)", validityMask, selectedCartridge, availCartridge1, availCartridge2, intensity);
        }
    }

    /**
     * Scent settings.
     */
    class ClimateScentSettings implements Serializable {
        public Integer validityMask;
        public Integer selectedCartridge;
        public ScentIntensity intensity;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setSelectedCartridge(Integer selectedCartridge) { this.selectedCartridge = selectedCartridge; }
        public void setIntensity(ScentIntensity intensity) { this.intensity = intensity; }

        @Override
        public String toString() {
            return String.format("ClimateScentSettings(validityMask=%s; selectedCartridge=%s; intensity=%s)", validityMask, selectedCartridge, intensity);
        }
    }

    /**
     * Scent intensity.
     */
    enum ScentIntensity {
        OFF,
        LEVEL1,
        LEVEL2,
        LEVEL3
    }

    /**
     * Cartridge state.
     */
    class ClimateScentCartridge implements Serializable {
        public ScentCartridgeType cartridgeType;
        public Integer fillLevel;

        public void setCartridgeType(ScentCartridgeType cartridgeType) { this.cartridgeType = cartridgeType; }
        public void setFillLevel(Integer fillLevel) { this.fillLevel = fillLevel; }

        @Override
        public String toString() {
            return String.format("ClimateScentCartridge(cartridgeType=%s; fillLevel=%s)", cartridgeType, fillLevel);
        }
    }

    /**
     * Cartridge types.
     */
    enum ScentCartridgeType {
        BLUE_SUITE_NO1,
        BLUE_SUITE_NO2,
        GREEN_SUITE_NO1,
        GREEN_SUITE_NO2,
        GOLDEN_SUITE_NO1,
        GOLDEN_SUITE_NO2,
        AUTHENTIC_SUITE_NO1,
        AUTHENTIC_SUITE_NO2,
        NO_CARTRIDGE,
        OUT_OF_OPERATION_TEMPERATURE,
        OPEN_TRAY
    }

    /**
     * Rear climate settings.
     */
    class ClimateFondSettings implements Serializable {
        public Integer validityMask;
        public ClimateAirDistribution airDistribution;
        public ClimateAirMode blowerState;
        public ClimateBlowerStrength blowerStrength;
        public ClimateBlowerMode mode;
        public Boolean buttonMaxAC;
        public ClimateTemperature leftTemperature;
        public ClimateTemperature rightTemperature;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setAirDistribution(ClimateAirDistribution airDistribution) { this.airDistribution = airDistribution; }
        public void setBlowerState(ClimateAirMode blowerState) { this.blowerState = blowerState; }
        public void setBlowerStrength(ClimateBlowerStrength blowerStrength) { this.blowerStrength = blowerStrength; }
        public void setMode(ClimateBlowerMode mode) { this.mode = mode; }
        public void setButtonMaxAC(Boolean buttonMaxAC) { this.buttonMaxAC = buttonMaxAC; }
        public void setLeftTemperature(ClimateTemperature leftTemperature) { this.leftTemperature = leftTemperature; }
        public void setRightTemperature(ClimateTemperature rightTemperature) { this.rightTemperature = rightTemperature; }

        @Override
        public String toString() {
            return String.format("ClimateFondSettings(validityMask=%s; airDistribution=%s; blowerState=%s; blowerStrength=%s; mode=%s; buttonMaxAC=%s; leftTemperature=%s; rightTemperature=%s)", validityMask, airDistribution, blowerState, blowerStrength, mode, buttonMaxAC, leftTemperature, rightTemperature);
        }
    }

    /**
     * Temperature in half degrees Celsius.
     */
    class ClimateTemperature implements Serializable {
        /**
         * Integer division by 2 would drop the half degree. Convert with /2.0, for example 43/2.0
         * = 21.5.
         */
        public Integer tempCelsiusHalfDegree;

        public void setTempCelsiusHalfDegree(Integer tempCelsiusHalfDegree) { this.tempCelsiusHalfDegree = tempCelsiusHalfDegree; }

        @Override
        public String toString() {
            return String.format("ClimateTemperature(tempCelsiusHalfDegree=%s)", tempCelsiusHalfDegree);
        }
    }

    /**
     * Climate modes.
     */
    enum ClimateBlowerMode {
        OFF,
        MANUAL,
        AUTO
    }

    /**
     * Blower strength.
     */
    enum ClimateBlowerStrength {
        OFF,
        LEVEL1,
        LEVEL2,
        LEVEL3,
        LEVEL4,
        LEVEL5,
        LEVEL6,
        LEVEL7,
        LEVEL8,
        LEVEL9
    }

    /**
     * Blower states.
     */
    enum ClimateAirMode {
        MANUAL,
        AUTO,
        RESTORE,
        HISTORY
    }

    /**
     * Air distribution.
     */
    enum ClimateAirDistribution {
        DEFAULT,
        DOWN,
        MID,
        MIDDOWN
    }

    /**
     * Dynamic configuration.
     */
    class GeneralDynamicConfig implements Serializable {
        public Integer validityMask;
        public PwfStatus pwfStatus;
        public RseAccess rseAccess;
        public VehicleLanguage2 vehicleLanguage;
        public Boolean childLockOn;
        /**
         * This is a Long in milliseconds, so null and any long value are accepted without
         * validation.
         */
        public Long vehicleTimeInMillis;
        /**
         * The offset is a plain string, so its format is not checked here.
         */
        public String utcOffsetISO6709;
        public Boolean timeFormat12h;
        public Boolean isSiaActive;
        public Boolean isTemperatureCelsius;

        public void setValidityMask(Integer validityMask) { this.validityMask = validityMask; }
        public void setPwfStatus(PwfStatus pwfStatus) { this.pwfStatus = pwfStatus; }
        public void setRseAccess(RseAccess rseAccess) { this.rseAccess = rseAccess; }
        public void setVehicleLanguage(VehicleLanguage2 vehicleLanguage) { this.vehicleLanguage = vehicleLanguage; }
        public void setChildLockOn(Boolean childLockOn) { this.childLockOn = childLockOn; }
        public void setVehicleTimeInMillis(Long vehicleTimeInMillis) { this.vehicleTimeInMillis = vehicleTimeInMillis; }
        public void setUtcOffsetISO6709(String utcOffsetISO6709) { this.utcOffsetISO6709 = utcOffsetISO6709; }
        public void setTimeFormat12h(Boolean timeFormat12h) { this.timeFormat12h = timeFormat12h; }
        public void setIsSiaActive(Boolean isSiaActive) { this.isSiaActive = isSiaActive; }
        public void setIsTemperatureCelsius(Boolean isTemperatureCelsius) { this.isTemperatureCelsius = isTemperatureCelsius; }

        @Override
        public String toString() {
            return String.format("GeneralDynamicConfig(validityMask=%s; pwfStatus=%s; rseAccess=%s; vehicleLanguage=%s; childLockOn=%s; vehicleTimeInMillis=%s; utcOffsetISO6709=%s; timeFormat12h=%s; isSiaActive=%s; isTemperatureCelsius=%s)", validityMask, pwfStatus, rseAccess, vehicleLanguage, childLockOn, vehicleTimeInMillis, utcOffsetISO6709, timeFormat12h, isSiaActive, isTemperatureCelsius);
        }
    }

    /**
     * Static configuration.
     */
    class GeneralStaticConfig implements Serializable {
        public EngineType engine;
        public Map<?, ?> features;
        public VehicleType2 vehicleType;
        public Boolean leftSteering;
        public Boolean isRseAvailable;

        public void setEngine(EngineType engine) { this.engine = engine; }
        public void setFeatures(Map<?, ?> features) { this.features = features; }
        public void setVehicleType(VehicleType2 vehicleType) { this.vehicleType = vehicleType; }
        public void setLeftSteering(Boolean leftSteering) { this.leftSteering = leftSteering; }
        public void setIsRseAvailable(Boolean isRseAvailable) { this.isRseAvailable = isRseAvailable; }

        @Override
        public String toString() {
            return String.format("GeneralStaticConfig(engine=%s; features=%s; vehicleType=%s; leftSteering=%s; isRseAvailable=%s)", engine, features, vehicleType, leftSteering, isRseAvailable);
        }
    }

    /**
     * Vehicle languages.
     */
    enum VehicleLanguage2 {
        ar_AR,
        cs_CZ,
        da_DK,
        de_DE,
        el_GR,
        en_GB,
        en_US,
        es_ES,
        fi_FI,
        fr_FR,
        he_IL,
        hu_HU,
        id_ID,
        it_IT,
        ja_JP,
        ko_KR,
        nl_NL,
        no_NO,
        pl_PL,
        pt_BR,
        pt_PT,
        ro_RO,
        ru_RU,
        sk_SK,
        sl_SI,
        sv_SE,
        th_TH,
        tr_TR,
        uk_UA,
        vi_VN,
        zh_CN,
        zh_TW
    }

    /**
     * Vehicle types.
     */
    enum VehicleType2 {
        G11_LCI,
        G12_LCI,
        G38_LCI
    }

    /**
     * Media sources and vehicle functions.
     */
    enum MediaOrFunctionSource {
        MEDIA,
        MEDIA_RADIO_FM,
        MEDIA_RADIO_AM,
        MEDIA_RADIO_DAB,
        MEDIA_RADIO_SDARS,
        MEDIA_CD_DVD_BR,
        MEDIA_USB,
        MEDIA_HDMI,
        MEDIA_PHONE,
        MEDIA_TRF,
        NAVIGATION,
        TELEPHONY,
        LIGHT_INTERIOR,
        LIGHT_ACCENT,
        LIGHT_SPEAKER,
        SEAT_ADJUSTMENT,
        SEAT_MASSAGE,
        SEAT_TRAINING,
        SEAT_CLIMATE,
        CLIMATE_REAR,
        SCENT_FRAGRANCE,
        SCENT_IONISER,
        SUN_PROTECTION
    }

    /**
     * RSE access states.
     */
    enum RseAccess {
        INVALID,
        ENABLED,
        LIMITED,
        DISABLED
    }

    /**
     * Car states.
     */
    enum PwfStatus {
        PARKEN,
        WOHNEN,
        FAHREN,
        STANDFUNKTION,
        SIGNAL_UNBEFUELLT
    }

    /**
     * Engine types.
     */
    enum EngineType {
        BASIC,
        V12
    }

    /**
     * DTC states.
     */
    enum DtcState {
        DTC_NOT_ACTIVE,
        DTC_ACTIVE,
        DTC_UNKNOWN
    }

    /**
     * DTC status.
     */
    enum DtcStatus {
        DTC_STATUS_PASSED,
        DTC_STATUS_FAILED
    }

    /**
     * DTC touch-command codes.
     */
    enum DtcTouchCommandError {
        DTC_TOUCH_COMMAND_BATT_TEMP_PROBLEM,
        DTC_TOUCH_COMMAND_COMM_ERR,
        DTC_TOUCH_COMMAND_APP_RESET,
        DTC_TOUCH_COMMAND_VEH_COMP_PROBLEM,
        DTC_TOUCH_COMMAND_NOT_ENOUGH_MEM,
        DTC_TOUCH_COMMAND_BATT_HEALTH_PROBLEM
    }

    /**
     * Exception carrying an API error kind and message.
     */
    class ApiException extends Exception {
        public ApiErrorKind error;
        public String errorMsg;

        @Override
        public String getMessage() {
            return String.format("error=%s; errorMsg=%s", error, errorMsg);
        }
    }

    /**
     * API error kinds.
     */
    enum ApiErrorKind {
        INTERNAL_ERROR,
        NOT_IMPLEMENTED,
        PERMISSION_DENIED,
        INVALID_ARGUMENTS,
        SUBSCRIPTION_EXISTS,
        NO_SUBSCRIPTION_EXISTS,
        COMMONAPI_SERVICE_UNAVAILABLE,
        COMMONAPI_METHOD_CALL_ERROR
    }

    // The types below are named by the SDK and the service interfaces; their callers name no
    // constant or field of them.

    enum CombiListMode {
    }

    enum EntertainmentMode {
    }

    enum GestureType {
    }

    enum ItemKind {
    }

    enum LockState {
    }

    enum PlayerCacheStatus {
    }

    enum QueryScope {
    }

    enum ResourceKey {
    }

    enum ScreenMode {
    }

    enum SessionType {
    }

    enum SwitchState {
    }

    enum TemperatureLevel {
    }

    enum TouchCommandInputState {
    }

    enum ViewType {
    }

    class BrowserView implements Serializable {
    }

    class CopyProtectionEvent implements Serializable {
    }

    class DtcProperty implements Serializable {
    }

    class ResourceOption implements Serializable {
    }

    class UopRestrictionEvent implements Serializable {
    }

    class VehicleSetting implements Serializable {
    }

    class ViewFilter implements Serializable {
    }

    class ViewOption implements Serializable {
    }

    class WindowLayout implements Serializable {
    }

    class WindowPosition implements Serializable {
    }

    /**
     * The media query under the name the SDK gives it.
     */
    class Query2 extends Query {
    }
}
