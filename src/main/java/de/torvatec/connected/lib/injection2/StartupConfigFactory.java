/*
 * Supplies StartupConfig by resolving six dependencies (the login state, startup storage, PIN
 * storage, user preferences, Android Resources and an agent repository) and passing them to the
 * static StartupModule.createStartupConfig. Because that method is static, the factory needs no
 * module instance and holds only Providers. Each get() resolves all six again and calls
 * createStartupConfig again, which constructs a new StartupManager every time.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.first_time_use.preferences.UserPreferencesContract;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.startup.flow.StartupConfig;
import de.torvatec.connected.lib.startup.storage.StartupStorage;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.auth.service.AgentRepository;
import javax.inject.Provider;

public final class StartupConfigFactory implements Factory<StartupConfig> {
    private final Provider<LoginState> loginState;

    private final Provider<StartupStorage> startupState;

    private final Provider<PinStorage> pinManager;

    private final Provider<UserPreferencesContract> userPreferencesContract;

    /**
     * Resources is needed because createStartupConfig reads four integer resource values from it
     * when building the StartupManager, on every get() call.
     */
    private final Provider<Resources> resources;

    private final Provider<AgentRepository> agentRepository;

    public StartupConfigFactory(Provider<LoginState> loginState,
                                                                      Provider<StartupStorage> startupState, Provider<PinStorage> pinManager,
                                                                      Provider<UserPreferencesContract> userPreferencesContract, Provider<Resources> resources,
                                                                      Provider<AgentRepository> agentRepository) {
        // These asserts are skipped unless assertions are enabled, which leaves a null Provider to
        // fail later in get().
        assert loginState != null;
        this.loginState = loginState;
        assert startupState != null;
        this.startupState = startupState;
        assert pinManager != null;
        this.pinManager = pinManager;
        assert userPreferencesContract != null;
        this.userPreferencesContract = userPreferencesContract;
        assert resources != null;
        this.resources = resources;
        assert agentRepository != null;
        this.agentRepository = agentRepository;
    }

    @Override public StartupConfig get() {
        // Provider arguments are evaluated left to right. createStartupConfig as shown always
        // returns a new StartupManager, so this null check does not fire for it, and the message
        // names the @Provides contract it enforces.
        return Preconditions.checkNotNull(
                StartupModule.createStartupConfig(loginState.get(), startupState.get(), pinManager.get(), userPreferencesContract.get(), resources.get(), agentRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StartupConfig> create(
            Provider<LoginState> loginState,
            Provider<StartupStorage> startupState,
            Provider<PinStorage> pinManager,
            Provider<UserPreferencesContract> userPreferencesContract,
            Provider<Resources> resources,
            Provider<AgentRepository> agentRepository) {
        return new StartupConfigFactory(loginState, startupState, pinManager, userPreferencesContract,
                resources, agentRepository);
    }
}
