/*
 * Reads, writes and clears the stored country and language codes.
 */
package de.torvatec.connected.lib.locale.storage;

public interface LocaleStorage {
    String getCountry();

    void setCountry( String countryCode );

    String getLanguage();

    void setLanguage( String languageCode );

    void clearLocale();
}
