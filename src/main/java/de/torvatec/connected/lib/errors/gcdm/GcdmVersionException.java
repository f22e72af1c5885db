/*
 * GcdmFailureException subtype whose message carries the Gcdm prefix from the base class.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmVersionException extends GcdmFailureException {

  public GcdmVersionException(String message) {
    super(message);
  }

}
