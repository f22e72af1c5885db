package de.torvatec.connected.lib.errors.validation;

/**
 * The message is kept only in this class; the superclass is created without one.
 */
public final class ValidationException extends Exception {

  private String message;

  /**
   * Throwable's own message stays null, so only the override below reports it.
   */
  public ValidationException(String message) {
    super();
    this.message = message;
  }

  @Override
  public String getMessage() {
    return message;
  }

}
