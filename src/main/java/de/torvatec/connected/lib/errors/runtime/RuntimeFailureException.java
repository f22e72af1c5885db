/*
 * Throwable subclass outside the Exception hierarchy, carrying only a message.
 */
package de.torvatec.connected.lib.errors.runtime;

public class RuntimeFailureException extends Throwable {

  public RuntimeFailureException(String message) {
    super(message);
  }

}
