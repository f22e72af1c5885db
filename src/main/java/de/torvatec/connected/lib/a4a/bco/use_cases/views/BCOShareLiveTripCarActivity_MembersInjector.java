/*
 * Dagger members injector for BCOShareLiveTripCarActivity. It supplies an RxJava 2
 * CompositeDisposable and the share-live-trip view model, matching the io.reactivex types that
 * view model interface uses.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOShareLiveTripViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class BCOShareLiveTripCarActivity_MembersInjector implements MembersInjector<BCOShareLiveTripCarActivity> {
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<IBCOShareLiveTripViewModel> viewModelProvider;

    public BCOShareLiveTripCarActivity_MembersInjector(Provider<CompositeDisposable> disposablesProvider,
            Provider<IBCOShareLiveTripViewModel> viewModelProvider) {
        this.disposablesProvider = disposablesProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BCOShareLiveTripCarActivity> create(Provider<CompositeDisposable> disposablesProvider,
            Provider<IBCOShareLiveTripViewModel> viewModelProvider) {
        return new BCOShareLiveTripCarActivity_MembersInjector(disposablesProvider,
                viewModelProvider);
    }

    @Override
    public void injectMembers(BCOShareLiveTripCarActivity instance) {
        // Throws for a null activity before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Here the disposables field is set before the view model, the opposite of the other
            // injectors' order.
            instance.disposables = disposablesProvider.get();
            instance.viewModel = viewModelProvider.get();
        }
    }
}
