/*
 * Dagger members injector that gives an RsuUploadFragment its disposables and an RsuResultSource
 * as viewModel, with one provider call per field on every injection.
 */
package de.torvatec.connected.lib.remote_software_update.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.remote_software_update.pipeline.RsuResultSource;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class RsuTaskMembersInjector implements MembersInjector {
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<RsuResultSource> rsuResultSourceProvider;

  @Override
  public void injectMembers(Object instance)
  {
    // Casts and forwards; a non-RsuUploadFragment throws ClassCastException, and null reaches the
    // typed method's check.
    injectMembers((RsuUploadFragment) instance);
  }

  public RsuTaskMembersInjector(Provider<CompositeDisposable> disposablesProvider, Provider<RsuResultSource> rsuResultSourceProvider)
  {
    // Checked only when Java assertions are enabled.
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
    assert rsuResultSourceProvider != null;
    this.rsuResultSourceProvider = rsuResultSourceProvider;
  }

  public void injectMembers(RsuUploadFragment paramMembersInjectee)
  {
    if (paramMembersInjectee == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Direct field writes need the fields to be visible from this package. If the second provider
    // call throws, disposables stays set.
    paramMembersInjectee.disposables = disposablesProvider.get();
    paramMembersInjectee.viewModel = rsuResultSourceProvider.get();
  }

  /**
   * Returns the injector typed for RsuUploadFragment.
   */
  public static MembersInjector<RsuUploadFragment> create(Provider<CompositeDisposable> disposablesProvider, Provider<RsuResultSource> rsuResultSourceProvider)
  {
    return new RsuTaskMembersInjector(disposablesProvider, rsuResultSourceProvider);
  }
}
