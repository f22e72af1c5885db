/*
 * Gcdm exception whose message is prefixed when passed through to the base constructor.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmDataException extends GcdmException {

  public GcdmDataException(String message) {
    super(message);
  }

}
