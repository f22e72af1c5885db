package de.torvatec.connected.lib.points_of_interest.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.points_of_interest.presentation.PreferredDealerView;

/**
 * Injects the fields of DealerResultsFragment. Its only difference from the other injectors is the
 * view model type, PreferredDealerView.
 */
public final class WebActivityMembersInjector implements MembersInjector<DealerResultsFragment> {
  private final Provider<CompositeDisposable> featureServiceProvider;
  private final Provider<IntentFactory> bookingProvider;
  private final Provider<CommuteFormatterContract> dealerProvider;
  private final Provider<DealerGateway> dealersProvider;
  private final Provider<ToggleRepository> featureToggleProvider;
  private final Provider<PreferredDealerView> poiProvider;

  public WebActivityMembersInjector(Provider<CompositeDisposable> featureServiceProvider, Provider<IntentFactory> bookingProvider, Provider<CommuteFormatterContract> dealerProvider, Provider<DealerGateway> dealersProvider, Provider<ToggleRepository> featureToggleProvider, Provider<PreferredDealerView> poiProvider) {
    // The assert checks run only with assertions enabled, so a null provider can otherwise get
    // through until injectFields.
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

  public static MembersInjector<DealerResultsFragment> create(Provider<CompositeDisposable> featureServiceProvider, Provider<IntentFactory> bookingProvider, Provider<CommuteFormatterContract> dealerProvider, Provider<DealerGateway> dealersProvider, Provider<ToggleRepository> featureToggleProvider, Provider<PreferredDealerView> poiProvider) {
    return new WebActivityMembersInjector(featureServiceProvider, bookingProvider, dealerProvider, dealersProvider, featureToggleProvider, poiProvider) ;
  }

  @Override
  public void injectMembers(DealerResultsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(DealerResultsFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two fields are filled by separate calls to the same provider.
    instance.disposables = featureServiceProvider.get();
    instance.loadingDialogDisposables = featureServiceProvider.get();
    instance.externalRouter = bookingProvider.get();
    instance.commuteDataPresenter = dealerProvider.get();
    instance.xTimeUrlService = dealersProvider.get();
    instance.featureToggleManager = featureToggleProvider.get();
    instance.viewModel = poiProvider.get();
  }
}
