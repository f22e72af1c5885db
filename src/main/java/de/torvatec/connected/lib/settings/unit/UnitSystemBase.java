/*
 * Resolves which UnitSystem a formatter uses: the locale's default from LocaleUnits, replaced by
 * the text stored under a caller-given preference key when that text names a UnitSystem constant.
 */
package de.torvatec.connected.lib.settings.unit;

import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.locale.LocaleUnits;
import de.torvatec.connected.lib.common.util.locale.UnitSystem;
import de.torvatec.connected.lib.units.LocaleProvider;

public abstract class UnitSystemBase {
    /**
     * Resolves the unit system from the locale, overridden by a valid unit system name stored under the given key.
     */
    public UnitSystem resolveUnitSystem(PreferenceStore preferences, LocaleProvider settings, String overridePropertyKey) {
        UnitSystem unitSystem;
        String unitSystemOverride;
        unitSystem = LocaleUnits.getUnitSystem(settings.getLocale());
        // Empty stored text means no override and keeps the locale's system.
        unitSystemOverride = preferences.getStringOrEmpty(overridePropertyKey);
        if (!StringUtils.isEmpty(unitSystemOverride)) {
            try {
                // valueOf needs the exact constant name, so "IMPERIAL" matches, while "imperial"
                // throws and leaves the locale's system.
                unitSystem = UnitSystem.valueOf(unitSystemOverride);
            } catch (IllegalArgumentException ignore) {
            }
        }
        return unitSystem;
    }
}
