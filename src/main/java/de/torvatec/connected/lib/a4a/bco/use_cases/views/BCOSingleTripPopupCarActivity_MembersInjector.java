/*
 * Dagger members injector for BCOSingleTripPopupCarActivity. It holds four providers and, when
 * injectMembers runs, writes four values into the activity: the single-trip view model, a
 * CompositeSubscription, an IA4AHelper and a LabelFormatter. The same view model interface also
 * feeds the detail and active-trip injectors.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.common.util.label.LabelFormatter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCOSingleTripPopupCarActivity_MembersInjector implements MembersInjector<BCOSingleTripPopupCarActivity> {
    private final Provider<IBCOSingleTripSharedViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<IA4AHelper> a4aHelperProvider;
    private final Provider<LabelFormatter> beautificationHelperProvider;

    /**
     * The IA4AHelper comes third and the LabelFormatter fourth here; create keeps that order when
     * forwarding.
     */
    public BCOSingleTripPopupCarActivity_MembersInjector(Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<IA4AHelper> a4aHelperProvider,
            Provider<LabelFormatter> beautificationHelperProvider) {
        this.viewModelProvider = viewModelProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.a4aHelperProvider = a4aHelperProvider;
        this.beautificationHelperProvider = beautificationHelperProvider;
    }

    public static MembersInjector<BCOSingleTripPopupCarActivity> create(Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<IA4AHelper> a4aHelperProvider,
            Provider<LabelFormatter> beautificationHelperProvider) {
        return new BCOSingleTripPopupCarActivity_MembersInjector(viewModelProvider,
                subscriptionProvider, a4aHelperProvider, beautificationHelperProvider);
    }

    @Override
    public void injectMembers(BCOSingleTripPopupCarActivity instance) {
        // The null check runs before any provider, so no value is requested for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call requests new values from the providers; a throw partway leaves the earlier
            // fields assigned.
            instance.viewModel = viewModelProvider.get();
            instance.subscription = subscriptionProvider.get();
            instance.a4aHelper = a4aHelperProvider.get();
            instance.beautificationHelper = beautificationHelperProvider.get();
        }
    }
}
