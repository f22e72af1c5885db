/*
 * Contract for the app's locale questions: the device locale, language and region, the locales the
 * app supports, and how the device locale is mapped onto them. Several getters overlap; in
 * AndroidLocaleProvider, getLocale and provideDeviceLocale give the same Locale.
 */
package de.torvatec.connected.lib.units;

import de.torvatec.connected.lib.errors.ProtocolException;

import java.util.Locale;
import java.util.Map;

/**
 * The device's locale and the locales the app supports. Tags have the form [language]_[COUNTRY],
 * e.g. de_DE.
 */
public interface LocaleProvider {

    /**
     * In AndroidLocaleProvider this is the device locale, not the supported one;
     * getSupportedLocale gives that.
     */
    Locale getLocale();

    String getLocaleTag();

    String getLanguageCode();

    String getCountryCode();

    /**
     * The device locale when the app supports it, else a supported locale close to it.
     */
    Locale getSupportedLocale();

    String getSupportedLocaleTag();

    /**
     * @return the supported tag of the given locale, or null when the app does not support it.
     */
    String matchSupportedTag(Locale locale);

    /**
     * @return country display name to country code, for every supported country.
     */
    Map<String, String> getSupportedCountries();

    /**
     * @return language display name to language code, for every supported language of the country.
     * @throws ProtocolException when the country is not supported.
     */
    Map<String, String> getLanguagesForCountry(String countryCode) throws ProtocolException;

    /**
     * The region (country code) numbers and addresses are read in.
     */
    String getDefaultRegion();

    Locale provideDeviceLocale();

    /**
     * Language part of the device locale, e.g. de for de_DE.
     */
    String provideDeviceLanguage();

    /**
     * Country part of the device locale, e.g. DE for de_DE.
     */
    String provideDeviceRegion();

    String provideDeviceLocaleCountryCode();

    /**
     * @return the device's language and country as a BCP-47 tag, e.g. de-DE.
     */
    String provideDeviceLanguageCountryCode();

    /**
     * @return the device locale as a tag, e.g. de_DE.
     */
    String provideDeviceLocaleStringValue();
}
