/*
 * Exposes download progress as StateRoute values, accepts a new percentage, and can be reset.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.remote_software_update.d.StateRoute;

import io.reactivex.Observable;

public interface RsuDownloadController {
  Observable<StateRoute> observeProgress();
  void setProgress(int percent);
  void reset();
}
