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
     * Get the current state of the marketing switch.
     *
     * @return A single emitting the current state of the marketing switch.
     */
    Single<Boolean> getMarketingEnabled();
}
