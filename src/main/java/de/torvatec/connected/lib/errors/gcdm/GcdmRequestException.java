/*
 * Failure-level Gcdm exception; its message passes up to the prefixing base constructor.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmRequestException extends GcdmFailureException {

  public GcdmRequestException(String message) {
    super(message);
  }

}
