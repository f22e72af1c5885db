package de.torvatec.connected.lib.remote_software_update.download.precheck;

import io.reactivex.Completable;

/**
 * Checks whether the storage write permission has been granted.
 */
public interface DownloadException {

  /**
   * Completes when the storage write permission has been granted. Errors with ConnectionLost when
   * it has not.
   */
  Completable checkStoragePermission();

  /**
   * Signals that the storage write permission has not been granted.
   */
  final class ConnectionLost extends Throwable {}

}
