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
 * Factory for StartupRouter. It has no module field, since createStartupFlow is static. The field
 * names differ from the types they hold; only their positions in the call matter.
 */
public final class StartupFlowFactory implements Factory<StartupRouter> {
    private final Provider<StartupConfig> startupConfig;

    private final Provider<GdprConsentSource> personalizationManager;

    private final Provider<DeviceInfo> deviceInfo;

    private final Provider<Analytics> analyticsSender;

    private final Provider<JourneyRepository> journeyManager;

    private final Provider<MarketingSwitchStorage> serviceAccessManager;

    public StartupFlowFactory(Provider<StartupConfig> startupConfig,
                                                                    Provider<GdprConsentSource> personalizationManager,
                                                                    Provider<DeviceInfo> deviceInfo,
                                                                    Provider<Analytics> analyticsSender,
                                                                    Provider<JourneyRepository> journeyManager,
                                                                    Provider<MarketingSwitchStorage> serviceAccessManager) {
        // Enforced only when assertions are enabled.
        assert startupConfig != null;
        this.startupConfig = startupConfig;
        assert personalizationManager != null;
        this.personalizationManager = personalizationManager;
        assert deviceInfo != null;
        this.deviceInfo = deviceInfo;
        assert analyticsSender != null;
        this.analyticsSender = analyticsSender;
        assert journeyManager != null;
        this.journeyManager = journeyManager;
        assert serviceAccessManager != null;
        this.serviceAccessManager = serviceAccessManager;
    }

    /**
     * Resolving startupConfig here may build a new StartupConfig through its own factory, unless
     * that binding is scoped. A null router from the module throws a NullPointerException.
     */
    @Override public StartupRouter get() {
        return Preconditions.checkNotNull(StartupModule.createStartupFlow(startupConfig.get(),
                personalizationManager.get(), deviceInfo.get(),
                analyticsSender.get(), journeyManager.get(), serviceAccessManager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new factory per call, with no caching.
     */
    public static Factory<StartupRouter> create(
            Provider<StartupConfig> startupConfig,
            Provider<GdprConsentSource> personalizationManager,
            Provider<DeviceInfo> deviceInfo,
            Provider<Analytics> analyticsSender,
            Provider<JourneyRepository> journeyManager,
            Provider<MarketingSwitchStorage> serviceAccessManager) {
        return new StartupFlowFactory(startupConfig, personalizationManager, deviceInfo,
                analyticsSender, journeyManager, serviceAccessManager);
    }
}
