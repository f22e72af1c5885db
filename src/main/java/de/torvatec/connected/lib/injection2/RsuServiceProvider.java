/*
 * Dagger Factory for RsuEventSource. get() resolves eight dependencies and passes them to
 * RsuModule.provideRsuServiceScheduler: vehicle repository, feature toggles, feature flags,
 * session, user state, launcher, request cache and login state. The constructor, create() and
 * provideRsuService() all list the providers in this same sequence. A change to the module's
 * signature must be mirrored in all three. The module is captured once, and every input is
 * resolved anew on each get().
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.common.compat.Launcher;
import de.torvatec.connected.lib.common.services.UserStateProvider;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.remote_software_update.services.RsuEventSource;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import javax.inject.Provider;

public final class RsuServiceProvider implements Factory<RsuEventSource> {
    private final RsuModule rsuModule;

    /**
     * Yields the VehicleRepository, which is the first argument to the module.
     */
    private final Provider<VehicleRepository> vehicleListService;

    private final Provider<ToggleRepository> toggleRepository;

    /**
     * Despite its name, this field yields FeatureFlags, passed third to the module right after the
     * toggle repository.
     */
    private final Provider<FeatureFlags> benderHelper;

    private final Provider<Session2> session2;

    private final Provider<UserStateProvider> userStateProvider;

    private final Provider<Launcher> launcher;

    /**
     * Supplies the RsuRequestCache passed seventh, just before the login state.
     */
    private final Provider<RsuRequestCache> rsuRequestCache;

    private final Provider<LoginState> loginState;

    public RsuServiceProvider(RsuModule module,
                              Provider<VehicleRepository> vehicleRepositoryProvider,
                              Provider<ToggleRepository> toggleRepositoryProvider,
                              Provider<FeatureFlags> featureFlagsProvider,
                              Provider<Session2> session2Provider,
                              Provider<UserStateProvider> userStateProviderProvider,
                              Provider<Launcher> launcherProvider,
                              Provider<RsuRequestCache> rsuRequestCacheProvider,
                              Provider<LoginState> loginStateProvider) {
        // Each provider is checked only when assertions are enabled. With assertions off, a null
        // provider leads to a NullPointerException later, inside provideRsuService.
        assert module != null;
        rsuModule = module;
        assert vehicleRepositoryProvider != null;
        vehicleListService = vehicleRepositoryProvider;
        assert toggleRepositoryProvider != null;
        toggleRepository = toggleRepositoryProvider;
        assert featureFlagsProvider != null;
        benderHelper = featureFlagsProvider;
        assert session2Provider != null;
        session2 = session2Provider;
        assert userStateProviderProvider != null;
        userStateProvider = userStateProviderProvider;
        assert launcherProvider != null;
        launcher = launcherProvider;
        assert rsuRequestCacheProvider != null;
        rsuRequestCache = rsuRequestCacheProvider;
        assert loginStateProvider != null;
        loginState = loginStateProvider;
    }

    @Override
    public RsuEventSource get() {
        return provideRsuService();
    }

    public RsuEventSource provideRsuService() {
        // All eight providers are queried on each call, left to right. An exception from one stops
        // the rest from being resolved, and no event source is built. A null result from the
        // module is converted into a NullPointerException with the message below.
        return Preconditions
                .checkNotNull(rsuModule.provideRsuServiceScheduler(vehicleListService.get(),
                        toggleRepository.get(),
                        benderHelper.get(),
                        session2.get(),
                        userStateProvider.get(),
                        launcher.get(),
                        rsuRequestCache.get(),
                        loginState.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The parameters mirror the fields and are forwarded to the constructor in the same order.
     */
    public static Factory<RsuEventSource> create(RsuModule module,
            Provider<VehicleRepository> vehicleListService,
            Provider<ToggleRepository> toggleRepository,
            Provider<FeatureFlags> benderHelper,
            Provider<Session2> session2,
            Provider<UserStateProvider> userStateProvider,
            Provider<Launcher> launcher,
            Provider<RsuRequestCache> rsuRequestCache,
            Provider<LoginState> loginState) {
        return new RsuServiceProvider(module,
                vehicleListService,
                toggleRepository,
                benderHelper,
                session2,
                userStateProvider,
                launcher,
                rsuRequestCache,
                loginState);
    }
}
