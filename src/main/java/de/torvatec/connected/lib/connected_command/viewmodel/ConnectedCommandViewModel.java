/*
 * Exposes the availability stream of a ConnectedCommandAvailability to views through
 * ConnectedCommandViewModelContract.
 */
package de.torvatec.connected.lib.connected_command.viewmodel;

import de.torvatec.connected.lib.connected_command.service.ConnectedCommandAvailability;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedCommandViewModel implements ConnectedCommandViewModelContract {

  private final Observable<Boolean> status;

  public ConnectedCommandViewModel(ConnectedCommandAvailability connectedCommandService) {
    Intrinsics.checkParameterIsNotNull(connectedCommandService, "connectedCommandService");
    // observeEnabled is called only once, here, so every observeStatus call returns this same
    // Observable instance.
    this.status = connectedCommandService.observeEnabled();
  }

  @Override
  public Observable<Boolean> observeStatus() {
    return this.status;
  }
}
