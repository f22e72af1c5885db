/*
 * Fills OnboardTripBar's two public fields, viewModel and disposables, from two providers. The
 * bar's subscriptions read these fields and its detach handler clears disposables, so both must be
 * set before the bar subscribes. Each injectMembers call takes one value from each provider.
 */
package de.torvatec.connected.lib.active_trip.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.torvatec.connected.lib.active_trip.presenter.ActiveTripViewModel;

import io.reactivex.disposables.CompositeDisposable;

public final class OnboardTripBar_MembersInjector implements MembersInjector<OnboardTripBar> {
    private final Provider<ActiveTripViewModel> viewModelProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    public OnboardTripBar_MembersInjector(
            Provider<ActiveTripViewModel> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        // These checks run only with JVM assertions enabled; otherwise a null provider fails
        // later, at get() inside injectMembers.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert disposablesProvider != null;
        this.disposablesProvider = disposablesProvider;
    }

    public static MembersInjector<OnboardTripBar> create(
            Provider<ActiveTripViewModel> viewModelProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new OnboardTripBar_MembersInjector(viewModelProvider, disposablesProvider);
    }

    @Override
    public void injectMembers(OnboardTripBar instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call takes fresh values from the providers, so repeated injection replaces both
        // fields.
        instance.viewModel = viewModelProvider.get();
        instance.disposables = disposablesProvider.get();
    }
}
