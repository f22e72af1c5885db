package de.torvatec.connected.lib.errors.request;

/**
 * The exception that has occurred due to a bad request.
 */
public final class BadRequestException extends Exception {

  private final String message;

  /**
   * A null message falls back to the default text in the superclass.
   */
  public BadRequestException(final String message) {
    super(null != message ? message : "The request syntax is wrong (e.g. invalid JSON).");
    this.message = message;
  }

  /**
   * The field is null exactly when the default text is in use, so this returns that text.
   */
  @Override
  public String getMessage() {
    return null != message ? message : super.getMessage();
  }
}
