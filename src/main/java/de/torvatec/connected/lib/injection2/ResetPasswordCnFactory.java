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
 * Factory for the Cn reset password view model; each get() creates a new view model.
 */
public final class ResetPasswordCnFactory implements Factory<ResetPasswordViewModel>
{
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ResetPasswordService> repositoryProvider;
    private final Provider<Analytics> dataProvider;
    /**
     * Passed through as compositeDisposable; if the binding is unscoped, each view model gets its
     * own instance.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> rxProvider;
    private final Provider<AlertDialogConfigFactory> cnProvider;
    private final Provider<Resources> resourcesProvider;

    public ResetPasswordCnFactory(Provider<SchedulerProvider> schedulerProviderProvider, Provider<ResetPasswordService> repositoryProvider, Provider<Analytics> dataProvider, Provider<io.reactivex.disposables.CompositeDisposable> rxProvider, Provider<AlertDialogConfigFactory> cnProvider, Provider<Resources> resourcesProvider)
    {
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert rxProvider != null;
        this.rxProvider = rxProvider;
        assert cnProvider != null;
        this.cnProvider = cnProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ResetPasswordViewModel get()
    {
        return provideResetPasswordCn();
    }

    /**
     * Providers are resolved in the order createResetPasswordCnPresenter expects. A null view
     * model is rejected here with a NullPointerException.
     */
    public ResetPasswordViewModel provideResetPasswordCn()
    {
        return checkNotNull(ResetPasswordPresenters.createResetPasswordCnPresenter(schedulerProviderProvider.get(), repositoryProvider.get(), dataProvider.get(), rxProvider.get(), cnProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ResetPasswordViewModel> create(Provider<SchedulerProvider> schedulerProviderProvider, Provider<ResetPasswordService> repositoryProvider, Provider<Analytics> dataProvider, Provider<io.reactivex.disposables.CompositeDisposable> rxProvider, Provider<AlertDialogConfigFactory> cnProvider, Provider<Resources> resourcesProvider)
    {
        return new ResetPasswordCnFactory(schedulerProviderProvider, repositoryProvider, dataProvider, rxProvider, cnProvider, resourcesProvider);
    }
}
