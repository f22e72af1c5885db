/*
 * Extends Throwable rather than Exception, so catch blocks for Exception miss it; it also keeps
 * message and detail fields.
 */
package de.torvatec.connected.lib.errors.runtime;

public class DetailedException extends Throwable {

  private String message;

  private String detail;

  public DetailedException(String message) {
    super(message);
    this.message = message;
  }

  /**
   * The cause must be non-null, because its message is read here.
   */
  public DetailedException(Throwable cause, String detail) {
    super(cause);
    this.message = cause.getMessage();
    this.detail = detail;
  }

}
