/*
 * Dagger members injector for PointOfInterestResultsActivity that writes six dependencies into the
 * activity's fields. The six providers are captured once at construction, directly or through
 * create. Each injectMembers call pulls one value from every provider and assigns it to the
 * matching field, in the order listed. Nothing is cached here, so repeated injection gets whatever
 * each provider returns on that call. The activity instance must already exist.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class PointOfInterestResultsActivity_MembersInjector
        implements MembersInjector<PointOfInterestResultsActivity> {
    /**
     * Provider fields are final and set only in the constructor. Their order matches the
     * constructor and create parameters, which callers pass by position, so swapping two arguments
     * of the same type would go unnoticed.
     */
    private final Provider<MainView> baseActivityViewModelProvider;
    private final Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider;
    /**
     * Yields an RxJava 1 Observable of Boolean values rather than a plain flag, so the activity
     * receives a stream it must subscribe to.
     */
    private final Provider<Observable<Boolean>> securedFlagObservableProvider;
    private final Provider<CompositeSubscription> baseActivitySubscriptionsProvider;
    private final Provider<LoggedInViewModel> loggedInViewModelProvider;
    private final Provider<ToggleRepository> featureToggleManagerProvider;

    public PointOfInterestResultsActivity_MembersInjector(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<ToggleRepository> featureToggleManagerProvider) {
        // Each null check is a Java assert, active only with assertions enabled. Without them a
        // null provider is accepted here and only surfaces as a NullPointerException inside
        // injectMembers.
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
        assert featureToggleManagerProvider != null;
        this.featureToggleManagerProvider = featureToggleManagerProvider;
    }

    /**
     * Factory that returns a new injector for the given providers; it adds no checks beyond the
     * constructor's.
     */
    public static MembersInjector<PointOfInterestResultsActivity> create(
            Provider<MainView> baseActivityViewModelProvider,
            Provider<AlertDialogConfigFactory> alertDialogInformationFactoryProvider,
            Provider<Observable<Boolean>> securedFlagObservableProvider,
            Provider<CompositeSubscription> baseActivitySubscriptionsProvider,
            Provider<LoggedInViewModel> loggedInViewModelProvider,
            Provider<ToggleRepository> featureToggleManagerProvider) {
        return new PointOfInterestResultsActivity_MembersInjector(
                baseActivityViewModelProvider,
                alertDialogInformationFactoryProvider,
                securedFlagObservableProvider,
                baseActivitySubscriptionsProvider,
                loggedInViewModelProvider,
                featureToggleManagerProvider);
    }

    @Override
    public void injectMembers(PointOfInterestResultsActivity instance) {
        // A null activity fails fast with an explicit message before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments write directly to the activity's fields from another class, which is why
        // those fields cannot be private.
        instance.baseActivityViewModel = baseActivityViewModelProvider.get();
        instance.alertDialogInformationFactory = alertDialogInformationFactoryProvider.get();
        instance.securedFlagObservable = securedFlagObservableProvider.get();
        instance.baseActivitySubscriptions = baseActivitySubscriptionsProvider.get();
        instance.loggedInViewModel = loggedInViewModelProvider.get();
        instance.featureToggleManager = featureToggleManagerProvider.get();
    }
}
