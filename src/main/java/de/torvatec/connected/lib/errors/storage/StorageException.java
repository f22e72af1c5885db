/*
 * Checked exception holding only the message supplied at construction.
 */
package de.torvatec.connected.lib.errors.storage;

public class StorageException extends Exception {

  public StorageException(final String message) {
    super(message);
  }

}
