/*
 * Supplies the four dependencies of SmartAccessDataLoadingErrorFragment by calling get on
 * javax.inject providers kept from construction. It follows the dagger.MembersInjector contract,
 * where injectMembers forwards to injectFragment. The RetryPresenter it writes into viewModel is
 * what the fragment's retry button and route subscription use, so this injection must finish
 * before onViewCreated and onResume run.
 */
package de.torvatec.connected.lib.smartaccess.views;

import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.activation.RetryPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * The only state is the four final providers, so one injector can serve every fragment instance.
 */
public final class SmartAccessDataLoadingErrorFragmentMembersInjector implements MembersInjector<SmartAccessDataLoadingErrorFragment> {
  private final Provider<PreconditionHandler> preconditionHandlerProvider;

  private final Provider<SmartAccessService> smartAccessServiceProvider;

  private final Provider<IntentFactory> externalRouterProvider;

  /**
   * This provider decides whether each fragment gets its own RetryPresenter or a shared one.
   */
  private final Provider<RetryPresenter> viewModelProvider;

  /**
   * The asserts only fire when assertions are enabled. Otherwise a null provider fails later with
   * a NullPointerException in injectFragment.
   */
  public SmartAccessDataLoadingErrorFragmentMembersInjector(Provider<PreconditionHandler> preconditionHandlerProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider, Provider<RetryPresenter> viewModelProvider) {
    assert preconditionHandlerProvider != null;
    this.preconditionHandlerProvider = preconditionHandlerProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert externalRouterProvider != null;
    this.externalRouterProvider = externalRouterProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The four argument types differ, so the compiler catches any reordering of providers.
   */
  public static MembersInjector<SmartAccessDataLoadingErrorFragment> create(Provider<PreconditionHandler> preconditionHandlerProvider, Provider<SmartAccessService> smartAccessServiceProvider, Provider<IntentFactory> externalRouterProvider, Provider<RetryPresenter> viewModelProvider) {
    return new SmartAccessDataLoadingErrorFragmentMembersInjector(preconditionHandlerProvider, smartAccessServiceProvider, externalRouterProvider, viewModelProvider);
  }

  @java.lang.Override
  public void injectMembers(SmartAccessDataLoadingErrorFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(SmartAccessDataLoadingErrorFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. A throwing provider leaves the fields before it set
    // and the rest unchanged.
    instance.preconditionHandler = preconditionHandlerProvider.get();
    instance.smartAccessService = smartAccessServiceProvider.get();
    instance.externalRouter = externalRouterProvider.get();
    // This assignment replaces any presenter the fragment already held, including one from an
    // earlier injection.
    instance.viewModel = viewModelProvider.get();
  }
}
