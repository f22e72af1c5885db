package unnamed;

/**
 * Clock backed by the system time.
 */
public class SystemClockSource implements Clock {

  /**
   * Reads the wall-clock time, which can jump when the system clock is adjusted.
   */
  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
