/*
 * Dagger members injector for MappedVehicleCard: create or the constructor keeps the provider, and
 * each injectMembers call takes one presenter from it and writes it into the given card.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.vehicle_list.view_models.VehicleCardPresenter;

import javax.inject.Provider;

/**
 * Fills the card presenter of a MappedVehicleCard.
 */
public final class MappedVehicleCardMembersInjector implements MembersInjector<MappedVehicleCard> {
  private final Provider<VehicleCardPresenter> presenterProvider;

  public MappedVehicleCardMembersInjector(Provider<VehicleCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MappedVehicleCard> create(Provider<VehicleCardPresenter> presenterProvider) {
    return new MappedVehicleCardMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MappedVehicleCard instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The card's presenter field is written directly, so it must not be private; whether each card
    // gets its own presenter depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
  }
}
