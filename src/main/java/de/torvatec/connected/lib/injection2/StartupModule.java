/*
 * Declares two Dagger @Provides methods for the startup flow, both static so the graph can call
 * them without a module instance. createStartupConfig turns its dependencies plus four integer
 * resource values into a StartupManager. createStartupFlow wraps a StartupConfig and further
 * services in a StartupController, so the StartupConfig produced by the first method can feed the
 * second.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.Module;
import dagger.Provides;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.gdpr.GdprConsentSource;
import de.torvatec.connected.lib.startup.flow.StartupConfig;
import de.torvatec.connected.lib.startup.flow.StartupManager;
import de.torvatec.connected.lib.startup.route.StartupController;
import de.torvatec.connected.lib.startup.route.StartupRouter;
import de.torvatec.connected.lib.startup.storage.StartupStorage;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.auth.service.AgentRepository;

/**
 * Provides the startup configuration and the startup router.
 */
@Module
public class StartupModule {


    /**
     * Returns a new StartupManager on every call and reads four integers from resources each time.
     * A missing resource id makes getInteger throw Resources.NotFoundException. The integers are
     * passed by position after userPreferences, so their order must match the StartupManager
     * constructor.
     */
    @Provides
    public static StartupConfig createStartupConfig(
            LoginState loginState,
            StartupStorage startupStorage,
            PinStorage pinStorage,
            UserPreferencesContract userPreferences,
            Resources resources,
            AgentRepository agentRepository
    ) {
        return new StartupManager(loginState, startupStorage, pinStorage, userPreferences,
                resources.getInteger(R.integer.GOOD_NPS_START_SCORE),
                resources.getInteger(R.integer.FEEDBACK_INITIAL_PROMPT_COUNT),
                resources.getInteger(R.integer.FEEDBACK_RECURRING_PROMPT_COUNT),
                resources.getInteger(R.integer.PLAYSTORE_PROMPT_AFTER_GOOD_NPS_COUNT),
                agentRepository
        );
    }

    /**
     * Returns a new StartupController on every call, passing the six arguments unchanged and in
     * the same order as the parameters.
     */
    @Provides
    public static StartupRouter createStartupFlow(
            StartupConfig startupConfig,
            GdprConsentSource gdprConsentSource,
            DeviceInfo deviceInfo,
            Analytics analyticsSender,
            JourneyRepository journeyRepository,
            MarketingSwitchStorage marketingSwitchStorage
    ) {
        return new StartupController(startupConfig, gdprConsentSource, deviceInfo, analyticsSender, journeyRepository, marketingSwitchStorage
        );
    }
}
