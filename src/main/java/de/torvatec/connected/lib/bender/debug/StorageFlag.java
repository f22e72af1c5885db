/*
 * Adapts the remote software update setting in FeatureFlags to the DebugFlag interface. A debug
 * toggle therefore reads and writes that stored value directly, with no caching here.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

public final class StorageFlag implements DebugFlag {
    private final FeatureFlags storage;

    public StorageFlag(FeatureFlags featureFlags) {
        Intrinsics.checkParameterIsNotNull(featureFlags, "storage");
        this.storage = featureFlags;
    }

    @Override
    public boolean isEnabled() {
        return this.storage.isRemoteSoftwareUpdateEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.storage.setRemoteSoftwareUpdateEnabled(enabled);
    }
}
