/*
 * Translates between three spellings of language codes: uppercase RHMI keys such as "EN_UK",
 * Android-style codes such as "en_UK", and hyphenated ISO strings such as "en-UK" keyed by
 * VehicleLanguage. The static initializer fills all three maps once, and each lookup method only
 * reads them. ANDROID_TO_RHMI is built by inverting RHMI_TO_ANDROID, so the two directions come
 * from one table. Each lookup falls back to an English code when its key is absent. parseLocale is
 * separate from the maps and splits a locale string into language, country and variant with a
 * regular expression.
 */
package com.sysalio.connected.util.conversion;

import android.text.TextUtils;

import com.sysalio.connected.car.data.VehicleLanguage;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper for language codes.
 */
public class LanguageCodeHelper {

    /**
     * Keys are uppercase RHMI codes; values are a lowercase language, optionally followed by an
     * underscore and an uppercase region.
     */
    private static final HashMap<String, String> RHMI_TO_ANDROID = new HashMap<String, String>();

    /**
     * Filled only by the inversion loop below, so adding an entry to RHMI_TO_ANDROID is enough to
     * make it reachable in both directions.
     */
    private static final HashMap<String, String> ANDROID_TO_RHMI = new HashMap<String, String>();

    /**
     * ISO values join language and region with a hyphen, e.g. VehicleLanguage.EN_US maps to
     * "en-US", unlike the underscore form used in RHMI_TO_ANDROID.
     */
    private static final HashMap<VehicleLanguage, String> VEHICLE_LANGUAGE_TO_ISO_STRING =
        new HashMap<VehicleLanguage, String>();

    static {
        RHMI_TO_ANDROID.put("AR", "ar");
        RHMI_TO_ANDROID.put("CS", "cs");
        RHMI_TO_ANDROID.put("DA", "da");
        RHMI_TO_ANDROID.put("DE", "de");
        RHMI_TO_ANDROID.put("EL", "el");
        RHMI_TO_ANDROID.put("EN_UK", "en_UK");
        RHMI_TO_ANDROID.put("EN_US", "en_US");
        RHMI_TO_ANDROID.put("ES_ES", "es_ES");
        RHMI_TO_ANDROID.put("ES_MX", "es_MX");
        RHMI_TO_ANDROID.put("FI", "fi");
        RHMI_TO_ANDROID.put("FR_CA", "fr_CA");
        RHMI_TO_ANDROID.put("FR_FR", "fr_FR");
        RHMI_TO_ANDROID.put("HU", "hu");
        RHMI_TO_ANDROID.put("ID", "id");
        RHMI_TO_ANDROID.put("IT", "it");
        RHMI_TO_ANDROID.put("JA", "ja");
        RHMI_TO_ANDROID.put("KO", "ko");
        RHMI_TO_ANDROID.put("NL_BE", "nl_BE");
        RHMI_TO_ANDROID.put("NL_NL", "nl_NL");
        RHMI_TO_ANDROID.put("NO", "no");
        RHMI_TO_ANDROID.put("PL", "pl");
        RHMI_TO_ANDROID.put("PT", "pt");
        RHMI_TO_ANDROID.put("PT_BR", "pt_BR");
        RHMI_TO_ANDROID.put("RO", "ro");
        RHMI_TO_ANDROID.put("RU", "ru");
        RHMI_TO_ANDROID.put("SK", "sk");
        RHMI_TO_ANDROID.put("SL", "sl");
        RHMI_TO_ANDROID.put("SV", "sv");
        RHMI_TO_ANDROID.put("TH", "th");
        RHMI_TO_ANDROID.put("TL", "tl");
        RHMI_TO_ANDROID.put("TR", "tr");
        RHMI_TO_ANDROID.put("ZH_CN", "zh_CN");
        RHMI_TO_ANDROID.put("ZH_TW", "zh_TW");

        // If two RHMI keys ever shared an Android value, the one visited later would win, and
        // HashMap iteration order is unspecified; the current values are all distinct.
        for (Map.Entry<String, String> entry : RHMI_TO_ANDROID.entrySet()) {
            ANDROID_TO_RHMI.put(entry.getValue(), entry.getKey());
        }

        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.AR, "ar");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.CS, "cs");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.DA, "da");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.DE, "de");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.EL, "el");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.EN_UK, "en-UK");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.EN_US, "en-US");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ES_ES, "es-ES");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ES_MX, "es-MX");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.FI, "fi");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.FR_CA, "fr-CA");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.FR_FR, "fr-FR");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.HU, "hu");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ID, "id");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.IT, "it");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.JA, "ja");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.KO, "ko");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.NL_BE, "nl-BE");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.NL_NL, "nl-NL");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.NO, "no");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.PL, "pl");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.PT, "pt");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.PT_BR, "pt-BR");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.RO, "ro");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.RU, "ru");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.SK, "sk");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.SL, "sl");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.SV, "sv");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.TH, "th");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.TL, "tl");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.TR, "tr");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ZH_CN, "zh-CN");
        VEHICLE_LANGUAGE_TO_ISO_STRING.put(VehicleLanguage.ZH_TW, "zh-TW");
    }

    /**
     * Takes the RHMI language code and gets the android language code for it.
     *
     * @param rhmiCode
     *            The RHMI language code
     * @return The android language code
     */
    public static String getAndroidLanguageCode(String rhmiCode) {
        // An unknown code, including null (HashMap accepts null keys), yields "en", which carries
        // no region unlike the other two fallbacks.
        if (RHMI_TO_ANDROID.containsKey(rhmiCode)) {
            return RHMI_TO_ANDROID.get(rhmiCode);
        } else {
            return "en";
        }
    }

    /**
     * Takes the android language code and gets the vehicle language code for
     * it.
     *
     * @param androidCode
     *            The android language code
     * @return The vehicle language code
     */
    public static String getVehicleLanguageCode(String androidCode) {
        String languageCode = androidCode;
        // A bare "zh" has no entry in the table, so it needs a region before the lookup.
        if ("zh".equals(languageCode)) {
            // With a default country of "CN" this gives "zh_CN", which maps to "ZH_CN"; a country
            // such as "HK" gives "zh_HK", which is absent, so the EN_UK fallback applies.
            languageCode += "_" + Locale.getDefault().getCountry();
        }

        if (ANDROID_TO_RHMI.containsKey(languageCode)) {
            // This returns an RHMI key such as "EN_UK", and the fallback below uses the same form.
            return ANDROID_TO_RHMI.get(languageCode);
        } else {
            return "EN_UK";
        }
    }

    /**
     * Returns the ISO code for the given vehicle language.
     *
     * @param language
     *            The vehicle language.
     * @return The ISO code for given vehicle language.
     */
    public static String getIsoLanguageCode(VehicleLanguage language) {
        // A language missing from the map, or null, yields "en-UK".
        if (VEHICLE_LANGUAGE_TO_ISO_STRING.containsKey(language)) {
            return VEHICLE_LANGUAGE_TO_ISO_STRING.get(language);
        } else {
            return "en-UK";
        }
    }

    /**
     * Group 1 is the language, group 3 the country and group 5 whatever follows "_#"; the pattern
     * is anchored at both ends, so "a_b_c" does not match at all.
     */
    private static final Pattern localeMatcher =
        Pattern.compile("^([^_]*)(_([^_]*)(_#(.*))?)?$");

    /**
     * Parse a locale string into a Locale object.
     *
     * @param localeString
     *            the string to parse, has to match {@link Locale#toString()} or use '-' as separator instead of '_'
     *
     * @return the locale object
     *         (may be null if localeString is empty)
     */
    public static Locale parseLocale(String localeString) {
        // Hyphens become underscores first so "pt-BR" parses like "pt_BR"; a null localeString
        // throws NullPointerException here.
        Matcher m = localeMatcher.matcher(localeString.replace('-', '_'));
        Locale ret = null;
        // Example: "en-US" becomes "en_US", giving group 1 "en", group 3 "US" and group 5 null, so
        // the two-argument constructor is used.
        if (m.find()) {
            // Checks run from most to least specific, so a variant wins over a plain country. An
            // empty string matches with all groups empty and leaves ret null, while "_US" gives
            // new Locale("", "US").
            if (!TextUtils.isEmpty(m.group(5))) {
                ret = new Locale(m.group(1), m.group(3), m.group(5));
            } else if (!TextUtils.isEmpty(m.group(3))) {
                ret = new Locale(m.group(1), m.group(3));
            } else if (!TextUtils.isEmpty(m.group(1))) {
                ret = new Locale(m.group(1));
            }
        }
        return ret;
    }
}
