package de.torvatec.connected.lib.common.util.locale;

import java.util.Locale;

/**
 * Utility class for handling locales.
 */
public class LocaleUnits {

    /**
     * Parses a Locale from a locale String of the format [language]_[COUNTRY]
     * e.g pt_BR
     */
    public static Locale parseLocale(String deviceLocale) {

        // Rejects any string that is not exactly five characters in the form xx_YY, so the fixed
        // substring offsets below cannot go out of range.
        if (!isValidLocaleTag(deviceLocale)) {
            throw new IllegalArgumentException("Invalid locale format: " + deviceLocale);
        }

        // For "pt_BR", indices 0 to 2 give "pt" and 3 to 5 give "BR".
        return new Locale(deviceLocale.substring(0, 2), deviceLocale.substring(3, 5));
    }

    /**
     * Returns the country code of a locale string of the format [language]_[COUNTRY].
     *
     * E.g: it_IT will return IT
     */
    public static String getCountryCode(String locale) {
        if (!isValidLocaleTag(locale)) {
            throw new IllegalArgumentException("Invalid locale format: " + locale);
        }
        // Same fixed offsets as parseLocale, so "it_IT" yields "IT".
        return locale.substring(3, 5);
    }

    /**
     * Finds the correct unit measure system that applies to the given Locale.
     * Ex. U.S : {@link UnitSystem#IMPERIAL}, U.K : {@link UnitSystem#IMPERIAL_UK}, JP: {@link UnitSystem#METRIC_JAPAN}
     */
    public static UnitSystem getUnitSystem(Locale locale) {
        // Matches both the alpha-2 code and the numeric region code that a locale built from a UN
        // M.49 region carries. Uses contains for the letters, so any country string holding "US"
        // also matches.
        if (locale.getCountry().contains("US") || locale.getCountry().equals("840")) {
            return UnitSystem.IMPERIAL;
        } else if (locale.getCountry().contains("GB") || locale.getCountry().equals("826")) {
            return UnitSystem.IMPERIAL_UK;
        } else if (locale.getCountry().contains("JP") || locale.getCountry().equals("392")
                    || locale.getCountry().contains("BR") || locale.getCountry().equals("076")) {
            // Brazil is deliberately mapped to the same system as Japan.
            return UnitSystem.METRIC_JAPAN;
        } else {
            // Any unmatched country, including an empty one, falls back to metric.
            return UnitSystem.METRIC;
        }
    }

    /**
     * Formats a {@link Locale} as a string, cut to at most five characters
     * unless it already has the [language]_[COUNTRY] format.
     *
     * @return The formatted string for the {@link Locale}.
     */
    public static String formatLocale(Locale locale) {
        String localeString = locale.toString();
        // A locale whose string already has the exact xx_YY form is returned unchanged; other
        // strings longer than five characters are truncated, for example "en_US_POSIX" becomes
        // "en_US".
        if (isValidLocaleTag(localeString)) {
            return localeString;
        } else if (localeString.length() > 5) {
            return localeString.substring(0, 5);
        } else {
            return localeString;
        }
    }

    /**
     * Returns the BCP-47 language tag built from only the language and the country
     * of the locale, e.g. de-DE.
     *
     * @return The BCP-47 language tag for the {@link Locale}
     */
    public static String toLanguageTag(Locale locale) {
        // Rebuilding the Locale drops the variant, script and extensions, so only language and
        // country reach the tag.
        return new Locale(locale.getLanguage(), locale.getCountry()).toLanguageTag();
    }


    /**
     * Returns true if the string looks like xx_YY where xx is a two lowercase letters language code
     * and YY is two uppercase letters country code.
     *
     * @param languageTag the language tag string to check
     * @return true if the string looks like [language]_[COUNTRY]
     */
    private static boolean isValidLocaleTag(String languageTag) {

        // Checks only ASCII ranges, so locale letters outside a to z or A to Z are rejected.
        return languageTag.length() == 5 && isLowerAsciiLetter(languageTag.charAt(0)) && isLowerAsciiLetter(languageTag.charAt(1)) && languageTag.charAt(2) == '_' && isUpperAsciiLetter(languageTag.charAt(3)) && isUpperAsciiLetter(languageTag.charAt(4));

    }

    private static boolean isLowerAsciiLetter(char c) {
        return c >= 'a' && c <= 'z';
    }

    private static boolean isUpperAsciiLetter(char c) {
        return c >= 'A' && c <= 'Z';
    }
}
