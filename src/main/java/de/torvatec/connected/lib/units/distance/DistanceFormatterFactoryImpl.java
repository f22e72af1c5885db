/*
 * Creates a new AdaptiveDistanceFormatter on every call, passing along the context, locale
 * provider and preference store given once at construction, so the formatters it returns differ
 * only in their rounding.
 */
package de.torvatec.connected.lib.units.distance;

import android.content.Context;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.units.LocaleProvider;

public class DistanceFormatterFactoryImpl implements DistanceFormatterFactory {

    private final Context context;
    private final LocaleProvider localeProvider;
    private final PreferenceStore preferences;

    public DistanceFormatterFactoryImpl(Context context, LocaleProvider localeProvider, PreferenceStore preferences) {
        this.context = context;
        this.localeProvider = localeProvider;
        this.preferences = preferences;
    }

    @Override
    public DistanceFormatter create(DistanceRounding rounding) {
        // There is no caching: each call returns a fresh formatter.
        return new AdaptiveDistanceFormatter(context, localeProvider, preferences, rounding);
    }
}
