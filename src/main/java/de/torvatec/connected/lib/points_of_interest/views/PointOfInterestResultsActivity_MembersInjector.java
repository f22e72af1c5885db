package de.torvatec.connected.lib.points_of_interest.views;

import de.torvatec.connected.lib.common.LoggedInViewModel;
import de.torvatec.connected.lib.common.MainView;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Dagger members injector that fills the activity's injected fields from six providers; each
 * provider is called once per injection.
 */
public final class PointOfInterestResultsActivity_MembersInjector
        implements MembersInjector<PointOfInterestResultsActivity> {
    private final Provider<MainView> commonService;
    private final Provider<AlertDialogConfigFactory> accountService;
    private final Provider<Observable<Boolean>> connectionState;
    private final Provider<CompositeSubscription> schedulerProvider;
    private final Provider<LoggedInViewModel> settingsProvider;
    private final Provider<ToggleRepository> dealerProvider;

    public PointOfInterestResultsActivity_MembersInjector(
            Provider<MainView> commonService,
            Provider<AlertDialogConfigFactory> accountService,
            Provider<Observable<Boolean>> connectionState,
            Provider<CompositeSubscription> schedulerProvider,
            Provider<LoggedInViewModel> settingsProvider,
            Provider<ToggleRepository> dealerProvider) {
        // These checks run only when assertions are enabled, so a null provider otherwise surfaces
        // later as a NullPointerException in injectMembers.
        assert commonService != null;
        this.commonService = commonService;
        assert accountService != null;
        this.accountService = accountService;
        assert connectionState != null;
        this.connectionState = connectionState;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert dealerProvider != null;
        this.dealerProvider = dealerProvider;
    }

    /**
     * Static factory mirroring the constructor, taking the providers in the same order.
     */
    public static MembersInjector<PointOfInterestResultsActivity> create(
            Provider<MainView> commonService,
            Provider<AlertDialogConfigFactory> accountService,
            Provider<Observable<Boolean>> connectionState,
            Provider<CompositeSubscription> schedulerProvider,
            Provider<LoggedInViewModel> settingsProvider,
            Provider<ToggleRepository> dealerProvider) {
        return new PointOfInterestResultsActivity_MembersInjector(
                commonService,
                accountService,
                connectionState,
                schedulerProvider,
                settingsProvider,
                dealerProvider);
    }

    @Override
    public void injectMembers(PointOfInterestResultsActivity instance) {
        // A null target fails fast with an explicit message instead of failing on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Field names and provider names do not match by meaning; the pairing is by type, so keep
        // each assignment aligned with its declared provider type.
        instance.baseActivityViewModel = commonService.get();
        instance.alertDialogInformationFactory = accountService.get();
        instance.securedFlagObservable = connectionState.get();
        instance.baseActivitySubscriptions = schedulerProvider.get();
        instance.loggedInViewModel = settingsProvider.get();
        instance.featureToggleManager = dealerProvider.get();
    }
}
