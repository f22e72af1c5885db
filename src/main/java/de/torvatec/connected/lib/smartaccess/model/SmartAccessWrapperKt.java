package de.torvatec.connected.lib.smartaccess.model;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class SmartAccessWrapperKt {
  /**
   * Unwrap each item and add a handleError call to the stream.
   *
   * @param <T>      type of input data
   * @param consumer on error callback
   * @return stream of input data type
   */
  public static final <T> Observable<T> unwrapAndHandleErrors(Observable<Result<T>> observable, Consumer<Throwable> consumer) {
    Intrinsics.checkParameterIsNotNull(observable, "$this$unwrapAndHandleErrors");
    Intrinsics.checkParameterIsNotNull(consumer, "consumer");
    // An Error item makes map throw, which ends the stream with that error and hands it to the
    // error handling below instead of emitting a value.
    Observable unwrapped = observable.map((Function) UnwrapFunction.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(unwrapped, "map {\n        it.unwrap()\n    }");
    return RxUtilsKt.handleError(unwrapped, consumer);
  }

}
