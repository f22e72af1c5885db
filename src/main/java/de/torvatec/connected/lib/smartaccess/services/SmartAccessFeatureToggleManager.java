/*
 * Reports feature flags. ExpressMode is exposed as a BehaviorRelay, so a new subscriber gets the
 * latest value at once.
 */
package de.torvatec.connected.lib.smartaccess.services;

public interface SmartAccessFeatureToggleManager {
    com.jakewharton.rxrelay2.BehaviorRelay<Boolean> observeExpressModeEnabled();

    boolean isEnabled();

    boolean isSmartAccessEnabled();

    boolean isSmartAccessEligible();

    boolean isSafeShareKeyEnabled();

    boolean isSwappingEnabled();

    boolean isForeignKeyEnabled();
}
