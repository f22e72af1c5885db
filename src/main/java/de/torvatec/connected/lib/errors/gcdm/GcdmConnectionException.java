/*
 * Failure-level Gcdm exception, so GcdmFailureException handlers catch it, and its message is
 * prefixed.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmConnectionException extends GcdmFailureException {

  public GcdmConnectionException(String message) {
    super(message);
  }

}
