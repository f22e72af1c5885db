/*
 * Dagger Factory for RsuStore. get() resolves an RsuRepository, an RsuFileRepository, an
 * RsuRequestRepository and Analytics from their providers and passes them, in that order, to
 * RsuModule.provideRsuStore. The module is captured once, and the four inputs are looked up again
 * on every call. The file repository type is also consumed by RsuInstallerProvider, which resolves
 * it through its own provider.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileRepository;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuRepository;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuStore;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;

import javax.inject.Provider;

public final class RsuUpdateProvider implements Factory<RsuStore> {
    private final RsuModule rsuModule;

    /**
     * Yields the RsuRepository, passed first to the module.
     */
    private final Provider<RsuRepository> repository;

    private final Provider<RsuFileRepository> fileRepository;

    private final Provider<RsuRequestRepository> requestRepository;

    private final Provider<Analytics> analytics;

    public RsuUpdateProvider(RsuModule module,
                             Provider<RsuRepository> rsuRepositoryProvider,
                             Provider<RsuFileRepository> rsuFileRepositoryProvider,
                             Provider<RsuRequestRepository> rsuRequestRepositoryProvider,
                             Provider<Analytics> analyticsProvider) {
        // With assertions disabled, these checks are skipped and null providers are stored
        // unchanged.
        assert module != null;
        rsuModule = module;
        assert rsuRepositoryProvider != null;
        repository = rsuRepositoryProvider;
        assert rsuFileRepositoryProvider != null;
        fileRepository = rsuFileRepositoryProvider;
        assert rsuRequestRepositoryProvider != null;
        requestRepository = rsuRequestRepositoryProvider;
        assert analyticsProvider != null;
        analytics = analyticsProvider;
    }

    @Override
    public RsuStore get() {
        return provideRsuUpdate();
    }

    public RsuStore provideRsuUpdate() {
        // The four providers are queried left to right. If one throws, no store is built and the
        // later providers are not called. A null store from the module becomes a
        // NullPointerException.
        return Preconditions
                .checkNotNull(rsuModule
                                .provideRsuStore(repository.get(),
                                        fileRepository.get(),
                                        requestRepository.get(),
                                        analytics.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; the parameters keep the same order as the fields.
     */
    public static Factory<RsuStore> create(RsuModule module,
            Provider<RsuRepository> repository,
            Provider<RsuFileRepository> fileRepository,
            Provider<RsuRequestRepository> requestRepository,
            Provider<Analytics> analytics) {
        return new RsuUpdateProvider(module, repository, fileRepository, requestRepository,
                analytics);
    }
}
