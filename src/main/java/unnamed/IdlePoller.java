/*
 * Runs a callback repeatedly on a separate thread at a fixed interval. startIdleLoop launches that
 * thread once, and stop sets a flag the loop checks after each sleep.
 */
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
   * Only the first call starts a thread. Later calls do nothing, even after stop, because started
   * is never reset.
   */
  public final void startIdleLoop(kotlin.jvm.functions.Function0<kotlin.Unit> onIdle) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(onIdle, "onIdle");
    if (!started) {
      started = true;
      // The thread starts at once and is not a daemon, so it can keep the JVM running until the
      // loop ends.
      kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new kotlin.jvm.functions.Function0<kotlin.Unit>() {

        @Override
        public kotlin.Unit invoke() {
          runLoop();
          return kotlin.Unit.INSTANCE;
        }

        public final void runLoop() {
          try {
            // The first callback comes one interval after start, e.g. 500 ms with intervalMillis
            // 500. A stop takes effect only once the current sleep or callback finishes.
            Thread.sleep(IdlePoller.this.intervalMillis);
            while (!IdlePoller.this.stopped) {
              onIdle.invoke();
              Thread.sleep(IdlePoller.this.intervalMillis);
            }
          } catch (Throwable throwable) {
            // An interrupt during sleep, or an exception from onIdle, ends the loop and is
            // rethrown unchanged on this thread.
            throw sneakyThrow(throwable);
          }
        }
      });
    }
  }

  public final void stop() {
    stopped = true;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
