/*
 * Failure-level Gcdm exception, caught by GcdmFailureException handlers, with a prefixed message.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmTimeoutException extends GcdmFailureException {

  public GcdmTimeoutException(String message) {
    super(message);
  }

}
