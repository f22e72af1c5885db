/*
 * Backs one debug toggle with the onboard car thread monitoring debug flag in FeatureFlags:
 * setSelected writes the flag and isSelected reads it back.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;

public final class DebugToggleImpl implements DebugToggle {

    private final FeatureFlags storage;

    public DebugToggleImpl(FeatureFlags storage) {
        this.storage = storage;
    }

    @Override
    public void setSelected(boolean selected) {
        storage.setOnboardCarThreadMonitoringDebug(selected);
    }

    @Override
    public boolean isSelected() {
        return storage.isOnboardCarThreadMonitoringDebug();
    }
}
