package de.torvatec.connected.lib.smartaccess.views;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.activation.RetryPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Fills the four injectable fields of SmartAccessDataLoadingErrorFragment; each injection asks
 * every provider again.
 */
public final class SmartAccessDataLoadingErrorFragmentMembersInjector implements MembersInjector<SmartAccessDataLoadingErrorFragment> {
  private final Provider<PreconditionHandler> serviceProvider;

  private final Provider<SmartAccessService> smartAccessServiceProvider;

  private final Provider<IntentFactory> vehicleProvider;

  private final Provider<RetryPresenter> viewModelProvider;

  /**
   * The asserts apply only with assertions enabled; without them a null provider fails at its
   * first get().
   */
  public SmartAccessDataLoadingErrorFragmentMembersInjector(Provider<PreconditionHandler> serviceProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> vehicleProvider, Provider<RetryPresenter> viewModelProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Factory taking arguments in constructor order; keep both in step when adding a dependency.
   */
  public static MembersInjector<SmartAccessDataLoadingErrorFragment> create(Provider<PreconditionHandler> serviceProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> vehicleProvider, Provider<RetryPresenter> viewModelProvider) {
    return new SmartAccessDataLoadingErrorFragmentMembersInjector(serviceProvider, smartAccessServiceProvider, vehicleProvider, viewModelProvider);
  }

  @java.lang.Override
  public void injectMembers(SmartAccessDataLoadingErrorFragment instance) {
    injectFragment(instance);
  }

  /**
   * Called from onCreateView, so viewModel is set before the fragment's view callbacks use it.
   */
  public void injectFragment(SmartAccessDataLoadingErrorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preconditionHandler = serviceProvider.get();
    instance.smartAccessService = smartAccessServiceProvider.get();
    instance.externalRouter = vehicleProvider.get();
    // The RetryPresenter's scope decides whether a recreated fragment gets the same presenter.
    instance.viewModel = viewModelProvider.get();
  }
}
