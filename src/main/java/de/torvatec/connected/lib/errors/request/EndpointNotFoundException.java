package de.torvatec.connected.lib.errors.request;

/**
 * The exception that has occurred due to a not existing endpoint.
 */
public final class EndpointNotFoundException extends Exception {

  private final String message;

  /**
   * A null message is replaced by the default text for the superclass.
   */
  public EndpointNotFoundException(final String message) {
    super(null != message ? message : "The endpoint has not been found.");
    this.message = message;
  }

  /**
   * Falls back to the superclass text when no message was given.
   */
  @Override
  public String getMessage() {
    return null != message ? message : super.getMessage();
  }
}
