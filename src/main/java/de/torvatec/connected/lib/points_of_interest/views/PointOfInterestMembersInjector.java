package de.torvatec.connected.lib.points_of_interest.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.points_of_interest.presentation.NearbyDestinationsView;

/**
 * Injects the fields of ChargingStationResultsFragment from six providers.
 */
public final class PointOfInterestMembersInjector implements MembersInjector<ChargingStationResultsFragment> {
  private final Provider<CompositeDisposable> featureServiceProvider;
  private final Provider<IntentFactory> bookingProvider;
  private final Provider<CommuteFormatterContract> dealerProvider;
  private final Provider<DealerGateway> dealersProvider;
  private final Provider<ToggleRepository> featureToggleProvider;
  private final Provider<NearbyDestinationsView> poiProvider;

  public PointOfInterestMembersInjector(Provider<CompositeDisposable> featureServiceProvider, Provider<IntentFactory> bookingProvider, Provider<CommuteFormatterContract> dealerProvider, Provider<DealerGateway> dealersProvider, Provider<ToggleRepository> featureToggleProvider, Provider<NearbyDestinationsView> poiProvider) {
    // These are Java asserts, so they run only when assertions are enabled; otherwise a null
    // provider fails later, in injectFields.
    assert featureServiceProvider != null;
    this.featureServiceProvider = featureServiceProvider;
    assert bookingProvider != null;
    this.bookingProvider = bookingProvider;
    assert dealerProvider != null;
    this.dealerProvider = dealerProvider;
    assert dealersProvider != null;
    this.dealersProvider = dealersProvider;
    assert featureToggleProvider != null;
    this.featureToggleProvider = featureToggleProvider;
    assert poiProvider != null;
    this.poiProvider = poiProvider;
  }

  public static MembersInjector<ChargingStationResultsFragment> create(Provider<CompositeDisposable> featureServiceProvider, Provider<IntentFactory> bookingProvider, Provider<CommuteFormatterContract> dealerProvider, Provider<DealerGateway> dealersProvider, Provider<ToggleRepository> featureToggleProvider, Provider<NearbyDestinationsView> poiProvider) {
    return new PointOfInterestMembersInjector(featureServiceProvider, bookingProvider, dealerProvider, dealersProvider, featureToggleProvider, poiProvider) ;
  }

  @Override
  public void injectMembers(ChargingStationResultsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(ChargingStationResultsFragment instance) {
    // Injecting into a null target fails at once with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // disposables and subscriptions each get a separate get() from the same provider, and whether
    // the two share an instance depends on how that provider is scoped.
    instance.disposables = featureServiceProvider.get();
    instance.loadingDialogDisposables = featureServiceProvider.get();
    instance.externalRouter = bookingProvider.get();
    instance.commuteDataPresenter = dealerProvider.get();
    instance.xTimeUrlService = dealersProvider.get();
    instance.featureToggleManager = featureToggleProvider.get();
    instance.viewModel = poiProvider.get();
  }
}
