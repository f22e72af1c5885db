/*
 * Reads and writes three car-cloud debug switches through a FeatureFlags store. Each write is also
 * pushed to its own BehaviorRelay, so subscribers get the new value and later subscribers get the
 * latest one. Getters read the store directly, not the relays, so they reflect storage even if a
 * relay was never fed. A walking-hint trigger is forwarded to the JS app communicator.
 */
package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;

public final class DebugFlagsImpl implements DebugFlags {

    private final FeatureFlags storage;
    private final IJsAppCommunicatorService communicatorService;
    private final com.jakewharton.rxrelay.BehaviorRelay<Boolean> carCloudDebugEnabledRelay;
    private final com.jakewharton.rxrelay.BehaviorRelay<Boolean> carCloudFirstMileDebugEnabledRelay;
    private final com.jakewharton.rxrelay.BehaviorRelay<Boolean> carCloudLastMileDebugEnabledRelay;

    public DebugFlagsImpl(FeatureFlags storage,
                   IJsAppCommunicatorService communicatorService,
                   com.jakewharton.rxrelay.BehaviorRelay<Boolean> carCloudDebugEnabledRelay,
                   com.jakewharton.rxrelay.BehaviorRelay<Boolean> carCloudFirstMileDebugEnabledRelay,
                   com.jakewharton.rxrelay.BehaviorRelay<Boolean> carCloudLastMileDebugEnabledRelay) {
        this.storage = storage;
        this.communicatorService = communicatorService;
        this.carCloudDebugEnabledRelay = carCloudDebugEnabledRelay;
        this.carCloudFirstMileDebugEnabledRelay = carCloudFirstMileDebugEnabledRelay;
        this.carCloudLastMileDebugEnabledRelay = carCloudLastMileDebugEnabledRelay;
    }

    @Override
    public void setCarCloudEnabled(boolean enabled) {
        // Storage is written before the relay emits, so a subscriber that calls isCarCloudEnabled
        // while reacting already sees the new value.
        storage.setCarCloudEnabled(enabled);
        carCloudDebugEnabledRelay.call(enabled);
    }

    @Override
    public boolean isCarCloudEnabled() {
        return storage.isCarCloudEnabled();
    }

    @Override
    public void setCarCloudFirstMileEnabled(boolean enabled) {
        // Uses the same store-then-emit order; this relay is separate, so first-mile subscribers
        // only hear this switch.
        storage.setCarCloudFirstMileEnabled(enabled);
        carCloudFirstMileDebugEnabledRelay.call(enabled);
    }


    @Override
    public boolean isCarCloudFirstMileEnabled() {
        return storage.isCarCloudFirstMileEnabled();
    }

    @Override
    public void setCarCloudLastMileEnabled(boolean enabled) {
        storage.setCarCloudLastMileEnabled(enabled);
        carCloudLastMileDebugEnabledRelay.call(enabled);
    }

    @Override
    public boolean isCarCloudLastMileEnabled() {
        return storage.isCarCloudLastMileEnabled();
    }

    @Override
    public void triggerWalkingHint() {
        // The flag is always true here, and nothing is stored locally for this trigger.
        communicatorService.debugTriggerWalkingHint(true);
    }
}
