package com.sysalio.connected.util.localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.Preconditions;
import com.sysalio.connected.util.R;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocalizationManager {

	private static final String KEY_CONNECTED_UTIL = "connected.util.cache";

	private static final String KEY_CONNECTED_UTIL_VEHICLE_UNITS =
	            "connected.util.vehicle.units";

	private static final String KEY_CONNECTED_UTIL_VEHICLE_LANGUAGE =
	        "connected.util.vehicle.language";

	private static final String KEY_CONNECTED_UTIL_VEHICLE_TYPE =
            "connected.util.vehicle.type";

	private static final String KEY_CONNECTED_UTIL_ISO_COUNTRYCODE =
	        "connected.util.iso.countrycode";

	private static final String NONE = "NONE";

	private static final String ONLINESEARCH = "onlinesearch";

    private static final int APP_VERSION = 1;

    private static final Logger sLogger = Logger
            .getLogger(LocalizationManager.class.getSimpleName());

    public static final DecimalFormat FORMAT_FUEL_WITH_1_COMMA = new DecimalFormat(",###.0");
    public static final DecimalFormat FORMAT_FUEL_WITHOUT_COMMA = new DecimalFormat(",###");

    private static volatile VehicleUnits sVehicleUnits;
    private static VehicleLanguage sVehicleLanguage;
    private static volatile VehicleType sVehicleType;

    private static final VehicleLanguage DEFAULT_VEHICLE_LANGUAGE = VehicleLanguage.EN_UK;

    /**
     * Stores the available countries for google onlinesearch as ISO string.
     */
    private static final List<String> ALLOWED_COUNTRIES = Collections
            .unmodifiableList(Arrays.asList("AT", "DE", "FR", "IT", "KW", "NL", "UAE", "UK",
                    "CA", "US", "BE", "CH", "CZ", "DK", "ES", "IE", "LU", "NO", "PL", "PT", "SE",
                    "JP", "HK", "MO", "AU", "NZ", "KR", "SG", "TR", "TW", "RU", "ZA", "BR", "MX",
                    "IN"));

    /**
     * Stores the available countries for nokia onlinesearch as ISO string.
     */
    private static final List<String> ALLOWED_NOKIA_COUNTRIES =
            Collections.unmodifiableList(Arrays.asList("AT", "BE", "CA", "GB", "UK", "US", "DE",
                    "DK", "ES", "FR", "IT", "NL", "SE"));

    /**
     * @param context
     *            Android context.
     * @param units
     *            may not be <code>null</code>.
     */
    public static void setVehicleUnits(
            final Context context, final VehicleUnits units) {
        Preconditions.checkNotNull(units, "vehicle units may not be null.");
        sVehicleUnits = units;
        putVehicleUnitsToCache(context, units);
    }

    /**
     * @param language may not be <code>null</code>.
     */
    public static void setVehicleLanguage(
            final Context context, final VehicleLanguage language) {
        Preconditions.checkNotNull(language, "vehicle language may not be null.");
        sVehicleLanguage = language;
        putVehicleLanguageToCache(context, language);
    }

    /**
     * @param type may not be <code>null</code>.
     */
    public static void setVehicleType(Context context, VehicleType type) {
        // Like units and language, the type is kept in memory and written to the cache.
        Preconditions.checkNotNull(type, "vehicle language may not be null.");
        sVehicleType = type;
        putVehicleTypeToCache(context, type);
    }

    /**
     * The in-memory value wins over the cache; the cache is read only while the field is null and
     * a context is given. A null context with nothing loaded yields VehicleUnits.DEFAULT without
     * storing it, so a later call with a context can still load the cached value.
     */
    private static synchronized VehicleUnits getVehicleUnits(Context context) {
        if (sVehicleUnits == null && context != null) {
            sVehicleUnits = getVehicleUnitsFromCache(context);
        }
        if (sVehicleUnits == null) {
            return VehicleUnits.DEFAULT;
        }
        return sVehicleUnits;
    }

    /**
     * Same lookup order as getVehicleUnits: field first, then the cache when a context is given,
     * then EN_UK.
     */
    public static synchronized VehicleLanguage getVehicleLanguage (Context context) {
        if (sVehicleLanguage == null && context != null) {
            sVehicleLanguage = getVehicleLanguageFromCache(context);
        }

        if (sVehicleLanguage == null) {
            return DEFAULT_VEHICLE_LANGUAGE;
        } else {
            return sVehicleLanguage;
        }
    }

    private static void putVehicleUnitsToCache(Context context, VehicleUnits units) {
        getCache(context).put(KEY_CONNECTED_UTIL_VEHICLE_UNITS, units);
    }

    private static void putVehicleLanguageToCache(Context context, VehicleLanguage language) {
        getCache(context).put(KEY_CONNECTED_UTIL_VEHICLE_LANGUAGE, language);
    }

    private static void putVehicleTypeToCache(Context context, VehicleType type) {
        getCache(context).put(KEY_CONNECTED_UTIL_VEHICLE_TYPE, type);
    }

    private static VehicleUnits getVehicleUnitsFromCache(Context context) {
        VehicleUnits units = (VehicleUnits) getCache(context).get(KEY_CONNECTED_UTIL_VEHICLE_UNITS);
        if (units == null) {
            return VehicleUnits.DEFAULT;
        }
        return units;
    }

    private static VehicleLanguage getVehicleLanguageFromCache(Context context) {
        VehicleLanguage language =
                (VehicleLanguage) getCache(context).get(KEY_CONNECTED_UTIL_VEHICLE_LANGUAGE);
        if (language == null) {
            return VehicleLanguage.EN_UK;
        }
        return language;
    }

    private static VehicleType getVehicleTypeFromCache(Context context) {
        VehicleType type = (VehicleType) getCache(context).get(KEY_CONNECTED_UTIL_VEHICLE_TYPE);
        if (type == null) {
            return VehicleType.UNSPECIFIED;
        }
        return type;
    }

    /**
     * The context is used only when the cache is first created; later calls return the same
     * instance whatever context they pass.
     */
    private static synchronized Cache<String, Serializable> getCache(Context context) {

        // The null check and creation run inside the synchronized getCache, so concurrent first
        // calls build only one cache; the volatile field lets later readers see the finished
        // instance.
        if (CACHE.INSTANCE.mMemory == null) {
            CACHE.INSTANCE.mMemory =
                    new TwoLevelLruCacheSerializable(context, KEY_CONNECTED_UTIL, APP_VERSION, 2,
                            1048576L);
        }
        return CACHE.INSTANCE.mMemory;
    }

    /**
     * A single-value enum holds the cache so that one instance is shared by every caller in the
     * process.
     */
    private enum CACHE {
        INSTANCE;

        /** lazily created cache */
        private volatile Cache<String, Serializable> mMemory = null;
    }

    /**
     * Creates String from a float value formatted for displaying depending on distance unit (as
     * configured in the CE Settings).
     * <p />
     * Converts from KM to Miles and vice versa, if in Settings the unit is different. In every case
     * an unit appendix (km/mi) is appended.
     *
     * @param distance
     *            Distance in kilometers, which should be formatted.
     * @param decimals
     *            Number of decimals to be formatted.
     * @return String with formatted distance (number + unit)
     */
    public static String getLocationBasedDistance(double distance, int decimals,
            Context context) {
        // DistanceHelper keeps the unit as shared state, so it is set right before every format
        // call to match the current vehicle units.
        DistanceHelper.setIsDistanceUnitMiles(isDistanceInMiles(context));
        return DistanceHelper.getLocationBasedDistance(distance, decimals, context);
    }

    /**
     * Creates String from a float value formatted for displaying depending on distance unit (as
     * configured in the CE Settings).
     * <p />
     * Converts from KM to Miles and vice versa, if in Settings the unit is different. In every case
     * an unit appendix (km/mi) is appended.
     *
     * @param value
     *            Distance in kilometers, which should be formatted.
     * @return String with formatted distance (number + unit)
     */
    public static String getLocationBasedDistance(double value, Context context) {
        DistanceHelper.setIsDistanceUnitMiles(isDistanceInMiles(context));
        return DistanceHelper.getLocationBasedDistance(value, context);
    }

    /**
     * Creates String from a float value formatted in short format depending on the configured
     * distance unit.
     *
     * @param value distance in kilometers.
     * @param context the context.
     * @return the short formatted distance.
     */
    public static String getShortLocationBasedDistance(double value, Context context) {
        DistanceHelper.setIsDistanceUnitMiles(isDistanceInMiles(context));
        return DistanceHelper.getShortLocationBasedDistance(value, context);
    }

    /**
     * Indicates if "Miles" is configured in the CE Settings.
     *
     * @return <code>true</code>, if distances are configured to be displayed in Miles,
     *         <code>false</code> otherwise.
     */
    public static boolean isDistanceInMiles(Context context) {
        // A null distance falls back to the default units' distance rather than to kilometres.
        final Unit.Distance distance = getVehicleUnits(context).distance;

        if (distance == null) {
            return VehicleUnits.DEFAULT.distance.equals(Unit.Distance.MILES);
        }
        return distance.equals(Unit.Distance.MILES);
    }

    /**
     * @param dateTime
     * @return Date formatted string depending on the configured vehicle units.
     */
    public static String getFormattedDate(Context context, Date dateTime) {
        return DateTimeHelper.getFormattedDate(dateTime, getVehicleUnits(context));
    }

    /**
     * @param dateTime
     * @return Date formatted string with a short year depending on the configured vehicle units.
     */
    public static String getFormattedShortYearDate(Context context, Date dateTime) {
        return DateTimeHelper.getFormattedShortYearDate(dateTime, getVehicleUnits(context));
    }

    /**
     * @param dateTime
     * @return DateTime string for text to speech, depending on the configured units and language.
     */
    public static String getFormattedTTSDateTime(Context context, Date dateTime) {
        return DateTimeHelper.getFormattedTTSDateTime(dateTime, getVehicleUnits(context),
                getVehicleLanguage(context));
    }

    /**
     *
     * @param context
     * @param dateTime
     * @return the time formatted with the configured vehicle units.
     */
    public static String getFormattedTime(
            Context context, Date dateTime) {
        return DateTimeHelper.getFormattedTime(getVehicleUnits(context), context, dateTime);
    }

    /**
     * Returns temperature value with appendix.
     *
     * @param temp
     *            in Celsius
     * @return temperature value
     */
    public static String getTemperature(double temp, Context context) {
        final Unit.Temperature temperature = getVehicleUnits(context).temperature;

        // TemperatureHelper reads a static flag, so it is set on every call before formatting.
        if (temperature == null) {
            TemperatureHelper.setIsTemperatureInDegreesCelsius(VehicleUnits.DEFAULT.temperature
                    .equals(Unit.Temperature.CELSIUS));
        } else {
            TemperatureHelper.setIsTemperatureInDegreesCelsius(temperature
                    .equals(Unit.Temperature.CELSIUS));
        }

        return TemperatureHelper.getLocationBasedTemperature(temp, context);
    }

    /**
     * @param context android context.
     * @param tankRange tank range measured in liters.
     * @param decimalFormat decimal format.
     * @return String with formated tank range (number + unit)
     */
    public static String getLocationBasedTankRange(final Context context, final double tankRange,
            final DecimalFormat decimalFormat) {
        Unit.Fuel fuel = getVehicleUnits(context).fuel;
        if (fuel == null) {
            fuel = VehicleUnits.DEFAULT.fuel;
        }

        // Only the format and the unit appendix differ from the other overload; here the fuel unit
        // comes straight from the settings, not from the consumption unit.
        return decimalFormat.format(fuel.convert(tankRange))
                + getFuelUnitAppendix(context, fuel);
    }

    /**
     * Returns Tank range including unit String appendix. The fuel unit is derived from the
     * configured consumption unit when available.
     * 
     * @param context android context.
     * @param tankRange tank range measured in liters.
     * @return String with formated tank range (number + unit)
     */
    public static String getLocationBasedTankRange(Context context, double tankRange) {

        DecimalFormat decimalFormat = new DecimalFormat(",###");
        Unit.Fuel fuelUnit = getVehicleUnits(context).fuel;

        final Unit.Consumption consumptionUnit = getVehicleUnits(context).consumption;
        if (consumptionUnit != null) {
            sLogger.d("Consumption %s", consumptionUnit.toString());

            // The litre check is not followed by else, so the MPG checks after it still run; only
            // one of the three can match a given unit.
            if ((consumptionUnit.equals(Unit.Consumption.L_PER_100KM))
                    || (consumptionUnit.equals(Unit.Consumption.KM_PER_L))) {
                // both liter units
                fuelUnit = Unit.Fuel.LITERS;
            }
            if (consumptionUnit.equals(Unit.Consumption.MPG_UK)) {
                fuelUnit = Unit.Fuel.GALONS_UK;
            } else if (consumptionUnit.equals(Unit.Consumption.MPG_US)) {
                fuelUnit = Unit.Fuel.GALONS_US;
            }
        } else {
            // Without a consumption unit the configured fuel unit is used, or the default when
            // that is null.
            fuelUnit = fuelUnit == null ? VehicleUnits.DEFAULT.fuel : fuelUnit;

            sLogger.d("fuelUnit %s", fuelUnit);
        }
        return decimalFormat.format(fuelUnit.convert(tankRange)) + getFuelUnitAppendix(context,
                fuelUnit);
    }

    /**
     * @return Returns the configured fuel as String.
     */
    private static String getFuelUnitAppendix(Context context, Unit.Fuel fuelUnit) {
        // An unknown or null unit leaves just a single space as the appendix.
        String fuelUnitAppendix = " ";
        if (fuelUnit != null) {
            sLogger.d("FuelUnit %s", fuelUnit);

            switch (fuelUnit) {
            case LITERS:
                fuelUnitAppendix = " " + context.getResources().getString(R.string.SID_CE_UNIT_VOLUME_LITER_ABBREV);
                break;
            case GALONS_US:
            case GALONS_UK:
                fuelUnitAppendix =" " + context.getResources().getString(R.string.SID_CE_UNIT_VOLUME_GALLON_ABBREV);
                break;
            default:
                // nothing to do.
            }
        }
        return fuelUnitAppendix;
    }

    /**
     * Converts a consumption value into the configured (electric) consumption unit.
     *
     * @param context the context.
     * @param consumptionValue the consumption value to convert.
     * @return the converted consumption value.
     */
    public static double getLocationBasedConsumptionValue(Context context,
            double consumptionValue) {
        double result = consumptionValue;
        if (isElectricalVehicle(context)) {
            final Unit.ElectricConsumption consumption = getVehicleUnits(context).electricConsumption;
            result =
                    consumption == null ? VehicleUnits.DEFAULT.electricConsumption.convert(result)
                            : consumption.convert(result);
        } else {
            final Unit.Consumption consumption = getVehicleUnits(context).consumption;
            result =
                    consumption == null ? VehicleUnits.DEFAULT.consumption.convert(result)
                            : consumption.convert(result);
        }
        return result;
    }

    /**
     *
     * @param context
     * @return Returns the configured consumption as String.
     */
    public static String getLocationBasedConsumptionAppendix(Context context) {
        String appendix = " ";
        if (isElectricalVehicle(context)) {
            final Unit.ElectricConsumption consumption = getVehicleUnits(context).electricConsumption;
            // With no electric unit the result is a bare space, unlike the fuel branch, which
            // falls back to the default unit.
            if (consumption == null) {
                return appendix;
            }
            switch (consumption) {
            case MI_KWH:
                appendix = context.getResources().getString(R.string.SID_CE_UNIT_CONSUMPTION_MI_KWH_ABBREV);
                break;
            case KWH_100KM:
                appendix = context.getResources().getString(R.string.SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV);
                break;
            case KM_KWH:
                appendix = context.getResources().getString(R.string.SID_CE_UNIT_CONSUMPTION_KM_KWH_ABBREV);
                break;
            default:
                appendix = context.getResources().getString(R.string.SID_CE_UNIT_CONSUMPTION_KWH_100KM_ABBREV);
            }
        } else {
            Unit.Consumption consumption = getVehicleUnits(context).consumption;
            if (consumption == null) {
                consumption = VehicleUnits.DEFAULT.consumption;
            }
            switch (consumption) {
            case KM_PER_L:
                appendix = context.getResources().getString(R.string.SID_CE_UNIT_CONSUMPTION_KML_ABBREV);
                break;
            case L_PER_100KM:
                appendix = context.getResources().getString(R.string.SID_CE_UNIT_CONSUMPTION_LKM_ABBREV);
                break;
            case MPG_UK:
            case MPG_US:
                appendix = context.getResources().getString(R.string.SID_CE_UNIT_CONSUMPTION_MGP_ABBREV);
                break;
            default:
                break;
            }
        }
        return appendix;
    }

    /**
     * Returns consumption value as string. Uses
     * {@link #getLocationBasedConsumptionAppendix(Context)} for the unit.
     *
     * @param context application context.
     * @param value consumption value.
     * @return consumption value as string.
     */
    public static String getLocationBasedConsumptionString(
            Context context, double value) {
        // The value is converted with the unit matching the vehicle type, as the appendix is.
        double displayValue = getLocationBasedConsumptionValue(context, value);

        // A converted value of exactly 0.0 shows "-" with no unit appendix.
        return displayValue == 0.0 ? "-" : FORMAT_FUEL_WITH_1_COMMA.format(displayValue)
                        + getLocationBasedConsumptionAppendix(context);

    }

    /**
     * Retrieves the country of activation. Try to get it from the Cache, then from the SIM (which
     * is then stored in the Cache). If both are not available then the result is {@link #NONE}.
     *
     * @param context the context.
     * @return the country of activation or {@link #NONE}.
     */
    public static String getCountryOfActivation(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        String cachedCountry = (String) getCache(context).get(
                KEY_CONNECTED_UTIL_ISO_COUNTRYCODE);
        // The SIM country is stored only when the cache holds nothing; after that the cached value
        // wins even if the SIM changes.
        String simCountry = tm.getSimCountryIso();

        if (TextUtils.isEmpty(cachedCountry) && !TextUtils.isEmpty(simCountry)) {

            // set the country when cache is empty but the sim card is available.
            getCache(context).put(KEY_CONNECTED_UTIL_ISO_COUNTRYCODE,
                    simCountry);
            return simCountry;
        } else if (cachedCountry == null) {

            // nothing is available.
            return NONE;
        } else {
            return cachedCountry;
        }
    }

    /**
     * Indicates if a sim card is present.
     *
     * @param context the context.
     * @return <code>true</code> when a sim card is available, <code>false</code> - otherwise.
     */
    public static boolean isSimAvailable(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        return (tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT);
    }

    /**
     * Checks if the specified country is included in the list of supported countries for google
     * services.
     *
     * @param countryCode the 2 letter country code in upper case.
     * @return <code>true</code> when this country is included in the list of supported countries
     *         for google, <code>false</code> - otherwise.
     */
    public static boolean isGoogleUsageAllowed(String countryCode) {
        if (TextUtils.isEmpty(countryCode))
            return false;

        // Upper-casing with a fixed locale lets lower-case SIM codes such as "de" match the list
        // on any device locale.
        return ALLOWED_COUNTRIES.contains(countryCode.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Checks if the specified country is included in the list of supported countries for nokia
     * services.
     *
     * @param countryCode the 2 letter country code in upper case.
     * @return <code>true</code> when this country is included in the list of supported countries
     *         for nokia, <code>false</code> - otherwise.
     */
    public static boolean isNokiaUsageAllowed(String countryCode) {
        if (TextUtils.isEmpty(countryCode))
            return false;

        return ALLOWED_NOKIA_COUNTRIES.contains(countryCode.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Check availability of specified service. Search is allowed in all sta when list of available
     * countries does not exists. Available countries exists only for services: onlinesearch.
     *
     * @param service service name.
     * @return <code>true</code> when search capability is enabled in this country,
     *         <code>false</code> - otherwise.
     */
    public static boolean checkAvailability(String service, Context context) {
        // Only onlinesearch is restricted, and it uses the Nokia list, not the Google one; every
        // other service name is allowed.
        if (ONLINESEARCH.equalsIgnoreCase(service)) {

            // check SIM card first.
            if (!isSimAvailable(context))
                return false;

            String country = getCountryOfActivation(context);
            return isNokiaUsageAllowed(country);
        }
        return true;
    }

    public static String getLocaleString(Context context) {
        return vehicleLanguageToLocaleString(getVehicleLanguage(context));
    }

    private static String vehicleLanguageToLocaleString(VehicleLanguage vehicleLanguage) {
        if (vehicleLanguage == null) {
            return DEFAULT_LANGUAGE_STRING;
        }

        switch (vehicleLanguage) {
        case AR:
            return "ar";
        case CS:
            return "cs";
        case DA:
            return "da";
        case DE:
            return "de";
        case EL:
            return "el";
        case ES_ES:
            return "es-ES";
        case EN_US:
            return "en-US";
        case ES_MX:
            return "es-MX";
        case FI:
            return "fi";
        case FR_CA:
            return "fr-CA";
        case FR_FR:
            return "fr-FR";
        case HU:
            return "hu";
        case IT:
            return "it";
        case JA:
            return "ja";
        case KO:
            return "ko";
        case NL_BE:
            return "nl-BE";
        case NL_NL:
            return "nl-NL";
        case NO:
            return "no";
        case PL:
            return "pl";
        case PT:
            return "pt";
        case PT_BR:
            return "pt-BR";
        case RO:
            return "ro";
        case RU:
            return "ru";
        case SK:
            return "sk";
        case SL:
            return "sl";
        case SV:
            return "sv";
        case TL:
            return "tl";
        case TR:
            return "tr";
        case ZH_CN:
            return "zh-CN";
        case ZH_TW:
            return "zh-TW";
        default:
            return DEFAULT_LANGUAGE_STRING;
        }
    }

    /**
     * Used both for a null language and for languages with no entry in the switch, such as EN_UK.
     */
    private static final String DEFAULT_LANGUAGE_STRING = "en-UK";

    /**
     * This only sets the language info.
     */
    public static void setLanguage(final String language, final Context context) {
        if (language != null) {
            Resources res = context.getResources();
            Configuration config = res.getConfiguration();

            // set language in the config
            config.locale = LanguageCodeHelper.parseLocale(language);

            // force recreate of resources
            new Resources(context.getAssets(), res.getDisplayMetrics(),
                    config);
        }
    }

    /**
     * Indicates that the vehicle is an electrical car.
     *
     * @return true if the vehicle is an electrical car, false otherwise.
     */
    public static boolean isElectricalVehicle(final Context context) {
        // The type is resolved once and then kept; with a null context UNSPECIFIED is stored for
        // good, so later calls never consult the cache.
        if (sVehicleType == null) {
            if (context != null) {
                sVehicleType = getVehicleTypeFromCache(context);
            } else {
                // set default value.
                sVehicleType = VehicleType.UNSPECIFIED;
            }
        }
        sLogger.i("VehicleType %s", sVehicleType);
        // Only I01 and I12 count as electric; every other type, including UNSPECIFIED, uses the
        // fuel consumption units.
        return sVehicleType.equals(VehicleType.I01) || sVehicleType.equals(VehicleType.I12);
    }
}
