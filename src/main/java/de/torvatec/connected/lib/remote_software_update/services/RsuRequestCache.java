package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import io.a.b_2;
import io.a.y;
import io.reactivex.Observable;

/**
 * Caches requests by id; deleteRequest is asynchronous while clearRequest returns at once.
 */
@SuppressWarnings("UnnecessaryInterfaceModifier")
public interface RsuRequestCache {

  Observable<RsuRequest> observeRequest(String id);

  y<RsuRequest> getRequest(String id);

  b_2 deleteRequest(String id);

  void clearRequest(String id);

}
