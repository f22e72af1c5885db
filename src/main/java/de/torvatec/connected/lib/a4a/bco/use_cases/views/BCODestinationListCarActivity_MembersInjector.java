/*
 * Dagger members injector for BCODestinationListCarActivity, with six providers: the
 * destinations-list view model, a CompositeSubscription, Analytics, a LabelFormatter, onboard text
 * support and the map handler service. The constructor and create only keep the providers.
 * injectMembers later pulls one value from each and writes it into the activity field of the
 * matching name. Adding a dependency therefore means a new field, a constructor and create
 * parameter in the same position, and a line in injectMembers.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.map.IBCOMapHandlerService;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IOnboardTextSupport;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.label.LabelFormatter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCODestinationListCarActivity_MembersInjector implements MembersInjector<BCODestinationListCarActivity> {
    private final Provider<IBCODestinationsListViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<Analytics> analyticsSenderProvider;
    private final Provider<LabelFormatter> beautificationHelperProvider;
    private final Provider<IOnboardTextSupport> onboardTextSupportProvider;
    private final Provider<IBCOMapHandlerService> mapHandlerServiceProvider;

    /**
     * All six Provider types differ, so a misordered call fails to compile rather than injecting
     * the wrong object.
     */
    public BCODestinationListCarActivity_MembersInjector(Provider<IBCODestinationsListViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<Analytics> analyticsSenderProvider,
            Provider<LabelFormatter> beautificationHelperProvider,
            Provider<IOnboardTextSupport> onboardTextSupportProvider,
            Provider<IBCOMapHandlerService> mapHandlerServiceProvider) {
        this.viewModelProvider = viewModelProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.beautificationHelperProvider = beautificationHelperProvider;
        this.onboardTextSupportProvider = onboardTextSupportProvider;
        this.mapHandlerServiceProvider = mapHandlerServiceProvider;
    }

    public static MembersInjector<BCODestinationListCarActivity> create(Provider<IBCODestinationsListViewModel> viewModelProvider,
            Provider<CompositeSubscription> subscriptionProvider,
            Provider<Analytics> analyticsSenderProvider,
            Provider<LabelFormatter> beautificationHelperProvider,
            Provider<IOnboardTextSupport> onboardTextSupportProvider,
            Provider<IBCOMapHandlerService> mapHandlerServiceProvider) {
        return new BCODestinationListCarActivity_MembersInjector(viewModelProvider,
                subscriptionProvider, analyticsSenderProvider, beautificationHelperProvider,
                onboardTextSupportProvider, mapHandlerServiceProvider);
    }

    @Override
    public void injectMembers(BCODestinationListCarActivity instance) {
        // Checked before any provider runs, so a null target leaves every provider untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assignments run top to bottom. If, say, the Analytics provider throws, viewModel and
            // subscription are already set while the last four fields keep their prior values.
            instance.viewModel = viewModelProvider.get();
            instance.subscription = subscriptionProvider.get();
            instance.analyticsSender = analyticsSenderProvider.get();
            instance.beautificationHelper = beautificationHelperProvider.get();
            instance.onboardTextSupport = onboardTextSupportProvider.get();
            instance.mapHandlerService = mapHandlerServiceProvider.get();
        }
    }
}
