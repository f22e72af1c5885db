/*
 * Checked exception, extending Exception rather than RuntimeException, carrying only a message.
 */
package de.torvatec.connected.lib.errors.runtime;

public class RuntimeIssueException extends Exception {

  public RuntimeIssueException(String message) {
    super(message);
  }

}
