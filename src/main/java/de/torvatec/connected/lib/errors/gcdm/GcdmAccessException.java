/*
 * Gcdm exception whose message reaches callers prefixed by the GcdmException constructor.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmAccessException extends GcdmException {

  public GcdmAccessException(String message) {
    super(message);
  }

}
