/*
 * Injects six dependencies into a SmartAccessSendTanFragment's public fields. The providers are
 * captured once, and each injectMembers call fetches a value from every provider and writes it
 * into the matching field. This includes disposables, viewModel and permissionHandler, which the
 * fragment checks for null before use. The fragment relies on this having run before its lifecycle
 * callbacks touch those fields.
 */
package de.torvatec.connected.lib.smartaccess.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.permission.SessionController;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessPresenter;
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class SendTanFragmentMembersInjector implements MembersInjector<SmartAccessSendTanFragment> {
  private final Provider<PreconditionHandler> preconditionHandlerProvider;
  private final Provider<SmartAccessService> smartAccessServiceProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<CompositeDisposable> disposablesProvider;
  private final Provider<SmartAccessPresenter> viewModelProvider;
  private final Provider<SessionController> permissionHandlerProvider;

  public SendTanFragmentMembersInjector(Provider<PreconditionHandler> preconditionHandlerProvider,
      Provider<SmartAccessService> smartAccessServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SmartAccessPresenter> viewModelProvider,
      Provider<SessionController> permissionHandlerProvider) {
    // Asserts guard only when assertions are enabled; a null provider otherwise fails on the first
    // injection.
    assert preconditionHandlerProvider != null;
    this.preconditionHandlerProvider = preconditionHandlerProvider;
    assert smartAccessServiceProvider != null;
    this.smartAccessServiceProvider = smartAccessServiceProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert permissionHandlerProvider != null;
    this.permissionHandlerProvider = permissionHandlerProvider;
  }

  /**
   * Static factory that forwards all six providers to the constructor in the same order.
   */
  public static MembersInjector<SmartAccessSendTanFragment> create(Provider<PreconditionHandler> preconditionHandlerProvider,
      Provider<SmartAccessService> smartAccessServiceProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SmartAccessPresenter> viewModelProvider,
      Provider<SessionController> permissionHandlerProvider) {
    return new SendTanFragmentMembersInjector(preconditionHandlerProvider, smartAccessServiceProvider, intentFactoryProvider, disposablesProvider, viewModelProvider, permissionHandlerProvider);
  }

  @Override
  public void injectMembers(SmartAccessSendTanFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(SmartAccessSendTanFragment fragment) {
    // Null targets throw before any provider is consulted.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.preconditionHandler = preconditionHandlerProvider.get();
    fragment.smartAccessService = smartAccessServiceProvider.get();
    // The IntentFactory is stored under the name externalRouter, from which the fragment builds
    // its share intents.
    fragment.externalRouter = intentFactoryProvider.get();
    fragment.disposables = disposablesProvider.get();
    // The SmartAccessPresenter becomes the fragment's viewModel, the source of the state stream
    // the fragment subscribes to while resumed.
    fragment.viewModel = viewModelProvider.get();
    // SessionController is stored as permissionHandler and is consulted for phone-state permission
    // results.
    fragment.permissionHandler = permissionHandlerProvider.get();
  }
}
