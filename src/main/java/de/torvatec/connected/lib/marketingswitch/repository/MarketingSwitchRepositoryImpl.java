/*
 * Fetches the market configuration through IMarketingSwitchApi and keeps the last successful
 * result in a volatile field. getConfig answers from that field when it is set, and otherwise runs
 * fetchConfig. All three refresh methods run fetchConfig every time, so they overwrite any cached
 * value. The cache is written only in doOnSuccess, so a failed request leaves the previous value
 * (or none) in place. Nothing is fetched or cached until a returned Single or Completable is
 * subscribed.
 */
package de.torvatec.connected.lib.marketingswitch.repository;

import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.marketing_switch.IMarketingSwitchApi;
import de.torvatec.connected.lib.apis.marketing_switch.model.MarketConfiguration;
import de.torvatec.connected.lib.apis.marketing_switch.model.MarketingSwitchResponse;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Asks the configuration endpoint for this app (identified by its package) and the user's country.
 * A response without a configuration counts as the default one (no notification).
 */
public final class MarketingSwitchRepositoryImpl implements MarketingSwitchRepository {

    private final IMarketingSwitchApi marketingSwitchApi;
    private final Resources resources;
    private final LoginState userProfile;
    private final MarketingSwitchStorage marketingSwitchStorage;
    /**
     * Volatile, so a value written on the thread that completes the request is visible to later
     * callers on other threads. It stays null until the first fetch succeeds.
     */
    private volatile MarketConfiguration cachedConfig;

    public MarketingSwitchRepositoryImpl(IMarketingSwitchApi marketingSwitchApi, Resources resources,
                                         LoginState userProfile, MarketingSwitchStorage marketingSwitchStorage) {
        this.marketingSwitchApi = marketingSwitchApi;
        this.resources = resources;
        this.userProfile = userProfile;
        this.marketingSwitchStorage = marketingSwitchStorage;
    }

    @Override
    public Single<MarketConfiguration> getConfig() {
        // The field is read once into a local, so the null check and the returned value use the
        // same snapshot even if a concurrent fetch replaces the field in between.
        MarketConfiguration config = cachedConfig;
        return config != null ? Single.just(config) : fetchConfig();
    }

    @Override
    public boolean hasCachedConfig() {
        return cachedConfig != null;
    }

    @Override
    public Completable refreshConfigCache() {
        // ignoreElement drops the configuration but passes on the fetch's error, so a caller can
        // still see that a refresh failed.
        return fetchConfig().ignoreElement();
    }

    @Override
    public Completable refreshMarketingSwitchConfigurationCache() {
        return refreshConfigCache();
    }

    @Override
    public Completable preloadConfig() {
        return refreshConfigCache();
    }

    private Single<MarketConfiguration> fetchConfig() {
        // Deferred: the country is read when the request runs, not when it is built.
        return Single.<MarketingSwitchResponse>defer(() -> marketingSwitchApi.getMarketingSwitchStatus(
                        resources.getResourcePackageName(R.string.ok), userProfile.getCountry()))
                .map(response -> response.getMarketConfiguration() != null
                        ? response.getMarketConfiguration() : new MarketConfiguration())
                .doOnSuccess(config -> cachedConfig = config);
    }
}
