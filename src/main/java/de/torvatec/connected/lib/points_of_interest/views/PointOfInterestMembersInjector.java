/*
 * Fills the injected fields of a ChargingStationResultsFragment from six providers. The
 * constructor or create stores the providers, and injectMembers forwards to injectFields, which
 * calls each provider's get() and assigns the result to a field on the fragment. The providers are
 * kept for the injector's lifetime, so every injection asks them again for values.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.points_of_interest.presentation.NearbyDestinationsView;

public final class PointOfInterestMembersInjector implements MembersInjector<ChargingStationResultsFragment> {
  /**
   * Serves both the disposables and the loadingDialogDisposables fields.
   */
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<IntentFactory> externalRouterProvider;
  private final Provider<CommuteFormatterContract> commuteDataPresenterProvider;
  private final Provider<DealerGateway> xTimeUrlServiceProvider;
  private final Provider<ToggleRepository> featureToggleProvider;
  private final Provider<NearbyDestinationsView> viewModelProvider;

  public PointOfInterestMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<IntentFactory> externalRouterProvider, Provider<CommuteFormatterContract> commuteDataPresenterProvider, Provider<DealerGateway> xTimeUrlServiceProvider, Provider<ToggleRepository> featureToggleProvider, Provider<NearbyDestinationsView> viewModelProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later on get().
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
    assert commuteDataPresenterProvider != null;
    this.commuteDataPresenterProvider = commuteDataPresenterProvider;
    assert xTimeUrlServiceProvider != null;
    this.xTimeUrlServiceProvider = xTimeUrlServiceProvider;
    assert featureToggleProvider != null;
    this.featureToggleProvider = featureToggleProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Same as the constructor, but hands callers the result typed as the MembersInjector interface.
   */
  public static MembersInjector<ChargingStationResultsFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<IntentFactory> externalRouterProvider, Provider<CommuteFormatterContract> commuteDataPresenterProvider, Provider<DealerGateway> xTimeUrlServiceProvider, Provider<ToggleRepository> featureToggleProvider, Provider<NearbyDestinationsView> viewModelProvider) {
    return new PointOfInterestMembersInjector(disposablesProvider, externalRouterProvider, commuteDataPresenterProvider, xTimeUrlServiceProvider, featureToggleProvider, viewModelProvider) ;
  }

  @Override
  public void injectMembers(ChargingStationResultsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(ChargingStationResultsFragment instance) {
    // Checked before any provider is called, so a null instance causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called separately for each of the two disposable fields; whether they receive one
    // shared instance or two depends on how the provider is bound.
    instance.disposables = disposablesProvider.get();
    instance.loadingDialogDisposables = disposablesProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    instance.commuteDataPresenter = commuteDataPresenterProvider.get();
    instance.xTimeUrlService = xTimeUrlServiceProvider.get();
    instance.featureToggleManager = featureToggleProvider.get();
    instance.viewModel = viewModelProvider.get();
  }
}
