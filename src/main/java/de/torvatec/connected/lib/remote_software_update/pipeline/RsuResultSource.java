/*
 * Exposes a single Observable of UploadRoute values and nothing else.
 */
package de.torvatec.connected.lib.remote_software_update.pipeline;

import de.torvatec.connected.lib.remote_software_update.d.UploadRoute;

import io.reactivex.Observable;

public interface RsuResultSource {
  Observable<UploadRoute> observeResults();
}
