/*
 * Keyed by a string id, a request can be observed as a stream, fetched once as a Single, deleted
 * as a Completable, or cleared synchronously.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

@SuppressWarnings("UnnecessaryInterfaceModifier")
public interface RsuRequestCache {

  Observable<RsuRequest> observeRequest(String id);

  Single<RsuRequest> getRequest(String id);

  Completable deleteRequest(String id);

  void clearRequest(String id);

}
