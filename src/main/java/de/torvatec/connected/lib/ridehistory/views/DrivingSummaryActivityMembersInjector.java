package de.torvatec.connected.lib.ridehistory.views;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ridehistory.util.ElementViewMapper;
import de.torvatec.connected.lib.ridehistory.presenter.DeepLinkActionSource;

/**
 * Fills DrivingSummaryActivity's injectable fields from providers. Each provider is asked again on
 * every injection, so the scope of each provider decides whether instances are shared.
 */
public final class DrivingSummaryActivityMembersInjector
implements c.b_2<DrivingSummaryActivity> {

    private final javax.a.a_2<MainView> headerProvider;
    private final javax.a.a_2<AlertDialogConfigFactory> schedulersProvider;
    private final javax.a.a_2<rx.f_2<Boolean>> networkStateProvider;
    private final javax.a.a_2<rx.i.b_2> compositeSubscriptionProvider;
    private final javax.a.a_2<LoggedInViewModel> appStateProvider;
    private final javax.a.a_2<DeepLinkActionSource> viewModelProvider;
    private final javax.a.a_2<io.a.b.b_2> disposableProvider;
    private final javax.a.a_2<ElementViewMapper> listItemsFactoryProvider;

    public static c.b_2<DrivingSummaryActivity> create(javax.a.a_2<MainView> provider, javax.a.a_2<AlertDialogConfigFactory> provider2, javax.a.a_2<rx.f_2<Boolean>> provider3, javax.a.a_2<rx.i.b_2> provider4, javax.a.a_2<LoggedInViewModel> provider5, javax.a.a_2<DeepLinkActionSource> provider6, javax.a.a_2<io.a.b.b_2> provider7, javax.a.a_2<ElementViewMapper> provider8) {
        return new DrivingSummaryActivityMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public void injectMembers(DrivingSummaryActivity drivingSummaryActivity) {
        this.injectActivity(drivingSummaryActivity);
    }

    public DrivingSummaryActivityMembersInjector(javax.a.a_2<MainView> provider, javax.a.a_2<AlertDialogConfigFactory> provider2, javax.a.a_2<rx.f_2<Boolean>> provider3, javax.a.a_2<rx.i.b_2> provider4, javax.a.a_2<LoggedInViewModel> provider5, javax.a.a_2<DeepLinkActionSource> provider6, javax.a.a_2<io.a.b.b_2> provider7, javax.a.a_2<ElementViewMapper> provider8) {
        // These asserts run only when assertions are enabled; otherwise null providers are
        // accepted here and fail later during injection.
        assert (provider != null);
        this.headerProvider = provider;
        assert (provider2 != null);
        this.schedulersProvider = provider2;
        assert (provider3 != null);
        this.networkStateProvider = provider3;
        assert (provider4 != null);
        this.compositeSubscriptionProvider = provider4;
        assert (provider5 != null);
        this.appStateProvider = provider5;
        assert (provider6 != null);
        this.viewModelProvider = provider6;
        assert (provider7 != null);
        this.disposableProvider = provider7;
        assert (provider8 != null);
        this.listItemsFactoryProvider = provider8;
    }

    public void injectActivity(DrivingSummaryActivity drivingSummaryActivity) {
        // Injecting into a null target fails at once with a clear message instead of failing
        // partway through the assignments.
        if (drivingSummaryActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Several provider field names do not match the fields they fill; the assignments here are
        // what count.
        drivingSummaryActivity.baseActivityViewModel = this.headerProvider.b();
        drivingSummaryActivity.alertDialogInformationFactory = this.schedulersProvider.b();
        drivingSummaryActivity.securedFlagObservable = this.networkStateProvider.b();
        drivingSummaryActivity.baseActivitySubscriptions = this.compositeSubscriptionProvider.b();
        drivingSummaryActivity.loggedInViewModel = this.appStateProvider.b();
        drivingSummaryActivity.viewModel = this.viewModelProvider.b();
        drivingSummaryActivity.disposable = this.disposableProvider.b();
        drivingSummaryActivity.listItemsFactory = this.listItemsFactoryProvider.b();
    }
}
