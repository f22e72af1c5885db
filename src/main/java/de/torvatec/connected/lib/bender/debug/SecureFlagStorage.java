/*
 * Exposes the secure flag and the feature-override flag kept in FeatureFlags. Secure-flag changes
 * are also broadcast through a BehaviorRelay, so observers get the latest value as soon as they
 * subscribe.
 */
package de.torvatec.connected.lib.bender.debug;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.bender.flags.FeatureFlags;

import kotlin.jvm.internal.Intrinsics;

public final class SecureFlagStorage implements SecureFlag {
    private final FeatureFlags storage;
    private final BehaviorRelay<Boolean> secureFlagEnabledRelay;

    public SecureFlagStorage(FeatureFlags featureFlags, BehaviorRelay<Boolean> relay) {
        Intrinsics.checkParameterIsNotNull(featureFlags, "storage");
        Intrinsics.checkParameterIsNotNull(relay, "secureFlagEnabledRelay");
        this.storage = featureFlags;
        this.secureFlagEnabledRelay = relay;
    }

    @Override
    public void setSecureFlag(boolean enabled) {
        // The value is stored before the relay fires, so a subscriber that reads isSecureFlag
        // while handling the new value already sees it saved.
        this.storage.setSecureEnabled(enabled);
        this.secureFlagEnabledRelay.call(enabled);
    }

    @Override
    public boolean isSecureFlag() {
        return this.storage.isSecureEnabled();
    }

    @Override
    public boolean isFeatureTogglesOverridden() {
        return this.storage.isOverwriteFeatureFlags();
    }

    @Override
    public void setFeatureTogglesOverridden(boolean overridden) {
        // The value is only persisted; unlike the secure flag, no relay event announces this
        // change.
        this.storage.setOverwriteFeatureFlags(overridden);
    }
}
