/*
 * Fills a WeatherGuardDetailsFragment's disposable and viewModel fields from two providers, with
 * one get() per field on every injection. create builds an instance from the two providers.
 * injectMembers takes an untyped object and casts it, so passing any other type throws
 * ClassCastException.
 */
package de.torvatec.connected.lib.weatherguard.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.weatherguard.viewmodel.WeatherGuardViewModel;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WeatherGuardDetailsFragmentMembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object fragment) {
        injectFields((WeatherGuardDetailsFragment) fragment);
    }

    private final Provider<CompositeDisposable> disposableProvider;
    private final Provider<WeatherGuardViewModel> viewModelProvider;

    public WeatherGuardDetailsFragmentMembersInjector(Provider<CompositeDisposable> disposableProvider, Provider<WeatherGuardViewModel> viewModelProvider) {
        // These asserts run only with assertions enabled; with them off, a null provider is stored
        // and the NullPointerException shows up in injectFields instead.
        assert disposableProvider != null;
        this.disposableProvider = disposableProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<WeatherGuardDetailsFragment> create(Provider<CompositeDisposable> disposableProvider, Provider<WeatherGuardViewModel> viewModelProvider) {
        return new WeatherGuardDetailsFragmentMembersInjector(disposableProvider, viewModelProvider);
    }


    public void injectFields(WeatherGuardDetailsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are asked anew on each call, so whether fragments share an instance
        // depends on each provider's scope.
        instance.disposable = disposableProvider.get();
        instance.viewModel = viewModelProvider.get();
    }

}
