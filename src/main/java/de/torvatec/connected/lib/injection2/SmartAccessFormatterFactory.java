/*
 * Builds a SmartAccessStringProvider by fetching Resources, a DateTimeFormatter, a LocaleProvider
 * and a LoginState from four providers and passing them, in that order, to
 * provideSmartAccessFormatter. Nothing is cached: each get repeats all four fetches and the module
 * call. Each instance is therefore built from what the providers return at that moment.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.units.LocaleProvider;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider;

import javax.inject.Provider;

public final class SmartAccessFormatterFactory implements Factory<SmartAccessStringProvider> {
    private final SmartAccessModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<DateTimeFormatter> dateFormatterProvider;
    /**
     * This field is a Provider of LocaleProvider. Calling get on it yields the LocaleProvider
     * object the module receives, not a locale.
     */
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<LoginState> loginStateProvider;

    public SmartAccessFormatterFactory(SmartAccessModule module, Provider<Resources> resourcesProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<LocaleProvider> localeProvider, Provider<LoginState> loginStateProvider) {
        assert module != null;
        this.module = module;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
    }

    @Override
    public SmartAccessStringProvider get() {
        // The four provider calls run left to right before the module method. A null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSmartAccessFormatter(resourcesProvider.get(), dateFormatterProvider.get(), localeProvider.get(), loginStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SmartAccessStringProvider> create(SmartAccessModule module, Provider<Resources> resourcesProvider, Provider<DateTimeFormatter> dateFormatterProvider, Provider<LocaleProvider> localeProvider, Provider<LoginState> loginStateProvider) {
        return new SmartAccessFormatterFactory(module, resourcesProvider, dateFormatterProvider, localeProvider, loginStateProvider);
    }
}
