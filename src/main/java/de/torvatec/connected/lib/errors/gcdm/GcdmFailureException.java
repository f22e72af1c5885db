/*
 * Intermediate Gcdm type, letting callers catch connection, protocol, request, timeout and version
 * failures together.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmFailureException extends GcdmException {

  public GcdmFailureException(String message) {
    super(message);
  }

}
