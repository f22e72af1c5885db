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
    public void setSecureFlag(boolean z) {
        this.storage.setSecureEnabled(z);
        this.secureFlagEnabledRelay.call(z);
    }

    @Override
    public boolean isSecureFlag() {
        return this.storage.isSecureEnabled();
    }

    /**
     * This reports the overwrite feature flags setting and not a separate stored copy of the
     * secure flag.
     */
    @Override
    public boolean isSecureFlagPersisted() {
        return this.storage.isOverwriteFeatureFlags();
    }

    @Override
    public void setSecureFlagPersisted(boolean z) {
        this.storage.setOverwriteFeatureFlags(z);
    }
}
