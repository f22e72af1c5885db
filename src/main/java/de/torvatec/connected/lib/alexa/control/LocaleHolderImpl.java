/*
 * Stores the locale as a language tag under one preference key, so it outlives the session and
 * restarts.
 */
package de.torvatec.connected.lib.alexa.control;

import de.torvatec.connected.lib.audio.control.LocaleHolder;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import java.util.Locale;

/**
 * Keeps the locale as a language tag in the preferences, so it outlives the session.
 */
public final class LocaleHolderImpl implements LocaleHolder {

    static final String KEY_LOCALE = "avs_locale";

    private final PreferenceStore preferenceStore;

    public LocaleHolderImpl(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Locale getLocale() {
        String tag = preferenceStore.getStringOrNull(KEY_LOCALE);
        // A missing or empty tag gives null; otherwise the tag is parsed back, e.g. "de-DE" to
        // Locale.GERMANY.
        return tag == null || tag.isEmpty() ? null : Locale.forLanguageTag(tag);
    }

    @Override
    public void setLocale(Locale locale) {
        // Null removes the key, so getLocale returns null again.
        if (locale == null) {
            preferenceStore.remove(KEY_LOCALE);
        } else {
            preferenceStore.putString(KEY_LOCALE, locale.toLanguageTag());
        }
    }
}
