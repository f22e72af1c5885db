/*
 * Supplies the FeatureFlags used by BenderFactory: each createBender call builds a new
 * FeatureFlagStore from the given preference store and toggle repository.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.bender.flags.FeatureFlagStore;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

public class BenderModule {

    public FeatureFlags createBender(PreferenceStore preferenceStore, ToggleRepository toggleRepository) {
        return new FeatureFlagStore(preferenceStore, toggleRepository);
    }
}
