/*
 * Supplies an AccountActivator to Dagger by combining four providers. The constructor only stores
 * the providers. Each get() asks them for the GCDM API, the scheduler provider, Resources and a
 * String, and AccountActivationModule.createActivationService turns those into a new
 * GcdmAccountActivator. Nothing is cached, so every get() builds a separate activator.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account_activation.activator.AccountActivator;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Dagger factory for AccountActivator. The field named brandProvider supplies the String that
 * createActivationService receives as its locale; the brand itself is read from Resources.
 */
public final class AccountActivationServiceProvider implements Factory<AccountActivator> {
  private final Provider<IGcdmApi> gcdmApiProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<String> brandProvider;

  public AccountActivationServiceProvider(
      Provider<IGcdmApi> gcdmApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<String> brandProvider) {
    // Assertions are checked only when enabled at runtime; otherwise a null provider is accepted
    // here and fails at the first get().
    assert gcdmApiProvider != null;
    this.gcdmApiProvider = gcdmApiProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
  }

  @Override
  public AccountActivator get() {
    // Resources must be resolvable at this point, because the module reads the brand string from
    // it during this call; if the module returns null, checkNotNull throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        AccountActivationModule.createActivationService(
            gcdmApiProvider.get(),
            schedulerProviderProvider.get(),
            resourcesProvider.get(),
            brandProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, taking the same four providers in the same order.
   */
  public static Factory<AccountActivator> create(
      Provider<IGcdmApi> gcdmApiProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<String> brandProvider) {
    return new AccountActivationServiceProvider(
        gcdmApiProvider,
        schedulerProviderProvider,
        resourcesProvider,
        brandProvider);
  }
}
