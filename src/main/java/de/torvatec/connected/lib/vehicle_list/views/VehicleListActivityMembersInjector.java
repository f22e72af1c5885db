/*
 * Dagger members injector for VehicleListActivity: create or the constructor keeps the provider,
 * and each injectMembers call takes one presenter from it and assigns it to the activity's public
 * viewModel field.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.vehicle_list.view_models.VehicleListPresenter;

import javax.inject.Provider;

/**
 * Fills the list presenter of a VehicleListActivity.
 */
public final class VehicleListActivityMembersInjector implements MembersInjector<VehicleListActivity> {
  private final Provider<VehicleListPresenter> viewModelProvider;

  public VehicleListActivityMembersInjector(Provider<VehicleListPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VehicleListActivity> create(Provider<VehicleListPresenter> viewModelProvider) {
    return new VehicleListActivityMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VehicleListActivity instance) {
    // A null target fails at once, with a clear message, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }
}
