/*
 * Dagger members injector that fills A4AStatusFragment's public viewModel and disposables fields
 * from two providers; create is a static shortcut to the constructor.
 */
package de.torvatec.connected.lib.a4a_status;

import dagger.MembersInjector;

import de.torvatec.connected.lib.vehiclefinder.status.VehicleFinderPresenter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class A4AStatusFragmentMembersInjector implements MembersInjector<A4AStatusFragment> {
  private final Provider<VehicleFinderPresenter> viewModelProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public A4AStatusFragmentMembersInjector(
      Provider<VehicleFinderPresenter> viewModelProvider,
      Provider<CompositeDisposable> disposablesProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<A4AStatusFragment> create(Provider<VehicleFinderPresenter> viewModelProvider, Provider<CompositeDisposable> disposablesProvider) {
      return new A4AStatusFragmentMembersInjector(viewModelProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(A4AStatusFragment instance) {  
    // A null target is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked on each call, and the results are assigned straight into the
    // fragment's public fields.
    instance.viewModel = viewModelProvider.get();
    instance.disposables = disposablesProvider.get();
  }

}
