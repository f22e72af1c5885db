/*
 * A single mutable locale, read and written through a getter and a setter and shared by everything
 * that follows the service's language.
 */
package de.torvatec.connected.lib.audio.control;

import java.util.Locale;

/**
 * The language the voice service last spoke in; the prerecorded messages and the directives follow it.
 */
public interface LocaleHolder {
    /**
     * The stored locale, or null before the first directive named one.
     */
    Locale getLocale();

    void setLocale(Locale locale);
}
