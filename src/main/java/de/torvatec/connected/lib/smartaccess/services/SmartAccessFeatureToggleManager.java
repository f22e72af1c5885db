package de.torvatec.connected.lib.smartaccess.services;

public interface SmartAccessFeatureToggleManager {
    /**
     * The service filters this stream to react only when it emits false.
     */
    com.jakewharton.rxrelay2.BehaviorRelay<Boolean> observeEnabled();

    boolean isEnabled();

    boolean isNfcSupported();

    boolean isPhoneStateGranted();

    boolean isDigitalKeyUsable();

    boolean isExpressModeAvailable();

    boolean isActive();
}
