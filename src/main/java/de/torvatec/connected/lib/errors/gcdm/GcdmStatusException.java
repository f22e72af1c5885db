/*
 * Direct GcdmException subtype whose message is prefixed by the base constructor.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmStatusException extends GcdmException {

  public GcdmStatusException(String message) {
    super(message);
  }

}
