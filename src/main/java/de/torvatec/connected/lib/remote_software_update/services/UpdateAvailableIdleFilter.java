/*
 * Keeps a request and state pair only when the request status is UPDATE_AVAILABLE and the download
 * state is IDLE. For example, UPDATE_AVAILABLE with FINISHED is dropped. A null request throws
 * NullPointerException on getStatus, and the state is not read when the status check fails.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;

import kotlin.Pair;

import io.reactivex.functions.Predicate;

final class UpdateAvailableIdleFilter<T> implements Predicate<Pair<RsuRequest, RsuDownloadState>> {

  public static final UpdateAvailableIdleFilter instance = new UpdateAvailableIdleFilter();

  @Override
  public boolean test(Pair<RsuRequest, RsuDownloadState> it) {
    return it.getFirst().getStatus() == RsuStatus.UPDATE_AVAILABLE && it.getSecond() == RsuDownloadState.IDLE;
  }
}
