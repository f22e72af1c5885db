/*
 * Throwable subclass that wraps another throwable as its cause, or is created with none.
 */
package de.torvatec.connected.lib.errors.tag;

public class TagWrapperException extends Throwable {

  public TagWrapperException() {
    super();
  }

  public TagWrapperException(Throwable cause) {
    super(cause);
  }

}
