/*
 * Polls a remote call until a result is accepted. Each round invokes the callable for a fresh
 * Single, and once that succeeds it waits timeoutSeconds before the next round. Every result is
 * emitted, and the one for which retryCondition returns true is the last.
 */
package com.torvatec.remote.remoteCommunication.retry;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class RequestRetry {
  public static <T> Observable<T> retryWithTimeout(Callable<SingleSource<T>> callable, int timeoutSeconds, BiPredicate<T, Integer> retryCondition) {
    // Note: The attempt counter below is not thread safe.
    Predicate<T> predicate = new Predicate<T>() {
      int attempts = 0;

      @Override
      public boolean test(T o) throws Exception {
        // The first result is tested with attempt count 1.
        attempts++;
        return retryCondition.test(o, attempts);
      }
    };

    return Single.just(true)
      .flatMap(aBoolean -> callable.call())
      .repeatWhen(handler -> handler.delay(timeoutSeconds, TimeUnit.SECONDS))
      .toObservable()
      .takeUntil(predicate);
  }
}
