/*
 * Dagger members injector that sets PendingTripSendingFailedView's Dismissable field from its
 * provider, fetching a value on each injectMembers call.
 */
package de.torvatec.connected.lib.active_trip.views;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingTripSendingFailedViewMembersInjector implements MembersInjector<PendingTripSendingFailedView> {
  private final Provider<de.torvatec.connected.lib.active_trip.presenter.Dismissable>
      viewModelProvider;

  public PendingTripSendingFailedViewMembersInjector(
      Provider<de.torvatec.connected.lib.active_trip.presenter.Dismissable> viewModelProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces later in
    // injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PendingTripSendingFailedView instance) {
    // A null view fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  public static MembersInjector<PendingTripSendingFailedView> create(
      Provider<de.torvatec.connected.lib.active_trip.presenter.Dismissable> viewModelProvider) {
    return new PendingTripSendingFailedViewMembersInjector(viewModelProvider);
  }
}
