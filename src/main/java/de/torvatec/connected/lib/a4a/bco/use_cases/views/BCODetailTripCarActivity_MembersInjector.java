/*
 * Dagger members injector for BCODetailTripCarActivity. It stores four providers and, on
 * injectMembers, writes four values into the activity's fields: a single-trip view model, a
 * CompositeSubscription, a LabelFormatter and an IA4AHelper. It takes the same view model
 * interface as the active-trip and popup injectors.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.common.util.label.LabelFormatter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCODetailTripCarActivity_MembersInjector implements MembersInjector<BCODetailTripCarActivity> {
    private final Provider<IBCOSingleTripSharedViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<LabelFormatter> beautificationHelperProvider;
    private final Provider<IA4AHelper> a4aHelperProvider;

    /**
     * The LabelFormatter comes third and the IA4AHelper fourth, the reverse of
     * BCOSingleTripPopupCarActivity_MembersInjector; the types differ, so a swap fails to compile.
     */
    public BCODetailTripCarActivity_MembersInjector(Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<LabelFormatter> beautificationHelperProvider,
            Provider<IA4AHelper> a4aHelperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.beautificationHelperProvider = beautificationHelperProvider;
        this.a4aHelperProvider = a4aHelperProvider;
    }

    public static MembersInjector<BCODetailTripCarActivity> create(Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<LabelFormatter> beautificationHelperProvider,
            Provider<IA4AHelper> a4aHelperProvider) {
        return new BCODetailTripCarActivity_MembersInjector(viewModelProvider,
                subscriptionProvider, beautificationHelperProvider, a4aHelperProvider);
    }

    @Override
    public void injectMembers(BCODetailTripCarActivity instance) {
        // A null target is rejected with NullPointerException before any provider call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // A fresh get() per injection; whether the view model is shared with other single-trip
            // activities depends on its binding scope.
            instance.viewModel = viewModelProvider.get();
            instance.subscription = subscriptionProvider.get();
            instance.beautificationHelper = beautificationHelperProvider.get();
            instance.a4aHelper = a4aHelperProvider.get();
        }
    }
}
