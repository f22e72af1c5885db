/*
 * getRequests yields the whole metadata list in one Single. Saving takes a full RsuRequest and
 * cancelling takes a bare id, and both return Completables.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Loads and saves request metadata and cancels requests by id.
 */
public interface RsuRequestRepository {
  Single<List<RsuRequestMetadata>> getRequests();

  Completable saveRequestMetadata(RsuRequest request);

  Completable cancelRequestById(String requestId);
}
