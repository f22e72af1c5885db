package com.sysalio.connected.sdk.internal.connectivity;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class EtchCallHelper {

  private EtchCallHelper() { }

  /**
   * Executes the given etch call.
   */
  public static void executeEtchCall(EtchCall call) {
    // The call is executed directly on the calling thread.
    call.run();
  }

  /**
   * Executes an etch call and returns a Future. The future may be used to access the call's result once the call has finished execution.
   *
   * @param callable the Callable for the etch call to be executed
   * @return Future that contains the call's result once it is available
   */
  public static <T> Future<T> executeEtchCall(Callable<T> callable) {
      // Each call creates a new single-thread executor that is never shut down here, so every call
      // runs on its own fresh thread.
      return Executors.newSingleThreadExecutor().submit(callable);
  }

  /**
   * Marker type so the overload taking a Runnable-like call runs it synchronously instead of
   * through an executor.
   */
  public interface EtchCall extends Runnable { }
}
