/*
 * Dagger-style factory that returns an OnboardingProvider. It calls provideTripStorage on a
 * TripStorageModule instance with five resolved providers: locale storage, locale provider, login
 * state, Resources and the toggle repository. The module wraps them in a new
 * CountrySelectionViewModel on each call, so this factory returns a new instance on every get().
 * The result passes a null check before it is returned.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.countryselection.OnboardingProvider;
import de.torvatec.connected.lib.locale.storage.LocaleStorage;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.units.LocaleProvider;
import javax.inject.Provider;

public final class TripStorageFactory implements Factory
{
    /**
     * The module is an instance, but TripStorageModule as shown has no fields, so the instance
     * only serves as the target of the call.
     */
    private final TripStorageModule module;
    private final Provider<LocaleStorage> storageProvider;
    private final Provider<LocaleProvider> localeProvider;
    private final Provider<LoginState> loginStateProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<ToggleRepository> featureToggleProvider;

    public TripStorageFactory(final TripStorageModule module,
            final Provider<LocaleStorage> storageProvider,
            final Provider<LocaleProvider> localeProvider,
            final Provider<LoginState> loginStateProvider,
            final Provider<Resources> resourcesProvider,
            final Provider<ToggleRepository> featureToggleProvider)
    {
        // With assertions disabled, a null module or provider is stored anyway, and the failure
        // appears on the first get() instead.
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert loginStateProvider != null;
        this.loginStateProvider = loginStateProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert featureToggleProvider != null;
        this.featureToggleProvider = featureToggleProvider;
    }

    @Override
    public Object get()
    {
        return provideTripStorage();
    }

    public OnboardingProvider provideTripStorage()
    {
        // The five values are evaluated left to right and must match the module's parameter order.
        // A null value from any provider fails in the module's parameter checks before any view
        // model is created.
        return Preconditions.checkNotNull(module.provideTripStorage(storageProvider.get(),
                localeProvider.get(),
                loginStateProvider.get(),
                resourcesProvider.get(),
                featureToggleProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OnboardingProvider> create(final TripStorageModule module,
            final Provider<LocaleStorage> storageProvider,
            final Provider<LocaleProvider> localeProvider,
            final Provider<LoginState> loginStateProvider,
            final Provider<Resources> resourcesProvider,
            final Provider<ToggleRepository> featureToggleProvider)
    {
        return new TripStorageFactory(module, storageProvider, localeProvider, loginStateProvider,
                resourcesProvider, featureToggleProvider);
    }
}
