/*
 * Dagger members injector for BCOActiveTripCarActivity. It is built with four providers and, when
 * injectMembers runs, writes four things into the activity's fields: a single-trip view model, a
 * subscription container, a label formatter and a contacts-permission starter. The constructor and
 * create only store the providers, so no dependency is created until an activity is injected.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.common.contacts_access_denied.IA4AStartCarActivityByContactsPermissions;
import de.torvatec.connected.lib.common.util.label.LabelFormatter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCOActiveTripCarActivity_MembersInjector implements MembersInjector<BCOActiveTripCarActivity> {
    private final Provider<IBCOSingleTripSharedViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<LabelFormatter> beautificationHelperProvider;
    private final Provider<IA4AStartCarActivityByContactsPermissions> startCarActivityByContactsPermissionsProvider;

    /**
     * Stores the providers without calling them; argument order must stay aligned with create.
     */
    public BCOActiveTripCarActivity_MembersInjector(Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<LabelFormatter> beautificationHelperProvider,
            Provider<IA4AStartCarActivityByContactsPermissions> startCarActivityByContactsPermissionsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.beautificationHelperProvider = beautificationHelperProvider;
        this.startCarActivityByContactsPermissionsProvider = startCarActivityByContactsPermissionsProvider;
    }

    /**
     * Static factory that forwards its four providers, in the same order, to the constructor.
     */
    public static MembersInjector<BCOActiveTripCarActivity> create(Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<LabelFormatter> beautificationHelperProvider,
            Provider<IA4AStartCarActivityByContactsPermissions> startCarActivityByContactsPermissionsProvider) {
        return new BCOActiveTripCarActivity_MembersInjector(viewModelProvider,
                subscriptionProvider, beautificationHelperProvider,
                startCarActivityByContactsPermissionsProvider);
    }

    @Override
    public void injectMembers(BCOActiveTripCarActivity instance) {
        // A null target fails fast, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is asked again on every call, so whether two activities share a view
            // model depends on the binding's scope. Because these fields are written from another
            // class in the package, they cannot be private in the activity.
            instance.viewModel = viewModelProvider.get();
            instance.subscription = subscriptionProvider.get();
            instance.beautificationHelper = beautificationHelperProvider.get();
            instance.startCarActivityByContactsPermissions = startCarActivityByContactsPermissionsProvider.get();
        }
    }
}
