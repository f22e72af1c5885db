/*
 * Dagger factory for ResetPasswordViewModel that, on each get, takes a value from each of six
 * providers and passes them to ResetPasswordPresenters.createResetPasswordPresenter. Nothing is
 * cached here, and a null result is turned into an exception with the standard message.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.store.EmailStore;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.reset_password.api.ResetPasswordService;
import de.torvatec.connected.lib.reset_password.viewmodel.ResetPasswordViewModel;
import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordViewModel> {
  /**
   * Providers are kept instead of values so every get resolves the current bindings; whether the
   * CompositeDisposable is new each time depends on how its provider is bound.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ResetPasswordService> resetPasswordService;

  private final Provider<Analytics> analytics;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable;

  private final Provider<Resources> resources;

  private final Provider<EmailStore> emailStore;

  public ResetPasswordPresenterFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<ResetPasswordService> resetPasswordService, Provider<Analytics> analytics,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable, Provider<Resources> resources, Provider<EmailStore> emailStore) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException in providePresenter.
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert resetPasswordService != null;
    this.resetPasswordService = resetPasswordService;
    assert analytics != null;
    this.analytics = analytics;
    assert compositeDisposable != null;
    this.compositeDisposable = compositeDisposable;
    assert resources != null;
    this.resources = resources;
    assert emailStore != null;
    this.emailStore = emailStore;
  }

  /**
   * Delegates to providePresenter, so each call may yield a new view model.
   */
  @Override
  public ResetPasswordViewModel get() {
    return providePresenter();
  }

  public ResetPasswordViewModel providePresenter() {
    // The providers are passed positionally, so their order must match the parameter order of
    // createResetPasswordPresenter.
    return Preconditions.checkNotNull(
        ResetPasswordPresenters.createResetPasswordPresenter(
            schedulerProvider.get(),
            resetPasswordService.get(),
            analytics.get(),
            compositeDisposable.get(),
            resources.get(),
            emailStore.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same six providers in the same order as the constructor.
   */
  public static Factory<ResetPasswordViewModel> create(Provider<SchedulerProvider> schedulerProvider,
      Provider<ResetPasswordService> resetPasswordService, Provider<Analytics> analytics,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposable, Provider<Resources> resources, Provider<EmailStore> emailStore) {
    return new ResetPasswordPresenterFactory(schedulerProvider, resetPasswordService, analytics, compositeDisposable, resources, emailStore);
  }
}
