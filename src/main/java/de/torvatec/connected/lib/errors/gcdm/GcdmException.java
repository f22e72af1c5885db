package de.torvatec.connected.lib.errors.gcdm;

/**
 * Base of the Gcdm exceptions; prefixes every message with "Gcdm Exception: ".
 */
public class GcdmException extends Exception {

  /**
   * A null message becomes "Gcdm Exception: null" through string concatenation.
   */
  public GcdmException(String message) {
    super("Gcdm Exception: " + message);
  }

}
