/*
 * Answers every locale question from two sources: the device locale from provideDeviceLocale and
 * the supported list parsed from the SUPPORTED_LOCALES string array. Neither is cached, so each
 * call re-reads the resources and sees configuration changes at once. Supported and device locales
 * are compared by their language_COUNTRY text as Locale.toString prints it.
 */
package de.torvatec.connected.lib.units;

import android.content.res.Configuration;
import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.common.util.locale.LocaleUnits;
import de.torvatec.connected.lib.errors.ProtocolException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads the device locale from the resources' configuration and the supported locales from the
 * SUPPORTED_LOCALES array.
 */
public final class AndroidLocaleProvider implements LocaleProvider {

    private final Resources resources;
    private final DeviceInfo deviceInfo;

    public AndroidLocaleProvider(Resources resources, DeviceInfo deviceInfo) {
        this.resources = resources;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Locale getLocale() {
        return provideDeviceLocale();
    }

    @Override
    public String getLocaleTag() {
        return LocaleUnits.formatLocale(getLocale());
    }

    @Override
    public String getLanguageCode() {
        return getLocale().getLanguage();
    }

    @Override
    public String getCountryCode() {
        return getLocale().getCountry();
    }

    @Override
    public Locale getSupportedLocale() {
        Locale device = provideDeviceLocale();
        List<Locale> supported = supportedLocales();
        // Fallback order, e.g. with SUPPORTED_LOCALES de_DE, en_GB: device de_DE matches exactly
        // and is returned without its variant. Device en_US has no exact match, so the language
        // loop gives en_GB. Device ja_JP matches neither and gets the first entry, de_DE. With an
        // empty array the device locale itself is returned.
        if (matchSupportedTag(device) != null) {
            return new Locale(device.getLanguage(), device.getCountry());
        }
        for (Locale locale : supported) {
            if (locale.getLanguage().equals(device.getLanguage())) {
                return locale;
            }
        }
        return supported.isEmpty() ? device : supported.get(0);
    }

    @Override
    public String getSupportedLocaleTag() {
        return LocaleUnits.formatLocale(getSupportedLocale());
    }

    @Override
    public String matchSupportedTag(Locale locale) {
        // Only language and country take part, so a locale with a variant still matches its plain
        // supported tag, and the returned text is this rebuilt tag.
        String tag = new Locale(locale.getLanguage(), locale.getCountry()).toString();
        for (Locale supported : supportedLocales()) {
            if (supported.toString().equals(tag)) {
                return tag;
            }
        }
        return null;
    }

    @Override
    public Map<String, String> getSupportedCountries() {
        Locale display = provideDeviceLocale();
        Map<String, String> countries = new LinkedHashMap<>();
        for (Locale locale : supportedLocales()) {
            // LinkedHashMap keeps the array's order; supported locales that share a country
            // collapse into one entry.
            countries.put(locale.getDisplayCountry(display), locale.getCountry());
        }
        return countries;
    }

    @Override
    public Map<String, String> getLanguagesForCountry(String countryCode) throws ProtocolException {
        Locale display = provideDeviceLocale();
        Map<String, String> languages = new LinkedHashMap<>();
        for (Locale locale : supportedLocales()) {
            if (locale.getCountry().equals(countryCode)) {
                languages.put(locale.getDisplayLanguage(display), locale.getLanguage());
            }
        }
        // Example: with de_CH and fr_CH supported, "CH" maps both languages' display names to de
        // and fr, while a country not in the list throws.
        if (languages.isEmpty()) {
            throw new ProtocolException("Country not supported: " + countryCode);
        }
        return languages;
    }

    @Override
    public String getDefaultRegion() {
        return provideDeviceRegion();
    }

    @Override
    public Locale provideDeviceLocale() {
        Configuration configuration = resources.getConfiguration();
        // getLocales needs API 24 and its first entry is the user's top-priority locale; older
        // versions fall back to the single configuration.locale.
        if (deviceInfo.isAtLeastNougat()) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    @Override
    public String provideDeviceLanguage() {
        return provideDeviceLocale().getLanguage();
    }

    @Override
    public String provideDeviceRegion() {
        return provideDeviceLocale().getCountry();
    }

    @Override
    public String provideDeviceLocaleCountryCode() {
        // Returns the same value as provideDeviceRegion and getCountryCode.
        return provideDeviceLocale().getCountry();
    }

    @Override
    public String provideDeviceLanguageCountryCode() {
        return LocaleUnits.toLanguageTag(provideDeviceLocale());
    }

    @Override
    public String provideDeviceLocaleStringValue() {
        return LocaleUnits.formatLocale(provideDeviceLocale());
    }

    private List<Locale> supportedLocales() {
        List<Locale> locales = new ArrayList<>();
        // parseLocale turns each array entry into a Locale; the array is re-read on every call.
        for (String tag : resources.getStringArray(R.array.SUPPORTED_LOCALES)) {
            locales.add(LocaleUnits.parseLocale(tag));
        }
        return locales;
    }
}
