/*
 * GcdmFailureException subtype whose message gets the Gcdm prefix from the base class.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmProtocolException extends GcdmFailureException {

  public GcdmProtocolException(String message) {
    super(message);
  }

}
