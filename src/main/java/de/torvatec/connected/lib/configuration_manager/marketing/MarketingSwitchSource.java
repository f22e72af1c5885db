package de.torvatec.connected.lib.configuration_manager.marketing;

import io.a.Single;

/**
 * The `getter` to be used for the marketing switch.
 */
public interface MarketingSwitchSource {

    /**
     * Preload the switch config cache.
     */
    io.a.Completable getPreload();

    /**
     * Get the current state of the marketing switch.
     *
     * @return A single emitting the current state of the marketing switch.
     */
    Single<Boolean> getMarketingEnabled();
}
