/*
 * Checked exception whose single constructor forwards the message to Exception.
 */
package de.torvatec.connected.lib.errors.content;

public class ContentLoadException extends Exception {

  public ContentLoadException(String message) {
    super(message);
  }

}
