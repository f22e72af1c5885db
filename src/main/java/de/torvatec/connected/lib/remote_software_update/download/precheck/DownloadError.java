package de.torvatec.connected.lib.remote_software_update.download.precheck;

import io.reactivex.Completable;

/**
 * Checks whether the current network connection allows a download.
 */
public interface DownloadError {

  /**
   * Completes when a download may use the current connection. Errors with NotFound or StorageFull
   * when it may not, as RsuConnectionChecker does.
   */
  Completable checkConnection();

  /**
   * Signals that no network connection is available.
   */
  final class NotFound extends Throwable {}

  /**
   * Signals that the connection type does not match the user's settings.
   */
  final class StorageFull extends Throwable {}
}
