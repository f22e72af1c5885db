/*
 * Dagger members injector for ConnectToVehicleFragment. It holds four providers, and on each
 * injection it writes one value from each into the fragment's disposables, viewModel,
 * externalRouter and alertDialogInformationFactory fields. create builds it, the typed
 * injectMembers does the work, and the Object overload casts and forwards to it.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateSource;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RsuFragmentMembersInjector implements MembersInjector {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<RsuStateSource> rsuStateSourceProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // A null instance passes the cast and reaches the null check; any other type fails here with
    // ClassCastException.
    injectMembers((ConnectToVehicleFragment) instance);
  }

  public RsuFragmentMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<RsuStateSource> rsuStateSourceProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider)
  {
    // assert is skipped unless assertions are enabled, so otherwise a null provider would surface
    // as a NullPointerException at the first injection.
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert rsuStateSourceProvider != null;
    this.rsuStateSourceProvider = rsuStateSourceProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert alertDialogConfigFactoryProvider != null;
    this.alertDialogConfigFactoryProvider = alertDialogConfigFactoryProvider;
  }

  public void injectMembers(ConnectToVehicleFragment paramMembersInjectee)
  {
    // Rejects null with a message naming the cause, before any provider is asked.
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each injection calls get() on every provider once; the fragment receives whatever the
    // bindings return, whether shared or new.
    paramMembersInjectee.disposables = disposablesProvider.get();
    paramMembersInjectee.viewModel = rsuStateSourceProvider.get();
    // The IntentFactory is stored in the field named externalRouter, and the RsuStateSource above
    // in viewModel.
    paramMembersInjectee.externalRouter = intentFactoryProvider.get();
    paramMembersInjectee.alertDialogInformationFactory = alertDialogConfigFactoryProvider.get();
  }

  public static MembersInjector<ConnectToVehicleFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<RsuStateSource> rsuStateSourceProvider, Provider<IntentFactory> intentFactoryProvider, Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider)
  {
    return new RsuFragmentMembersInjector(disposablesProvider, rsuStateSourceProvider, intentFactoryProvider, alertDialogConfigFactoryProvider);
  }
}
