/*
 * Passes only RsuDownloadState.FINISHED; the comparison is by identity, so null and every other
 * state yield false.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;

import io.reactivex.functions.Predicate;

final class DownloadFinishedFilter<T> implements Predicate<RsuDownloadState> {

  public static final DownloadFinishedFilter instance = new DownloadFinishedFilter();

  @Override
  public boolean test(RsuDownloadState it) {
    return it == RsuDownloadState.FINISHED;
  }
}
