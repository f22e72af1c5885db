/*
 * Dagger members injector for RsuDownloadFragment that copies one value from each of four
 * providers into its disposables, viewModel, externalRouter and alertDialogInformationFactory
 * fields. The viewModel field receives an RsuDownloadController. create wraps the constructor, the
 * typed injectMembers does the assignments, and the Object overload casts and delegates.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuDownloadController;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RsuStatusMembersInjector implements MembersInjector {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<RsuDownloadController> rsuDownloadControllerProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // Any instance that is not an RsuDownloadFragment fails here with ClassCastException; null
    // passes through to the check in the typed method.
    injectMembers((RsuDownloadFragment) instance);
  }

  public RsuStatusMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<RsuDownloadController> rsuDownloadControllerProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider)
  {
    // assert runs only with Java assertions enabled; without them a null provider is accepted and
    // fails on first use.
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert rsuDownloadControllerProvider != null;
    this.rsuDownloadControllerProvider = rsuDownloadControllerProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
  }

  public void injectMembers(RsuDownloadFragment paramMembersInjectee)
  {
    // Null is rejected with a NullPointerException carrying a message, before any provider is
    // asked.
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Providers are asked in field order on every injection. If one throws, the fields already
    // written keep their new values.
    paramMembersInjectee.disposables = disposablesProvider.get();
    paramMembersInjectee.viewModel = rsuDownloadControllerProvider.get();
    // The IntentFactory is stored in the field named externalRouter.
    paramMembersInjectee.externalRouter = intentFactoryProvider.get();
    paramMembersInjectee.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
  }

  /**
   * Returns the injector typed for RsuDownloadFragment.
   */
  public static MembersInjector<RsuDownloadFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<RsuDownloadController> rsuDownloadControllerProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider)
  {
    return new RsuStatusMembersInjector(disposablesProvider, rsuDownloadControllerProvider, intentFactoryProvider, alertDialogConfigFactoryProvider);
  }
}
