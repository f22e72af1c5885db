/*
 * Picks the update screen's PhaseRoute from the latest RSU update state. RsuStatePresenter hands
 * the shared instance to combineLatest, so it runs on each emission once both sources have
 * emitted. The checks run in order: not started gives ConnectPhaseRoute, and a finished
 * installation gives FinishedPhaseRoute on CRITICAL_ERROR or DownloadPhaseRoute otherwise.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;
import de.torvatec.connected.lib.remote_software_update.d.PhaseRoute;

import io.reactivex.functions.BiFunction;

final class StateCombiner<T1, T2, R> implements BiFunction<TransferState, RsuUpdateState, PhaseRoute> {

  public static final StateCombiner instance = new StateCombiner();

  @Override
  public PhaseRoute apply(TransferState uploadState, RsuUpdateState rsuInfo) {
    if (rsuInfo instanceof RsuUpdateState.RsuNotStartedState) {
      return PhaseRoute.ConnectPhaseRoute.INSTANCE;
    }
    if (rsuInfo instanceof RsuUpdateState.RsuOtaUpgrade) {
      if (((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getRsuStatus() == RsuStatus.INSTALLATION_FINISHED &&
          ((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getUpdateResult() == UpdateResult.CRITICAL_ERROR) {
        return PhaseRoute.FinishedPhaseRoute.INSTANCE;
      }
    }
    if (rsuInfo instanceof RsuUpdateState.RsuOtaUpgrade) {
      // A null update result is not CRITICAL_ERROR, so a finished installation with no result also
      // returns DownloadPhaseRoute.
      if (((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getRsuStatus() == RsuStatus.INSTALLATION_FINISHED &&
          ((RsuUpdateState.RsuOtaUpgrade) rsuInfo).getUpdateResult() != UpdateResult.CRITICAL_ERROR) {
        return PhaseRoute.DownloadPhaseRoute.INSTANCE;
      }
    }
    // Reached by any RsuOtaUpgrade that has not finished installing, by any other state type, and
    // by a null rsuInfo, since instanceof is false for null.
    return PhaseRoute.UploadPhaseRoute.INSTANCE;
  }
}
