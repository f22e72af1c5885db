/*
 * Supplies an AccountCreationService to Dagger. The constructor stores seven providers. Each get()
 * reads them and passes the values to AccountCreationModule.createService, which builds an
 * AccountCreationServiceImpl and resolves two brand strings from Resources during that call.
 * Nothing is cached, so each get() returns a separate service object.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.account_creation.service.AccountCreationService;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.errors.ErrorMapper;
import de.torvatec.connected.lib.apis.gcdm.dto.registration.RegistrationRequestFactory;
import de.torvatec.connected.lib.units.LocaleProvider;

import javax.inject.Provider;

/**
 * Dagger factory for AccountCreationService. brandProvider supplies the String that createService
 * takes as its locale; the brand strings themselves come from Resources. accountProvider is the
 * LoginState.
 */
public final class GcdmAccountCreationProvider
    implements Factory<AccountCreationService> {
  private final Provider<IGcdmApi> gcdmApiProvider;

  /**
   * Read on each get(); createService hands it to the service constructor after the error mapper.
   */
  private final Provider<RegistrationRequestFactory> requestFactoryProvider;

  private final Provider<String> brandProvider;

  /**
   * Supplies the ErrorMapper, which is fourth in createService's parameters but second in the
   * service constructor's arguments.
   */
  private final Provider<ErrorMapper> mapperProvider;

  private final Provider<LoginState> accountProvider;

  /**
   * Supplies the LocaleProvider, which createService receives under the parameter name
   * settingsStorage.
   */
  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<Resources> resourcesProvider;

  public GcdmAccountCreationProvider(
          Provider<IGcdmApi> gcdmApiProvider,
          Provider<RegistrationRequestFactory> requestFactoryProvider,
          Provider<String> brandProvider,
          Provider<ErrorMapper> mapperProvider,
          Provider<LoginState> accountProvider,
          Provider<LocaleProvider> localeProviderProvider,
          Provider<Resources> resourcesProvider) {
    // Asserts run only when assertions are enabled; otherwise a null provider is kept and fails
    // with a NullPointerException at the first get().
    assert gcdmApiProvider != null;
    this.gcdmApiProvider = gcdmApiProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert localeProviderProvider != null;
    this.localeProviderProvider = localeProviderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountCreationService get() {
    // Values are passed in createService's declared order. Resources must resolve GCDM_BRAND and
    // GCDM_BRAND_V4 during this call, and a null return from the module makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AccountCreationModule.createService(
            gcdmApiProvider.get(),
                requestFactoryProvider.get(),
                brandProvider.get(),
                mapperProvider.get(),
                accountProvider.get(),
                localeProviderProvider.get(),
                resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards to the constructor with the same seven parameters in the same order.
   */
  public static Factory<AccountCreationService> create(
          Provider<IGcdmApi> gcdmApiProvider,
          Provider<RegistrationRequestFactory> requestFactoryProvider,
          Provider<String> brandProvider,
          Provider<ErrorMapper> mapperProvider,
          Provider<LoginState> accountProvider,
          Provider<LocaleProvider> localeProviderProvider,
          Provider<Resources> resourcesProvider) {
    return new GcdmAccountCreationProvider(
            gcdmApiProvider,
            requestFactoryProvider,
            brandProvider,
            mapperProvider,
            accountProvider,
            localeProviderProvider,
            resourcesProvider);
  }
}
