/*
 * Dagger members injector for the delete dialog. It holds one TripAction provider and, on each
 * injectMembers call, writes the value from that provider into the fragment's public viewModel
 * field.
 */
package de.torvatec.connected.lib.trips.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.trips.actions.TripAction;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripDeleteDialogFragment_MembersInjector implements MembersInjector<TripDeleteDialogFragment> {
  private final Provider<TripAction> viewModelProvider;

  public TripDeleteDialogFragment_MembersInjector(Provider<TripAction> viewModelProvider) {  
    // Java assertions only run when enabled at runtime; otherwise a null provider is stored and
    // only fails when get is called.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TripDeleteDialogFragment> create(Provider<TripAction> viewModelProvider) {
      return new TripDeleteDialogFragment_MembersInjector(viewModelProvider);
  }

  @java.lang.Override
  public void injectMembers(TripDeleteDialogFragment instance) {  
  if (instance == null) {
      // A null target is rejected before the provider is asked for anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Whether each call yields a new action or a shared one depends on how the provider is scoped.
    instance.viewModel = viewModelProvider.get();
  }
}
