/*
 * Assigns the injected fields of a DealerResultsFragment. Six providers are stored by the
 * constructor or the create factory. injectMembers delegates to injectFields, which asks each
 * provider for a value with get() and stores it in the matching field. Injecting the same fragment
 * again calls get() again and overwrites every field.
 */
package de.torvatec.connected.lib.points_of_interest.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.dealers.DealerGateway;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.points_of_interest.presentation.PreferredDealerView;

public final class WebActivityMembersInjector implements MembersInjector<DealerResultsFragment> {
  /**
   * Read twice per injection, once for disposables and once for loadingDialogDisposables.
   */
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<IntentFactory> externalRouterProvider;
  private final Provider<CommuteFormatterContract> commuteDataPresenterProvider;
  private final Provider<DealerGateway> xTimeUrlServiceProvider;
  private final Provider<ToggleRepository> featureToggleProvider;
  private final Provider<PreferredDealerView> viewModelProvider;

  public WebActivityMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<IntentFactory> externalRouterProvider, Provider<CommuteFormatterContract> commuteDataPresenterProvider, Provider<DealerGateway> xTimeUrlServiceProvider, Provider<ToggleRepository> featureToggleProvider, Provider<PreferredDealerView> viewModelProvider) {
    // These checks are skipped unless assertions are enabled, in which case a null provider is
    // stored and only fails when injectFields calls it.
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
   * Static factory with the same arguments as the constructor, returning the MembersInjector
   * interface type.
   */
  public static MembersInjector<DealerResultsFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<IntentFactory> externalRouterProvider, Provider<CommuteFormatterContract> commuteDataPresenterProvider, Provider<DealerGateway> xTimeUrlServiceProvider, Provider<ToggleRepository> featureToggleProvider, Provider<PreferredDealerView> viewModelProvider) {
    return new WebActivityMembersInjector(disposablesProvider, externalRouterProvider, commuteDataPresenterProvider, xTimeUrlServiceProvider, featureToggleProvider, viewModelProvider) ;
  }

  @Override
  public void injectMembers(DealerResultsFragment instance) {
    injectFields(instance);
  }

  public void injectFields(DealerResultsFragment instance) {
    // The null check comes before every get(), so a null fragment triggers no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Two separate get() calls feed the two disposable fields; whether they share one instance
    // depends on the provider's binding, not on this code.
    instance.disposables = disposablesProvider.get();
    instance.loadingDialogDisposables = disposablesProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    instance.commuteDataPresenter = commuteDataPresenterProvider.get();
    instance.xTimeUrlService = xTimeUrlServiceProvider.get();
    instance.featureToggleManager = featureToggleProvider.get();
    // PreferredDealerView is the view model type for this fragment.
    instance.viewModel = viewModelProvider.get();
  }
}
