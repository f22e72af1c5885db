/*
 * Dagger Factory for RsuUploadController. get() resolves a status provider, a file repository, a
 * wake-lock manager, analytics and RsuSettings, then passes them in that order to
 * RsuModule.provideRsuUploadController. The module is captured once and the five inputs stay
 * behind providers. The RsuSettings value is therefore whatever its provider returns at the moment
 * get() runs, not a value frozen when this factory was created.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileRepository;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.remote_software_update.connection.RsuStatusProvider;
import de.torvatec.connected.lib.remote_software_update.connection.RsuUploadController;
import de.torvatec.connected.lib.remote_software_update.connection.WakeLockManager;

import javax.inject.Provider;

public final class RsuInstallerProvider implements Factory<RsuUploadController> {
    private final RsuModule rsuModule;

    private final Provider<RsuStatusProvider> statusProvider;

    private final Provider<RsuFileRepository> fileRepository;

    private final Provider<WakeLockManager> wakeLockManager;

    private final Provider<Analytics> analytics;

    /**
     * Supplies the settings passed last to the module. RsuSettings is the type that
     * RsuConfigProvider builds from login state and preferences.
     */
    private final Provider<RsuSettings> settings;

    public RsuInstallerProvider(RsuModule module,
                                Provider<RsuStatusProvider> rsuStatusProviderProvider,
                                Provider<RsuFileRepository> rsuFileRepositoryProvider,
                                Provider<WakeLockManager> wakeLockManagerProvider,
                                Provider<Analytics> analyticsProvider,
                                Provider<RsuSettings> rsuSettingsProvider) {
        // With assertions disabled, these checks do nothing and null providers are stored
        // unchanged.
        assert module != null;
        rsuModule = module;
        assert rsuStatusProviderProvider != null;
        statusProvider = rsuStatusProviderProvider;
        assert rsuFileRepositoryProvider != null;
        fileRepository = rsuFileRepositoryProvider;
        assert wakeLockManagerProvider != null;
        wakeLockManager = wakeLockManagerProvider;
        assert analyticsProvider != null;
        analytics = analyticsProvider;
        assert rsuSettingsProvider != null;
        settings = rsuSettingsProvider;
    }

    @Override
    public RsuUploadController get() {
        return provideRsuInstaller();
    }

    public RsuUploadController provideRsuInstaller() {
        // Each call re-queries all five providers from left to right. If one throws, the later
        // ones are not called and no controller is built. A null controller from the module is
        // rejected with NullPointerException.
        return Preconditions.checkNotNull(rsuModule.provideRsuUploadController(
                statusProvider.get(),
                fileRepository.get(),
                wakeLockManager.get(),
                analytics.get(),
                settings.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The create() parameter names differ from the constructor's, but they map one to one in the
     * same order: status, file repository, wake lock, analytics, settings.
     */
    public static Factory<RsuUploadController> create(RsuModule module,
            Provider<RsuStatusProvider> statusProvider,
            Provider<RsuFileRepository> fileRepository,
            Provider<WakeLockManager> wakeLockManager,
            Provider<Analytics> analytics,
            Provider<RsuSettings> settings) {
        return new RsuInstallerProvider(module,
                statusProvider,
                fileRepository,
                wakeLockManager,
                analytics,
                settings);
    }
}
