/*
 * Direct GcdmException subtype, not a failure type, with a prefixed message.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmResponseException extends GcdmException {

  public GcdmResponseException(String message) {
    super(message);
  }

}
