/*
 * Builds an AccountActivationPresenterFactory for Dagger from six injected providers. The
 * constructor only stores the providers. Each get() asks every provider for a value and hands the
 * six values to AccountActivationModule.createActivationManager, which wraps them in a new
 * DefaultAccountActivationPresenterFactory. The static create method does nothing beyond calling
 * the constructor. No result is cached, so every get() yields a separate presenter factory.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.account_activation.presenter.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.account_activation.activator.AccountActivator;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Dagger factory for AccountActivationPresenterFactory.
 */
public final class AccountActivationManagerProvider
    implements Factory<AccountActivationPresenterFactory> {
  /**
   * Source of the scheduler handed to the presenter factory; like the other five provider fields,
   * it is read only inside get() and never at construction.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AccountActivator> accountActivatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public AccountActivationManagerProvider(
          Provider<SchedulerProvider> schedulerProviderProvider,
          Provider<AccountActivator> accountActivatorProvider,
          Provider<Analytics> analyticsProvider,
          Provider<CompositeDisposable> compositeDisposableProvider,
          Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
          Provider<Resources> resourcesProvider) {
    // These asserts run only when the JVM has assertions enabled; when they are off, a null
    // provider is stored silently and the failure surfaces later as a NullPointerException inside
    // get().
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert accountActivatorProvider != null;
    this.accountActivatorProvider = accountActivatorProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountActivationPresenterFactory get() {
    // Provider values are pulled in the order of createActivationManager's parameters;
    // checkNotNull throws a NullPointerException carrying the message below if the module method
    // returns null, so callers never receive null from this factory.
    return Preconditions.checkNotNull(
        AccountActivationModule.createActivationManager(
                schedulerProviderProvider.get(),
                accountActivatorProvider.get(),
                analyticsProvider.get(),
                compositeDisposableProvider.get(),
                alertDialogConfigFactoryProvider.get(),
                resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor, but the result is typed as Factory so callers depend only on
   * the interface.
   */
  public static Factory<AccountActivationPresenterFactory> create(
          Provider<SchedulerProvider> schedulerProviderProvider,
          Provider<AccountActivator> accountActivatorProvider,
          Provider<Analytics> analyticsProvider,
          Provider<CompositeDisposable> compositeDisposableProvider,
          Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider,
          Provider<Resources> resourcesProvider) {
    return new AccountActivationManagerProvider(
            schedulerProviderProvider,
            accountActivatorProvider,
            analyticsProvider,
            compositeDisposableProvider,
            alertDialogConfigFactoryProvider,
            resourcesProvider);
  }
}
