/*
 * Stream of PhaseRoute values; RsuStatePresenter implements it by returning its prebuilt combined
 * stream.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.remote_software_update.d.PhaseRoute;

import io.reactivex.Observable;

public interface RsuStateStream {
  Observable<PhaseRoute> observeEvents();
}
