/*
 * Fills the five base-activity fields of a FindMateTagSettingsActivity from Providers: view model,
 * alert-dialog config factory, secured-flag observable, subscription container and logged-in view
 * model. The constructor or create stores the providers. injectMembers delegates to
 * injectActivity, which calls get() on each provider and assigns the result directly. Unlike the
 * reconnection and details injectors, it sets no presenter and no RxJava 2 disposables, and each
 * provider feeds exactly one field.
 */
package de.torvatec.connected.lib.find_mate.view;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FindMateTagSettingsActivity_MembersInjector implements MembersInjector<FindMateTagSettingsActivity> {
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    /**
     * Provides an RxJava 1 Observable, just as baseActivitySubscriptionsProvider supplies an
     * RxJava 1 CompositeSubscription. These are separate from the RxJava 2 disposables used
     * elsewhere in the package.
     */
    private final Provider<rx.Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;

    public FindMateTagSettingsActivity_MembersInjector(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider) {
        // Asserts only run when enabled. With assertions off, a null provider is accepted and
        // breaks later in injectActivity.
        assert baseActivityViewModelProvider != null;
        this.baseActivityViewModelProvider = baseActivityViewModelProvider;
        assert alertDialogInformationFactoryProvider != null;
        this.alertDialogInformationFactoryProvider = alertDialogInformationFactoryProvider;
        assert securedFlagObservableProvider != null;
        this.securedFlagObservableProvider = securedFlagObservableProvider;
        assert baseActivitySubscriptionsProvider != null;
        this.baseActivitySubscriptionsProvider = baseActivitySubscriptionsProvider;
        assert loggedInViewModelProvider != null;
        this.loggedInViewModelProvider = loggedInViewModelProvider;
    }

    public static MembersInjector<FindMateTagSettingsActivity> create(Provider<MainView> baseActivityViewModelProvider, Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider, Provider<rx.Observable<Boolean>> securedFlagObservableProvider, Provider<rx.subscriptions.CompositeSubscription> baseActivitySubscriptionsProvider, Provider<LoggedInViewModel> loggedInViewModelProvider) {
        return new de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity_MembersInjector(baseActivityViewModelProvider, alertDialogInformationFactoryProvider, securedFlagObservableProvider, baseActivitySubscriptionsProvider, loggedInViewModelProvider);
    }

    public void injectMembers(FindMateTagSettingsActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(FindMateTagSettingsActivity activity) {
        // A null activity is rejected before any provider is read.
        if (activity == null) throw new NullPointerException("Cannot inject members into a null reference");
        activity.baseActivityViewModel = baseActivityViewModelProvider.get();
        // Every field is assigned through a single get() per injection. Order matters only in that
        // a throwing provider leaves later fields unset.
        activity.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        activity.securedFlagObservable = securedFlagObservableProvider.get();
        activity.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        activity.loggedInViewModel = loggedInViewModelProvider.get();
    }
}
