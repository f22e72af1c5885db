package de.torvatec.connected.lib.configuration_manager.marketing;

import io.reactivex.Single;

/**
 * The `getter` to be used for the marketing switch.
 */
public interface MarketingSwitchSource {

    /**
     * Preload the switch config cache.
     */
    io.reactivex.Completable getPreload();

    /**
     * Get whether GDPR consent is required.
     *
     * @return A single emitting whether GDPR consent is required.
     */
    Single<Boolean> getGdprConsentRequired();
}
