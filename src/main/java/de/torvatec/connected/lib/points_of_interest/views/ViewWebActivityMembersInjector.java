package de.torvatec.connected.lib.points_of_interest.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.points_of_interest.presentation.DestinationTitleView;

/**
 * Injects the fields of FuelAndParkingResultsFragment; its view model type is
 * DestinationTitleView.
 */
public final class ViewWebActivityMembersInjector implements MembersInjector<FuelAndParkingResultsFragment> {
  private final Provider<CompositeDisposable> featureServiceProvider;
  private final Provider<IntentFactory> bookingProvider;
  private final Provider<CommuteFormatterContract> dealerProvider;
  private final Provider<DealerGateway> dealersProvider;
  private final Provider<ToggleRepository> featureToggleProvider;
  private final Provider<DestinationTitleView> poiProvider;

  public ViewWebActivityMembersInjector(Provider<CompositeDisposable> featureServiceProvider, Provider<IntentFactory> bookingProvider, Provider<CommuteFormatterContract> dealerProvider, Provider<DealerGateway> dealersProvider, Provider<ToggleRepository> featureToggleProvider, Provider<DestinationTitleView> poiProvider) {
    // Non-null checks are active only when assertions are enabled.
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

  public static MembersInjector<FuelAndParkingResultsFragment> create(Provider<CompositeDisposable> featureServiceProvider, Provider<IntentFactory> bookingProvider, Provider<CommuteFormatterContract> dealerProvider, Provider<DealerGateway> dealersProvider, Provider<ToggleRepository> featureToggleProvider, Provider<DestinationTitleView> poiProvider) {
    return new ViewWebActivityMembersInjector(featureServiceProvider, bookingProvider, dealerProvider, dealersProvider, featureToggleProvider, poiProvider) ;
  }

  @Override
  public void injectMembers(FuelAndParkingResultsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(FuelAndParkingResultsFragment instance) {
    // A null instance fails fast, with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // disposables and subscriptions are each requested separately from the same provider.
    instance.disposables = featureServiceProvider.get();
    instance.loadingDialogDisposables = featureServiceProvider.get();
    instance.externalRouter = bookingProvider.get();
    instance.commuteDataPresenter = dealerProvider.get();
    instance.xTimeUrlService = dealersProvider.get();
    instance.featureToggleManager = featureToggleProvider.get();
    instance.viewModel = poiProvider.get();
  }
}
