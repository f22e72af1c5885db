package unnamed;

/**
 * Source of the current time in milliseconds.
 */
public interface Clock {

  /**
   * Lets callers supply their own time source in place of the system clock.
   */
  long currentTimeMillis();
}
