/*
 * Supplies the StartupRouter by resolving a StartupConfig, a GDPR consent source, device info, an
 * analytics sender, a journey repository and marketing switch storage, then handing them to
 * StartupModule.createStartupFlow. StartupConfigFactory also supplies StartupConfig, so resolving
 * that input here may build a fresh StartupManager, depending on how the Provider is scoped. Every
 * get() repeats the resolution and builds a new StartupController.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.startup.flow.StartupConfig;
import de.torvatec.connected.lib.startup.route.StartupRouter;
import javax.inject.Provider;

/**
 * Factory for StartupRouter. It has no module field, since createStartupFlow is static.
 */
public final class StartupFlowFactory implements Factory<StartupRouter> {
    private final Provider<StartupConfig> startupConfig;

    private final Provider<GdprConsentSource> gdprConsentSource;

    private final Provider<DeviceInfo> deviceInfo;

    private final Provider<Analytics> analyticsSender;

    private final Provider<JourneyRepository> journeyRepository;

    private final Provider<MarketingSwitchStorage> marketingSwitchStorage;

    public StartupFlowFactory(Provider<StartupConfig> startupConfig,
                                                                    Provider<GdprConsentSource> gdprConsentSource,
                                                                    Provider<DeviceInfo> deviceInfo,
                                                                    Provider<Analytics> analyticsSender,
                                                                    Provider<JourneyRepository> journeyRepository,
                                                                    Provider<MarketingSwitchStorage> marketingSwitchStorage) {
        // Assertions check these arguments only when enabled. Otherwise nulls are stored and
        // surface as a NullPointerException when get() dereferences them.
        assert startupConfig != null;
        this.startupConfig = startupConfig;
        assert gdprConsentSource != null;
        this.gdprConsentSource = gdprConsentSource;
        assert deviceInfo != null;
        this.deviceInfo = deviceInfo;
        assert analyticsSender != null;
        this.analyticsSender = analyticsSender;
        assert journeyRepository != null;
        this.journeyRepository = journeyRepository;
        assert marketingSwitchStorage != null;
        this.marketingSwitchStorage = marketingSwitchStorage;
    }

    @Override public StartupRouter get() {
        // Providers are resolved left to right, so startupConfig is obtained before the others.
        // createStartupFlow always constructs a new StartupController, so every call returns a
        // distinct router.
        return Preconditions.checkNotNull(StartupModule.createStartupFlow(startupConfig.get(),
                gdprConsentSource.get(), deviceInfo.get(),
                analyticsSender.get(), journeyRepository.get(), marketingSwitchStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * create and the constructor take the same six Providers in the same order. Every element type
     * differs, so a swapped argument fails to compile.
     */
    public static Factory<StartupRouter> create(
            Provider<StartupConfig> startupConfig,
            Provider<GdprConsentSource> gdprConsentSource,
            Provider<DeviceInfo> deviceInfo,
            Provider<Analytics> analyticsSender,
            Provider<JourneyRepository> journeyRepository,
            Provider<MarketingSwitchStorage> marketingSwitchStorage) {
        return new StartupFlowFactory(startupConfig, gdprConsentSource, deviceInfo,
                analyticsSender, journeyRepository, marketingSwitchStorage);
    }
}
