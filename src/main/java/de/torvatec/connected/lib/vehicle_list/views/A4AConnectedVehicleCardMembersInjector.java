/*
 * Dagger members injector that sets the presenter field of an A4AConnectedVehicleCard from a
 * provider. create wraps a provider in a new injector, and injectMembers must run before the card
 * uses its presenter.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.vehicle_list.view_models.VehicleCardPresenter;

import javax.inject.Provider;

/**
 * Fills the card presenter of an A4AConnectedVehicleCard.
 */
public final class A4AConnectedVehicleCardMembersInjector implements MembersInjector<A4AConnectedVehicleCard> {
  private final Provider<VehicleCardPresenter> presenterProvider;

  public A4AConnectedVehicleCardMembersInjector(Provider<VehicleCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<A4AConnectedVehicleCard> create(Provider<VehicleCardPresenter> presenterProvider) {
    return new A4AConnectedVehicleCardMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(A4AConnectedVehicleCard instance) {
    // The explicit check gives a clear message instead of a bare null dereference.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether cards share one presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }
}
