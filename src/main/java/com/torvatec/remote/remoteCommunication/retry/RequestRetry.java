package com.torvatec.remote.remoteCommunication.retry;

import io.a.ac;
import io.a.d.d_2;
import io.a.p;
import io.a.y;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class RequestRetry {
  public static <T> p<T> retryWithTimeout(Callable<ac<T>> callable, int timeoutSeconds, d_2<T, Integer> retryCondition) {
    // Note: The attempt counter below is not thread safe.
    io.a.d.p<T> predicate = new io.a.d.p<T>() {
      int attempts = 0;

      @Override
      public boolean test(T o) throws Exception {
        // The counter is incremented before the condition runs, so the first item is tested with
        // 1, the second with 2. A single instance is shared by every subscription to the returned
        // stream.
        attempts++;
        return retryCondition.a(o, attempts);
      }
    };

    return y.a(true)
      .a(aBoolean -> callable.call())
      .i(handler -> handler.b(timeoutSeconds, TimeUnit.SECONDS))
      .g()
      .takeUntil(predicate);
  }
}
