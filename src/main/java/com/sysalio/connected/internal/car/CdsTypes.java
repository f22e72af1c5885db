/*
 * Holds integer-coded enumerations for signal values, each constant paired with the int it is sent
 * or stored as. Most of these enums build a private static HashMap from code to constant once,
 * when the enum class is initialized. They then offer a package-private toEnum that looks an
 * Integer up in that map and returns a designated fallback constant when the code is absent or
 * null. The remaining enums only carry their code in a field and offer no conversion back. Each
 * lookup map is private and is written only by its own static block, so after class initialization
 * it is only read.
 */
package com.sysalio.connected.internal.car;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provides access to all Enums defined for the CDS.
 *
 */
public class CdsTypes {

    /**
     * Codes 0 to 5 and 15 each resolve to one constant. toEnum sends any other code, such as 6 or
     * 14, to ElectricConsumption_ungueltig, which also owns 15, so a caller cannot tell a received
     * 15 from an unknown code.
     */
    public static enum EElectricConsumptionUnit {
        ElectricConsumption_Default(0),
        ElectricConsumption_kwh_100km(1),
        ElectricConsumption_mi_kwh(2),
        ElectricConsumption_km_kwh(3),
        ElectricConsumption_wh_km(4),
        ElectricConsumption_wh_mi(5),
        ElectricConsumption_ungueltig(15);

        /**
         * The code that toEnum converts from, and the key REVERSE_LOOKUP stores this constant
         * under. Being public, it can be read outside the package even though toEnum cannot be
         * called there.
         */
        public int value;

        /**
         * Enum constructors run once per constant while the class initializes, before the static
         * block below, so every code is set by the time REVERSE_LOOKUP is filled.
         */
        EElectricConsumptionUnit(int value) {
            this.value = value;
        }

        /**
         * The annotation silences the Android Lint hint to use SparseArray for Integer keys. The
         * values().length argument is only a capacity hint, and lookups behave the same whatever
         * the map grows to.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EElectricConsumptionUnit> REVERSE_LOOKUP =
                new HashMap<Integer, EElectricConsumptionUnit>(values().length);
        static {
            // The map must be filled here rather than in the constructor, because an enum
            // constructor may not refer to a non-constant static field. By this point values()
            // already holds every constant in declaration order. If two constants shared a code,
            // the later put would replace the earlier entry.
            for (EElectricConsumptionUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Package-private, so only classes in this package convert raw codes. HashMap.get accepts
         * a null key and no null key is stored, so a null argument also reaches the fallback
         * instead of throwing. Example: toEnum(4) returns ElectricConsumption_wh_km, while
         * toEnum(9) returns ElectricConsumption_ungueltig.
         */
        static EElectricConsumptionUnit toEnum(Integer value) {
            EElectricConsumptionUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return ElectricConsumption_ungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes run from 1 to 7, with 15 for SIGNAL_INVALID. No constant has code 0, so toEnum(0)
     * falls back to SIGNAL_INVALID, as does any code from 8 to 14. ordinal() is one less than the
     * code for the seven days, but it is 7 for SIGNAL_INVALID, so the ordinal cannot replace the
     * code.
     */
    public static enum EWeekday {
        /** Montag */
        MONDAY(1),
        /** Dienstag */
        TUESDAY(2),
        /** Mittwoch */
        WEDNESDAY(3),
        /** Donnerstag */
        THURSDAY(4),
        /** Freitag */
        FRIDAY(5),
        /** Samstag */
        SATURDAY(6),
        /** Sonntag */
        SUNDAY(7),
        SIGNAL_INVALID(15);

        /**
         * Private, so only code inside CdsTypes can read it, and nothing in this enum returns it.
         */
        private final int value;

        EWeekday(int value) {
            this.value = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EWeekday> REVERSE_LOOKUP =
                new HashMap<Integer, EWeekday>(values().length);
        static {
            // Each of the eight codes is distinct, so the map ends with eight entries and no
            // constant is shadowed.
            for (EWeekday element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Converts (int) value to enum-representation.
         * 
         * @param value the value to convert to ENUM
         * @return the ENUM representing given value
         */
        static EWeekday toEnum(Integer value) {
            // A miss returns null instead of throwing; the check below turns that null into
            // SIGNAL_INVALID.
            EWeekday ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SIGNAL_INVALID;
            }
            return ret;
        }
    }

    /**
     * Codes are written in hex: 0x0A is 10 and 0x0E is 14. Codes 4 to 9, 11 to 13 and anything
     * above 15 are unlisted and convert to APK_Signalungueltig.
     */
    public static enum EDrivingKeyNumber {
        APK_SchluesselNummer0(0x00),
        APK_SchluesselNummer1(0x01),
        APK_SchluesselNummer2(0x02),
        APK_SchluesselNummer3(0x03),
        APK_1_unpersonalisierterBereich_Portierungsbereich(0x0A),
        APK_Defaultbereich(0x0E),
        APK_Signalungueltig(0x0F);

        private final int value;

        /**
         * Enum constructors are implicitly private, so the explicit modifier has no effect.
         */
        private EDrivingKeyNumber(int value) {
            this.value = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EDrivingKeyNumber> REVERSE_LOOKUP =
                new HashMap<Integer, EDrivingKeyNumber>(values().length);
        static {
            // The seven codes are distinct, so the map ends with seven entries.
            for (EDrivingKeyNumber element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Converts (int) value to enum-representation.
         * 
         * @param value the value to convert to ENUM
         * @return the ENUM representing given value
         */
        static EDrivingKeyNumber toEnum(Integer value) {
            // Example: toEnum(10) matches 0x0A and returns
            // APK_1_unpersonalisierterBereich_Portierungsbereich. toEnum(5) misses and returns
            // APK_Signalungueltig.
            EDrivingKeyNumber ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return APK_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * toEnum compares the whole code, so only the eleven listed values resolve. A code that
     * differs in any bit from all of them, such as 0xa18, returns FDR_Signalungueltig.
     */
    public static enum EFDRControl {
        /** Funktion verfuegbar, inaktiv -> Schlupfwelle normal */
        FDR_FunktionverfuegbarInaktivSchlupfwellenormal(0x200),
        /** Funktion verfuegbar, inaktiv -> Schlupfwelle */
        FDR_FunktionverfuegbarInaktivSchlupfwelle(0x208),
        /** Funktion verfuegbar, aktiv -> Eingriff vorne links */
        FDR_FunktionverfuegbarAktivEingriffVL(0xa10),
        /** Funktion verfuegbar, aktiv -> Eingriff vorne rechts */
        FDR_FunktionverfuegbarAktivEingriffVR(0xa20),
        /** Funktion verfuegbar, aktiv -> Eingriff hinten links */
        FDR_FunktionverfuegbarAktivEingriffHL(0xa40),
        /** Funktion verfuegbar, aktiv -> Eingriff hinten rechts */
        FDR_FunktionverfuegbarAktivEingriffHR(0xa80),
        /** Funktion verfuegbar, aktiv -> Schlupfwelle normal */
        FDR_FunktionverfuegbarAktivSchlupfwellenormal(0xa00),
        /** Funktion verfuegbar, aktiv -> Schlupfwelle aufgeweitet */
        FDR_FunktionverfuegbarAktivSchlupfwelleaufgeweitet(0xa08),
        /** Funktion nicht verfuegbar -> Fehler */
        FDR_FunktionnichtverfuegbarFehler(0x600),
        /** Funktion nicht verfuegbar -> ausgeschaltet */
        FDR_FunktionnichtverfuegbarAusgeschaltet(0xe00),
        /**
         * Code 0xfff, which is 4095, is both this constant's own value and the fallback for every
         * unknown code.
         */
        FDR_Signalungueltig(0xfff);

        private final int value;

        private EFDRControl(int value) {
            this.value = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EFDRControl> REVERSE_LOOKUP =
                new HashMap<Integer, EFDRControl>(values().length);
        static {
            // Builds one entry per constant; all eleven codes are distinct.
            for (EFDRControl element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Converts (int) value to enum-representation.
         * 
         * @param value the value to convert to ENUM
         * @return the ENUM representing given value
         */
        static EFDRControl toEnum(Integer value) {
            // Example: toEnum(0xa40), which is 2624, returns
            // FDR_FunktionverfuegbarAktivEingriffHL. toEnum(0xa18) returns FDR_Signalungueltig.
            EFDRControl ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return FDR_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 and 1 resolve. Code 2, and any code above 3, converts to ECOP_SIGNAL_UNGUELTIG,
     * which owns code 3.
     */
    public static enum EECOPosition {
        ECOP_imEffizientenAntriebsbereich(0),
        ECOP_ausserhalbEffientenAntriebsbereich(1),
        ECOP_SIGNAL_UNGUELTIG(3);

        /**
         * Package-private and final, so it is readable anywhere in this package but fixed once the
         * constructor sets it.
         */
        final int value;

        EECOPosition(int value) {
            this.value = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EECOPosition> REVERSE_LOOKUP =
                new HashMap<Integer, EECOPosition>(values().length);
        static {
            for (EECOPosition element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(2) has no entry and returns ECOP_SIGNAL_UNGUELTIG; toEnum(1) returns
         * ECOP_ausserhalbEffientenAntriebsbereich.
         */
        static EECOPosition toEnum(Integer value) {
            EECOPosition ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return ECOP_SIGNAL_UNGUELTIG;
            }
            return ret;
        }
    }

    /**
     * The four constants cover every code from 0 to 3. Only codes outside that range, or null,
     * reach the SIGNAL_UNGUELTIG fallback.
     */
    public static enum EWindowDrive {
        /** Fensterheberantrieb steht */
        WD_FHAntriebSteht(0),
        /** Fensterheberantrieb oeffnet */
        WD_FHAntriebOeffnen(1),
        /** Fensterheberantrieb schliesst */
        WD_FHAntriebSchliessen(2),
        SIGNAL_UNGUELTIG(3);

        /**
         * The constructor appears before the field declaration, which Java allows because instance
         * fields are in scope throughout the enum body.
         */
        EWindowDrive(int value) {
            this.value = value;
        }

        private final int value;

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EWindowDrive> REVERSE_LOOKUP =
                new HashMap<Integer, EWindowDrive>(values().length);
        static {
            for (EWindowDrive element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(2) returns WD_FHAntriebSchliessen; toEnum(4) returns SIGNAL_UNGUELTIG.
         */
        static EWindowDrive toEnum(Integer value) {
            EWindowDrive ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SIGNAL_UNGUELTIG;
            }
            return ret;
        }
    }

    /**
     * Code 0 is DUAL_MODE_OFF and 1 is DUAL_MODE_ON. Code 2 has no constant, so it falls back to
     * SIGNAL_INVALID, which owns code 3.
     */
    public static enum EDualMode {
        /** Deaktiviert */
        DUAL_MODE_OFF(0),
        /** Aktiviert */
        DUAL_MODE_ON(1),
        SIGNAL_INVALID(3);

        int value;

        EDualMode(int value) {
            this.value = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EDualMode> REVERSE_LOOKUP =
                new HashMap<Integer, EDualMode>(values().length);
        static {
            for (EDualMode element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(2) returns SIGNAL_INVALID; toEnum(1) returns DUAL_MODE_ON.
         */
        static EDualMode toEnum(Integer value) {
            EDualMode ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SIGNAL_INVALID;
            }
            return ret;
        }
    }

    /**
     * Lookup matches exact codes only. Code 0x01, or a sum of two listed codes such as 0x04 + 0x08
     * = 0x0C, is not a key and converts to PC_INVALID.
     */
    public static enum EBrakeContact {
        PC_NO_CONTACT(0x00),
        PC_BRAKE_PEDAL(0x02),
        PC_CONTACT(0x03),
        PC_BRAKE_CONTACT_DRIVER(0x04),
        PC_CONTACT_DSC(0x08),
        PC_CONTACT_BRAKE_SYSTEM(0x10),
        /**
         * 0x3f, which is 63, is the fallback constant's own code.
         */
        PC_INVALID(0x3f);

        int value;

        EBrakeContact(int value) {
            this.value = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EBrakeContact> REVERSE_LOOKUP =
                new HashMap<Integer, EBrakeContact>(values().length);
        static {
            for (EBrakeContact element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(0x10) returns PC_CONTACT_BRAKE_SYSTEM; toEnum(1) returns PC_INVALID.
         */
        static EBrakeContact toEnum(Integer value) {
            EBrakeContact ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return PC_INVALID;
            }
            return ret;
        }
    }

    /**
     * Here 0 is EV_MODE_ON and 1 is EV_MODE_OFF, the reverse of EDualMode, so these codes cannot
     * be read as one shared on/off flag. Codes 2 to 14 convert to EV_MODE_Signalungueltig.
     */
    public static enum EElectricVehicleMode {

        /** Modus aktiviert */
        EV_MODE_ON(0),
        /** Modus deaktiviert */
        EV_MODE_OFF(1),
        EV_MODE_Signalungueltig(15);

        int value;

        EElectricVehicleMode(int value) {
            this.value = value;
        }

        private static final Map<Integer, EElectricVehicleMode> REVERSE_LOOKUP =
                new HashMap<Integer, EElectricVehicleMode>(values().length);
        static {
            for (EElectricVehicleMode element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(0) returns EV_MODE_ON; toEnum(2) returns EV_MODE_Signalungueltig.
         */
        static EElectricVehicleMode toEnum(Integer value) {
            EElectricVehicleMode ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return EV_MODE_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 and 1 resolve; 2 has no constant and falls back to SOC_HOLD_Signalungueltig, as 3
     * does by matching it.
     */
    public static enum ESocHoldState {
        /** Deaktiviert */
        SOC_HOLD_Inactive(0),
        /** Aktiv */
        SOC_HOLD_Active(1),
        SOC_HOLD_Signalungueltig(3);

        int value;

        ESocHoldState(int value) {
            this.value = value;
        }

        private static final Map<Integer, ESocHoldState> REVERSE_LOOKUP =
                new HashMap<Integer, ESocHoldState>(values().length);
        static {
            for (ESocHoldState element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(2) returns SOC_HOLD_Signalungueltig.
         */
        static ESocHoldState toEnum(Integer value) {
            ESocHoldState ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SOC_HOLD_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * The four constants cover codes 0 to 3 without gaps. Only out-of-range codes or null reach
     * DU1_Signalungueltig through the fallback.
     */
    public static enum EDistanceUnit {
        /** Standard Einheit */
        DU1_Default(0),
        /** Kilometer */
        DU1_Kilometer(1),
        /** Meilen */
        DU1_Meilen(2),
        /** Signal ungueltig */
        DU1_Signalungueltig(3);

        /**
         * Public, so code outside this package can read a constant's code even though it cannot
         * call toEnum.
         */
        public int value;

        EDistanceUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, EDistanceUnit> REVERSE_LOOKUP =
                new HashMap<Integer, EDistanceUnit>(values().length);
        static {
            for (EDistanceUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(2) returns DU1_Meilen; toEnum(5) returns DU1_Signalungueltig.
         */
        static EDistanceUnit toEnum(Integer value) {
            EDistanceUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return DU1_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 3 and 7 resolve, and 4 to 6 fall back to FU_Signalungueltig. FU_Galonen and
     * FU_Galonen1 are distinct constants with codes 2 and 3, so toEnum(3) returns FU_Galonen1, and
     * a check for FU_Galonen alone misses it.
     */
    public static enum EFuelUnit {
        /** Standard Einheit */
        FU_Default(0),
        FU_Liter(1),
        FU_Galonen(2),
        FU_Galonen1(3),
        /** Signal ungueltig */
        FU_Signalungueltig(7);

        public int value;

        EFuelUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, EFuelUnit> REVERSE_LOOKUP =
                new HashMap<Integer, EFuelUnit>(values().length);
        static {
            for (EFuelUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(5) returns FU_Signalungueltig; toEnum(1) returns FU_Liter.
         */
        static EFuelUnit toEnum(Integer value) {
            EFuelUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return FU_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * The four constants cover codes 0 to 3; anything else, or null, becomes TU1_Signalungueltig.
     */
    public static enum ETempUnit {
        /** Standard Einheit */
        TU1_Default(0),
        /** Grad Celsius */
        TU1__C(1),
        /** Grad Fahrenheit */
        TU1__F(2),
        /** Signal ungueltig */
        TU1_Signalungueltig(3);

        public int value;

        ETempUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, ETempUnit> REVERSE_LOOKUP =
                new HashMap<Integer, ETempUnit>(values().length);
        static {
            for (ETempUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(2) returns TU1__F; toEnum(9) returns TU1_Signalungueltig.
         */
        static ETempUnit toEnum(Integer value) {
            ETempUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return TU1_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * The four constants cover codes 0 to 3; anything else, or null, becomes TU_Signalungueltig.
     */
    public static enum ETimeUnit {
        /** Standard Einheit */
        TU_Default(0),
        /** Zeitformat 12h */
        TU_12h(1),
        /** Zeitformat 24h */
        TU_24h(2),
        /** Signal ungueltig */
        TU_Signalungueltig(3);

        public int value;

        ETimeUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, ETimeUnit> REVERSE_LOOKUP =
                new HashMap<Integer, ETimeUnit>(values().length);
        static {
            for (ETimeUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(1) returns TU_12h; toEnum(-1) returns TU_Signalungueltig.
         */
        static ETimeUnit toEnum(Integer value) {
            ETimeUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return TU_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 7 and 31 resolve, and 8 to 30 fall back to NDU_Signalungueltig. Several constants
     * share the same ordering description but have distinct codes, so toEnum(4) returns
     * NDU_Reihenfolge_Tag_Monat_Jahr2. Code that groups by ordering must test all of the constants
     * in a group.
     */
    public static enum ENewDateUnit {
        /** Standard Einheit */
        NDU_Default(0),
        /** Reihenfolge Tag, Monat, Jahr */
        NDU_Reihenfolge_Tag_Monat_Jahr(1),
        /** Reihenfolge Monat, Tag, Jahr */
        NDU_Reihenfolge_Monat_Tag_Jahr(2),
        /** Reihenfolge Tag, Monat, Jahr */
        NDU_Reihenfolge_Tag_Monat_Jahr1(3),
        /** Reihenfolge Tag, Monat, Jahr */
        NDU_Reihenfolge_Tag_Monat_Jahr2(4),
        /** Reihenfolge Jahr, Monat, Tag */
        NDU_Reihenfolge_Jahr_Monat_Tag(5),
        /** Reihenfolge Jahr, Monat, Tag */
        NDU_Reihenfolge_Jahr_Monat_Tag1(6),
        /** Reihenfolge Jahr, Monat, Tag */
        NDU_Reihenfolge_Jahr_Monat_Tag2(7),
        /** Signal ungueltig */
        NDU_Signalungueltig(31);

        public int value;

        ENewDateUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, ENewDateUnit> REVERSE_LOOKUP =
                new HashMap<Integer, ENewDateUnit>(values().length);
        static {
            for (ENewDateUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(6) returns NDU_Reihenfolge_Jahr_Monat_Tag1; toEnum(20) returns
         * NDU_Signalungueltig.
         */
        static ENewDateUnit toEnum(Integer value) {
            ENewDateUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return NDU_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Has the same code table as ENewDateUnit but is an unrelated type, so a constant of one
     * cannot stand in for the other. Translating means passing one constant's value to the other
     * enum's toEnum, which gives the matching constant because the codes line up.
     */
    public static enum EDateUnit {
        /** Standard Einheit */
        DU_Default(0),
        /** Reihenfolge Tag, Monat, Jahr */
        DU_Reihenfolge_Tag_Monat_Jahr(1),
        /** Reihenfolge Monat, Tag, Jahr */
        DU_Reihenfolge_Monat_Tag_Jahr(2),
        /** Reihenfolge Tag, Monat, Jahr */
        DU_Reihenfolge_Tag_Monat_Jahr1(3),
        /** Reihenfolge Tag, Monat, Jahr */
        DU_Reihenfolge_Tag_Monat_Jahr2(4),
        /** Reihenfolge Jahr, Monat, Tag */
        DU_Reihenfolge_Jahr_Monat_Tag(5),
        /** Reihenfolge Jahr, Monat, Tag */
        DU_Reihenfolge_Jahr_Monat_Tag1(6),
        /** Reihenfolge Jahr, Monat, Tag */
        DU_Reihenfolge_Jahr_Monat_Tag2(7),
        /** Signal ungueltig */
        DU_Signalungueltig(31);

        public int value;

        EDateUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, EDateUnit> REVERSE_LOOKUP =
                new HashMap<Integer, EDateUnit>(values().length);
        static {
            for (EDateUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(31) returns DU_Signalungueltig by a direct match, and toEnum(8) returns
         * it by the fallback.
         */
        static EDateUnit toEnum(Integer value) {
            EDateUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return DU_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 4 and 7 resolve, and 5 and 6 fall back to CU_Signalungueltig. CU_mpg and CU_mpg1
     * are separate constants with codes 2 and 3.
     */
    public static enum EConsumptionUnit {
        /** Standard Einheit */
        CU_Default(0),
        CU_l_100km(1),
        CU_mpg(2),
        CU_mpg1(3),
        CU_km_l(4),
        /** Signal ungueltig */
        CU_Signalungueltig(7);

        public int value;

        EConsumptionUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, EConsumptionUnit> REVERSE_LOOKUP =
                new HashMap<Integer, EConsumptionUnit>(values().length);
        static {
            for (EConsumptionUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(4) returns CU_km_l; toEnum(6) returns CU_Signalungueltig.
         */
        static EConsumptionUnit toEnum(Integer value) {
            EConsumptionUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return CU_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 3 and 7 resolve, and 4 to 6 fall back to APU_Signalungueltig.
     */
    public static enum EAirPressureUnit {
        /** Standard Einheit */
        APU_Default(0),
        /** Bar */
        APU_bar(1),
        /** Kilopascal */
        APU_kPa(2),
        /** Pfund pro Quadratinch */
        APU_psi(3),
        /** unbelegt */
        APU_Signalungueltig(7);

        public int value;

        EAirPressureUnit(int value) {
            this.value = value;
        }

        private static final Map<Integer, EAirPressureUnit> REVERSE_LOOKUP =
                new HashMap<Integer, EAirPressureUnit>(values().length);
        static {
            for (EAirPressureUnit element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(3) returns APU_psi; toEnum(4) returns APU_Signalungueltig.
         */
        static EAirPressureUnit toEnum(Integer value) {
            EAirPressureUnit ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return APU_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * There is no default constant; code 0 is USS_km_h. Code 2 has no constant and, like any code
     * above 3, converts to USS_Signalungueltig.
     */
    public static enum EUnitSpeedSpeedometer {
        /** Kilometer pro Stunde */
        USS_km_h(0),
        /** Meilen pro Stunde */
        USS_mph(1),
        /** unbelegt */
        USS_Signalungueltig(3);

        public int value;

        EUnitSpeedSpeedometer(int value) {
            this.value = value;
        }

        private static final Map<Integer, EUnitSpeedSpeedometer> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitSpeedSpeedometer>(values().length);
        static {
            for (EUnitSpeedSpeedometer element : values()) {
                REVERSE_LOOKUP.put(element.value, element);
            }
        }

        /**
         * Example: toEnum(0) returns USS_km_h; toEnum(2) returns USS_Signalungueltig.
         */
        static EUnitSpeedSpeedometer toEnum(Integer value) {
            EUnitSpeedSpeedometer ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return USS_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 131 are contiguous, one constant each, and 255 is TV_Signalungueltig. Codes 132
     * to 254, negatives and null all become TV_Signalungueltig. For the contiguous run ordinal()
     * equals the code, but the fallback's ordinal is 132, not 255.
     */
    public static enum ETypeVehicle {
        /** Keine Angabe uber den Fahrzeugtyp */
        TV_KeineAngabe(0),
        /** E65 */
        TV_E65(1),
        /** E66 */
        TV_E66(2),
        /** E67 */
        TV_E67(3),
        /** E60 */
        TV_E60(4),
        /** E61 */
        TV_E61(5),
        /** E63 */
        TV_E63(6),
        /** E64 */
        TV_E64(7),
        /** E90 */
        TV_E90(8),
        /** RR01 */
        TV_RR01(9),
        /** E81 */
        TV_E81(10),
        /** E82 */
        TV_E82(11),
        /** E87 */
        TV_E87(12),
        /** E91 */
        TV_E91(13),
        /** E92 */
        TV_E92(14),
        /** E93 */
        TV_E93(15),
        /** E70 */
        TV_E70(16),
        /** E71 */
        TV_E71(17),
        /** E88 */
        TV_E88(18),
        /** R55 */
        TV_R55(19),
        /** R56 */
        TV_R56(20),
        /** R57 */
        TV_R57(21),
        /** E89 */
        TV_E89(22),
        /** E72 */
        TV_E72(23),
        /** F01 */
        TV_F01(24),
        /** F02 */
        TV_F02(25),
        /** F03 */
        TV_F03(26),
        /** F07 */
        TV_F07(27),
        /** F10 */
        TV_F10(28),
        /** F11 */
        TV_F11(29),
        /** F12 */
        TV_F12(30),
        /** F13 */
        TV_F13(31),
        /** F04 */
        TV_F04(32),
        /** F31 */
        TV_F31(33),
        /** F32 */
        TV_F32(34),
        /** F33 */
        TV_F33(35),
        /** F20 */
        TV_F20(36),
        /** F30 */
        TV_F30(37),
        /** F22 */
        TV_F22(38),
        /** F23 */
        TV_F23(39),
        /** E84 */
        TV_E84(40),
        /** F25 */
        TV_F25(41),
        /** R60 */
        TV_R60(42),
        /** RR4 */
        TV_RR4(43),
        /** F21 */
        TV_F21(44),
        /** F15 */
        TV_F15(45),
        /** F16 */
        TV_F16(46),
        /** F18 */
        TV_F18(47),
        /** F55 */
        TV_F55(48),
        /** F56 */
        TV_F56(49),
        /** F06 */
        TV_F06(50),
        /** F34 */
        TV_F34(51),
        /** F35 */
        TV_F35(52),
        /** RR5 */
        TV_RR5(53),
        /** F45 */
        TV_F45(54),
        /** I01 */
        TV_I01(55),
        /** I12 */
        TV_I12(56),
        /** F80 */
        TV_F80(57),
        /** F82 */
        TV_F82(58),
        /** F83 */
        TV_F83(59),
        /** F85 */
        TV_F85(60),
        /** F86 */
        TV_F86(61),
        /** R61 */
        TV_R61(62),
        /** F46 */
        TV_F46(63),
        /** F49 */
        TV_F49(64),
        /** E94 */
        TV_E94(65),
        /** E99 */
        TV_E99(66),
        /** AST */
        TV_AST(67),
        /** F26 */
        TV_F26(68),
        /** F36 */
        TV_F36(69),
        /** F54 */
        TV_F54(70),
        /** F57 */
        TV_F57(71),
        /** Joy3 */
        TV_Joy3(72),
        /** Joy5 */
        TV_Joy5(73),
        /** MAT */
        TV_MAT(74),
        /** G11 */
        TV_G11(75),
        /** G12 */
        TV_G12(76),
        /** G32 */
        TV_G32(77),
        /** G30 */
        TV_G30(78),
        /** G38 */
        TV_G38(79),
        /** G31 */
        TV_G31(80),
        /** G01 */
        TV_G01(81),
        /** G20 */
        TV_G20(82),
        /** G05 */
        TV_G05(83),
        /** G14 */
        TV_G14(84),
        /** G16 */
        TV_G16(85),
        /** G28 */
        TV_G28(86),
        /** G15 */
        TV_G15(87),
        /** G21 */
        TV_G21(88),
        /** G06 */
        TV_G06(89),
        /** RR6 */
        TV_RR6(90),
        /** G24 */
        TV_G24(91),
        /** G22 */
        TV_G22(92),
        /** G23 */
        TV_G23(93),
        /** G26 */
        TV_G26(94),
        /** F47 */
        TV_F47(95),
        /** F48 */
        TV_F48(96),
        /** F60 */
        TV_F60(97),
        /** F52 */
        TV_F52(98),
        /** M13 */
        TV_M13(99),
        /** F87 */
        TV_F87(100),
        /** F39 */
        TV_F39(101),
        /** F40 */
        TV_F40(102),
        /** F41 */
        TV_F41(103),
        /** F90 */
        TV_F90(104),
        /** F91 */
        TV_F91(105),
        /** F92 */
        TV_F92(106),
        /** F93 */
        TV_F93(107),
        /** F42 */
        TV_F42(108),
        /** F43 */
        TV_F43(109),
        /** G02 */
        TV_G02(110),
        /** G07 */
        TV_G07(111),
        /** G08 */
        TV_G08(112),
        /** G29 */
        TV_G29(113),
        /** RR11 */
        TV_RR11(114),
        /** RR12 */
        TV_RR12(115),
        /** RR21 */
        TV_RR21(116),
        /** RR22 */
        TV_RR22(117),
        /** RR24 */
        TV_RR24(118),
        /** RR25 */
        TV_RR25(119),
        /** RR31 */
        TV_RR31(120),
        /** G80 */
        TV_G80(121),
        /** G82 */
        TV_G82(122),
        /** G83 */
        TV_G83(123),
        /** F95 */
        TV_F95(124),
        /** F96 */
        TV_F96(125),
        /** F97 */
        TV_F97(126),
        /** F98 */
        TV_F98(127),
        /** G13 */
        TV_G13(128),
        /** J29 */
        TV_J29(129),
        /** I15 */
        TV_I15(130),
        /** F88 */
        TV_F88(131),
        /**
         * Code 255 lies outside the run 0 to 131, so it never collides with a listed code.
         */
        TV_Signalungueltig(255);

        /**
         * This field is named mValue, while the enums above name theirs value, so code reading it
         * must use the name its own enum declares.
         */
        int mValue;

        ETypeVehicle(int value) {
            mValue = value;
        }

        private static final Map<Integer, ETypeVehicle> REVERSE_LOOKUP =
                new HashMap<Integer, ETypeVehicle>(values().length);
        static {
            // 133 constants with 133 distinct codes give 133 map entries.
            for (ETypeVehicle element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(131) returns TV_F88; toEnum(132) returns TV_Signalungueltig.
         */
        static ETypeVehicle toEnum(Integer value) {
            ETypeVehicle ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return TV_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Uses the same codes as EWeekday (1 to 7, then 15) but is a separate type. Code 0 and codes 8
     * to 14 fall back to SWD_Signalungueltig.
     */
    public static enum EShowWeekDay {
        /** Montag */
        SWD_Montag(1),
        /** Dienstag */
        SWD_Dienstag(2),
        /** Mittwoch */
        SWD_Mittwoch(3),
        /** Donnerstag */
        SWD_Donnerstag(4),
        /** Freitag */
        SWD_Freitag(5),
        /** Samstag */
        SWD_Samstag(6),
        /** Sonntag */
        SWD_Sonntag(7),
        /** unbelegt */
        SWD_Signalungueltig(15);

        int mValue;

        EShowWeekDay(int value) {
            mValue = value;
        }

        private static final Map<Integer, EShowWeekDay> REVERSE_LOOKUP =
                new HashMap<Integer, EShowWeekDay>(values().length);
        static {
            for (EShowWeekDay element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(7) returns SWD_Sonntag; toEnum(0) returns SWD_Signalungueltig.
         */
        static EShowWeekDay toEnum(Integer value) {
            EShowWeekDay ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SWD_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 24 and 27 to 34 resolve, with 255 for L_Signalungueltig. Codes 25 and 26 have no
     * constant and fall back. From L_Slovakisch on, ordinal() is two less than the code. Some
     * languages appear twice under different codes (L_Englisch 2 and L_Englisch1 3, L_Spanisch 4
     * and L_Spanisch1 16, L_Franzoesisch 6 and L_Franzoesisch1 15), and these are distinct
     * constants.
     */
    public static enum ELanguage {
        /** Keine Sprache */
        L_KeineSprache(0),
        /** Deutsch */
        L_Deutsch(1),
        /** Englisch */
        L_Englisch(2),
        /** Englisch */
        L_Englisch1(3),
        /** Spanisch */
        L_Spanisch(4),
        /** Italienisch */
        L_Italienisch(5),
        /** Französisch */
        L_Franzoesisch(6),
        /** Flämisch */
        L_Flaemisch(7),
        /** Niederländisch */
        L_Niederlaendisch(8),
        /** Arabisch */
        L_Arabisch(9),
        /** Chinesisch traditionell */
        L_ChinesischTraditionell(10),
        /** Chinesisch simple */
        L_ChinesischSimple(11),
        /** Koreanisch */
        L_Koreanisch(12),
        /** Japanisch */
        L_Japanisch(13),
        /** Russisch */
        L_Russisch(14),
        /** Französisch */
        L_Franzoesisch1(15),
        /** Spanisch */
        L_Spanisch1(16),
        /** Portugisisch */
        L_Portugiesisch(17),
        /** Polnisch */
        L_Polnisch(18),
        /** Griechisch */
        L_Griechisch(19),
        /** Türkisch */
        L_Tuerkisch(20),
        /** Ungarisch */
        L_Ungarisch(21),
        /** Rumänisch */
        L_Rumaenisch(22),
        /** Schwedisch */
        L_Schwedisch(23),
        /** Brasilianisch Portugisisch */
        L_BrasilianischPortugiesisch(24),
        /** Slowakisch */
        L_Slovakisch(27),
        /** Tschechisch */
        L_Tschechisch(28),
        /** Slowenisch */
        L_Slowenisch(29),
        /** Dänisch */
        L_Daenisch(30),
        /** Norwegisch */
        L_Norwegisch(31),
        /** Finnisch */
        L_Finnisch(32),
        /** Indonesisch */
        L_Indonesisch(33),
        /** Thailändisch */
        L_Thailaendisch(34),
        /** unbelegt */
        L_Signalungueltig(255);

        int mValue;

        ELanguage(int value) {
            mValue = value;
        }

        private static final Map<Integer, ELanguage> REVERSE_LOOKUP =
                new HashMap<Integer, ELanguage>(values().length);
        static {
            for (ELanguage element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(25) returns L_Signalungueltig; toEnum(27) returns L_Slovakisch.
         */
        static ELanguage toEnum(Integer value) {
            ELanguage ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return L_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 23 are contiguous, with 255 for TC_Signalungueltig. Codes 24 to 254 and negatives
     * fall back to it.
     */
    public static enum ETypeCountry {
        /** Kein Land */
        TC_KeinLand(0),
        /** ECE */
        TC_ECE(1),
        /** US */
        TC_US(2),
        /** Deutschland */
        TC_Deutschland(3),
        /** England */
        TC_England(4),
        /** Japan */
        TC_Japan(5),
        /** Australien */
        TC_Australien(6),
        /** Korea */
        TC_Korea(7),
        /** Brasilien */
        TC_Brasilien(8),
        /** Ägypten */
        TC__gypten(9),
        /** Golfstaaten */
        TC_Golfstaaten(10),
        /** Südafrika */
        TC_Suedafrika(11),
        /** Kanada */
        TC_Kanada(12),
        /** Taiwan */
        TC_Taiwan(13),
        /** Indien */
        TC_Indien(14),
        /** Malaysia */
        TC_Malaysia(15),
        /** Thailand */
        TC_Thailand(16),
        /** Indonesien */
        TC_Indonesien(17),
        /** Philippinen */
        TC_Philippinen(18),
        /** Vietnam */
        TC_Vietnam(19),
        /** Mexico */
        TC_Mexico(20),
        /** Belgien */
        TC_Belgien(21),
        /** China */
        TC_China(22),
        /** Hongkong */
        TC_Hongkong(23),
        /** unbelegt */
        TC_Signalungueltig(255);

        int mValue;

        ETypeCountry(int value) {
            mValue = value;
        }

        private static final Map<Integer, ETypeCountry> REVERSE_LOOKUP =
                new HashMap<Integer, ETypeCountry>(values().length);
        static {
            for (ETypeCountry element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(23) returns TC_Hongkong; toEnum(24) returns TC_Signalungueltig.
         */
        static ETypeCountry toEnum(Integer value) {
            ETypeCountry ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return TC_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Pairs each constant with a code (0, 1 and 3) but builds no reverse map and has no toEnum.
     * The only operation available is reading mValue from a constant inside this package.
     */
    public static enum EStatusSwitchBootPanel {
        SSBP_HKistgeschlossen(0),
        SSBP_HKistoffen(1),
        SSBP_Signalungueltig(3);

        int mValue;

        EStatusSwitchBootPanel(int value) {
            mValue = value;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup; only the constant-to-code direction exists.
     */
    public static enum EContactBootLidPeriphery {
        CBLP_HKistgeschlossen(0),
        CBLP_HKistoffen(1),
        CBLP_HKistinVorraste(2),
        CBLP_Signalungueltig(3);

        int mValue;

        EContactBootLidPeriphery(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup; code 2 has no constant.
     */
    public static enum ESwitchBeltBuckleR {
        SBBR_Gurtnichtangelegt(0),
        SBBR_Gurtangelegt(1),
        SBBR_Signalungueltig(3);

        int mValue;

        ESwitchBeltBuckleR(int value) {
            mValue = value;
        }
    }

    /**
     * SBB_Gurtwegcodiert is declared last but has code 2, so its ordinal is 3 while
     * SBB_Signalungueltig has ordinal 2 and code 3. ordinal(), compareTo and EnumSet or EnumMap
     * iteration follow declaration order, not codes.
     */
    public static enum ESwitchBeltBuckle {
        SBB_Gurtnichtangelegt(0),
        SBB_Gurtangelegt(1),
        SBB_Signalungueltig(3),
        SBB_Gurtwegcodiert(2);

        int mValue;

        ESwitchBeltBuckle(int value) {
            mValue = value;
        }
    }

    /**
     * SOPS_SitzmitKindersitzbelegt has code 1 but is declared last, so declaration order does not
     * follow the codes. Codes 2 and 5 have no constant.
     */
    public static enum ESeatOccupancyPS {
        SOPS_Sitznichtbelegt(0),
        SOPS_Sitzbelegt(3),
        SOPS_Erkennungssystemnichtvorhanden(4),
        SOPS_WertInitialisierung(6),
        SOPS_Signalungueltig(7),
        SOPS_SitzmitKindersitzbelegt(1);

        int mValue;

        ESeatOccupancyPS(int value) {
            mValue = value;
        }

        /**
         * The map is keyed by code, so declaration order does not affect lookups: toEnum(1) still
         * returns SOPS_SitzmitKindersitzbelegt.
         */
        private static final Map<Integer, ESeatOccupancyPS> REVERSE_LOOKUP =
                new HashMap<Integer, ESeatOccupancyPS>(values().length);
        static {
            for (ESeatOccupancyPS element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(5) misses and returns SOPS_Signalungueltig, whose own code is 7.
         */
        static ESeatOccupancyPS toEnum(Integer value) {
            ESeatOccupancyPS ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SOPS_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup.
     */
    public static enum EFluidLevelSpare {
        FLS_NichtAktiv(0),
        FLS_Aktiv(1),
        FLS_Signalungueltig(3);

        int mValue;

        EFluidLevelSpare(int value) {
            mValue = value;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum EStatusDoorSwitchPS {
        SDSPS_Beifahrertueristgeschlossen(0),
        SDSPS_Beifahrertueristoffen(1),
        SDSPS_Signalunplausibel(2),
        SDSPS_Signalungueltig(3);

        int mValue;

        EStatusDoorSwitchPS(int value) {
            mValue = value;
        }
    }

    /**
     * Uses the same code table as EStatusDoorSwitchPS but is a separate type with no reverse
     * lookup.
     */
    public static enum EDoorD {
        DD_FATistgeschlossen(0),
        DD_FATistoffen(1),
        DD_Signalunplausibel(2),
        DD_Signalungueltig(3);

        int mValue;

        EDoorD(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 15, with no reverse lookup; codes 2 to 14 have no constant.
     */
    public static enum ECrashStatus {
        CS_KeinCrash(0),
        CS_SehrleichterbissehrschwererCrash(1),
        CS_Signalungueltig(15);

        int mValue;

        ECrashStatus(int value) {
            mValue = value;
        }
    }

    /**
     * Code 0 is PDCS_Reserviert rather than an off state; there is no reverse lookup.
     */
    public static enum EPDCStatus {
        PDCS_Reserviert(0),
        PDCS_PDCaktiv(1),
        PDCS_PDCnichtaktiv(2),
        PDCS_Signalungueltig(3);

        int mValue;

        EPDCStatus(int value) {
            mValue = value;
        }
    }

    /**
     * The fallback is MSN_Reserved, code 0, not a separate invalid constant. Codes 6 to 127 and
     * anything above 128 therefore become MSN_Reserved. They do not become
     * MSN_Reservedforfutureextensionsofthestandard or MSN_Reservedforproprietaryextensions, which
     * match only codes 5 and 128 exactly.
     */
    public static enum EMetricSystemNav {
        MSN_Reserved(0),
        MSN_Default(1),
        MSN_Metric(2),
        MSN_ImperialGB(3),
        MSN_ImperialUS(4),
        MSN_Reservedforfutureextensionsofthestandard(5),
        MSN_Reservedforproprietaryextensions(128);

        int mValue;

        EMetricSystemNav(int value) {
            mValue = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EMetricSystemNav> REVERSE_LOOKUP =
                new HashMap<Integer, EMetricSystemNav>(values().length);
        static {
            for (EMetricSystemNav element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(7) returns MSN_Reserved; toEnum(128) returns
         * MSN_Reservedforproprietaryextensions.
         */
        static EMetricSystemNav toEnum(Integer value) {
            EMetricSystemNav ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return MSN_Reserved;
            }
            return ret;
        }
    }

    /**
     * There is no invalid constant. Unknown codes fall back to DT_don_tcare, code 0, so toEnum(6)
     * and toEnum(0) give the same result.
     */
    public static enum EDestinationType {
        DT_don_tcare(0),
        DT_Country(1),
        DT_City(2),
        DT_Street(3),
        DT_Point(4),
        DT_HouseNumber(5);

        int mValue;

        EDestinationType(int value) {
            mValue = value;
        }

        private static final Map<Integer, EDestinationType> REVERSE_LOOKUP =
                new HashMap<Integer, EDestinationType>(values().length);
        static {
            for (EDestinationType element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(3) returns DT_Street; toEnum(9) returns DT_don_tcare.
         */
        static EDestinationType toEnum(Integer value) {
            EDestinationType ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return DT_don_tcare;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 2, with no reverse lookup; code 0 is eVideoLockUnknown.
     */
    public static enum EVideoLock {
        eVideoLockUnknown(0),
        eVideoEnabled(1),
        eVideoDisabled(2);

        int mValue;

        EVideoLock(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0 to 4, with no reverse lookup; ordinal() equals the code for every constant.
     */
    public static enum ETTSState {
        ttsUNDEFINED(0),
        ttsIDLE(1),
        ttsPAUSED(2),
        ttsACTIVE(3),
        ttsBUSY(4);

        int mValue;

        ETTSState(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0 to 3 in declaration order, with no reverse lookup.
     */
    public static enum EVehicleSpeedRange {
        /** Geschwindigkeit unbekannt */
        eVehicleSpeedRangeUnknown(0),
        /** Fahrzeug im Stand */
        eVehicleSpeedRangeStanding(1),
        /** Fahrzeug in Fahrt */
        eVehicleSpeedRangeDriving(2),
        /** Geschwindigkeit noch nicht gesetzt */
        eVehicleSpeedRangeInit(3);

        int mValue;

        EVehicleSpeedRange(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1, 4 and 6 resolve. Codes 2, 3, 5 and any other value fall back to
     * SI_SenderohneRDS, the constant for code 0.
     */
    public static enum ESendernameInfo {
        SI_SenderohneRDS(0),
        SI_ueberRDSempfangenerName(1),
        SI_vomKundengegebenerName(4),
        SI_HD_Name(6);

        int mValue;

        ESendernameInfo(int value) {
            mValue = value;
        }

        private static final Map<Integer, ESendernameInfo> REVERSE_LOOKUP =
                new HashMap<Integer, ESendernameInfo>(values().length);
        static {
            for (ESendernameInfo element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(4) returns SI_vomKundengegebenerName; toEnum(5) returns
         * SI_SenderohneRDS.
         */
        static ESendernameInfo toEnum(Integer value) {
            ESendernameInfo ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SI_SenderohneRDS;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 8 are contiguous. Anything else, including 9, falls back to HDC_NoHDStation,
     * which also owns code 0.
     */
    public static enum EHDChannel {
        HDC_NoHDStation(0),
        HDC_HDMPSAudio(1),
        HDC_HDSPSAudio2(2),
        HDC_HDSPSAudio3(3),
        HDC_HDSPSAudio4(4),
        HDC_HDSPSAudio5(5),
        HDC_HDSPSAudio6(6),
        HDC_HDSPSAudio7(7),
        HDC_HDSPSAudio8(8);

        int mValue;

        EHDChannel(int value) {
            mValue = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EHDChannel> REVERSE_LOOKUP =
                new HashMap<Integer, EHDChannel>(values().length);
        static {
            for (EHDChannel element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(8) returns HDC_HDSPSAudio8; toEnum(9) returns HDC_NoHDStation.
         */
        static EHDChannel toEnum(Integer value) {
            EHDChannel ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return HDC_NoHDStation;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 2, with no reverse lookup.
     */
    public static enum EHDMode {
        HDM_NoHD(0),
        HDM_Hybrid(1),
        HDM_Alldigital(2);

        int mValue;

        EHDMode(int value) {
            mValue = value;
        }
    }

    /**
     * Codes run contiguously from 0x00 to 0x51, but two constants share code 0x00. That gives 83
     * constants for 82 distinct codes.
     */
    public static enum EAudioSource {
        AS_INVALID(0x00),
        /**
         * AS_ENDMARKER shares code 0x00 with AS_INVALID. Because it comes later in values(), its
         * put replaces AS_INVALID in the map, so toEnum(0) returns AS_ENDMARKER while unknown
         * codes return AS_INVALID.
         */
        AS_ENDMARKER(0x00),
        AS_Tuner(0x01),
        AS_DAB(0x02),
        AS_SDARS_INBOX(0x03),
        AS_CD_S_Stereo(0x04),
        AS_CD_C_Stereo(0x05),
        AS_DVD_S_Stereo(0x06),
        AS_DVD_S_MultiChannel(0x07),
        AS_DVD_C_Stereo(0x08),
        AS_DVD_C_MultiChannel(0x09),
        AS_MiniDisc(0x0A),
        AS_TV(0x0B),
        AS_Digital_TV_Stereo(0x0C),
        AS_Digital_TV_MultiChannel(0x0D),
        AS_TEL_Mono_Analog_IN(0x0E),
        AS_Aux_IN_Stereo_HU(0x0F),
        AS_Aux_IN_Stereo_RSE(0x10),
        AS_Aux_IN_Stereo_RSE_2(0x11),
        AS_NAVI(0x12),
        AS_MIC(0x13),
        AS_TEL_Call(0x14),
        AS_TEL_Ring(0x15),
        AS_Telematics(0x16),
        AS_SRS(0x17),
        AS_Jingle(0x18),
        AS_PDC(0x19),
        AS_HTML_Browser_ENT(0x1A),
        AS_ES_HDD_1(0x1B),
        AS_ES_HDD_2(0x1C),
        AS_ES_HDD_3(0x1D),
        AS_ES_USB_1(0x1E),
        AS_ES_USB_2(0x1F),
        AS_ES_USB_3(0x20),
        AS_ES_CD_Stereo(0x21),
        AS_ES_DVD_Stereo(0x22),
        AS_ES_DVD_MultiChannel(0x23),
        AS_RSE_DVD_Stereo(0x24),
        AS_RSE_DVD_MultiChannel(0x25),
        AS_HTML_Browser_IR(0x26),
        AS_MULF_ANALOG(0x27),
        AS_MULF_USB_1(0x28),
        AS_MULF_USB_2(0x29),
        AS_IPOD_ANALOG_1(0x2A),
        AS_IPOD_ANALOG_2(0x2B),
        AS_RSE_USB(0x2C),
        AS_TEL_A2DP(0x2D),
        AS_CE_MediaSource_1(0x2E),
        AS_CE_MediaSource_2(0x2F),
        AS_CE_MediaSource_3(0x30),
        AS_CE_MediaSource_4(0x31),
        AS_PersonalRadio_1(0x32),
        AS_PersonalRadio_2(0x33),
        AS_PersonalRadio_3(0x34),
        AS_MPEG_Audio_Front(0x35),
        AS_MPEG_Audio_Front_MultiChannel(0x36),
        AS_MPEG_Audio_Rear(0x37),
        AS_MPEG_Audio_Rear_MultiChannel(0x38),
        AS_A4A_Int_Mix_1(0x39),
        AS_A4A_Int_Abs_1(0x3A),
        AS_A4A_Int_Mix_2(0x3B),
        AS_A4A_Int_Abs_2(0x3C),
        AS_A4A_Ent_MultiMedia_1(0x3D),
        AS_A4A_MultiMedia_Already_Mixed_1(0x3E),
        AS_A4A_Ent_MultiMedia_2(0x3F),
        AS_A4A_MultiMedia_Already_Mixed_2(0x40),
        AS_A4A_Ent_Radio_1(0x41),
        AS_A4A_Radio_Already_Mixed_1(0x42),
        AS_A4A_Ent_Radio_2(0x43),
        AS_A4A_Radio_Already_Mixed_2(0x44),
        AS_CE_Already_Mixed_1(0x45),
        AS_CE_Already_Mixed_2(0x46),
        AS_TUI_Ent_1(0x47),
        AS_TUI_Ent_AlreadyMixed_1(0x48),
        AS_TUI_Ent_2(0x49),
        AS_TUI_Ent_AlreadyMixed_2(0x4A),
        AS_SVS(0x4B),
        AS_VoiceNotes_1(0x4C),
        AS_VoiceNotes_2(0x4D),
        AS_VoiceNotes_3(0x4E),
        AS_MIC_Recorder(0x4F),
        AS_VoiceNotes_Prompt(0x50),
        /**
         * AS_MaximumValue is an ordinary key: toEnum(0x51) returns it. Codes 0x52 and above miss
         * and return AS_INVALID.
         */
        AS_MaximumValue(0x51);

        int mValue;

        EAudioSource(int value) {
            mValue = value;
        }

        private static final Map<Integer, EAudioSource> REVERSE_LOOKUP =
                new HashMap<Integer, EAudioSource>(values().length);
        static {
            // The duplicate code 0x00 leaves the map with 82 entries.
            for (EAudioSource element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(0x2D), which is 45, returns AS_TEL_A2DP; toEnum(-1) returns AS_INVALID.
         */
        static EAudioSource toEnum(Integer value) {
            EAudioSource ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return AS_INVALID;
            }
            return ret;
        }
    }

    /**
     * The four constants cover codes 0 to 3; anything else becomes ES_Signalungueltig.
     */
    public static enum EEngineStatus {
        /** Motor ist aus */
        ES_Motoraus(0),
        /** Motor startet */
        ES_Motorstartet(1),
        /** Motor laeuft */
        ES_Motorlaeuft(2),
        /** unbelegt */
        ES_Signalungueltig(3);

        int mValue;

        EEngineStatus(int value) {
            mValue = value;
        }

        private static final Map<Integer, EEngineStatus> REVERSE_LOOKUP =
                new HashMap<Integer, EEngineStatus>(values().length);
        static {
            for (EEngineStatus element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(2) returns ES_Motorlaeuft; toEnum(4) returns ES_Signalungueltig.
         */
        static EEngineStatus toEnum(Integer value) {
            EEngineStatus ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return ES_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Only codes 3, 7 and 11 to 15 resolve. Codes 0 to 2, 4 to 6 and 8 to 10 fall back to
     * CP_Signalungueltig.
     */
    public static enum EClassPerformance {
        /** Kleine Leistungsklasse */
        CP_KleineLeistungsklasse(3),
        /** Top Leistungsklasse */
        CP_TopLeistungsklasse(7),
        /** SuperTop Leistungsklasse */
        CP_SuperTopLeistungsklasse(11),
        /** Untere Leistungsklasse */
        CP_UntereLeistungsklasse(12),
        /** Mittlere Leistungsklasse */
        CP_MittlereLeistungsklasse(13),
        /** Obere Leistungsklasse */
        CP_ObereLeistungsklasse(14),
        /** unbelegt */
        CP_Signalungueltig(15);

        int mValue;

        EClassPerformance(int value) {
            mValue = value;
        }

        private static final Map<Integer, EClassPerformance> REVERSE_LOOKUP =
                new HashMap<Integer, EClassPerformance>(values().length);
        static {
            for (EClassPerformance element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(10) returns CP_Signalungueltig; toEnum(12) returns
         * CP_UntereLeistungsklasse.
         */
        static EClassPerformance toEnum(Integer value) {
            EClassPerformance ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return CP_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 4 and 15 resolve, and 5 to 14 fall back to TG_Signalungueltig.
     */
    public static enum ETypeGearbox {
        /** Handschaltung */
        TG_Handschaltung(0),
        /** Automatik */
        TG_Automatik(1),
        /** Steptronik */
        TG_Steptronik(2),
        /** Sequentielles Schaltgetriebe */
        TG_SequentiellesSchaltgetriebe(3),
        /** Doppelkupplungsgetriebe */
        TG_Doppelkupplungsgetriebe(4),
        /** unbelegt */
        TG_Signalungueltig(15);

        int mValue;

        ETypeGearbox(int value) {
            mValue = value;
        }

        private static final Map<Integer, ETypeGearbox> REVERSE_LOOKUP =
                new HashMap<Integer, ETypeGearbox>(values().length);
        static {
            for (ETypeGearbox element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(4) returns TG_Doppelkupplungsgetriebe; toEnum(5) returns
         * TG_Signalungueltig.
         */
        static ETypeGearbox toEnum(Integer value) {
            ETypeGearbox ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return TG_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0, 4 to 7 and 15 resolve. Codes 1 to 3 and 8 to 14 fall back to TE_Signalungueltig.
     */
    public static enum ETypeEngine {
        /** Keine Angabe ueber den Motor */
        TE_KeineAngabeueberdenMotor(0),
        /** Benzin Direkteinspritzung */
        TE_BenzinDirekteinspritzung(4),
        /** Benzin konventionell */
        TE_Benzinkonventionell(5),
        /** Diesel Direkteinspritzung */
        TE_DieselDirekteinspritzung(6),
        /** Diesel konventionell */
        TE_Dieselkonventionell(7),
        /** unbelegt */
        TE_Signalungueltig(15);

        int mValue;

        ETypeEngine(int value) {
            mValue = value;
        }

        private static final Map<Integer, ETypeEngine> REVERSE_LOOKUP =
                new HashMap<Integer, ETypeEngine>(values().length);
        static {
            for (ETypeEngine element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(2) returns TE_Signalungueltig; toEnum(6) returns
         * TE_DieselDirekteinspritzung.
         */
        static ETypeEngine toEnum(Integer value) {
            ETypeEngine ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return TE_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 4, 5, 6, 8, 10 and 12 resolve, with 15 for the fallback. No constant has code 0, so 0
     * to 3, 7, 9, 11, 13 and 14 all become QC_Signalungueltig.
     */
    public static enum EQuantityCylinder {
        /** 4 Zylinder */
        QC_4Zylinder(4),
        /** 5 Zylinder */
        QC_5Zylinder(5),
        /** 6 Zylinder */
        QC_6Zylinder(6),
        /** 8 Zylinder */
        QC_8Zylinder(8),
        /** 10 Zylinder */
        QC_10Zylinder(10),
        /** 12 Zylinder */
        QC_12Zylinder(12),
        /** unbelegt */
        QC_Signalungueltig(15);

        int mValue;

        EQuantityCylinder(int value) {
            mValue = value;
        }

        private static final Map<Integer, EQuantityCylinder> REVERSE_LOOKUP =
                new HashMap<Integer, EQuantityCylinder>(values().length);
        static {
            for (EQuantityCylinder element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(7) returns QC_Signalungueltig; toEnum(8) returns QC_8Zylinder.
         */
        static EQuantityCylinder toEnum(Integer value) {
            EQuantityCylinder ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return QC_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Code 0 is QG_Stufenlos, and codes 4 to 8 and 15 resolve. Codes 1 to 3 and 9 to 14 fall back
     * to QG_Signalungueltig.
     */
    public static enum EQuantityGear {
        /** Stufenlos */
        QG_Stufenlos(0),
        /** 4 Gaenge */
        QG_4Gaenge(4),
        /** 5 Gaenge */
        QG_5Gaenge(5),
        /** 6 Gaenge */
        QG_6Gaenge(6),
        /** 7 Gaenge */
        QG_7Gaenge(7),
        /** 8 Gaenge */
        QG_8Gaenge(8),
        /** unbelegt */
        QG_Signalungueltig(15);

        int mValue;

        EQuantityGear(int value) {
            mValue = value;
        }

        private static final Map<Integer, EQuantityGear> REVERSE_LOOKUP =
                new HashMap<Integer, EQuantityGear>(values().length);
        static {
            for (EQuantityGear element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(0) returns QG_Stufenlos; toEnum(3) returns QG_Signalungueltig.
         */
        static EQuantityGear toEnum(Integer value) {
            EQuantityGear ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return QG_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum ESteeringWheelAngleError {
        SWAE_InOrdnung(0),
        SWAE_Lenkradwinkelverifizierung(1),
        SWAE_LWS_Signalfehlerhaft(2),
        SWAE_Signalungueltig(3);

        int mValue;

        ESteeringWheelAngleError(int value) {
            mValue = value;
        }
    }

    /**
     * The four constants cover codes 0 to 3; anything else becomes DTCI_Signalungueltig.
     */
    public static enum EDisplayToChangeIndicator {
        DTCI_Anzeigeaus(0),
        /** Runterschalthinweis */
        DTCI_Runterschalthinweis(1),
        /** Hochschalthinweis */
        DTCI_Hochschalthinweis(2),
        /** unbelegt */
        DTCI_Signalungueltig(3);

        int mValue;

        EDisplayToChangeIndicator(int value) {
            mValue = value;
        }

        private static final Map<Integer, EDisplayToChangeIndicator> REVERSE_LOOKUP =
                new HashMap<Integer, EDisplayToChangeIndicator>(values().length);
        static {
            for (EDisplayToChangeIndicator element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(2) returns DTCI_Hochschalthinweis; toEnum(4) returns
         * DTCI_Signalungueltig.
         */
        static EDisplayToChangeIndicator toEnum(Integer value) {
            EDisplayToChangeIndicator ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return DTCI_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Apart from 0 and 127, the codes come in three groups of three: 1, 2 and 3; 4, 8 and 12; 16,
     * 32 and 48. In each group the third code is the sum of the first two. Lookup matches exact
     * codes only, so a sum across groups such as 1 + 4 = 5 is not a key and returns
     * PB_Signalungueltig.
     */
    public static enum EParkingBrake2 {
        PB_Bremsensymbol_AUS(0),
        /** Bremsensymbol GELB */
        PB_Bremsensymbol_Gelb(1),
        /** Bremsensymbol ROT */
        PB_Bremsensymbol_Rot(2),
        PB_Bremsensymbol_Gruen(3),
        /** PARK GELB */
        PB_PARK_Gelb(4),
        /** PARK ROT */
        PB_PARK_Rot(8),
        PB_PARK_Gruen(12),
        /** AutoP GELB */
        PB_AutoP_Gelb(16),
        /** AutoP ROT */
        PB_AutoP_Rot(32),
        PB_AutoP_Gruen(48),
        PB_Signalungueltig(127);

        int mValue;

        EParkingBrake2(int value) {
            mValue = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EParkingBrake2> REVERSE_LOOKUP =
                new HashMap<Integer, EParkingBrake2>(values().length);
        static {
            for (EParkingBrake2 element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(12) returns PB_PARK_Gruen; toEnum(5) returns PB_Signalungueltig.
         */
        static EParkingBrake2 toEnum(Integer value) {
            EParkingBrake2 ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return PB_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Code 0 is CHB_nichtcodiert; the codes run 0 to 3 with no reverse lookup.
     */
    public static enum EContactHandBrake {
        CHB_nichtcodiert(0),
        /** Handbremse gelöst */
        CHB_Handbremsegeloest(1),
        /** Handbremse angezogen */
        CHB_Handbremseangezogen(2),
        /** unbelegt */
        CHB_Signalungueltig(3);

        int mValue;

        EContactHandBrake(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0 to 9 and 15 resolve, and 10 to 14 fall back to VM_Signalungueltig.
     */
    public static enum EVehicleMode {
        VM_Initialisierung(0),
        /** Fahrzeugmodus Traktionsmodus */
        VM_Tractionmodus(1),
        /** Fahrzeugmodus Komfortmodus */
        VM_Komfortmodus(2),
        /** Fahrzeugmodus Basismodus */
        VM_Basismodus(3),
        /** Fahrzeugmodus Sportmodus */
        VM_Sportmodus(4),
        /** Fahrzeugmodus Sportmodus Plus */
        VM_Sportmodusplus(5),
        /** Fahrzeugmodus Racemodus */
        VM_Racemodus(6),
        /** Fahrzeugmodus EcoPro */
        VM_Ecopro(7),
        /** Fahrzeugmodus EcoPro Plus */
        VM_Ecoproplus(8),
        /** Fahrzeugmodus Komfortmodus erweitert */
        VM_Komfortmoduserweitert(9),
        /** unbelegt */
        VM_Signalungueltig(15);

        int mValue;

        EVehicleMode(int value) {
            mValue = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EVehicleMode> REVERSE_LOOKUP =
                new HashMap<Integer, EVehicleMode>(values().length);
        static {
            for (EVehicleMode element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(7) returns VM_Ecopro; toEnum(12) returns VM_Signalungueltig.
         */
        static EVehicleMode toEnum(Integer value) {
            EVehicleMode ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return VM_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum EClampR {
        /** Klemme R aus */
        CR_KlemmeRAUS(0),
        /** Klemme R ein */
        CR_KlemmeREIN(1),
        /** reserviert */
        CR_Reserviert(2),
        /** unbelegt */
        CR_Signalungueltig(3);

        int mValue;

        EClampR(int value) {
            mValue = value;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum EClamp50 {
        /** Klemme 50 aus */
        C1_Klemme50AUS(0),
        /** Klemme 50 ein */
        C1_Klemme50EIN(1),
        /** Anlassstart angefordert aber Anlasser noch nicht freigegeben (Anlassanfrage) */
        C1_Anlassstart_Wunsch_Anlassernochnichtfreigegeben(2),
        /** unbelegt */
        C1_Signalungueltig(3);

        int mValue;

        EClamp50(int value) {
            mValue = value;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum EClamp15 {
        /** Klemme 15 aus */
        C_Klemme15AUS(0),
        /** Klemme 15 ein */
        C_Klemme15EIN(1),
        /** Reserviert */
        C_Reserviert(2),
        /** unbelegt */
        C_Signalungueltig(3);

        int mValue;

        EClamp15(int value) {
            mValue = value;
        }
    }

    /**
     * Uses the same numeric codes as EDrivingKeyNumber, written in decimal (10 is 0x0A, 14 is
     * 0x0E, 15 is 0x0F). It is a separate type with no reverse lookup.
     */
    public static enum ENoKeyPersonalisation {
        NKP_Schluesselnummer0(0),
        /** Schluesselnummer 1 */
        NKP_Schluesselnummer1(1),
        /** Schluesselnummer 2 */
        NKP_Schluesselnummer2(2),
        /** Schluesselnummer 3 */
        NKP_Schluesselnummer3(3),
        /** 1 (unpersonalisierter Bereich/ Portierungsbereich) */
        NKP_1_unpersonalisierterBereich_Portierungsbereich(10),
        /** Defaultbereich */
        NKP_Defaultbereich(14),
        /** unbelegt */
        NKP_Signalungueltig(15);

        int mValue;

        ENoKeyPersonalisation(int value) {
            mValue = value;
        }
    }

    /**
     * Code 4 is skipped, so GB_n for n from 1 to 9 has code n + 4, and toEnum(1) returns GB_N, not
     * GB_1. Codes 4 and 14 have no constant and fall back to GB_Signalungueltig.
     */
    public static enum EGearBox {
        GB_Initialisierung(0),
        /** Getriebeposition N */
        GB_N(1),
        /** Getriebeposition R */
        GB_R(2),
        /** Getriebeposition P */
        GB_P(3),
        /** Getriebeposition DS 1 */
        GB_1(5),
        /** Getriebeposition DS 2 */
        GB_2(6),
        /** Getriebeposition DS 3 */
        GB_3(7),
        /** Getriebeposition DS 4 */
        GB_4(8),
        /** Getriebeposition DS 5 */
        GB_5(9),
        /** Getriebeposition DS 6 */
        GB_6(10),
        /** Getriebeposition DS 7 */
        GB_7(11),
        /** Getriebeposition DS 8 */
        GB_8(12),
        GB_9(13),
        /** unbelegt */
        GB_Signalungueltig(15);

        int mValue;

        EGearBox(int value) {
            mValue = value;
        }

        private static final Map<Integer, EGearBox> REVERSE_LOOKUP =
                new HashMap<Integer, EGearBox>(values().length);
        static {
            for (EGearBox element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(5) returns GB_1; toEnum(4) returns GB_Signalungueltig.
         */
        static EGearBox toEnum(Integer value) {
            EGearBox ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return GB_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 18 are contiguous, with 63 for the fallback. Codes 19 to 62 become
     * ECOT_Signalungueltig.
     */
    public static enum EECOTip {
        /** Kein Tipp */
        ECOT_KeinTipp(0),
        /** Langsamer Beschleunigen */
        ECOT_Langsamerbeschleunigen(1),
        /** Geschwindigkeit reduzieren */
        ECOT_Geschwindigkeitreduzieren(2),
        /** Vorrausschauender Bremsen */
        ECOT_VorrausschauenderBremsen(3),
        /** Empfohlenen Gang waehlen */
        ECOT_EmpfohlenenGangwaehlen(4),
        /** Gangwahlschalter in D- Mode bewegen */
        ECOT_GangwahlschalterinD_Modebewegen(5),
        /** Im Stand Leerlauf einlegen, Kupplung schliessen */
        ECOT_ImStandLeerlaufeinlegenKupplungschliessen(6),
        /** Im Stand Bremse betaetigen */
        ECOT_ImStandBremsebetaetigen(7),
        /** Vom Gas gehen wegen Geschwindigkeitsbegrenzung */
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung(8),
        /** Vom Gas gehen wegen Geschwindigkeitsbegrenzung (Einheit= km/h) */
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitkm_h(9),
        /** Vom Gas gehen wegen Geschwindigkeitsbegrenzung (Einheit= mph) */
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitmph(10),
        /** Vom Gas gehen wegen Strassenverlauf */
        ECOT_VomGasgehenwegenStraßenverlauf(11),
        /** Vom Gas gehen wegen Kreisverkehr */
        ECOT_VomGasgehenwegenKreisverkehr(12),
        /** Vom Gas gehen wegen Kreisverkehr (Linksverkehr) */
        ECOT_VomGasgehenwegenKreisverkehr_Linksverkehr(13),
        /** Vom Gas gehen wegen Kreisverkehr (Rechtsverkehr) */
        ECOT_VomGasgehenwegenKreisverkehr_Rechtsverkehr(14),
        /** Vom Gas gehen wegen Abbiegemoeglichkeit */
        ECOT_VomGasgehenwegenAbbiegemoeglichkeit(15),
        /** Infotafel bei Aktivierung ECO- Tipps in MMI */
        ECOT_InfotafelbeiAktivierungECO_TippsinMMI(16),
        /** Fenster schliessen wegen hoher Geschwindigkeit */
        ECOT_FensterschliessenwegenhoheGeschwindigkeit(17),
        /** Fenster schliessen wegen Klimaanlage an */
        ECOT_FensterschliessenwegenKlimaanlagean(18),
        /** unbelegt */
        ECOT_Signalungueltig(63);

        int mValue;

        EECOTip(int value) {
            mValue = value;
        }

        private static final Map<Integer, EECOTip> REVERSE_LOOKUP =
                new HashMap<Integer, EECOTip>(values().length);
        static {
            for (EECOTip element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(18) returns ECOT_FensterschliessenwegenKlimaanlagean; toEnum(19) returns
         * ECOT_Signalungueltig.
         */
        static EECOTip toEnum(Integer value) {
            EECOTip ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return ECOT_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup. The constant for 3 covers both of the conditions
     * its name joins.
     */
    public static enum EStatusSwitchClutch {
        /** Kupplung nicht betaetigt */
        SSC_Kupplungnichtbetaetigt(0),
        /** Kupplung betaetigt */
        SSC_Kupplungbetaetigt(1),
        /** unbelegt / Kupplung nicht vorhanden */
        SSC_Signalungueltig_Kupplungnichtvorhanden(3);

        int mValue;

        EStatusSwitchClutch(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1, 2 and 7, with no reverse lookup; 3 to 6 have no constant.
     */
    public static enum EStatusContactBrakepedalDME {
        SCBDM_Bremsenichtbetaetigt(0),
        /** Bremslichtschalter betaetigt */
        SCBDM_Bremslichtschalterbetaetigt(1),
        /** Bremslichttestschalter betaetigt */
        SCBDM_Bremslichttestschalterbetaetigt(2),
        /** unbelegt */
        SCBDM_Signalungueltig(7);

        int mValue;

        EStatusContactBrakepedalDME(int value) {
            mValue = value;
        }
    }

    /**
     * The four constants cover codes 0 to 3; anything else becomes USBC_Signalungueltig.
     */
    public static enum EUnitSpeedBC {
        USBC_Default(0),
        USBC_km_h_km(1),
        USBC_mph_mls(2),
        /** unbelegt */
        USBC_Signalungueltig(3);

        int mValue;

        EUnitSpeedBC(int value) {
            mValue = value;
        }

        private static final Map<Integer, EUnitSpeedBC> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitSpeedBC>(values().length);
        static {
            for (EUnitSpeedBC element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(2) returns USBC_mph_mls; toEnum(3) returns USBC_Signalungueltig.
         */
        static EUnitSpeedBC toEnum(Integer value) {
            EUnitSpeedBC ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return USBC_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Uses the same numeric table as EConsumptionUnit: codes 0 to 4 and 7. Codes 5 and 6 fall back
     * to UCBC_Signalungueltig.
     */
    public static enum EUnitConsumptionBC {
        UCBC_Default(0),
        UCBC_Verbrauchinl_100km(1),
        UCBC_VerbrauchinmpgUK(2),
        UCBC_VerbrauchinmpgUS(3),
        UCBC_Verbrauchinkm_l(4),
        /** unbelegt */
        UCBC_Signalungueltig(7);

        int mValue;

        EUnitConsumptionBC(int value) {
            mValue = value;
        }

        private static final Map<Integer, EUnitConsumptionBC> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitConsumptionBC>(values().length);
        static {
            for (EUnitConsumptionBC element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(3) returns UCBC_VerbrauchinmpgUS; toEnum(5) returns
         * UCBC_Signalungueltig.
         */
        static EUnitConsumptionBC toEnum(Integer value) {
            EUnitConsumptionBC ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return UCBC_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 3, 0x08, 0x10, 0x40, 0x80 and 255 resolve. 0x20 has no constant, and a sum such
     * as 0x08 + 0x10 = 0x18 is not a key, so both return OWS_Signalungueltig.
     */
    public static enum EOperationWiperSwitch {
        OWS_KeineAktion(0),
        /** Intervall Automatik */
        OWS_Intervall_Automatik(1),
        OWS_Stufe1(2),
        OWS_Stufe2(3),
        /** Tippwischen */
        OWS_Tippwischen(0x08),
        /** Frontwaschen */
        OWS_Frontwaschen(0x10),
        /** Heckwischen */
        OWS_Heckwischen(0x40),
        /** Heckwaschen */
        OWS_Heckwaschen(0x80),
        /** unbelegt */
        OWS_Signalungueltig(255);

        int mValue;

        EOperationWiperSwitch(int value) {
            mValue = value;
        }

        private static final Map<Integer, EOperationWiperSwitch> REVERSE_LOOKUP =
                new HashMap<Integer, EOperationWiperSwitch>(values().length);
        static {
            for (EOperationWiperSwitch element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(0x80), which is 128, returns OWS_Heckwaschen; toEnum(0x18) returns
         * OWS_Signalungueltig.
         */
        static EOperationWiperSwitch toEnum(Integer value) {
            EOperationWiperSwitch ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return OWS_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum EStatusPositionWindowRegulatorD {
        SPWRD_Fenstergeschlossen(0),
        /** Zwischenstellung */
        SPWRD_Zwischenstellung(1),
        SPWRD_Fensteroffen(2),
        /** unbelegt */
        SPWRD_Signalungueltig(3);

        int mValue;

        EStatusPositionWindowRegulatorD(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0 to 3 and 7 resolve, and 4 to 6 fall back to SID_Signalungueltig.
     */
    public static enum EStatusIndicateDirection {
        /** alle Blinker aus */
        SID_BeideBlinkerAUS(0),
        SID_BlinkerlinksEIN(1),
        SID_BlinkerrechtsEIN(2),
        SID_BeideBlinkerEIN(3),
        /** unbelegt */
        SID_Signalungueltig(7);

        int mValue;

        EStatusIndicateDirection(int value) {
            mValue = value;
        }

        private static final Map<Integer, EStatusIndicateDirection> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusIndicateDirection>(values().length);
        static {
            for (EStatusIndicateDirection element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(3) returns SID_BeideBlinkerEIN; toEnum(4) returns SID_Signalungueltig.
         */
        static EStatusIndicateDirection toEnum(Integer value) {
            EStatusIndicateDirection ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SID_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * The four constants cover codes 0 to 3; anything else becomes SPS_Signalungueltig.
     */
    public static enum EStatusPositionSunroof {
        SPS_SHDnichtgeoeffnet(0),
        /** Zwischenstellung */
        SPS_Zwischenstellung(1),
        SPS_SHDoffen(2),
        /** unbelegt */
        SPS_Signalungueltig(3);

        int mValue;

        EStatusPositionSunroof(int value) {
            mValue = value;
        }

        private static final Map<Integer, EStatusPositionSunroof> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusPositionSunroof>(values().length);
        static {
            for (EStatusPositionSunroof element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(1) returns SPS_Zwischenstellung; toEnum(8) returns SPS_Signalungueltig.
         */
        static EStatusPositionSunroof toEnum(Integer value) {
            EStatusPositionSunroof ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SPS_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * SDV_Initialisierung is declared first but has 0x83, the largest code apart from 255, so
     * ordinal() and code are unrelated here. There are fourteen constants; any code not listed,
     * such as 0x03, returns SDV_Signalungueltig.
     */
    public static enum EStatusDriveVehicle {
        /** Initialisierung */
        SDV_Initialisierung(0x83),
        /** Verbrennungsmotor steht, durch Fahrerwunsch */
        SDV_VerbrennungsmotorstehtdurchFahrerwunsch(0x00),
        /** Verbrennungsmotor steht, durch MSA- Anforderung */
        SDV_VerbrennungsmotorstehtdurchMSA_Anforderung(0x08),
        /** Startankuendigung des Verbrennungsmotors durch Fahrerwunsch */
        SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch(0x04),
        /** Startankuendigung des Verbrennungsmotors durch MSA-Anforderung */
        SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung(0x0C),
        /** Verbrennungsmotor startet durch Fahrerwunsch */
        SDV_VerbrennungsmotorstartetdurchFahrerwunsch(0x01),
        /** Verbrennungsmotor startet durch MSA-Anforderung */
        SDV_VerbrennungsmotorstartetdurchMSA_Anforderung(0x09),
        /** Verbrennungsmotor laeuft */
        SDV_Verbrennungsmotorlaeuft(0x02),
        /** Stopankuendigung des Verbrennungsmotors durch Fahrerwunsch */
        SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch(0x06),
        /** Stoppankuendigung des Verbrennungsmotors durch MSA-Anforderung */
        SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung(0x0E),
        /** Verbrennungsmotor im Auslauf durch Fahrerwunsch */
        SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch(0x12),
        /** Verbrennungsmotor im Auslauf durch MSA-Anforderung */
        SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung(0x1A),
        /** Verbrennungsmotor im Auslauf mit Startankuendigung durch MSA-Anforderung */
        SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung(0x1E),
        /** unbelegt */
        SDV_Signalungueltig(255);

        int mValue;

        EStatusDriveVehicle(int value) {
            mValue = value;
        }

        private static final Map<Integer, EStatusDriveVehicle> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusDriveVehicle>(values().length);
        static {
            for (EStatusDriveVehicle element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(0x1A), which is 26, returns
         * SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung; toEnum(3) returns
         * SDV_Signalungueltig.
         */
        static EStatusDriveVehicle toEnum(Integer value) {
            EStatusDriveVehicle ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SDV_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum EStatusMSAFunction {
        SMSAF_MSAdeaktiviert(0),
        /** MSA aktiviert jedoch kein MSA Motorstop aktiv */
        SMSAF_MSAaktiviert_jedochkeinMSAMotorstopaktiv(1),
        SMSAF_MSAaktiviertundMSAMotorstopaktiv(2),
        /** unbelegt */
        SMSAF_Signalungueltig(3);

        int mValue;

        EStatusMSAFunction(int value) {
            mValue = value;
        }
    }

    /**
     * Code 0 is LEDPB_LEDistan and 1 is LEDPB_LEDistaus, so 0 does not mean off here. There is no
     * reverse lookup.
     */
    public static enum ELEDPushButtonMSA {
        LEDPB_LEDistan(0),
        LEDPB_LEDistaus(1),
        /** unbelegt */
        LEDPB_Signalungueltig(3);

        int mValue;

        ELEDPushButtonMSA(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 15, with no reverse lookup.
     */
    public static enum ERunningLight {
        RL_deaktiviert(0),
        /** Running Light aktiviert */
        RL_aktiviert(1),
        RL_Signalungueltig(15);

        int mValue;

        ERunningLight(int value) {
            mValue = value;
        }
    }

    /**
     * Only two constants, with no invalid constant and no reverse lookup.
     */
    public static enum EBeam {
        B_AUS(0),
        B_EIN(1);

        int mValue;

        EBeam(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup.
     */
    public static enum EControlHeatingRearScreen {
        CHRS_Heckscheibenheizungausschalten(0),
        CHRS_Heckscheibenheizungeinschalten(1),
        CHRS_Signalungueltig(3);

        int mValue;

        EControlHeatingRearScreen(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup.
     */
    public static enum EStatusWindscreenHeater {
        SWH_AUS(0),
        SWH_EIN(1),
        SWH_Signalungueltig(3);

        int mValue;

        EStatusWindscreenHeater(int value) {
            mValue = value;
        }
    }

    /**
     * The codes mix small values, single bits from 0x04 to 0x40, and multiples of 0x80 up to
     * 0x300, with 0x3FF as the fallback. Lookup matches exact codes only, so a sum such as 0x180 +
     * 0x02 = 0x182 is not a key and returns SSCLC_Signalungueltig.
     */
    public static enum EStatusSpeedClosedLoopControlCruiseControl {
        SSCLC_AUS(0x00),
        SSCLC_Inaktiv(0x01),
        SSCLC_Aktiv(0x02),
        SSCLC_DCCaktiv(0x80),
        SSCLC_HDCaktiv(0x100),
        SSCLC_ACCaktiv(0x180),
        SSCLC_ACCSnGaktiv(0x200),
        SSCLC_SLDaktiv(0x280),
        SSCLC_EDPaktiv(0x300),
        SSCLC_ACCSnGACCModus(0x40),
        SSCLC_Objekterfasst(0x20),
        SSCLC_Anfahrhinweis(0x10),
        SSCLC_Fahrpedalgetreten(0x08),
        SSCLC_HDCRegelungaktiv(0x04),
        SSCLC_Signalungueltig(0x3FF);

        int mValue;

        EStatusSpeedClosedLoopControlCruiseControl(int value) {
            mValue = value;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EStatusSpeedClosedLoopControlCruiseControl> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusSpeedClosedLoopControlCruiseControl>(values().length);
        static {
            for (EStatusSpeedClosedLoopControlCruiseControl element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(0x200), which is 512, returns SSCLC_ACCSnGaktiv; toEnum(0x182) returns
         * SSCLC_Signalungueltig.
         */
        static EStatusSpeedClosedLoopControlCruiseControl toEnum(Integer value) {
            EStatusSpeedClosedLoopControlCruiseControl ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return SSCLC_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 8 and 15 resolve; PFC_ is an ordinary constant for 0x7. Codes 9 to 14 fall back
     * to PFC_Signalungueltig.
     */
    public static enum EPositionFoldingtopCabrio {
        PFC_Komplettgeschlossenundverriegelt(0x0),
        PFC_Zwischenstellung(0x1),
        PFC_Komplettgeoeffnetundverriegelt(0x2),
        PFC_Beladeposition(0x3),
        PFC_Hardtopaufgesetzt(0x4),
        PFC_Komplettgeschlossen(0x5),
        PFC_Komplettgeoeffnet(0x6),
        PFC_(0x7),
        /** Notverriegelung durchgefuehrt */
        PFC_Notverriegelungdurchgefuehrt(0x8),
        PFC_Signalungueltig(0xF);

        int mValue;

        EPositionFoldingtopCabrio(int value) {
            mValue = value;
        }

        private static final Map<Integer, EPositionFoldingtopCabrio> REVERSE_LOOKUP =
                new HashMap<Integer, EPositionFoldingtopCabrio>(values().length);
        static {
            for (EPositionFoldingtopCabrio element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(7) returns PFC_; toEnum(9) returns PFC_Signalungueltig.
         */
        static EPositionFoldingtopCabrio toEnum(Integer value) {
            EPositionFoldingtopCabrio ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return PFC_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 6 are contiguous. Unknown codes fall back to TNT_unknown, which also owns code 0.
     */
    public static enum ETelNumberType {
        TNT_unknown(0),
        TNT_other(1),
        TNT_work(2),
        TNT_home(3),
        TNT_mobil(4),
        TNT_pager(5),
        TNT_fax(6);

        int mValue;

        ETelNumberType(int value) {
            mValue = value;
        }

        private static final Map<Integer, ETelNumberType> REVERSE_LOOKUP =
                new HashMap<Integer, ETelNumberType>(values().length);
        static {
            for (ETelNumberType element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(4) returns TNT_mobil; toEnum(7) returns TNT_unknown.
         */
        static ETelNumberType toEnum(Integer value) {
            ETelNumberType ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return TNT_unknown;
            }
            return ret;
        }
    }

    /**
     * Codes 0 to 3 and 15, with no reverse lookup.
     */
    public static enum ESeatHeating {
        SH_Stufe0(0),
        /** Stufe1 */
        SH_Stufe1(1),
        /** Stufe2 */
        SH_Stufe2(2),
        /** Stufe3 */
        SH_Stufe3(3),
        /** unbelegt */
        SH_Signalungueltig(15);

        int mValue;

        ESeatHeating(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup.
     */
    public static enum EResidualHeat {
        RH_RestwaermeAUS(0),
        RH_RestwaermeEIN(1),
        RH_Signalungueltig(3);

        int mValue;

        EResidualHeat(int value) {
            mValue = value;
        }
    }

    /**
     * Covers codes 0 to 3 and has no reverse lookup.
     */
    public static enum EVentilationOnOff {
        /** Geblaeseautomatik aus */
        VOO_GeblaeseautomatikAUS(0),
        /** Geblaeseautomatik ein */
        VOO_GeblaeseautomatikEIN(1),
        /** Reserviert */
        VOO_Reserviert(2),
        /** Signal ungueltig */
        VOO_Signalungueltig(3);

        int mValue;

        EVentilationOnOff(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0 to 8, 16 to 19, 21, 32, 40 to 43 and 63, with no reverse lookup. From ADP_INDIVIDUAL
     * on, ordinal() no longer equals the code.
     */
    public static enum EAirDistributionProgram {
        /** Default */
        ADP_Default(0),
        /** Unten */
        ADP_Unten(1),
        ADP_Mitte(2),
        /** Mitte/ Unten */
        ADP_Mitte_Unten(3),
        ADP_Oben(4),
        /** Oben/ Unten */
        ADP_Oben_Unten(5),
        /** Oben/ Mitte */
        ADP_Oben_Mitte(6),
        /** Oben/ Mitte/ Unten */
        ADP_Oben_Mitte_Unten(7),
        /** AUTO */
        ADP_AUTO(8),
        /** INDIVIDUAL */
        ADP_INDIVIDUAL(16),
        /** FLOOR */
        ADP_FLOOR(17),
        /** VENT */
        ADP_VENT(18),
        /** BI-LEVEL */
        ADP_BI_LEVEL(19),
        /** HEAT */
        ADP_HEAT(21),
        /** Manueller Mode */
        ADP_ManuellerMode(32),
        /** Sonderprogramm */
        ADP_Sonderprogramm(40),
        /** Max AC */
        ADP_Max_AC(41),
        /** Defrost */
        ADP_Defrost(42),
        /** OFF */
        ADP_OFF(43),
        /** Signalungueltig */
        ADP_Signalungueltig(63);

        int mValue;

        EAirDistributionProgram(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup.
     */
    public static enum EDefrost {
        D_DefrostAUS(0),
        /** Defrost eingeschaltet */
        D_DefrostEIN(1),
        D_Signalungueltig(3);

        int mValue;

        EDefrost(int value) {
            mValue = value;
        }
    }

    /**
     * The four constants cover codes 0 to 3; anything else becomes AUCF_Signalungueltig.
     */
    public static enum EAUCFront {
        AUCF_AUCausschalten_Umluft_AUCaus(0),
        /** AUC einschalten (AUC ein) */
        AUCF_AUCeinschalten_AUCein(1),
        /** Umluft ein */
        AUCF__Umluftein(2),
        AUCF_Signalungueltig(3);

        /**
         * Final, so a constant's code cannot change after the map is built.
         */
        final int mValue;

        EAUCFront(int value) {
            mValue = value;
        }

        private static final Map<Integer, EAUCFront> REVERSE_LOOKUP =
                new HashMap<Integer, EAUCFront>(values().length);
        static {
            for (EAUCFront element : values()) {
                REVERSE_LOOKUP.put(element.mValue, element);
            }
        }

        /**
         * Example: toEnum(2) returns AUCF__Umluftein; toEnum(4) returns AUCF_Signalungueltig.
         */
        static EAUCFront toEnum(Integer value) {
            EAUCFront ret = REVERSE_LOOKUP.get(value);
            if (ret == null) {
                return AUCF_Signalungueltig;
            }
            return ret;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup.
     */
    public static enum EMaxCooling {
        MC_MAXACAUS(0),
        /** MAXAC eingeschaltet */
        MC_MAXACEIN(1),
        MC_Signalungueltig(3);

        int mValue;

        EMaxCooling(int value) {
            mValue = value;
        }
    }

    /**
     * Codes 0, 1 and 3, with no reverse lookup; code 2 has no constant.
     */
    public static enum EACFront {
        ACF_Klimakompressorausschalten_Aus(0),
        /** Klimakompressor einschalten(= Ein) */
        ACF_Klimakompressoreinschalten_Ein(1),
        ACF_Signalungueltig(3);

        int mValue;

        EACFront(int value) {
            mValue = value;
        }
    }
}
