/*
 * Dagger members injector for BCOActivityCarActivity. It stores providers for the multiple-trips
 * view model and an RxJava 1 CompositeSubscription. On injectMembers it writes one value from each
 * into the activity's fields.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCOActivityCarActivity_MembersInjector implements MembersInjector<BCOActivityCarActivity> {
    private final Provider<IBCOMultipleTripsSharedViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;

    public BCOActivityCarActivity_MembersInjector(Provider<IBCOMultipleTripsSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider) {
        this.viewModelProvider = viewModelProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static MembersInjector<BCOActivityCarActivity> create(Provider<IBCOMultipleTripsSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider) {
        return new BCOActivityCarActivity_MembersInjector(viewModelProvider,
                subscriptionProvider);
    }

    @Override
    public void injectMembers(BCOActivityCarActivity instance) {
        // Rejects a null activity before touching either provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assigned in order; if the view model provider throws, subscription is left
            // unassigned.
            instance.viewModel = viewModelProvider.get();
            instance.subscription = subscriptionProvider.get();
        }
    }
}
