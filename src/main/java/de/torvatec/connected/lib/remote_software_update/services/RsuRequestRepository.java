package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;

import io.a.b_2;
import io.a.y;

import java.util.List;

/**
 * Loads request metadata and cancels requests by object or id.
 */
public interface RsuRequestRepository {
  y<List<RsuRequestMetadata>> getRequests();

  b_2 cancelRequest(RsuRequest request);

  b_2 cancelRequestById(String requestId);
}
