/*
 * Final checked exception that only passes its message to Exception.
 */
package de.torvatec.connected.lib.genericerrors;

public final class ResourceException extends Exception {
  public ResourceException(String message) {
    super(message);
  }
}
