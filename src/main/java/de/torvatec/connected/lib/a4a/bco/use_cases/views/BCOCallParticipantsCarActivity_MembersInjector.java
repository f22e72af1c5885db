/*
 * Dagger members injector for BCOCallParticipantsCarActivity. It keeps a provider of the
 * call-participants view model and one of CompositeSubscription. When injectMembers is called, it
 * copies a value from each into the activity's package-visible fields.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCOCallParticipantsCarActivity_MembersInjector implements MembersInjector<BCOCallParticipantsCarActivity> {
    private final Provider<IBCOCallParticipantsViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;

    public BCOCallParticipantsCarActivity_MembersInjector(Provider<IBCOCallParticipantsViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider) {
        this.viewModelProvider = viewModelProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Factory form of the constructor, with the same argument order.
     */
    public static MembersInjector<BCOCallParticipantsCarActivity> create(Provider<IBCOCallParticipantsViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider) {
        return new BCOCallParticipantsCarActivity_MembersInjector(viewModelProvider,
                subscriptionProvider);
    }

    @Override
    public void injectMembers(BCOCallParticipantsCarActivity instance) {
        // A null activity throws before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Providers are queried on every injection; reuse across activities depends on binding
            // scope.
            instance.viewModel = viewModelProvider.get();
            instance.subscription = subscriptionProvider.get();
        }
    }
}
