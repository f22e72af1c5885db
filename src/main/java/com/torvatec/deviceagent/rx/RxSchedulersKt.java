/*
 * Helpers that move subscription of a Single or Completable onto RxJava's IO scheduler; each
 * returns a new stream and leaves the receiver unchanged.
 */
package com.torvatec.deviceagent.rx;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Extensions for making Scheduling for RxJava easier
 */

public final class RxSchedulersKt {
   public static final <T> Single<T> subscribeOnIo(Single<T> $receiver) {
      // A null stream fails here with an exception before any scheduling is set up.
      Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
      Single<T> scheduled = $receiver.subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(scheduled, "subscribeOn(Schedulers.io())");
      return scheduled;
   }

   /**
    * The Completable overload works the same way; subscribeOn only controls where subscription
    * work starts, not where downstream operators after a later observeOn run.
    */
   public static final Completable subscribeOnIo(Completable $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
      Completable scheduled = $receiver.subscribeOn(Schedulers.io());
      Intrinsics.checkExpressionValueIsNotNull(scheduled, "subscribeOn(Schedulers.io())");
      return scheduled;
   }
}
