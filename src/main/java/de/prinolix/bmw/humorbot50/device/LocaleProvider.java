/*
 * Read-only locale data with its language and country codes, plus device manufacturer and model.
 */
package de.prinolix.bmw.humorbot50.device;

import java.util.Locale;

public interface LocaleProvider {
    Locale getLocale();

    String getLanguage();

    String getCountry();

    String getManufacturer();

    String getModel();
}
