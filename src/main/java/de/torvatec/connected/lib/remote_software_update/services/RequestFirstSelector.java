/*
 * Takes the request back out of a pair built as RequestStatePair builds it, dropping the download
 * state. A null pair throws NullPointerException.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import kotlin.Pair;

import io.reactivex.functions.Function;

final class RequestFirstSelector<T, R> implements Function<Pair<RsuRequest, RsuDownloadState>, RsuRequest> {

  public static final RequestFirstSelector instance = new RequestFirstSelector();

  @Override
  public RsuRequest apply(Pair<RsuRequest, RsuDownloadState> it) {
    return it.getFirst();
  }
}
