/*
 * Returns the very list instance it receives, unchanged; nothing is copied or filtered.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import io.reactivex.functions.Function;

import java.util.List;

final class RequestListIdentity<T, R> implements Function<List<RsuRequest>, List<RsuRequest>> {

  public static final RequestListIdentity instance = new RequestListIdentity();

  @Override
  public List<RsuRequest> apply(List<RsuRequest> it) {
    return it;
  }
}
