/*
 * Exposes a single Observable of InformationRoute values and nothing else.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.remote_software_update.d.InformationRoute;

import io.reactivex.Observable;

public interface RsuStateSource {
  Observable<InformationRoute> observeState();
}
