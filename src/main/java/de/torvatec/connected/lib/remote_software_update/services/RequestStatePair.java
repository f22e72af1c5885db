/*
 * Joins a request and a download state into a Kotlin Pair. The request goes first and the state
 * second, which is the order RequestFirstSelector and UpdateAvailableIdleFilter read through
 * getFirst and getSecond.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import kotlin.Pair;

import io.reactivex.functions.BiFunction;

final class RequestStatePair<T1, T2, R> implements BiFunction<RsuRequest, RsuDownloadState, Pair<RsuRequest, RsuDownloadState>> {

  public static final RequestStatePair instance = new RequestStatePair();

  @Override
  public Pair<RsuRequest, RsuDownloadState> apply(RsuRequest rsuRequest, RsuDownloadState downloadState) {
    return new Pair<>(rsuRequest, downloadState);
  }
}
