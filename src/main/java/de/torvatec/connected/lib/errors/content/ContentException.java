/*
 * Checked, final exception that keeps its own copy of the message and returns it from getMessage.
 */
package de.torvatec.connected.lib.errors.content;

public final class ContentException extends Exception {

  private String message;

  public ContentException(String message) {
    super(message);
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }

}
