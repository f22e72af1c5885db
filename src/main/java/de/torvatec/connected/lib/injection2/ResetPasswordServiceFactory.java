/*
 * Supplies ResetPasswordService instances to Dagger. The six stored providers are resolved on each
 * get() and passed to ResetPasswordPresenters.createResetPasswordRepository. That method wraps
 * them in a new ResetPasswordRepository, together with a brand string read from the resolved
 * Resources. Because the repository is built anew on each call, every get() of this factory yields
 * a separate service object.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;

import dagger.internal.Factory;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.reset_password.api.PasswordBodyFactory;
import de.torvatec.connected.lib.reset_password.api.ResetPasswordService;

import static dagger.internal.Preconditions.checkNotNull;

public final class ResetPasswordServiceFactory implements Factory<ResetPasswordService>
{
    private final Provider<IGcdmApi> gcdmApiProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Supplies the value passed as the locale parameter of createResetPasswordRepository. The
     * String is taken as given; nothing here checks it.
     */
    private final Provider<String> stringProvider;
    private final Provider<ErrorMapper> errorMapperProvider;
    private final Provider<PasswordBodyFactory> passwordBodyFactoryProvider;
    private final Provider<Resources> resourcesProvider;

    public ResetPasswordServiceFactory(Provider<IGcdmApi> gcdmApiProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<String> stringProvider, Provider<ErrorMapper> errorMapperProvider, Provider<PasswordBodyFactory> passwordBodyFactoryProvider, Provider<Resources> resourcesProvider)
    {
        // Only evaluated with assertions enabled. Otherwise a null provider surfaces as
        // NullPointerException during provideResetPasswordService.
        assert gcdmApiProvider != null;
        this.gcdmApiProvider = gcdmApiProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
        assert passwordBodyFactoryProvider != null;
        this.passwordBodyFactoryProvider = passwordBodyFactoryProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ResetPasswordService get()
    {
        return provideResetPasswordService();
    }

    public ResetPasswordService provideResetPasswordService()
    {
        // Resources is resolved last but only read inside createResetPasswordRepository. A missing
        // brand string there throws before checkNotNull runs, and since the method returns a newly
        // constructed repository the null check itself does not trip.
        return checkNotNull(ResetPasswordPresenters.createResetPasswordRepository(gcdmApiProvider.get(), schedulerProviderProvider.get(), stringProvider.get(), errorMapperProvider.get(), passwordBodyFactoryProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResetPasswordService> create(Provider<IGcdmApi> gcdmApiProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<String> stringProvider, Provider<ErrorMapper> errorMapperProvider, Provider<PasswordBodyFactory> passwordBodyFactoryProvider, Provider<Resources> resourcesProvider)
    {
        return new ResetPasswordServiceFactory(gcdmApiProvider, schedulerProviderProvider, stringProvider, errorMapperProvider, passwordBodyFactoryProvider, resourcesProvider);
    }
}
