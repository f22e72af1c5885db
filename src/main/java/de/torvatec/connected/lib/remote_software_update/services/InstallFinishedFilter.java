/*
 * Keeps only RsuDownloadState.FINISHED elements; the identity comparison makes null and all other
 * states fail the test.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;

import io.reactivex.functions.Predicate;

final class InstallFinishedFilter<T> implements Predicate<RsuDownloadState> {

  public static final InstallFinishedFilter instance = new InstallFinishedFilter();

  @Override
  public boolean test(RsuDownloadState it) {
    return it == RsuDownloadState.FINISHED;
  }
}
