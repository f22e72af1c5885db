package de.torvatec.connected.lib.bender.routes;

/**
 * History routes. Currently only the remote history.
 */
public enum HistoryRouteKind {

  REMOTE_HISTORY

}
