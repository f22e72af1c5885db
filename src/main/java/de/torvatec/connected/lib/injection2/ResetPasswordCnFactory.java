/*
 * Supplies the reset_password_cn variant of ResetPasswordViewModel to Dagger. Six providers are
 * stored at construction. Each get() goes through provideResetPasswordCn, which resolves, in this
 * order, the scheduler, the reset-password service, Analytics, a CompositeDisposable, an alert
 * dialog config factory and Resources. It passes them to
 * ResetPasswordPresenters.createResetPasswordCnPresenter, which constructs a new
 * ResetPasswordViewModelImpl, so each get() yields a distinct view model.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.reset_password.api.ResetPasswordService;
import de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * ResetPasswordViewModel here is the type imported from reset_password_cn.viewmodel.
 * ResetPasswordPresenters imports a different type of the same simple name from
 * reset_password.viewmodel. This one matches the fully qualified return type of
 * createResetPasswordCnPresenter.
 */
public final class ResetPasswordCnFactory implements Factory<ResetPasswordViewModel>
{
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ResetPasswordService> resetPasswordServiceProvider;
    private final Provider<Analytics> analyticsProvider;
    /**
     * Each get() takes a CompositeDisposable from this provider and gives it to the new view
     * model. Whether that container is fresh or shared with other consumers depends on the
     * provider's binding.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;
    private final Provider<Resources> resourcesProvider;

    public ResetPasswordCnFactory(Provider<SchedulerProvider> schedulerProviderProvider, Provider<ResetPasswordService> resetPasswordServiceProvider, Provider<Analytics> analyticsProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Resources> resourcesProvider)
    {
        // Asserts are skipped unless assertions are enabled. A null provider then fails only when
        // provideResetPasswordCn calls it.
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert resetPasswordServiceProvider != null;
        this.resetPasswordServiceProvider = resetPasswordServiceProvider;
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
    public ResetPasswordViewModel get()
    {
        return provideResetPasswordCn();
    }

    public ResetPasswordViewModel provideResetPasswordCn()
    {
        // createResetPasswordCnPresenter returns a newly constructed object, so this null check
        // passes as long as that method keeps doing so. Provider resolution still runs left to
        // right before the call.
        return checkNotNull(ResetPasswordPresenters.createResetPasswordCnPresenter(schedulerProviderProvider.get(), resetPasswordServiceProvider.get(), analyticsProvider.get(), compositeDisposableProvider.get(), alertDialogConfigFactoryProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResetPasswordViewModel> create(Provider<SchedulerProvider> schedulerProviderProvider, Provider<ResetPasswordService> resetPasswordServiceProvider, Provider<Analytics> analyticsProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider, Provider<Resources> resourcesProvider)
    {
        return new ResetPasswordCnFactory(schedulerProviderProvider, resetPasswordServiceProvider, analyticsProvider, compositeDisposableProvider, alertDialogConfigFactoryProvider, resourcesProvider);
    }
}
