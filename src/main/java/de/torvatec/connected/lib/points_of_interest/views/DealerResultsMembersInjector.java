package de.torvatec.connected.lib.points_of_interest.views;

import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for PointOfInterestBaseFragment that fills five injected fields from five
 * providers.
 */
public final class DealerResultsMembersInjector implements MembersInjector<PointOfInterestBaseFragment> {

    private final Provider<CompositeDisposable> subscriptionManager;
    private final Provider<IntentFactory> dealerApiProvider;
    private final Provider<CommuteFormatterContract> locationProvider;
    private final Provider<DealerGateway> dealerRepository;
    private final Provider<ToggleRepository> settingsProvider;


    public DealerResultsMembersInjector(
            Provider<CompositeDisposable> subscriptionManager,
            Provider<IntentFactory> dealerApiProvider,
            Provider<CommuteFormatterContract> locationProvider,
            Provider<DealerGateway> dealerRepository,
            Provider<ToggleRepository> settingsProvider) {
        // Active only with assertions enabled; without them a null provider is stored and fails on
        // first use.
        assert subscriptionManager != null;
        this.subscriptionManager = subscriptionManager;
        assert dealerApiProvider != null;
        this.dealerApiProvider = dealerApiProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert dealerRepository != null;
        this.dealerRepository = dealerRepository;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<PointOfInterestBaseFragment> create(
            Provider<CompositeDisposable> subscriptionManager,
            Provider<IntentFactory> dealerApiProvider,
            Provider<CommuteFormatterContract> locationProvider,
            Provider<DealerGateway> dealerRepository,
            Provider<ToggleRepository> settingsProvider) {
        return new DealerResultsMembersInjector(
                subscriptionManager,
                dealerApiProvider,
                locationProvider,
                dealerRepository,
                settingsProvider);
    }

    @Override
    public void injectMembers(PointOfInterestBaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The same provider feeds both disposable fields through two separate get calls, so
        // whether they share one instance depends on the provider's scope.
        instance.disposables = subscriptionManager.get();
        instance.loadingDialogDisposables = subscriptionManager.get();
        instance.externalRouter = dealerApiProvider.get();
        instance.commuteDataPresenter = locationProvider.get();
        // Pairing is by type, not by name: the DealerGateway provider fills this field.
        instance.xTimeUrlService = dealerRepository.get();
        instance.featureToggleManager = settingsProvider.get();
    }
}
