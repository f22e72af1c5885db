/*
 * Extends Throwable directly, so handlers catching Exception do not intercept it.
 */
package de.torvatec.connected.lib.errors.runtime;

public class DetailedFailureException extends Throwable {

  public DetailedFailureException(String message) {
    super(message);
  }

}
