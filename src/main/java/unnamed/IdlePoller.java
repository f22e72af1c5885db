package unnamed;

/**
 * Periodically invokes a callback on a background thread until stopped.
 */
public final class IdlePoller {

  public final long intervalMillis;

  public boolean started;

  public boolean stopped;

  public IdlePoller(long intervalMillis) {
    this.intervalMillis = intervalMillis;
  }

  /**
   * Calls after the first are ignored because of the started flag, so only one loop thread ever
   * runs.
   */
  public final void startIdleLoop(e.g.a.a_2<e.w> onIdle) {
    e.g.b.j.b(onIdle, "onIdle");
    if (!started) {
      started = true;
      // The loop sleeps before the first callback, so onIdle fires only after one full interval.
      e.c.a_2.a(false, false, null, null, 0, new e.g.a.a_2<e.w>() {

        @Override
        public e.w invoke() {
          runLoop();
          return e.w.a;
        }

        public final void runLoop() {
          try {
            Thread.sleep(IdlePoller.this.intervalMillis);
            // Stopping takes effect only between sleeps, so one more callback may run after stop
            // is called.
            while (!IdlePoller.this.stopped) {
              onIdle.invoke();
              Thread.sleep(IdlePoller.this.intervalMillis);
            }
          } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
          }
        }
      }, 31, null);
    }
  }

  /**
   * The flag is not volatile, so the loop thread may not see this change at once.
   */
  public final void stop() {
    stopped = true;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
