/*
 * Dagger members injector that fills an RsuOtaFragment's disposables and viewModel fields from two
 * providers, with one get() per field on every injection.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuStateStream;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RsuDownloadMembersInjector implements MembersInjector {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<RsuStateStream> rsuStateStreamProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // The untyped entry point casts, so anything other than an RsuOtaFragment throws
    // ClassCastException; a null passes through to the typed method's check.
    injectMembers((RsuOtaFragment) instance);
  }

  public RsuDownloadMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<RsuStateStream> rsuStateStreamProvider)
  {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert rsuStateStreamProvider != null;
    this.rsuStateStreamProvider = rsuStateStreamProvider;
  }

  public void injectMembers(RsuOtaFragment paramMembersInjectee)
  {
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Fields are written directly, so they must be visible from this package. Whether repeated
    // injections share an instance depends on the provider's binding.
    paramMembersInjectee.disposables = disposablesProvider.get();
    paramMembersInjectee.viewModel = rsuStateStreamProvider.get();
  }

  /**
   * Factory in place of the constructor; the result is typed for RsuOtaFragment.
   */
  public static MembersInjector<RsuOtaFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<RsuStateStream> rsuStateStreamProvider)
  {
    return new RsuDownloadMembersInjector(disposablesProvider, rsuStateStreamProvider);
  }
}
