/*
 * Declares the agent update call that runs on session changes, plus a static helper that nulls
 * chosen arguments by bit flag and then delegates.
 */
package de.torvatec.connected.lib.auth.service;

import io.reactivex.Completable;

public interface AgentRepository {
  Completable createOrUpdateAgent(SessionAction action, String origin);

  final class DefaultImpls {
    /**
     * Bit 1 of defaultMarker replaces action with null and bit 2 replaces origin, so 3 nulls both
     * and 0 passes both through. A non-null last argument throws before any delegation.
     */
    public static Completable createOrUpdateAgent(AgentRepository agentRepository,
      SessionAction action,
      String origin,
      int defaultMarker,
      Object unused
    ) {
      if (unused != null) {
        throw new UnsupportedOperationException(
          "Super calls with default arguments not supported in this target, function: createOrUpdateAgent");
      } else {
        if ((defaultMarker & 1) != 0) {
          action = (SessionAction) null;
        }

        if ((defaultMarker & 2) != 0) {
          origin = (String) null;
        }

        return agentRepository.createOrUpdateAgent(action, origin);
      }
    }
  }
}
