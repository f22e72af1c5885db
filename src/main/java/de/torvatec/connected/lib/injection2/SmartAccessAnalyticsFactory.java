/*
 * Builds a SmartAccessItemPresenter for Dagger by handing a string provider, the login state and
 * an analytics sender to SmartAccessModule.createSmartAccessAnalytics. The constructor stores one
 * Provider per dependency, and get() resolves each Provider at call time, in argument order. get()
 * then calls the module method afresh, so nothing is cached between calls. create is a static
 * shortcut for the constructor.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessItemPresenter;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;
import de.torvatec.connected.lib.account.state.LoginState;
import javax.inject.Provider;

public final class SmartAccessAnalyticsFactory implements Factory<SmartAccessItemPresenter> {
    private final SmartAccessModule module;

    private final Provider<SmartAccessStringProvider> stringProvider;

    private final Provider<LoginState> loginState;

    private final Provider<Analytics> analyticsSender;

    public SmartAccessAnalyticsFactory(
            SmartAccessModule module,
            Provider<SmartAccessStringProvider> stringProvider,
            Provider<LoginState> loginState,
            Provider<Analytics> analyticsSender) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
        // stored and fails later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert loginState != null;
        this.loginState = loginState;
        assert analyticsSender != null;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public SmartAccessItemPresenter get() {
        // A null return from the module method raises a NullPointerException carrying this message
        // rather than being handed to the caller.
        return Preconditions.checkNotNull(module.createSmartAccessAnalytics(stringProvider.get(), loginState.get(),
                analyticsSender.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmartAccessItemPresenter> create(SmartAccessModule module,
                                                                       Provider<SmartAccessStringProvider> stringProvider,
                                                                       Provider<LoginState> loginState,
                                                                       Provider<Analytics> analyticsSender) {
        return new SmartAccessAnalyticsFactory(module, stringProvider, loginState,
                analyticsSender);
    }
}
