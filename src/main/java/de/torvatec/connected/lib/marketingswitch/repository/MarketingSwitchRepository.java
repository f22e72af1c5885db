/*
 * Declares access to the market's marketing switch configuration. getConfig answers from memory
 * when it can and otherwise fetches, while the three refresh methods always fetch again and
 * replace what is held in memory.
 */
package de.torvatec.connected.lib.marketingswitch.repository;

import de.torvatec.connected.lib.apis.marketing_switch.model.MarketConfiguration;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The marketing switch configuration of the user's market, fetched from the back-end and kept in
 * memory once fetched.
 */
public interface MarketingSwitchRepository {

    /**
     * The cached configuration, or the fetched one (which is then cached) while none is cached.
     */
    Single<MarketConfiguration> getConfig();

    /**
     * Tells whether a configuration is already held in memory, so a caller can know whether
     * getConfig would answer without a request.
     */
    boolean hasCachedConfig();

    /**
     * Fetches the configuration again and replaces the cached one.
     */
    Completable refreshConfigCache();

    /**
     * Same as {@link #refreshConfigCache()}, as the drawer names it.
     */
    Completable refreshMarketingSwitchConfigurationCache();

    /**
     * Same as {@link #refreshConfigCache()}, as the login names it.
     */
    Completable preloadConfig();
}
