package de.torvatec.connected.lib.bender.debug;

import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;

/**
 * Each setter writes the flag to storage first and then pushes it to its relay, so listeners
 * reading storage on the event see the new value.
 */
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
    public void setActive(boolean active) {
        storage.setCarCloudEnabled(active);
        carCloudDebugEnabledRelay.call(active);
    }

    @Override
    public boolean isActive() {
        return storage.isCarCloudEnabled();
    }

    @Override
    public void setMuted(boolean muted) {
        // Despite the method name, this writes the car cloud first mile flag.
        storage.setCarCloudFirstMileEnabled(muted);
        carCloudFirstMileDebugEnabledRelay.call(muted);
    }


    @Override
    public boolean isMuted() {
        return storage.isCarCloudFirstMileEnabled();
    }

    @Override
    public void setLooping(boolean looping) {
        // Despite the method name, this writes the car cloud last mile flag.
        storage.setCarCloudLastMileEnabled(looping);
        carCloudLastMileDebugEnabledRelay.call(looping);
    }

    @Override
    public boolean isLooping() {
        return storage.isCarCloudLastMileEnabled();
    }

    @Override
    public void reset() {
        // Only triggers a walking hint; no stored flag is changed.
        communicatorService.debugTriggerWalkingHint(true);
    }
}
