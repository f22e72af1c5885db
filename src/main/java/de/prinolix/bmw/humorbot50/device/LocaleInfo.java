/*
 * Resolves the device's primary locale from Resources once, at construction, and caches its
 * language and country codes together with the manufacturer and model copied from a
 * DeviceInformation. The provider's Nougat flag decides whether the locale list or the deprecated
 * single locale field is read. Every getter returns a cached value, so later changes to the
 * configuration are not reflected.
 */
package de.prinolix.bmw.humorbot50.device;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleInfo implements LocaleProvider {
    @SuppressLint("NewApi")
    private final Locale locale;
    private final String language;
    private final String country;
    private final String buildNumber;
    private final String manufacturer;
    private final String model;

    @SuppressWarnings("deprecation")
    public LocaleInfo(Resources resources, DeviceInformation androidInformationProvider) {
        Locale firstLocale;
        // Locale lists exist from Android N on; older versions only offer the single locale field.
        if (androidInformationProvider.isNougatOrLater()) {
            Configuration configuration = resources.getConfiguration();
            // Index 0 is the user's highest-priority locale in the list.
            firstLocale = configuration.getLocales().get(0);
        } else {
            firstLocale = resources.getConfiguration().locale;
        }
        locale = firstLocale;
        // These reads go through getLocale(), so they must come after locale is assigned;
        // otherwise getLocale() would return null and throw. For a German-Germany locale this
        // gives "de" and "DE", while a locale with only a language gives an empty country.
        language = getLocale().getLanguage();
        country = getLocale().getCountry();
        // The build number is read but has no getter here.
        buildNumber = androidInformationProvider.getBuildNumber();
        manufacturer = androidInformationProvider.getManufacturer();
        model = androidInformationProvider.getModel();
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getModel() {
        return model;
    }
}
