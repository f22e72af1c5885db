/*
 * Per-VIN Observables cover download state, RSU info, upload state, progress, version and update
 * availability, with Completable commands to start, pause, resume and cancel an upgrade.
 * observeReady and observeSettings take no VIN, and getUpdateInfo alone returns a plain value
 * rather than a reactive type. RsuStatePresenter reads observeReady, observeUploadState and
 * observeRsuInfo.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.mgu.state.ConnectionState2;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadProgress;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface RsuInteractor {

  @SuppressWarnings("SpellCheckingInspection")
  final class RsuInteractorDefaults {
    // Bit 2 of mask makes abort take its default value false.
public static Completable cancelUpgrade(RsuInteractor interactor, String vin, boolean abort, int mask, Object superCall) {
    // A non-null superCall always throws; otherwise the call goes to the given interactor. Only
    // bit 2 is tested, so mask 3 also gives abort false, and every other bit is ignored.
    if (superCall != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelUpgrade");
    } else {
       if ((mask & 2) != 0) {
       abort = false;
     }

     return interactor.cancelUpgrade(vin, abort);
    }
  }
  }

  Completable cancelUpgrade(String vin, boolean abort);

  Observable<ConnectionState2> observeSettings();

  Observable<RsuDownloadState> observeDownloadState(String vin);

  Observable<Boolean> observeReady();

  Observable<RsuUpdateState> observeRsuInfo(String vin);

  Completable startUpgrade(final String vin);

  Completable pauseUpgrade(String vin);

  Completable resumeUpgrade(String vin);

  Observable<RsuDownloadProgress> observeUpdateInfo(String vin);

  Observable<TransferState> observeUploadState(String vin);

  RsuDownloadProgress getUpdateInfo(String vin);

  Observable<String> observeVersion(String vin);

  Observable<Boolean> observeUpdateAvailable(String vin);
}
