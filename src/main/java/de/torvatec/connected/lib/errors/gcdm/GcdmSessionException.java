/*
 * Extends Exception directly, so unlike the other Gcdm types its message gets no prefix.
 */
package de.torvatec.connected.lib.errors.gcdm;

public class GcdmSessionException extends Exception {

  public GcdmSessionException(String message) {
    super(message);
  }

}
