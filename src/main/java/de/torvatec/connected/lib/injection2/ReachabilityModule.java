/*
 * Plain module whose methods each build a new object: a Context-backed status formatter, an
 * in-memory cache, and a repository that joins a reachability API with a cache.
 * ReachabilityStoreFactory, ReachabilityCacheFactory and ReachabilityControllerFactory call these
 * methods.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.ad.formatter.ReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.formatter.ContextReachabilityStatusFormatter;
import de.torvatec.connected.lib.ad.repository.InMemoryReachabilityCache;
import de.torvatec.connected.lib.ad.repository.ReachabilityCache;
import de.torvatec.connected.lib.ad.repository.ReachabilityDataSource;
import de.torvatec.connected.lib.ad.repository.ReachabilityRepository;
import de.torvatec.connected.lib.apis.reachability.IReachabilityApi;

/**
 * The module has no fields, so one instance can back all three factories without shared state.
 */
public final class ReachabilityModule {
    public ReachabilityStatusFormatter createStore(Context context) {
        return new ContextReachabilityStatusFormatter(context);
    }

    public ReachabilityDataSource createController(IReachabilityApi reachabilityApi, ReachabilityCache reachabilityCache) {
        return new ReachabilityRepository(reachabilityApi, reachabilityCache);
    }

    public ReachabilityCache createCache() {
        return new InMemoryReachabilityCache();
    }

}
