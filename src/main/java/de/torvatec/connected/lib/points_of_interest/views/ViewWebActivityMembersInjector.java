/*
 * Fills the injected fields of a FuelAndParkingResultsFragment. The constructor, or the static
 * create factory, keeps six providers. injectMembers hands the fragment to injectFields, which
 * calls get() on each provider and writes the results into seven fields in a fixed order, with the
 * view model last.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.points_of_interest.presentation.DestinationTitleView;

public final class ViewWebActivityMembersInjector implements MembersInjector<FuelAndParkingResultsFragment> {
  /**
   * One provider backs two fields, disposables and loadingDialogDisposables.
   */
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<IntentFactory> externalRouterProvider;
  private final Provider<CommuteFormatterContract> commuteDataPresenterProvider;
  private final Provider<DealerGateway> xTimeUrlServiceProvider;
  private final Provider<ToggleRepository> featureToggleProvider;
  private final Provider<DestinationTitleView> viewModelProvider;

  public ViewWebActivityMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<IntentFactory> externalRouterProvider, Provider<CommuteFormatterContract> commuteDataPresenterProvider, Provider<DealerGateway> xTimeUrlServiceProvider, Provider<ToggleRepository> featureToggleProvider, Provider<DestinationTitleView> viewModelProvider) {
    // Only enforced when assertions are enabled at run time; without them a null provider is
    // accepted here and fails at its first get().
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
   * Wraps the constructor so callers receive the result typed as MembersInjector.
   */
  public static MembersInjector<FuelAndParkingResultsFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<IntentFactory> externalRouterProvider, Provider<CommuteFormatterContract> commuteDataPresenterProvider, Provider<DealerGateway> xTimeUrlServiceProvider, Provider<ToggleRepository> featureToggleProvider, Provider<DestinationTitleView> viewModelProvider) {
    return new ViewWebActivityMembersInjector(disposablesProvider, externalRouterProvider, commuteDataPresenterProvider, xTimeUrlServiceProvider, featureToggleProvider, viewModelProvider) ;
  }

  @Override
  public void injectMembers(FuelAndParkingResultsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(FuelAndParkingResultsFragment instance) {
    // Rejects a null fragment before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of these two fields triggers its own get(); the provider's binding decides whether they
    // end up sharing an instance.
    instance.disposables = disposablesProvider.get();
    instance.loadingDialogDisposables = disposablesProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    instance.commuteDataPresenter = commuteDataPresenterProvider.get();
    instance.xTimeUrlService = xTimeUrlServiceProvider.get();
    instance.featureToggleManager = featureToggleProvider.get();
    // Here the view model provider supplies a DestinationTitleView, unlike the dealer and charging
    // station injectors.
    instance.viewModel = viewModelProvider.get();
  }
}
