/*
 * Gcdm exception; its message gains the "Gcdm Exception: " prefix from the base class.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmCommandException extends GcdmException {

  public GcdmCommandException(String message) {
    super(message);
  }

}
